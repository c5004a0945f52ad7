/*
 * Collects the views of a screen rooted at a FrameLayout: nested app bar and progress bindings,
 * two floating buttons, a scroll view, a circular avatar and two text views. All fields are final
 * and set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileBinding implements c2.a_2 {
    public final FrameLayout root;
    /**
     * Nested bindings keep their own roots, so the app bar layout is reached through
     * appBar.getRoot() rather than through a field here.
     */
    public final AppBarBinding appBar;
    public final ProgressBinding progress;
    public final FloatingActionButton fab;
    public final NestedScrollView scrollView;
    public final CircleImageView avatar;
    public final TextView firstText;
    public final TextView secondText;
    public final FloatingActionButton secondFab;

    public ProfileBinding(FrameLayout root, AppBarBinding appBar, ProgressBinding progress, FloatingActionButton fab,
            NestedScrollView scrollView, CircleImageView avatar, TextView firstText, TextView secondText,
            FloatingActionButton secondFab) {
        this.root = root;
        this.appBar = appBar;
        this.progress = progress;
        this.fab = fab;
        this.scrollView = scrollView;
        this.avatar = avatar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.secondFab = secondFab;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
