/*
 * Serializes and restores an AttributeParcel in the SafeParcel field format. write emits numbered
 * fields inside an object header, and createFromParcel reads fields by number until the header's
 * end, so both sides must agree on each field's number and type. Nullable Long, Float and Double
 * fields count as absent when omitted or sized zero. Unknown field numbers are skipped.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SafeParcelCreator implements Parcelable.Creator {

    public static void write(AttributeParcel attribute, Parcel parcel) {
        // The returned start position is what finishObjectHeader needs to patch in the total
        // length, so every field must be written between the two calls.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, attribute.versionCode);
        SafeParcelWriter.writeString(parcel, 2, attribute.name, false);
        SafeParcelWriter.writeLong(parcel, 3, attribute.timestamp);
        Long l = attribute.longValue;
        // A null longValue writes nothing for field 4, and the reader then leaves it null.
        // Otherwise a header word is written by hand, followed by the raw value.
        if (l != null) {
            parcel.writeInt(524292);
            parcel.writeLong(l.longValue());
        }
        SafeParcelWriter.writeString(parcel, 6, attribute.stringValue, false);
        SafeParcelWriter.writeString(parcel, 7, attribute.origin, false);
        Double d = attribute.doubleValue;
        // The same rule applies to doubleValue, as field 8.
        if (d != null) {
            parcel.writeInt(524296);
            parcel.writeDouble(d.doubleValue());
        }
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns this object's end position; fields are read until dataPosition reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        String name = null;
        String stringValue = null;
        String origin = null;
        Long longValue = null;
        Float floatValue = null;
        Double doubleValue = null;
        long timestamp = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the header's low 16 bits, which hold the field number.
            switch ((char) header) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    timestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    int longSize = SafeParcelReader.readSize(parcel, header);
                    // A zero size means the field was written as null. Any size other than 8 is
                    // rejected.
                    if (longSize == 0) {
                        longValue = null;
                        break;
                    } else {
                        if (longSize != 8) throw new SafeParcelReader.ParseException("Expected size 8 got " + longSize, parcel);
                        longValue = Long.valueOf(parcel.readLong());
                        break;
                    }
                case 5:
                    int floatSize = SafeParcelReader.readSize(parcel, header);
                    if (floatSize == 0) {
                        floatValue = null;
                        break;
                    } else {
                        if (floatSize != 4) throw new SafeParcelReader.ParseException("Expected size 4 got " + floatSize, parcel);
                        floatValue = Float.valueOf(parcel.readFloat());
                        break;
                    }
                case 6:
                    stringValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    origin = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    int doubleSize = SafeParcelReader.readSize(parcel, header);
                    if (doubleSize == 0) {
                        doubleValue = null;
                        break;
                    } else {
                        if (doubleSize != 8) throw new SafeParcelReader.ParseException("Expected size 8 got " + doubleSize, parcel);
                        doubleValue = Double.valueOf(parcel.readDouble());
                        break;
                    }
                default:
                    // Skipping by the header's size lets data with extra fields still parse.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AttributeParcel(versionCode, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AttributeParcel[size];
    }
}
