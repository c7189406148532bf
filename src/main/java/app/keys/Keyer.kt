package app.keys

import request.Options

/**
 * A class that converts image data to a string key.
 *
 * @param T the type of data this keyer understands.
 */
fun interface Keyer<T : Any> {

    /**
     * Converts [data] to a string key.
     *
     * @return `null` if this type cannot handle the [data], otherwise the key.
     */
    fun key(data: T, options: Options): String?
}
