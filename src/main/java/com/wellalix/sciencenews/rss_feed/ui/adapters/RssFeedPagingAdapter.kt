/*
 * Binds paged feed maps to list rows, reading the title, creator and pubDate keys that RssFeedsApi
 * produces and loading an image with Glide; tapping a row hands its map to the listener.
 */
package com.wellalix.sciencenews.rss_feed.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.wellalix.sciencenews.databinding.RvItemRssFeedBinding

class RssFeedPagingAdapter(private val context: Context, private val listener: RssFeedClickListener) :
    PagingDataAdapter<Map<String, String>, RssFeedPagingAdapter.ViewHolder>(DIFF) {

    interface RssFeedClickListener {
        fun onRssFeedClick(item: Map<String, String>?)
    }

    class ViewHolder(val binding: RvItemRssFeedBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(RvItemRssFeedBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        /**
         * getItem can return null, in which case the texts are cleared and the listener later
         * receives null.
         */
        holder.binding.newsTitle.text = item?.get("title")
        holder.binding.newsSource.text = item?.get("creator")
        holder.binding.newsTime.text = item?.get("pubDate")
        val image = item?.get("mediaThumbnail") ?: item?.get("mediaContent") ?: item?.get("url")
        /**
         * The load is made even when all three image keys are absent, so the recycled ImageView
         * gets a new request instead of keeping the previous row's one.
         */
        Glide.with(context).load(image).into(holder.binding.newsIv)
        holder.binding.root.setOnClickListener { listener.onRssFeedClick(item) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Map<String, String>>() {
            // Rows are matched by link, so items without a link all count as the same row;
            // contents are compared by full map equality.
            override fun areItemsTheSame(a: Map<String, String>, b: Map<String, String>) = a["link"] == b["link"]
            override fun areContentsTheSame(a: Map<String, String>, b: Map<String, String>) = a == b
        }
    }
}
