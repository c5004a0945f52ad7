package app.binding;

import android.view.View;

import onlymash.flexbooru.ap.widget.ColoredSwipeRefreshLayout;

/**
 * Holds a swipe-refresh layout and the list inside it. The layout is the root.
 */
public final class SwipeRefreshListBinding implements c2.a_2 {
    public final ColoredSwipeRefreshLayout root;
    public final RecyclerListBinding list;
    public final ColoredSwipeRefreshLayout refresh;

    public SwipeRefreshListBinding(ColoredSwipeRefreshLayout root, RecyclerListBinding list,
            ColoredSwipeRefreshLayout refresh) {
        this.root = root;
        this.list = list;
        this.refresh = refresh;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
