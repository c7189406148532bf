package app.export2

import android.graphics.Rect
import java.util.Collections

class FrameSequence {

    var boomerang = false
        @Synchronized set

    var frameHeight: Int = 0
    var startPadding: Int = 0
    var endPadding: Int = 0
    var frameWidth: Int = 0
    /** Degrees the frames are turned by, a multiple of 90. */
    var rotation: Int = 0
    val width: Int
        get() = frameWidth
    val height: Int
        get() = frameHeight
    /**
     * -1 means unset. The setter's base-rate rule relies on this value.
     */
    var frameRate: Int = -1
        @Synchronized get
        // A rate of 0 is stored as 1; the first rate set becomes the base rate
        @Synchronized set(frameRate) {
            var value = frameRate
            value = if (value == 0) 1 else value
            field = value
            if (this.baseFrameRate == -1) {
                this.baseFrameRate = value
            }
        }

    /** Frames shown without effect and adjustments (the tool bar's reset). */
    var isResetEnabled = false
    /** Frames shown without effect (the tool bar's clear). */
    var isClearEnabled = false

    /** The frame the preview shows. */
    var currentIndex = 0
    /** Size of the exported frames after cropping. */
    var outputWidth = 0
    var outputHeight = 0
    /** The part of the turned frames that is exported, or null for all of it. */
    var cropRect: Rect? = null
    var flipX = false
    var flipY = false

    var baseFrameRate = -1
        private set

    private val _visibleFrames = ArrayList<BitmapKey>()
    private val allFrames = ArrayList<BitmapKey>()
    private var windowStart: Int = 0
    private var windowEnd: Int = 0
    private var reversed = false
    private val lock = Any()

    init {
        // The setter is not run here, so baseFrameRate stays -1 until frameRate is first assigned.
        baseFrameRate = frameRate
    }

    val frameCount: Int
        @Synchronized get() = allFrames.size

    val frameDelay: Int
        @Synchronized get() {
            // Assumes frameRate has been set. For example, 30 fps gives 33 ms, and rates above
            // 1000 give 0, which is raised to 1.
            val delay = 1000 / frameRate
            return if (delay == 0) 1 else delay
        }

    val duration: Int
        @Synchronized get() {
            var frames = if (boomerang) {
                // Boomerang plays forward, then back without repeating the turn frame, so 5 frames
                // become 9.
                _visibleFrames.size * 2 - 1
            } else {
                _visibleFrames.size
            }

            // Each frame shows for one frame time: 9 frames at 10 fps give 9 * 1000 / 10 = 900 ms.
            return frames * 1000 / frameRate
        }

    val visibleCount: Int
        @Synchronized get() = _visibleFrames.size

    val visibleFrames: List<BitmapKey>
        @Synchronized get() {
            synchronized(lock) {
                // Returns the live list, not a copy, so later edits show through.
                return _visibleFrames
            }
        }

    /** Told about changes of the frames; kept until the frames are cleared. */
    interface FrameSetListener {
        fun onFrameListChanged()
        fun onFrameCountChanged(oldFrameCount: Int, newFrameCount: Int)
    }

    private val listeners = ArrayList<FrameSetListener>()

    fun addListener(listener: FrameSetListener) {
        if (listener !in listeners) listeners.add(listener)
    }

    fun removeListener(listener: FrameSetListener) {
        listeners.remove(listener)
    }

    /** Tells the listeners that the frames changed, from [oldCount] frames to the current count. */
    private fun notifyChanged(oldCount: Int) {
        for (listener in ArrayList(listeners)) {
            if (oldCount != allFrames.size) listener.onFrameCountChanged(oldCount, allFrames.size)
            listener.onFrameListChanged()
        }
    }

    /** Sets the frame size: width and height. */
    fun setFrameSize(width: Int, height: Int) {
        frameWidth = width
        frameHeight = height
        outputWidth = width
        outputHeight = height
    }

    /** The frames being edited, in their order. */
    val frames: List<BitmapKey>
        get() = visibleFrames

    fun getWindowStart(): Int {
        return windowStart
    }

    fun getWindowEnd(): Int {
        return windowEnd
    }

    @Synchronized
    fun getVisibleFrame(pos: Int): BitmapKey {
        return _visibleFrames[pos]
    }

    @Synchronized
    fun getFrame(pos: Int): BitmapKey {
        return allFrames[pos]
    }

    @Synchronized
    fun getFrameIndexAt(ms: Int): Int {
        val frameDuration = frameDelay
        // For example, 750 ms at a 100 ms delay gives position 7. In boomerang mode with 5 visible
        // frames, that mirrors to 10 - 7 - 2 = 1, as the turn frame 4 is not shown twice.
        val pos = ms / frameDuration
        return if (boomerang && pos >= visibleCount) {
            visibleCount * 2 - pos - 2
        } else pos
    }

    @Synchronized
    fun setWindow(left: Int, right: Int) {
        // Clamped to [0, size - 1]. right is inclusive, hence the + 1 in subList. The visible list
        // is rebuilt only when a bound changes.
        val leftBound = if (left < 0) 0 else left
        val rightBound = if (right > allFrames.size - 1) allFrames.size - 1 else right

        if (windowStart != leftBound || windowEnd != rightBound) {
            windowStart = leftBound
            windowEnd = rightBound
            _visibleFrames.clear()
            _visibleFrames.addAll(
                allFrames.subList(windowStart, windowEnd + 1)
            )
        }
    }

    @Synchronized
    fun addFrame(frame: BitmapKey) {
        // Inserts just after the window's last frame, so frames outside the window on the right
        // shift by one.
        var index = windowStart + _visibleFrames.size
        allFrames.add(index, frame)
        _visibleFrames.add(frame)
        windowEnd = windowStart + _visibleFrames.size - 1
    }

    @Synchronized
    fun insertFrame(frame: BitmapKey, position: Int) {
        // position is relative to the window, not to allFrames.
        var index = windowStart + position
        allFrames.add(index, frame)
        _visibleFrames.add(position, frame)
        windowEnd = windowStart + _visibleFrames.size - 1
        notifyChanged(allFrames.size - 1)
    }

    @Synchronized
    fun moveFrame(fromPosition: Int, toPosition: Int) {
        // The visible list and the same frames in allFrames are reordered alike, so a later window
        // keeps the order. Adjacent swaps shift each frame in between by one place.
        var pos = fromPosition
        if (pos < toPosition) {
            while (pos < toPosition) {
                Collections.swap(_visibleFrames, pos, pos + 1)
                Collections.swap(allFrames, windowStart + pos, windowStart + pos + 1)
                pos++
            }
        } else {
            while (pos > toPosition) {
                Collections.swap(_visibleFrames, pos, pos - 1)
                Collections.swap(allFrames, windowStart + pos, windowStart + pos - 1)
                pos--
            }
        }
        notifyChanged(allFrames.size)
    }

    @Synchronized
    fun removeFrame(frame: BitmapKey?): Boolean {
        // Only frames inside the window can be removed. The first match is dropped from both
        // lists.
        if (_visibleFrames.contains(frame)) {
            _visibleFrames.remove(frame)
            allFrames.remove(frame)
            windowEnd = windowStart + _visibleFrames.size - 1
            notifyChanged(allFrames.size + 1)
            return true
        }
        return false
    }

    @Synchronized
    fun setReversed(reverse: Boolean) {
        if (reversed != reverse) {
            _visibleFrames.reverse()
            allFrames.reverse()
            reversed = reverse

            // Mirrors the window. For example, 10 frames with a window of 2..5 become 4..7. An
            // empty sequence keeps its window at 0.
            if (allFrames.isNotEmpty()) {
                val tempStart = windowStart
                windowStart = allFrames.size - 1 - windowEnd
                windowEnd = allFrames.size - 1 - tempStart
            }
        }
    }

    @Synchronized
    fun clear() {
        listeners.clear()
        currentIndex = 0
        cropRect = null
        flipX = false
        flipY = false
        isResetEnabled = false
        isClearEnabled = false
        reversed = false
        boomerang = false
        _visibleFrames.clear()
        allFrames.clear()
        windowStart = 0
        windowEnd = 0
        frameRate = -1
        // Resetting the base lets the next frameRate assignment become the new base.
        baseFrameRate = -1
    }
}
