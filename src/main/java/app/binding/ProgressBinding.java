/*
 * Wraps a single progress bar; bind casts the given view and stores it in both fields.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

public final class ProgressBinding implements c2.a_2 {
    public final ProgressBar primaryBar;
    public final ProgressBar progressBar;

    public ProgressBinding(ProgressBar primaryBar, ProgressBar progressBar) {
        this.primaryBar = primaryBar;
        this.progressBar = progressBar;
    }

    /**
     * After bind, primaryBar and progressBar are the same object; a view that is not a ProgressBar
     * fails with ClassCastException.
     */
    public static ProgressBinding bind(View view) {
        ProgressBar bar = (ProgressBar) view;
        return new ProgressBinding(bar, bar);
    }

    @Override
    public final View getRoot() {
        return primaryBar;
    }
}
