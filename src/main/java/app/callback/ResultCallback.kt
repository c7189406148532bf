/*
 * Callback with no-op defaults for result, error and placeholder pictures.
 */
package app.callback

import image.Picture

interface ResultCallback {
    fun onResult(result: Picture?){}
    fun onError(error: Picture?){}
    fun onPlaceholder(placeholder: Picture?){}
}
