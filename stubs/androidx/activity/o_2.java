package androidx.activity;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for play-services-basement's SafeParcelWriter under the merged name the code writes:
 * the object header and the int, String and long field writers, handed on to the real writer.
 */
public final class o_2 {
    private o_2() {
    }

    /** Begins an object; the header id (20293) is the one SafeParcelWriter writes itself. */
    public static int C(Parcel parcel, int headerId) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void x(Parcel parcel, int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    /** A null string omits the field. */
    public static void A(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void y(Parcel parcel, int id, long value) {
        SafeParcelWriter.writeLong(parcel, id, value);
    }

    public static void D(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
