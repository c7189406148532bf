package json

/** The JSON field name of a model's field, as Gson reads it. */
typealias JsonName = com.google.gson.annotations.SerializedName
