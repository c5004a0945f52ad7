/*
 * Inflates a refreshable list layout and binds it into nested bindings: a swipe-refresh list
 * wrapping a RecyclerView, plus a horizontal progress bar. inflate checks the required children in
 * order, returning a binding only when all three are found and otherwise throwing with the name of
 * the first missing ID. The progress bar is wrapped as a RecyclerListBinding of kind 1, so its
 * getRoot casts to ProgressBar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import onlymash.flexbooru.ap.R;
import onlymash.flexbooru.ap.widget.ColoredSwipeRefreshLayout;

public final class RefreshableListBinding implements c2.a_2 {
    public final FrameLayout root;
    public final SwipeRefreshListBinding list;
    public final RecyclerListBinding progressHorizontal;

    public RefreshableListBinding(FrameLayout root, SwipeRefreshListBinding list,
            RecyclerListBinding progressHorizontal) {
        this.root = root;
        this.list = list;
        this.progressHorizontal = progressHorizontal;
    }

    public static RefreshableListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves the new view unattached while still using parent for its layout
        // parameters, so the caller adds getRoot to a container itself.
        View view = inflater.inflate(R.layout.fragment_list_refreshable, parent, false);
        int missingId = R.id.layout_list;
        View listView = androidx.activity.o_2.k(view, R.id.layout_list);
        if (listView != null) {
            // The RecyclerView is searched inside the list view rather than the root, and its
            // absence is reported right here using listView's resources instead of through
            // missingId.
            View recyclerView = androidx.activity.o_2.k(listView, R.id.layout_rv);
            if (recyclerView == null) {
                String resourceName = listView.getResources().getResourceName(R.id.layout_rv);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            RecyclerListBinding recyclerBinding = RecyclerListBinding.bind(recyclerView);
            // The list view itself is the refresh layout, and it is passed as both the first and
            // third constructor arguments below.
            ColoredSwipeRefreshLayout refreshLayout = (ColoredSwipeRefreshLayout) listView;
            SwipeRefreshListBinding listBinding =
                    new SwipeRefreshListBinding(refreshLayout, recyclerBinding, refreshLayout);
            missingId = R.id.layout_progress_horizontal;
            View progressView = androidx.activity.o_2.k(view, R.id.layout_progress_horizontal);
            if (progressView != null) {
                ProgressBar bar = (ProgressBar) progressView;
                // Kind 1 makes getRoot of this binding cast the stored view to ProgressBar.
                RecyclerListBinding progressBinding = new RecyclerListBinding(bar, bar, 1);
                return new RefreshableListBinding((FrameLayout) view, listBinding, progressBinding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
