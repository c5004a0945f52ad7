package c2;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding.ViewBinding (not served): a binding gives the root view of
 * the layout it holds.
 */
public interface a_2 {
    View getRoot();
}
