/*
 * Marks a Source of T as a ValueSource and adds no members.
 */
package optional

import source.Source

interface ValueSource<T> : Source<T>
