/*
 * Holds a FrameLayout screen with a ViewPager2, a toolbar, two further frame containers and a
 * nested panel binding, all supplied by the caller; getRoot returns the outer frame, which is a
 * separate field from container and extraContainer.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerScreenBinding implements c2.a_2 {
    public final FrameLayout root;
    public final ViewPager2 viewPager;
    public final FrameLayout container;
    public final PagerPanelBinding panel;
    public final Toolbar toolbar;
    public final FrameLayout extraContainer;

    public ViewPagerScreenBinding(FrameLayout root, ViewPager2 viewPager, FrameLayout container,
            PagerPanelBinding panel, Toolbar toolbar, FrameLayout extraContainer) {
        this.root = root;
        this.viewPager = viewPager;
        this.container = container;
        this.panel = panel;
        this.toolbar = toolbar;
        this.extraContainer = extraContainer;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
