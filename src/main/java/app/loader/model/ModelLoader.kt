/*
 * Contract for converting one input model type into another, given request options.
 */
package app.loader.model

import request.Options

interface ModelLoader<T, V> {
    fun resolve(data: T, options: Options): V
}
