/*
 * Shows one post's comments: a Pager over CommentPagingSource feeds a TextItemAdapter, and
 * PagedListFragment.show binds it to the list and its loading indicators.
 */
package onlymash.flexbooru.ap.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import app.callback.TaskCallback
import onlymash.flexbooru.ap.R
import onlymash.flexbooru.ap.data.model.Comment
import onlymash.flexbooru.ap.data.repository.CommentPagingSource
import onlymash.flexbooru.ap.ui.activity.CommentActivity
import onlymash.flexbooru.ap.ui.adapter.TextItemAdapter
import org.kodein.di.instance
import service.AppService
import settings.UserSettings

/** The comments of the post in its arguments' [CommentActivity.POST_ID], page by page. */
class CommentAllFragment : PagedListFragment() {

    /**
     * Set in onViewCreated; reading it before then throws.
     */
    lateinit var commentAllAdapter: PagingDataAdapter<Comment, *>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val service = di.instance<AppService>()
        // Rows are keyed by comment id and show the user name and text through the comment_item
        // string.
        commentAllAdapter = TextItemAdapter({ it.id }, { getString(R.string.comment_item, it.userName, it.text) })
        // The page size equals PAGE_SIZE, so the source's rule that a short page is the last
        // holds. The factory runs for each new source, reading the token and the post id again
        // each time.
        val pager = Pager(PagingConfig(CommentPagingSource.PAGE_SIZE, enablePlaceholders = false)) {
            CommentPagingSource(service, UserSettings.getUserToken(), requireArguments().getInt(CommentActivity.POST_ID))
        }
        show(commentAllAdapter, pager.flow)
        binding.list.refresh.setOnRefreshListener(TaskCallback(7, this))
    }
}
