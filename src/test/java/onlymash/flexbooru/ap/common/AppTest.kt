/*
 * Checks the app's DI container under Robolectric. Context is the App itself, and
 * SharedPreferences is the file named "settings". MyDatabase is one shared instance whose DAOs are
 * the ones the container hands out, and AppService is also a single instance.
 */
package onlymash.flexbooru.ap.common

import android.content.Context
import android.content.SharedPreferences
import app.data.dao.DetailDao
import app.data.dao.PostDao
import app.data.dao.TagBlacklistDao
import app.data.dao.TagFilterDao
import app.data.dao.UserDao
import onlymash.flexbooru.ap.data.db.MyDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import service.AppService

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun containerGivesTheAppParts() {
        val app = RuntimeEnvironment.getApplication() as App
        val di = app.di.direct
        assertSame(app, di.instance<Context>())
        // commit writes synchronously, so the direct read of "settings" sees 3 at once.
        di.instance<SharedPreferences>().edit().putInt("k", 3).commit()
        assertEquals(3, app.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("k", 0))
        val db = di.instance<MyDatabase>()
        assertSame(db, di.instance<MyDatabase>())
        // The DAO types are bound from accessors with other names: favoriteDao as DetailDao,
        // tagDao as TagBlacklistDao and historyDao as TagFilterDao.
        assertSame(db.postDao(), di.instance<PostDao>())
        assertSame(db.userDao(), di.instance<UserDao>())
        assertSame(db.favoriteDao(), di.instance<DetailDao>())
        assertSame(db.tagDao(), di.instance<TagBlacklistDao>())
        assertSame(db.historyDao(), di.instance<TagFilterDao>())
        assertSame(di.instance<AppService>(), di.instance<AppService>())
    }
}
