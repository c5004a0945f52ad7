/*
 * Starts MainActivity against a StandInSite and waits until the posts list shows six rows,
 * checking the first and last row text. It then starts DetailActivity with POST_ID 103 and waits
 * for an image URL, which must be the site's /images/103.jpg. The finally block empties the post
 * and detail tables, clears the site property and stops the site.
 */
package onlymash.flexbooru.ap.ui.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.dao.DetailDao
import app.data.dao.PostDao
import app.data.dao.dao
import app.data.dao.io
import onlymash.flexbooru.ap.R
import org.junit.Assert.assertEquals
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
class ScreensTest {

    @Test
    fun postsListAndPostDetailsComeFromTheSite() {
        val site = StandInSite()
        System.setProperty(AppService.SITE_URL, site.url)
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val list = main.findViewById<RecyclerView>(R.id.layout_rv)!!
            // Six rows, Post 101 through Post 106, each labelled with its size.
            waitFor { list.childCount == 6 }
            assertEquals("Post 101 (800 x 600)", (list.getChildAt(0) as TextView).text.toString())
            assertEquals("Post 106 (850 x 650)", (list.getChildAt(5) as TextView).text.toString())

            val intent = Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java)
            val detail = Robolectric.buildActivity(DetailActivity::class.java, intent.putExtra(DetailActivity.POST_ID, 103)).setup().get()
            assertEquals(103, detail.postId)
            waitFor { detail.currentImageUrl() != null }
            assertEquals(site.url + "/images/103.jpg", detail.currentImageUrl())
        } finally {
            io { dao<PostDao>().clear(); dao<DetailDao>().clear() } // the database outlives the test
            System.clearProperty(AppService.SITE_URL)
            site.stop()
        }
    }

    /** Runs the main looper (and its frames) until [done], for at most 10 s. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        // The condition is checked before each step, so a condition that already holds returns at
        // once. After 10 s the loop just ends, and the following assertions report the failure.
        while (!done() && System.currentTimeMillis() < end) {
            // Each pass runs 20 ms of main-looper time, so posted work and frames run. Sleeping
            // the same real time gives other threads room to progress between steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }
}
