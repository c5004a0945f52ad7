/*
 * Loads comments for post 106 from a StandInSite through CommentPagingSource. The refresh gives an
 * empty page with nextKey 2. The append for key 2 gives comment 206 and no further key, which ends
 * paging. The site URL is passed through a system property. The finally block clears it and stops
 * the site even when an assertion fails.
 */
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
    fun loadsThePostsCommentsWhileTheSitesPagesAreFull() = runBlocking {
        val site = StandInSite()
        System.setProperty(AppService.SITE_URL, site.url)
        try {
            // Post 106's only comment is on the site's second page: the empty first page goes on to it.
            val source = CommentPagingSource(AppService(), "token", 106)
            val first = source.load(LoadParams.Refresh(null, 5, false)) as LoadResult.Page
            assertEquals(listOf<Int>(), first.data.map { it.id })
            assertEquals(2, first.nextKey)
            val second = source.load(LoadParams.Append(2, 5, false)) as LoadResult.Page
            assertEquals(listOf(206), second.data.map { it.id })
            assertEquals(null, second.nextKey)
        } finally {
            System.clearProperty(AppService.SITE_URL)
            site.stop()
        }
    }
}
