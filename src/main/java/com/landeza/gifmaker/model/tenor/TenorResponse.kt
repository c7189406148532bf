/*
 * JSON search reply holding the result list and the string value of "next".
 */
package com.landeza.gifmaker.model.tenor

import json.JsonName

data class TenorResponse(
    @field:JsonName("results") val result: List<TenorResult>,
    @field:JsonName("next") val next: String
)
