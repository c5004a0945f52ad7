package app.data.dao

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import onlymash.flexbooru.ap.common.App
import org.junit.Assert.fail
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The DAO of type T from App's container, as the app reaches it. */
inline fun <reified T : Any> dao(): T = (RuntimeEnvironment.getApplication() as App).di.direct.instance()

/** Runs a DAO call off the main thread, as the app does. */
fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

/** Observes the LiveData until its value passes the check. */
fun <T> LiveData<T>.await(check: (T) -> Boolean): T {
    observeForever {}
    repeat(500) {
        ShadowLooper.idleMainLooper()
        value?.let { if (check(it)) return it }
        Thread.sleep(10)
    }
    fail("value never came: $value")
    throw AssertionError()
}
