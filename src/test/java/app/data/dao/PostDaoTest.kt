/*
 * Checks that PostDao caches posts per query string. Rows for queries a and b are stored together,
 * but they are read, counted, paged and deleted by query alone, in the order inserted, and clear
 * removes whatever is left.
 */
package app.data.dao

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import kotlinx.coroutines.runBlocking
import onlymash.flexbooru.ap.data.model.Post
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PostDaoTest {
    /**
     * The third field is id % 10, which gives 0, 1 and 2 for ids 10 to 12 and 0 for 20; uid is
     * reset to 0 before comparing.
     */
    private fun post(query: String, id: Int) =
        Post(0, query, id % 10, id, 4, 3, "s", null, listOf(1, 2), 5, 1, "jpg", "m", "p", "md", "t", 2, 3, 9, true, 1)

    @Test
    fun cachesPostsPerQuery() {
        val dao = dao<PostDao>()
        assertEquals(0, io { dao.countByQuery("a") })
        io { dao.insertAll(listOf(post("a", 10), post("b", 20), post("a", 11), post("a", 12))) }
        val all = io { dao.getAllByQuery("a") }
        assertEquals(listOf(10, 11, 12), all.map { it.id })
        assertEquals(post("a", 10), all[0].copy(uid = 0))
        // getPage with 2 gives the first two rows of the query.
        assertEquals(listOf(10, 11), io { dao.getPage("a", 2) }.map { it.id })
        assertEquals(3, io { dao.countByQuery("a") })
        val page = runBlocking { dao.getByQuery("a").load(LoadParams.Refresh(null, 2, false)) } as LoadResult.Page
        assertEquals(listOf(10, 11), page.data.map { it.id })
        // The next key is the offset plus the rows loaded: 0 + 2 = 2.
        assertEquals(2, page.nextKey)
        io { dao.deleteByQuery("a") }
        assertEquals(0, io { dao.getAllByQuery("a") }.size)
        assertEquals(1, io { dao.getAllByQuery("b") }.size)
        io { dao.clear() }
        assertEquals(0, io { dao.getAllByQuery("b") }.size)
    }
}
