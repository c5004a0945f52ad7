package settings

import android.content.SharedPreferences
import onlymash.flexbooru.ap.common.App
import org.kodein.di.direct
import org.kodein.di.instance

/** The signed-in user's settings, kept in the app's "settings" SharedPreferences. */
object UserSettings {

    /** The key of the user's token. */
    const val USER_TOKEN = "user_token"

    /** The user's token, "" when there is none. */
    @JvmStatic
    fun getUserToken(): String = App.app.di.direct.instance<SharedPreferences>().getString(USER_TOKEN, "") ?: ""
}
