/*
 * JSON model of one media file: preview link, media link and size.
 */
package com.landeza.gifmaker.model.tenor

import json.JsonName

class TenorMedia(
    @field:JsonName("preview") var previewUrl: String,
    @field:JsonName("url") var mediaUrl: String,
    @field:JsonName("size") var size: Int
)
