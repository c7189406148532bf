/*
 * JSON model of one result with its media formats and tag list.
 */
package com.landeza.gifmaker.model.tenor

import json.JsonName

class TenorResult(
    @field:JsonName("media_formats") var mediaCollection: TenorMediaCollection,
    @field:JsonName("tags") var tags: List<String>
)
