/*
 * Holds one value that may be absent; getValue throws NoSuchElementException when it is empty, and
 * every empty() call returns one shared, cast instance.
 */
package optional

import java.util.NoSuchElementException

class Maybe<T> private constructor(private val value: T?) {
    companion object {
        private val emptyInstance: Maybe<Any?> = Maybe(null)
        fun <T> empty(): Maybe<T> = emptyInstance as Maybe<T>
        infix fun <T : Any> of(value: T): Maybe<T> = Maybe(value)
    }

    fun getValue(): T = value ?: throw NoSuchElementException("No value present")
    val isPresent: Boolean get() = value != null
    val orNull: T? get() = value
}
