package detail

import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import onlymash.flexbooru.ap.R
import onlymash.flexbooru.ap.ui.activity.DetailActivity
import kotlin.coroutines.Continuation

/**
 * Set as: downloads the image at [url], then offers it, through a chooser, to the apps that take a
 * picture (ACTION_ATTACH_DATA). [completion] is what the caller passes (null).
 */
class SetAsTask(
    private val activity: DetailActivity,
    private val url: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val intent = Intent(Intent.ACTION_ATTACH_DATA)
            .setDataAndType(cachedImageUri(activity, url), "image/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.action_set_as)))
    }
}
