/*
 * Groups a Uri, an Android Context and a name into one holder of read-only properties.
 */
package app.locks

import android.content.Context
import android.net.Uri

class FileSource(val uri: Uri, val context: Context, val name: String)
