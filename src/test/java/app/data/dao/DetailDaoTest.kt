/*
 * Exercises DetailDao on the app's own database, reached through the DI container. A missing id
 * reads as null, an inserted row appears in the LiveData list, and an update is read back. The
 * paging source serves one row per page and gives the next key, and clear empties everything.
 */
package app.data.dao

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import kotlinx.coroutines.runBlocking
import onlymash.flexbooru.ap.data.model.Detail
import onlymash.flexbooru.ap.data.model.TagsFull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DetailDaoTest {
    /**
     * A fully filled Detail that differs only by id; uid is left at 0 and reset before each
     * comparison, because the stored row gets its own uid.
     */
    private fun detail(id: Int) = Detail(0, id, "b", listOf(7), 1, 0, "png", null, "f", 2, true, "m", "p", "md", "t",
        3, 4, 5, "s", false, true, 1, listOf("x", "y"), listOf(TagsFull(1, "x", 0)), "a", 6, "u", 8)

    @Test
    fun keepsDetails() {
        val dao = dao<DetailDao>()
        assertNull(io { dao.getById(1) })
        val all = dao.getAll()
        all.await { it.isEmpty() }
        io { dao.insert(detail(1)) }
        assertEquals(listOf(detail(1)), all.await { it.isNotEmpty() }.map { it.copy(uid = 0) })
        val stored = io { dao.getById(1) }!!
        io { dao.update(stored.copy(score = 9)) }
        assertEquals(9, io { dao.getById(1) }!!.score)
        io { dao.insert(detail(2)) }
        // A refresh of size 1 with no key returns only id 2, the later insert, with next key 1.
        val page = runBlocking { dao.getAllSource().load(LoadParams.Refresh(null, 1, false)) } as LoadResult.Page
        assertEquals(listOf(2), page.data.map { it.id })
        assertEquals(1, page.nextKey)
        io { dao.clear() }
        all.await { it.isEmpty() }
        assertNull(io { dao.getById(1) })
    }
}
