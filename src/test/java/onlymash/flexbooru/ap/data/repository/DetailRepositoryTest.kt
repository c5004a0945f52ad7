package onlymash.flexbooru.ap.data.repository

import kotlinx.coroutines.runBlocking
import onlymash.flexbooru.ap.data.db.MyDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import service.AppService
import site.StandInSite

@RunWith(RobolectricTestRunner::class)
class DetailRepositoryTest {

    @Test
    fun fetchesStoresAndReadsBackById() = runBlocking {
        val site = StandInSite()
        System.setProperty(AppService.SITE_URL, site.url)
        try {
            val dao = MyDatabase.getInstance(RuntimeEnvironment.getApplication()).favoriteDao()
            val repository = DetailRepository(AppService(), dao)
            val first = repository.load("", 103)!!
            assertEquals(103, first.id)
            assertEquals(listOf("sky", "sea"), first.tags)
            // A second fetch updates the stored row instead of adding one.
            assertEquals(first.uid, repository.load("", 103)!!.uid)
        } finally {
            System.clearProperty(AppService.SITE_URL)
            site.stop()
        }
    }
}
