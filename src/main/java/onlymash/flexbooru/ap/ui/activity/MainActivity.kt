package onlymash.flexbooru.ap.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import onlymash.flexbooru.ap.ui.fragment.PostFragment
import reflect.PropertyRef

/** The launcher screen: the posts list. */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, PostFragment()).commit()
        }
    }

    companion object {
        /** The screen's delegated-property references (it has none). */
        @JvmField
        val delegatedProperties: Array<PropertyRef<Any>> = arrayOf()
    }
}
