/*
 * Stores the views of a scrolling form, which are two labelled text inputs, a button and a nested
 * progress binding, all passed in by the caller. getRoot exposes the scroll view as the top of
 * this hierarchy.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;

public final class EditFormBinding implements c2.a_2 {
    public final NestedScrollView root;
    public final TextView firstLabel;
    public final TextInputEditText firstInput;
    /**
     * A nested binding whose own getRoot gives its progress bar, so callers reach the bar through
     * this object rather than through a direct field.
     */
    public final ProgressBinding progress;
    public final TextView secondLabel;
    public final Button button;
    public final TextInputEditText secondInput;

    public EditFormBinding(NestedScrollView root, TextView firstLabel, TextInputEditText firstInput,
            ProgressBinding progress, TextView secondLabel, Button button, TextInputEditText secondInput) {
        this.root = root;
        this.firstLabel = firstLabel;
        this.firstInput = firstInput;
        this.progress = progress;
        this.secondLabel = secondLabel;
        this.button = button;
        this.secondInput = secondInput;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
