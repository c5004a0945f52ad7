// Stand-in for androidx SwipeRefreshLayout's name for its listener: the real
// SwipeRefreshLayout.OnRefreshListener, so a callback set on the real layout runs onRefresh().
package swipe;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshView {
    private SwipeRefreshView() {}

    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }
}
