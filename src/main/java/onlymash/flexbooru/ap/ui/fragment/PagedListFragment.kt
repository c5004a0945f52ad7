package onlymash.flexbooru.ap.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.RefreshableListBinding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.kodein.di.DIAware
import org.kodein.di.DirectDI
import org.kodein.di.direct

/** A screen of one paged list (layout fragment_list_refreshable). */
abstract class PagedListFragment : Fragment() {

    /** The swipe layout, the list and the progress bar. */
    lateinit var binding: RefreshableListBinding

    /** The app's DI container. */
    protected val di: DirectDI get() = (requireActivity().application as DIAware).di.direct

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RefreshableListBinding.inflate(inflater, container)
        return binding.root
    }

    /** Shows [pages] through [adapter]; the spinner and the progress bar follow its loading. */
    protected fun <T : Any> show(adapter: PagingDataAdapter<T, *>, pages: Flow<PagingData<T>>) {
        (binding.list.list.view as RecyclerView).adapter = adapter
        adapter.addLoadStateListener { states ->
            binding.list.refresh.isRefreshing = states.refresh is LoadState.Loading
            binding.progressHorizontal.view.isVisible = states.append is LoadState.Loading
        }
        viewLifecycleOwner.lifecycleScope.launch { pages.collectLatest(adapter::submitData) }
    }
}
