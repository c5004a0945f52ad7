package onlymash.flexbooru.ap.data.repository

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingConfig
import androidx.paging.PagingState
import androidx.paging.RemoteMediator.MediatorResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import onlymash.flexbooru.ap.data.db.MyDatabase
import onlymash.flexbooru.ap.data.model.Post
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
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
        try {
            val db = MyDatabase.getInstance(RuntimeEnvironment.getApplication())
            val dao = db.postDao()
            val search = Search(query = "sky", limit = 2)
            val mediator = PostRemoteMediator(search, db, dao, AppService())
            val state = PagingState<Int, Post>(listOf(), null, PagingConfig(2), 0)
            suspend fun rows() = withContext(Dispatchers.IO) { dao.getAllByQuery("sky").map { "${it.id}@${it.index}" } }
            suspend fun load(type: LoadType) = mediator.load(type, state)

            assertEquals(false, (load(LoadType.REFRESH) as MediatorResult.Success).endOfPaginationReached)
            assertEquals(listOf("101@0", "103@1"), rows())
            assertEquals(true, (load(LoadType.APPEND) as MediatorResult.Success).endOfPaginationReached)
            assertEquals(listOf("101@0", "103@1", "105@2"), rows())
            load(LoadType.REFRESH)
            assertEquals(listOf("101@0", "103@1"), rows())

            site.stop()
            assertTrue(load(LoadType.REFRESH) is MediatorResult.Error)
            assertEquals(listOf("101@0", "103@1"), rows())
        } finally {
            System.clearProperty(AppService.SITE_URL)
            site.stop()
        }
    }
}
