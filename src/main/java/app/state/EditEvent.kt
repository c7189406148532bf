/*
 * Names the undo and redo events for erase and draw edits.
 */
package app.state

enum class EditEvent {
    EVENT_UNDO_ERASE,
    EVENT_REDO_ERASE,
    EVENT_UNDO_DRAW,
    EVENT_REDO_DRAW
}
