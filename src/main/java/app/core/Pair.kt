package app.core

/** Two values, such as a width and a height. */
data class Pair<A, B>(val first: A, val second: B)
