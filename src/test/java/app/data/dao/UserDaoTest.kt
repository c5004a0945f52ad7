/*
 * Checks UserDao: inserting the same User twice adds two rows with consecutive uids, getById
 * returns the row with its uid filled in, and deleteById makes the row read as null.
 */
package app.data.dao

import onlymash.flexbooru.ap.data.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserDaoTest {
    @Test
    fun keepsUsers() {
        val dao = dao<UserDao>()
        val user = User(0, 7, "name", null, "token", true, false)
        val uid = io { dao.insert(user) }
        assertEquals(uid + 1, io { dao.insert(user) })
        assertEquals(user.copy(uid = uid), io { dao.getById(uid) })
        io { dao.deleteById(uid) }
        assertNull(io { dao.getById(uid) })
    }
}
