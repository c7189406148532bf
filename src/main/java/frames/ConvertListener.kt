/*
 * Callbacks for frame conversion: a percentage and index per frame, then completion.
 */
package frames

/**
 * Progress of turning media into frames: a percentage with the frame reached, then completion.
 */
interface ConvertListener {
    fun onProgress(progress: Int, frameIndex: Int, totalFrames: Int)

    fun onComplete()
}
