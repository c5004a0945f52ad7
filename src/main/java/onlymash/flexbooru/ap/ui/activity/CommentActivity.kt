package onlymash.flexbooru.ap.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import onlymash.flexbooru.ap.R
import onlymash.flexbooru.ap.ui.fragment.CommentAllFragment

/** The comments screen, opened from a post with the int extra [POST_ID]. */
class CommentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.title_comments, intent.getIntExtra(POST_ID, 0))
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, CommentAllFragment().apply { arguments = intent.extras }).commit()
        }
    }

    companion object {
        /** The int extra naming the post. */
        const val POST_ID = "post_id"
    }
}
