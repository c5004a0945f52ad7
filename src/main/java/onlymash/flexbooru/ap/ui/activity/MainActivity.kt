/*
 * Launcher activity that hosts the posts list. It also registers a launcher for starting screens
 * for a result, and that result goes to ContextCallback(0).
 */
package onlymash.flexbooru.ap.ui.activity

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.callback.ContextCallback
import onlymash.flexbooru.ap.ui.fragment.PostFragment

/** The launcher screen: the posts list. */
class MainActivity : AppCompatActivity() {

    /** Starts a screen for its result, which ContextCallback takes. */
    @Suppress("UNCHECKED_CAST")
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ContextCallback(0) as ActivityResultCallback<ActivityResult>)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start: after recreation the fragment manager restores PostFragment
        // itself, and replacing it again would discard that state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, PostFragment()).commit()
        }
    }
}
