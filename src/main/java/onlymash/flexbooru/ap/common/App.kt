package onlymash.flexbooru.ap.common

import android.app.Application

/** The application object named in the manifest. */
class App : Application()
