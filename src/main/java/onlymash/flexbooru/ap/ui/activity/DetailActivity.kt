package onlymash.flexbooru.ap.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import app.binding.AppBarBinding
import app.callback.TaskCallback
import app.data.dao.DetailDao
import kotlinx.coroutines.launch
import onlymash.flexbooru.ap.R
import onlymash.flexbooru.ap.data.model.Detail
import onlymash.flexbooru.ap.data.repository.DetailRepository
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance
import retrofit2.HttpException
import settings.UserSettings
import java.io.IOException

/** A post's details, opened with the int extra [POST_ID]; its toolbar carries the post's actions. */
class DetailActivity : AppCompatActivity() {

    /** The post shown. */
    @JvmField
    var postId = 0

    /** The app bar; its toolbar holds the menu. */
    lateinit var appBar: AppBarBinding

    private var detail: Detail? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        postId = intent.getIntExtra(POST_ID, 0)
        appBar = AppBarBinding.bind(findViewById(R.id.app_bar))
        appBar.toolbar.title = getString(R.string.title_post, postId)
        appBar.toolbar.inflateMenu(R.menu.detail)
        appBar.toolbar.setOnMenuItemClickListener(TaskCallback(0, this))
        // Edge to edge: the screen takes the side insets as padding, the app bar the status bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0),
            TaskCallback(0, { insets: Any -> appBar.root.updatePadding(top = (insets as Insets).top) }))
        val text = findViewById<TextView>(R.id.detail_text)!!
        val di = (application as DIAware).di.direct
        val repository = DetailRepository(di.instance(), di.instance<DetailDao>())
        lifecycleScope.launch {
            text.text = try {
                repository.load(UserSettings.getUserToken(), postId)?.also { detail = it }?.let {
                    getString(R.string.detail_text, it.width, it.height, it.userName, it.tags.joinToString())
                }
            } catch (e: IOException) {
                e.message
            } catch (e: HttpException) {
                e.message
            }
        }
    }

    /** The loaded post's image URL, null until it is loaded. */
    fun currentImageUrl(): String? = detail?.fileUrl

    companion object {
        /** The int extra naming the post. */
        const val POST_ID = "post_id"
    }
}
