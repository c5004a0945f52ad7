/*
 * Loads post 103's details from a StandInSite through DetailRepository, checking its id and tags.
 * It then loads the post again and checks that the stored row keeps the same uid. The site URL is
 * passed through a system property. The finally block empties the detail table, clears the
 * property and stops the site even when an assertion fails.
 */
package onlymash.flexbooru.ap.data.repository

import app.data.dao.DetailDao
import app.data.dao.dao
import app.data.dao.io
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import service.AppService
import site.StandInSite

@RunWith(RobolectricTestRunner::class)
class DetailRepositoryTest {

    @Test
    fun fetchesStoresAndReadsBackById() = runBlocking {
        val site = StandInSite()
        System.setProperty(AppService.SITE_URL, site.url)
        val dao = dao<DetailDao>()
        try {
            val repository = DetailRepository(dao(), dao)
            val first = repository.load("", 103)!!
            assertEquals(103, first.id)
            assertEquals(listOf("sky", "sea"), first.tags)
            // A second fetch updates the stored row instead of adding one.
            assertEquals(first.uid, repository.load("", 103)!!.uid)
        } finally {
            io { dao.clear() } // the database outlives the test
            System.clearProperty(AppService.SITE_URL)
            site.stop()
        }
    }
}
