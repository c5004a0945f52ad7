/*
 * Shows the posts of a default search. The Pager reads rows of the posts cache for the search's
 * query from PostDao, while PostRemoteMediator fetches pages from the site into that cache.
 * PagedListFragment.show binds them to the list. A click on a row opens DetailActivity for that
 * post's id.
 */
package onlymash.flexbooru.ap.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import app.callback.TaskCallback
import app.data.dao.PostDao
import onlymash.flexbooru.ap.R
import onlymash.flexbooru.ap.data.model.Post
import onlymash.flexbooru.ap.data.repository.PostRemoteMediator
import onlymash.flexbooru.ap.ui.activity.DetailActivity
import onlymash.flexbooru.ap.ui.adapter.TextItemAdapter
import org.kodein.di.instance
import search.Search
import settings.UserSettings

/** The posts of a search, kept in the posts cache and filled from the site; a click opens the post. */
class PostFragment : PagedListFragment() {

    lateinit var postAdapter: PagingDataAdapter<Post, *>

    @OptIn(ExperimentalPagingApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the token is set; the other fields keep Search's defaults, such as an empty query,
        // type NORMAL and limit 20.
        val search = Search(token = UserSettings.getUserToken())
        val postDao = di.instance<PostDao>()
        postAdapter = TextItemAdapter({ it.id }, { getString(R.string.post_item, it.id, it.width, it.height) }) {
            startActivity(Intent(requireContext(), DetailActivity::class.java).putExtra(DetailActivity.POST_ID, it.id))
        }
        // The page size equals search.limit, the count the mediator requests and its end test
        // uses. With 20, each page read from the cache matches a page fetched. One PostDao serves
        // both the reads and the mediator's writes.
        val pager = Pager(PagingConfig(search.limit, enablePlaceholders = false),
            remoteMediator = PostRemoteMediator(search, di.instance(), postDao, di.instance())) { postDao.getByQuery(search.query) }
        show(postAdapter, pager.flow)
        binding.list.refresh.setOnRefreshListener(TaskCallback(0, this))
    }
}
