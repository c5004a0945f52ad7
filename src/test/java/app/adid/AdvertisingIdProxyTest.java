/*
 * Checks that AdvertisingIdProxy talks to a remote service only through Binder transactions. A
 * local Binder subclass plays the service: it checks the interface token on each call, answers
 * code 1 with an id string, and answers any other code with an int after reading an int argument.
 * The proxy must hand back the same binder, decode the id, read a reply of 2 as the limit flag
 * being on, and rethrow an exception written into the reply.
 */
package app.adid;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdProxyTest {
    private static final String TOKEN = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    @Test
    public void readsIdAndLimitFlagOverBinder() throws Exception {
        // A one-element array, so the anonymous Binder can see the flag the test flips later.
        boolean[] fail = {false};
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(TOKEN);
                if (fail[0]) {
                    reply.writeException(new IllegalStateException("down"));
                } else if (code == 1) {
                    reply.writeNoException();
                    reply.writeString("id-1");
                } else {
                    // The limit-flag call must send 1 as its argument; this assertion runs inside
                    // the service's onTransact.
                    assertEquals(1, data.readInt());
                    reply.writeNoException();
                    reply.writeInt(2);
                }
                return true;
            }
        };
        AdvertisingIdProxy proxy = new AdvertisingIdProxy(service);
        assertSame(service, proxy.asBinder());
        assertEquals("id-1", proxy.getId());
        assertTrue(proxy.isLimitAdTrackingEnabled());
        fail[0] = true;
        assertEquals("down", assertThrows(IllegalStateException.class, proxy::getId).getMessage());
    }
}
