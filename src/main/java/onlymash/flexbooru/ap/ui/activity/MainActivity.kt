package onlymash.flexbooru.ap.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The launcher screen. */
class MainActivity : AppCompatActivity()
