package androidx.activity;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for a static helper that a shrinker moved into a class under the name the code writes:
 * androidx.viewbinding.ViewBindings.findChildViewById (k), which is not served.
 */
public final class o_2 {
    private o_2() {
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
}
