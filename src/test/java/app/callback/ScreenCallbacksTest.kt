/*
 * Runs whole activities under Robolectric against a StandInSite HTTP server, whose address reaches
 * the app through the AppService.SITE_URL system property. One test opens the post list and a
 * post's comments while nothing answers on the port. It then starts the server on that port and
 * triggers pull-to-refresh to check that both lists fill in. The other test opens a post's detail
 * screen, clicks each toolbar action and checks the intents it starts and the clipboard. The
 * helpers pump the main looper while background work finishes, and each test resets the database
 * rows, preferences and property in finally.
 */
package app.callback

import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.data.dao.DetailDao
import app.data.dao.PostDao
import app.data.dao.dao
import app.data.dao.io
import onlymash.flexbooru.ap.R
import onlymash.flexbooru.ap.ui.activity.CommentActivity
import onlymash.flexbooru.ap.ui.activity.DetailActivity
import onlymash.flexbooru.ap.ui.activity.LoginActivity
import onlymash.flexbooru.ap.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import service.AppService
import site.StandInSite
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScreenCallbacksTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun swipeReloadsPostsAndComments() {
        // The site is down while the lists open, so they stay empty until a swipe asks again.
        val port = StandInSite().run { stop(); url.substringAfterLast(':').toInt() }
        // The port comes from a server that was started and stopped at once, so nothing answers on
        // this URL until StandInSite(port) binds the same port later.
        System.setProperty(AppService.SITE_URL, "http://127.0.0.1:$port")
        // Nullable, so that finally stops a server only if one was started.
        var site: StandInSite? = null
        try {
            val posts = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val opened = Intent(app, CommentActivity::class.java).putExtra(CommentActivity.POST_ID, 101)
            val comments = Robolectric.buildActivity(CommentActivity::class.java, opened).setup().get()
            // A check that never passes makes this a fixed 500 ms pump, which lets the failed
            // first loads settle.
            waitFor(500) { false }
            // The two child counts are summed, so a row in either list fails the test.
            assertEquals(0, list(posts).childCount + list(comments).childCount)
            site = StandInSite(port)
            swipe(posts)
            swipe(comments)
            // Waits until the post list has six rows and the comment list at least two; the exact
            // contents are asserted after.
            waitFor { list(posts).childCount == 6 && list(comments).childCount >= 2 }
            assertEquals(6, list(posts).childCount)
            // Only post 101's comments, the second from the site's second page.
            val rows = List(list(comments).childCount) { (list(comments).getChildAt(it) as TextView).text.toString() }
            assertEquals(listOf("mika: Nice colours", "mika: Thanks for posting"), rows)
        } finally {
            io { dao<PostDao>().clear() } // the database outlives the test
            System.clearProperty(AppService.SITE_URL)
            site?.stop()
        }
    }

    @Test
    fun postMenuActions() {
        val site = StandInSite()
        System.setProperty(AppService.SITE_URL, site.url)
        // user_token is written to this file later to switch the comments action from login to the
        // comment list; the file is cleared in finally.
        val prefs = app.getSharedPreferences("settings", 0)
        try {
            val intent = Intent(app, DetailActivity::class.java).putExtra(DetailActivity.POST_ID, 103)
            val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
            // The menu actions need the post loaded, and currentImageUrl turning non-null marks
            // that.
            waitFor { detail.currentImageUrl() != null }
            val started = shadowOf(detail)
            // Performs a menu item and returns the next activity the shadow recorded as started,
            // or null; each call takes one entry from the shadow's queue.
            fun click(id: Int): Intent? {
                assertTrue(detail.appBar.toolbar.menu.performIdentifierAction(id, 0))
                return started.nextStartedActivity
            }
            // Without a user token, the comments action leads to the login screen.
            assertEquals(LoginActivity::class.java.name, click(R.id.action_comments)!!.component!!.className)
            prefs.edit().putString("user_token", "t").commit()
            val open = click(R.id.action_comments)!!
            assertEquals(CommentActivity::class.java.name, open.component!!.className)
            assertEquals(103, open.getIntExtra("post_id", 0))

            // Copying the link starts nothing; it only fills the clipboard, which is read back
            // next.
            assertNull(click(R.id.action_copy_link))
            val link = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString()
            // The link is passed as the failure message, so a mismatch shows the whole link.
            assertTrue(link, link.endsWith("/view_post/103?lang=en"))
            val share = click(R.id.action_share_link)!!
            assertEquals(Intent.ACTION_CHOOSER, share.action)
            assertEquals(app.getString(R.string.share_via), share.getCharSequenceExtra(Intent.EXTRA_TITLE))
            val text = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(listOf(Intent.ACTION_SEND, "text/plain", link), listOf(text.action, text.type, text.getStringExtra(Intent.EXTRA_TEXT)))

            // Set-as and send-file start their chooser asynchronously, so click's immediate result
            // is ignored and the loop polls for the next started activity.
            for ((id, action) in listOf(R.id.action_set_as to Intent.ACTION_ATTACH_DATA, R.id.action_send_file to Intent.ACTION_SEND)) {
                click(id)
                var chooser: Intent? = null
                waitFor { started.nextStartedActivity?.also { chooser = it } != null }
                assertEquals(action, chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
            }
            // With post id 0, the comments action starts nothing, even though a token is set.
            detail.postId = 0
            assertNull(click(R.id.action_comments))
        } finally {
            prefs.edit().clear().commit()
            io { dao<DetailDao>().clear() }
            System.clearProperty(AppService.SITE_URL)
            site.stop()
        }
    }

    /**
     * Both screens use the same layout_rv id for their list.
     */
    private fun list(activity: Activity) = activity.findViewById<RecyclerView>(R.id.layout_rv)!!

    /** Pulls the list down: the swipe layout calls its refresh listener. */
    private fun swipe(activity: Activity) {
        // mListener is SwipeRefreshLayout's private listener field; reading it by reflection lets
        // the test call onRefresh directly, with no touch gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(activity.findViewById(R.id.layout_list)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Runs the main looper (and its frames) until [done], for at most [millis]. */
    private fun waitFor(millis: Long = 10_000, done: () -> Boolean) {
        // The wait is bounded in time: on timeout it returns quietly, and the caller's assertions
        // report the failure.
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            // Advances the paused main looper by 20 ms of virtual time so that posted work and
            // frames run, then sleeps 20 ms of real time so that background threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
