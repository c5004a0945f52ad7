/*
 * Wraps one view that is either a RecyclerView or a ProgressBar, with kind recording which so
 * getRoot can cast back to that type. bind builds only kind 0; kind 1 comes from calling the
 * constructor directly.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerListBinding implements c2.a_2 {
    /** 0 when the root is a RecyclerView, otherwise a ProgressBar. */
    public final int kind;
    public final View view;
    public final View content;

    public RecyclerListBinding(View view, View content, int kind) {
        this.kind = kind;
        this.view = view;
        this.content = content;
    }

    /**
     * Rejects null before casting; a view that is not a RecyclerView fails with
     * ClassCastException.
     */
    public static RecyclerListBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new RecyclerListBinding(recyclerView, recyclerView, 0);
    }

    @Override
    public final View getRoot() {
        switch (kind) {
            case 0:
                return (RecyclerView) view;
            case 1:
            // Every kind other than 0 is cast to ProgressBar, so a kind that does not match the
            // stored view throws here.
            default:
                return (ProgressBar) view;
        }
    }
}
