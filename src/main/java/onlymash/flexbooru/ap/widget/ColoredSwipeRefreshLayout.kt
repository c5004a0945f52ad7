/*
 * SwipeRefreshLayout that colours its spinner from the theme.
 */
package onlymash.flexbooru.ap.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import onlymash.flexbooru.ap.R

/** A SwipeRefreshLayout whose spinner takes the theme's primary and secondary colours. */
class ColoredSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    init {
        // A missing attribute falls back to colour 0. recycle releases the TypedArray, so it must
        // not be read afterwards.
        val colors = context.obtainStyledAttributes(intArrayOf(R.attr.colorPrimary, R.attr.colorSecondary))
        setColorSchemeColors(colors.getColor(0, 0), colors.getColor(1, 0))
        colors.recycle()
    }
}
