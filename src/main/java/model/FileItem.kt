/*
 * A list row with changeable selection whose viewType, 9, tells it apart from other ListItem rows.
 */
package model

import adapter.ListItem

/** A file or folder row: its path and whether it is the chosen one. */
class FileItem(val path: String, var isSelected: Boolean = false) : ListItem {
    override val viewType: Int
        get() = 9
}
