/*
 * JSON model of a suggestions reply that holds a list of strings.
 */
package com.landeza.gifmaker.model.tenor

import json.JsonName

class TenorSearchSuggestionResponse(@field:JsonName("results") var results: List<String>)
