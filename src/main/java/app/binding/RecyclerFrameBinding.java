/*
 * Stores a FrameLayout root and a RecyclerView passed in by the caller; getRoot returns the frame,
 * so the list is reached only through the recyclerView field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerFrameBinding implements c2.a_2 {
    public final FrameLayout root;
    public final RecyclerView recyclerView;

    public RecyclerFrameBinding(FrameLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
