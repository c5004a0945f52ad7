package onlymash.flexbooru.ap.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import onlymash.flexbooru.ap.R

/**
 * A paged list whose rows show one text each (layout item_text). Rows with the same [key] are the
 * same item; a click on a row hands its item to [click].
 */
class TextItemAdapter<T : Any>(
    key: (T) -> Any,
    private val text: (T) -> CharSequence,
    private val click: (T) -> Unit = {}
) : PagingDataAdapter<T, TextItemAdapter.Holder>(object : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T) = key(oldItem) == key(newItem)

    override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
}) {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_text, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position) ?: return
        holder.text.text = text(item)
        holder.text.setOnClickListener { click(item) }
    }
}
