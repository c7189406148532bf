/*
 * Frame-rate edit whose default is read from EditState on every check, so it follows later changes
 * to that default.
 */
package app.edit

import app.state.EditState

class FpsItem(var fps: Int) : EditItem(7) {

    override fun copy(): EditItem {
        return FpsItem(fps)
    }

    override fun equals(other: Any?): Boolean {
        return other is FpsItem && fps == other.fps
    }

    override val isDefault: Boolean
        get() = fps == EditState.getInstance().getDefaultFps()

    companion object FpsItemFactory {
        // Starts at the current default rate, so isDefault is true right after.
        fun createDefault(): FpsItem {
            return FpsItem(EditState.getInstance().getDefaultFps())
        }

    }
}
