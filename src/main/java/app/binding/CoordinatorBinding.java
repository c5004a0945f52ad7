/*
 * Groups a coordinator layout with already built app bar and floating-button bindings; the
 * constructor only stores them, and getRoot and getCoordinator both return the same coordinator
 * layout.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorBinding implements c2.a_2 {
    public final CoordinatorLayout coordinator;
    public final AppBarBinding appBar;
    public final FabPairBinding fabs;

    public CoordinatorBinding(CoordinatorLayout coordinator, AppBarBinding appBar, FabPairBinding fabs) {
        this.coordinator = coordinator;
        this.appBar = appBar;
        this.fabs = fabs;
    }

    public final CoordinatorLayout getCoordinator() {
        return coordinator;
    }

    @Override
    public final View getRoot() {
        return coordinator;
    }
}
