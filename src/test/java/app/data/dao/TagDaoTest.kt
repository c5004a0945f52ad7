/*
 * Runs the same checks on TagBlacklistDao and TagFilterDao. insert returns the new uid, and
 * inserting another row under an existing uid gives -1 and leaves the old row. getAll lists a
 * before b although b was inserted first, and delete finds the row by uid while the name is null.
 */
package app.data.dao

import onlymash.flexbooru.ap.data.model.TagBlacklist
import onlymash.flexbooru.ap.data.model.TagFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TagDaoTest {
    @Test
    fun blacklist() {
        val dao = dao<TagBlacklistDao>()
        val uid = io { dao.insert(TagBlacklist("b")) }
        // The clashing uid makes insert report -1, and the row named b stays.
        assertEquals(-1L, io { dao.insert(TagBlacklist("c", uid)) })
        io { dao.insert(TagBlacklist("a")) }
        val all = dao.getAll()
        assertEquals(listOf("a", "b"), all.await { it.size == 2 }.map { it.name })
        // Only the uid identifies the row to delete.
        io { dao.delete(TagBlacklist(null, uid)) }
        assertEquals(listOf("a"), all.await { it.size == 1 }.map { it.name })
    }

    @Test
    fun filters() {
        val dao = dao<TagFilterDao>()
        val uid = io { dao.insert(TagFilter("b")) }
        assertEquals(-1L, io { dao.insert(TagFilter("c", uid)) })
        io { dao.insert(TagFilter("a")) }
        val all = dao.getAll()
        assertEquals(listOf("a", "b"), all.await { it.size == 2 }.map { it.name })
        io { dao.delete(TagFilter(null, uid)) }
        assertEquals(listOf("a"), all.await { it.size == 1 }.map { it.name })
        io { dao.clear() }
        all.await { it.isEmpty() }
    }
}
