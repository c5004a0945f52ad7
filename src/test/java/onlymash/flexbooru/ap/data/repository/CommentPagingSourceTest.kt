package onlymash.flexbooru.ap.data.repository

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import service.AppService
import site.StandInSite

class CommentPagingSourceTest {

    @Test
    fun loadsPagesWhileFull() = runBlocking {
        val site = StandInSite()
        System.setProperty(AppService.SITE_URL, site.url)
        try {
            val source = CommentPagingSource(AppService(), "token")
            val first = source.load(LoadParams.Refresh(null, 5, false)) as LoadResult.Page
            assertEquals(listOf(201, 202, 203, 204, 205), first.data.map { it.id })
            assertEquals(2, first.nextKey)
            val second = source.load(LoadParams.Append(2, 5, false)) as LoadResult.Page
            assertEquals(listOf(206, 207), second.data.map { it.id })
            assertEquals(null, second.nextKey)
        } finally {
            System.clearProperty(AppService.SITE_URL)
            site.stop()
        }
    }
}
