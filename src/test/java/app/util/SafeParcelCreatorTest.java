/*
 * Round-trips AttributeParcel through a Parcel with SafeParcelCreator's write and
 * createFromParcel, checking that each field comes back as written, null boxed values included. A
 * second parcel is built by hand with SafeParcelWriter. It puts an unknown field id 99 before
 * field 1, and reading must skip it and still take the version code 3 from field 1.
 */
package app.util;

import static org.junit.Assert.*;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelCreatorTest {
    private static AttributeParcel roundTrip(AttributeParcel attribute) {
        Parcel parcel = Parcel.obtain();
        SafeParcelCreator.write(attribute, parcel);
        // Rewinds to the start so the reader sees the object header that write produced.
        parcel.setDataPosition(0);
        return (AttributeParcel) new SafeParcelCreator().createFromParcel(parcel);
    }

    @Test
    public void writesAndReadsBack() {
        AttributeParcel read = roundTrip(new AttributeParcel(2, "name", 5L, 7L, null, "text", "app", null));
        assertEquals(2, read.versionCode);
        assertEquals("name", read.name);
        assertEquals(5L, read.timestamp);
        assertEquals(Long.valueOf(7), read.longValue);
        assertEquals("text", read.stringValue);
        assertEquals("app", read.origin);
        assertNull(read.doubleValue);
        // Here the boxed long is null and the double is set, checking the nulls in the opposite
        // places.
        read = roundTrip(new AttributeParcel(2, "name", 5L, null, null, null, null, 1.5));
        assertNull(read.longValue);
        assertEquals(Double.valueOf(1.5), read.doubleValue);
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 99, 4);
        SafeParcelWriter.writeInt(parcel, 1, 3);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        // The 4 under id 99 is ignored, and versionCode comes only from field 1.
        assertEquals(3, ((AttributeParcel) new SafeParcelCreator().createFromParcel(parcel)).versionCode);
    }
}
