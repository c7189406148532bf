/*
 * Implements ListItem with methods that only throw.
 */
package app.core

import adapter.ListItem

class StubMetrics : ListItem {

    // Not implemented: always throws
    override fun getCount(): Int = throw NullPointerException()

    override fun getOffset(): Int = throw NullPointerException()
}
