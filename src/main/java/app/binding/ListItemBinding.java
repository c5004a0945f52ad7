/*
 * Holds a row made of a LinearLayout root, a text view and a nested app bar binding; getRoot
 * returns the LinearLayout, not the app bar's own root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

public final class ListItemBinding implements c2.a_2 {
    public final LinearLayout root;
    public final AppCompatTextView textView;
    public final AppBarBinding appBar;

    public ListItemBinding(LinearLayout root, AppCompatTextView textView, AppBarBinding appBar) {
        this.root = root;
        this.textView = textView;
        this.appBar = appBar;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
