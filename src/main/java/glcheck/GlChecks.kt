/*
 * Empties GL's error queue so a later glGetError reports only new errors.
 */
package glcheck

import android.opengl.GLES20

/** GL error checks. */
object GlChecks {
    /** Drops the errors GL has queued so far. */
    fun clear() {
        while (GLES20.glGetError() != GLES20.GL_NO_ERROR) {
        }
    }
}
