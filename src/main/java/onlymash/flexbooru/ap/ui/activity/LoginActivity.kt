package onlymash.flexbooru.ap.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The screen that opens when there is no user token: its title only (the app has no sign-in). */
class LoginActivity : AppCompatActivity()
