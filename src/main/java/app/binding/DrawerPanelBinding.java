package app.binding;

import android.view.View;

/**
 * Holds the root view of an included part.
 */
public final class DrawerPanelBinding implements c2.a_2 {
    public final View root;

    public DrawerPanelBinding(View root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
