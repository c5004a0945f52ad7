package detail

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import onlymash.flexbooru.ap.R
import onlymash.flexbooru.ap.ui.activity.DetailActivity
import kotlin.coroutines.Continuation

/**
 * Send file: downloads the image at [url], then offers the file, through a chooser, to the apps
 * that take one (ACTION_SEND). [completion] is what the caller passes (null).
 */
class SendFileTask(
    private val activity: DetailActivity,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, cachedImageUri(activity, url))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_via)))
    }
}
