/*
 * Runs PostRemoteMediator for the query "sky" with pages of 2 against a StandInSite, reading the
 * stored rows as id@index. Refresh stores the first page and reports more to come. Append adds the
 * next post at the following index and reports the end. A second refresh cuts the rows back to the
 * first page. After the site stops, refresh returns an Error and leaves the stored rows as they
 * were.
 */
package onlymash.flexbooru.ap.data.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import app.data.dao.PostDao
import app.data.dao.dao
import app.data.dao.io
import kotlinx.coroutines.runBlocking
import onlymash.flexbooru.ap.data.model.Post
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.Search
import service.AppService
import site.StandInSite

@OptIn(ExperimentalPagingApi::class)
@RunWith(RobolectricTestRunner::class)
class PostRemoteMediatorTest {

    @Test
    fun refreshAppendRefreshAndFailure() = runBlocking {
        val site = StandInSite()
        System.setProperty(AppService.SITE_URL, site.url)
        val dao = dao<PostDao>()
        try {
            val mediator = PostRemoteMediator(Search(query = "sky", limit = 2), dao(), dao, dao())
            val state = PagingState<Int, Post>(listOf(), null, PagingConfig(2), 0)
            fun rows() = io { dao.getAllByQuery("sky").map { "${it.id}@${it.index}" } }
            suspend fun load(type: LoadType) = mediator.load(type, state)

            assertEquals(false, (load(LoadType.REFRESH) as MediatorResult.Success).endOfPaginationReached)
            // Each index is the post's place in the query's order, and append continues at 2.
            assertEquals(listOf("101@0", "103@1"), rows())
            assertEquals(true, (load(LoadType.APPEND) as MediatorResult.Success).endOfPaginationReached)
            assertEquals(listOf("101@0", "103@1", "105@2"), rows())
            load(LoadType.REFRESH)
            // Refresh replaces the query's rows rather than adding to them, so 105@2 is gone.
            assertEquals(listOf("101@0", "103@1"), rows())

            site.stop()
            assertTrue(load(LoadType.REFRESH) is MediatorResult.Error)
            // The failed refresh keeps the rows of the last successful load.
            assertEquals(listOf("101@0", "103@1"), rows())
        } finally {
            io { dao.clear() } // the database outlives the test
            System.clearProperty(AppService.SITE_URL)
            site.stop()
        }
    }
}
