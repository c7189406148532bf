package app.util2

enum class MimeType(private val type: String) {
    GIF("image/gif");

    override fun toString() = type
}
