package androidx.activity;

import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import kotlinx.coroutines.CoroutineScope;

/**
 * Stand-in for static helpers that a shrinker merged into one class under the name the code
 * writes: play-services-basement's SafeParcelWriter (the object header and the int, String and
 * long field writers: C, x, A, y, D), androidx.viewbinding.ViewBindings.findChildViewById (k) and
 * lifecycle-runtime-ktx's LifecycleOwner.lifecycleScope (m), each handed on to the real one.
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

    /** The first descendant of the view's children with the id, or null. */
    public static View k(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The owner's lifecycle scope. */
    public static CoroutineScope m(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
