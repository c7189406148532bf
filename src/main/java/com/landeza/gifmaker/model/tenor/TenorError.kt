/*
 * JSON model of an error reply: a numeric code and a message.
 */
package com.landeza.gifmaker.model.tenor

import json.JsonName

class TenorError(@field:JsonName("code") var code: Int, @field:JsonName("error") var error: String)
