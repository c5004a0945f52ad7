/*
 * Pairs two floating action buttons supplied by the caller; getRoot returns primaryFab, so the
 * first button also serves as this binding's root view.
 */
package app.binding;

import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabPairBinding implements c2.a_2 {
    public final FloatingActionButton primaryFab;
    public final FloatingActionButton fab;

    public FabPairBinding(FloatingActionButton primaryFab, FloatingActionButton fab) {
        this.primaryFab = primaryFab;
        this.fab = fab;
    }

    @Override
    public final View getRoot() {
        return primaryFab;
    }
}
