package adapter

import album.MediaItem
import app.binding.SquareImageBinding2
import com.bumptech.glide.Glide

/** A picture or video cell, shown by its thumbnail. */
class MediaHolder(private val binding: SquareImageBinding2) : ItemViewHolder(binding.root) {
    override fun bind(data: Any?) {
        val media = data as? MediaItem ?: return
        Glide.with(binding.imageView).load(media.mediaUri).centerCrop().into(binding.imageView)
    }
}
