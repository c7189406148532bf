package adapter

import album.ItemAlbum
import app.binding.ImageTwoTextBinding
import app.util2.MediaUtils
import com.bumptech.glide.Glide
import com.landeza.gifmaker.R

/** An album row: its cover, name and number of items. */
class AlbumHolder(private val binding: ImageTwoTextBinding) : ItemViewHolder(binding.root) {
    override fun bind(data: Any?) {
        val album = data as? ItemAlbum ?: return
        Glide.with(binding.iconImage).load(album.coverUri).centerCrop().into(binding.iconImage)
        binding.primaryText.text = album.albumName
        binding.secondaryText.text = MediaUtils.getQuantityText(R.plurals.album_items, album.albumLength, album.albumLength)
    }
}
