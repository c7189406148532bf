/*
 * JSON model of the media formats for one result, shown in lists as an item with view type 5.
 */
package com.landeza.gifmaker.model.tenor

import adapter.ListItem
import json.JsonName

class TenorMediaCollection(
    @field:JsonName("gif") var gif: TenorMedia,
    @field:JsonName("mp4") var mp4: TenorMedia,
    @field:JsonName("tinygif") var tinyGif: TenorMedia,
    @field:JsonName("webm") var webM: TenorMedia,
    @field:JsonName("tinymp4") var tinyMp4: TenorMedia,
    @field:JsonName("nanogif") var nanoGif: TenorMedia
) : ListItem {
    override val viewType: Int get() = TENOR_VIEW_TYPE

    /**
     * Both comparisons return false for any input, so two collections never count as the same item
     * or content.
     */
    fun areItemsTheSame(other: ListItem?): Boolean = false

    fun areContentsTheSame(other: ListItem?): Boolean = false

    companion object {
        private const val TENOR_VIEW_TYPE = 5
    }
}
