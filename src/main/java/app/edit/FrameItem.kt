/*
 * Frame edit; frameId 0 counts as default, and equality looks at frameId only, not frameResId.
 */
package app.edit

class FrameItem(val frameId: Int, val frameResId: Int) : EditItem(17) {

    override fun copy(): EditItem {
        return FrameItem(frameId, frameResId)
    }

    override val isDefault: Boolean
        get() = frameId == 0
    override fun equals(other: Any?): Boolean {
        return if (other is FrameItem) frameId == other.frameId else false
    }
}
