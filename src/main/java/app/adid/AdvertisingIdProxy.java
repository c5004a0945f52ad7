/*
 * Client side of the advertising-ID binder interface. Each method writes the interface token into
 * a data parcel, sends it over the remote binder under a fixed transaction code, rethrows any
 * exception the service wrote back, and reads its result from the reply parcel.
 */
package app.adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy extends BaseBinderProxy implements AdvertisingIdService {
    @Override
    public final String getId() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel reply = Parcel.obtain();
        try {
            // Code 1 asks for the ID, and flag 0 makes the call wait for the reply.
            this.remote.transact(1, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            // The reply is recycled here because the read-and-recycle steps below are skipped when
            // an exception escapes.
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        int initFlag = ParcelHelper.initFlag;
        // Boolean argument "true" written as an int.
        data.writeInt(1);
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(2, data, reply, 0);
            reply.readException();
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        // Any nonzero int counts as true.
        boolean enabled = reply.readInt() != 0;
        reply.recycle();
        return enabled;
    }

    public AdvertisingIdProxy(IBinder iBinder) {
        super(iBinder);
    }
}
