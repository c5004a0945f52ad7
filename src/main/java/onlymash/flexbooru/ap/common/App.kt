package onlymash.flexbooru.ap.common

import android.app.Application
import di.DiModuleInit
import org.kodein.di.DI
import org.kodein.di.DIAware

/** The application object named in the manifest; it holds the app's DI container. */
class App : Application(), DIAware {
    override val di by DI.lazy { DiModuleInit(this@App)(this) }

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        /** The running application, for code that has no Context (e.g. UserSettings). */
        lateinit var app: App
    }
}
