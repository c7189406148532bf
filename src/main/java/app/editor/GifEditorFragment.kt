/*
 * Drives an animated-frame editor screen: it plays a FrameSequence by advancing a millisecond
 * clock on a background HandlerThread, mirrors that clock onto a 0–1000 seek bar and time labels,
 * and shows the matching frame through the GL renderer and the sticker layer. Edits arrive as
 * typed EditItem objects from editorViewModel LiveData, and dispatchEdit routes each type to a
 * method that pushes it into the renderer, the movie or the views. UI callbacks such as text
 * watchers, sticker events and tool finish or cancel go the other way: they copy the stored item,
 * change it and hand it back with updateEditData, which fires the observers again. setupEditor
 * reads binding, so it needs onCreateView to have run, and buildExportLayers fills the shared
 * StickerOverlay singleton from the current view state.
 */
package app.editor

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Toast
import app.binding.GifCropBinding
import app.edit.CropItem
import app.edit.DoodleItem
import app.edit.EditItem
import app.edit.EmojiItem
import app.edit.FilterItem
import app.edit.FpsItem
import app.edit.FrameItem
import app.edit.InvertItem
import app.edit.LevelItem
import app.edit.MuteItem
import app.edit.RangeItem
import app.edit.ResetItem
import app.edit.ShapeItem
import app.edit.StickerItem
import app.edit.TextItem
import app.edit.TextStickerItem
import app.edit.ToneAdjust
import app.export2.FrameSequence
import app.factory.DataItemFactory
import app.playback.PlaybackControl
import app.playback.ProgressListener
import app.render.FrameRenderer
import app.state.EditEvent
import app.state.EditState
import app.sticker.DrawingSticker
import app.sticker.EmojiSticker
import app.sticker.ImageSticker
import app.sticker.Sticker
import app.sticker.StickerLayerView
import app.sticker.StickerListener
import app.sticker.TextSticker
import app.util2.MediaUtils
import base.BaseEditorFragment
import com.landeza.gifmaker.MvpApp
import com.landeza.gifmaker.R
import glrender.GlSurfaceRenderer
import glrender.StickerOverlay
import logging.VideoLog
import paint.BrushState

/**
 * Also receives the toolbar seek bar's callbacks directly.
 */
class GifEditorFragment : BaseEditorFragment(), SeekBar.OnSeekBarChangeListener {

    private lateinit var binding: GifCropBinding
    private var isMuted = false
    @Volatile
    private var isPlayingFlag = false

    val isMutedState: Boolean get() = isMuted

    /**
     * Created in setupEditor; every call goes through ?. so it is skipped while the renderer is
     * null.
     */
    private var presenter: app.render.FrameRenderer? = null
    private lateinit var movie: FrameSequence

    /**
     * Playback clock in milliseconds, normally 0 up to movie.duration; ticks add elapsed wall
     * time, POSITION sets it directly and playbackControl.start resets it to 0 once it reaches the
     * end.
     */
    private var progressMs = 0
    private lateinit var handler: Handler
    /**
     * Wall-clock time of the previous tick; togglePlayback resets it before starting so the first
     * tick adds roughly nothing instead of the whole paused time.
     */
    private var lastTickMs = 0L
    private val renderThread = HandlerThread("RenderThread")
    /**
     * Index last shown, so playbackControl.start can skip redrawing while the clock has not
     * reached the next frame.
     */
    private var frameIndex = 0

    override fun setupEditor() {
        super.setupEditor()
        // The thread is started before its looper is read for the handler, and the handler must
        // exist before seekPlayback(0) below uses it.
        renderThread.start()
        handler = PlaybackHandler(renderThread.looper)

        isPlayingFlag = false
        movie = EditState.history
        presenter = GlSurfaceRenderer(MvpApp.instance, binding.gifView.glSurfaceView)
        binding.gifView.setGifSize(movie.frameWidth, movie.frameHeight)
        binding.toolbar.seekBar.progress = 0
        // The seek bar works on a fixed 0–1000 scale; progressListener and onProgressChanged
        // convert between this max and milliseconds.
        binding.toolbar.seekBar.max = 1000
        binding.toolbar.seekBar.setOnSeekBarChangeListener(this)
        binding.gifView.stickerView.setListener(stickerListener)
        refreshLabelsOnUi()
        // Puts the clock at 0 and shows the first visible frame; this POSITION message is handled
        // on the calling thread.
        seekPlayback(0)
        setEditMode(EditMode.PREVIEW)
        binding.cropImage.setMultiTouchEnabled(false)
        binding.toolbar.playButton.setOnClickListener {
            togglePlayback()
        }

        binding.toolbar.muteButton.setOnClickListener {
            toggleMute()
        }
        // Each observer forwards one LiveData value to a single view method and is bound to
        // viewLifecycleOwner, so it stops with the view.
        editorViewModel.selectedIndex.observe(viewLifecycleOwner) {
            setTextFocus(it)
        }
        editorViewModel.mode.observe(viewLifecycleOwner) {
            applyStickerMode(it)
        }
        editorViewModel.setting.observe(viewLifecycleOwner) {
            applyDrawSetting(it)
        }
        editorViewModel.frameCount.observe(viewLifecycleOwner) {
            setEraseSize(it)
        }
        editorViewModel.event.observe(viewLifecycleOwner) {
            handleUndoRedo(it)
        }
        editorViewModel.currentPosition.observe(viewLifecycleOwner) {
            seekToPosition(it)
        }
        observeViewModel()

    }

    private fun observeViewModel() {

        editorViewModel.toolLiveData.observe(viewLifecycleOwner) { toolId ->
            applyTool(toolId)
        }
        // One LiveData per default data id, all feeding dispatchEdit, which picks the handler by
        // the item's runtime type.
        for (id in DataItemFactory.getDefaultDataIds()) {
            editorViewModel.getEditDataLive(id).observe(viewLifecycleOwner) { item ->
                dispatchEdit(item)
            }
        }
    }

    private fun applyTool(toolId: Int) {
        // The crop view is hidden for every tool; case 5 shows it again through setEditMode(CROP).
        binding.cropImage.visibility = View.GONE
        when (toolId) {
            // Draw (12) and erase (17) only attach listeners that report undo and redo
            // availability, draw through setUndoFlags and erase through setRedoFlags, and keep the
            // current edit mode. onToolFinished and onToolCanceled detach them again.
            12 -> { // DRAW
                binding.gifView.drawView.setDrawListener { canUndo, canRedo ->
                    editorViewModel.setUndoFlags(canUndo, canRedo)
                }
            }

            17 -> { // ERASE
                binding.gifView.setEraseMode(true)
                binding.gifView.eraseView.setDrawListener { canUndo, canRedo ->
                    editorViewModel.setRedoFlags(canUndo, canRedo)
                }
            }

            5 -> enterCropMode()
            14 -> setEditMode(EditMode.FRAME)
            else -> setEditMode(EditMode.PREVIEW)
        }
    }

    // Updates the time labels on the UI thread
    private fun refreshLabelsOnUi() {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise.
        requireActivity().runOnUiThread {
            binding.toolbar.currentTimeText.text = MediaUtils.formatTime(progressMs)
            binding.toolbar.totalTimeText.text = MediaUtils.formatTime(movie.duration)
        }
    }

    fun stopPlayback() {
        // Does nothing while stopped, so a second call queues no extra STOP.
        if (isPlayingFlag) {
            val message = handler.obtainMessage(STOP)
            // Sent rather than handled here, so STOP runs on RenderThread after a tick in progress
            // and removes the tick that it reposted.
            handler.sendMessage(message)
        }
    }

    /**
     * Unlike stopPlayback, START is handled right away on the calling thread; later ticks come
     * from tickRunnable, which PlaybackHandler posts to RenderThread.
     */
    fun startPlayback() {
        if (!isPlayingFlag) {
            val message = handler.obtainMessage(START)
            handler.handleMessage(message)
        }
    }

    /**
     * Handled on the calling thread: POSITION sets progressMs and moves both the seek bar and the
     * shown frame there. Example: seekPlayback(1500) on a 3000 ms movie puts the seek bar at 500.
     */
    fun seekPlayback(progressMs: Int) {
        val message = handler.obtainMessage(POSITION, progressMs, 0)
        handler.handleMessage(message)
    }

    private fun applyStickerMode(mode : Int) {
        binding.gifView.stickerView.setStickerMode(mode)
    }
    private fun applyDrawSetting(setting : BrushState) {
        val drawView = binding.gifView.drawView
        // Erase mode applies only eraseSize and returns before the color is set; draw mode applies
        // size and color.
        if (setting.isErase) {
            drawView.enableErase()
            drawView.setSize(setting.eraseSize)
            return
        }
        drawView.enableDraw()
        drawView.setSize(setting.drawSize)
        drawView.setColor(setting.color)
    }

    private fun setEraseSize(size : Int) {
        binding.gifView.eraseView.setSize(size)
    }

    /**
     * Copies the sticker layer's layout size onto the frame image view so both cover the same
     * area; reassigning layoutParams makes the view lay out again.
     */
    private fun matchDrawLayout() {
        val params = binding.gifView.stickerView.layoutParams
        val imageParams = binding.imageView.layoutParams
        imageParams.width = params.width
        imageParams.height = params.height
        binding.imageView.layoutParams = imageParams
    }

    /**
     * Same for the text overlay view, whose laid-out size captureOverlay later renders.
     */
    private fun matchTrimLayout() {
        val params = binding.gifView.stickerView.layoutParams
        val overlayParams = binding.controls.overlayView.layoutParams
        overlayParams.width = params.width
        overlayParams.height = params.height
        binding.controls.overlayView.layoutParams = overlayParams
    }
    /**
     * Top text goes into TextItem.fontName of data id 3 and bottom text into TextItem.text;
     * applyMemeText reads the same two fields back. Each keystroke copies the stored item, changes
     * one field and sends it through updateEditData.
     */
    private val topTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            val item = editorViewModel.getEditData(3).copy() as TextItem
            item.fontName = s.toString()
            editorViewModel.updateEditData(item)
        }
    }

    private val bottomTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            val item = editorViewModel.getEditData(3).copy() as TextItem
            item.text = s.toString()
            editorViewModel.updateEditData(item)
        }
    }

    private fun setTextFocus(textPosition: Int) {
        when (textPosition) {
            // 1 opens the top field and 2 the bottom one; any other value leaves focus as it is.
            1 -> showTextInput(binding.controls.topText, topTextWatcher)
            2 -> showTextInput(binding.controls.bottomText, bottomTextWatcher)
            else -> {}
        }
    }

    /**
     * Moves the displayed frame to follow progressMs; PlaybackHandler calls it on START and
     * POSITION.
     */
    private val playbackControl = object : PlaybackControl() {
        override fun start() {
            isPlayingFlag = true
            // Once the clock reaches the end it restarts at 0. When isMuted is false,
            // progressListener.pause() clears isPlayingFlag, so the START branch schedules no
            // further tick and playback stops at the start; when isMuted is true the flag stays
            // set and playback loops.
            if (progressMs >= movie.duration) {
                progressMs = 0
                if (!isMuted) {
                    progressListener.pause()
                    progressListener.onProgress()
                }
            }
            val count = movie.getFrameIndexAt(progressMs)

            // An index below 0 or at or above visibleCount is treated like the end of the clock:
            // back to 0, and stopped unless muted. Example: with visibleCount 20, an index of 20
            // falls back to 0.
            val newIndex = if (count in 0 until movie.visibleCount) {
                count
            } else {
                progressMs = 0
                if (!isMuted) {
                    progressListener.pause()
                    progressListener.onProgress()
                }

                0
            }
            // Renderer and sticker layer are touched only when the frame changes; postInvalidate
            // is used because this may run on RenderThread.
            if (newIndex != frameIndex) {
                presenter?.showFrame(newIndex)
                binding.gifView.stickerView.setFrame(newIndex)
                binding.gifView.stickerView.postInvalidate()
                frameIndex = newIndex
            }
        }

        override fun pause() {
            isPlayingFlag = false
        }

        override fun seekTo(progress: Int) {
            var count = movie.getFrameIndexAt(progress)
            // Clamps into 0..visibleCount-1: with visibleCount 20, index 25 becomes 19 and -3
            // becomes 0. With visibleCount 0 the first clamp gives -1 and the second turns it into
            // 0.
            if (count >= movie.visibleCount) {
                count = movie.visibleCount - 1
            }
            if (count < 0) count = 0
            frameIndex = count
            presenter?.showFrame(count)
            binding.gifView.stickerView.setFrame(count)
            binding.gifView.stickerView.postInvalidate()
        }
    }
    /**
     * Keeps seek bar, time labels and play icon in step with progressMs; each view change is
     * posted to the toolbar so it runs on the UI thread.
     */
    private val progressListener: ProgressListener = object : ProgressListener() {
        override fun seekTo(progress: Int) {
            var newProgress = 0
            // Maps milliseconds onto the seek bar scale: 1500 ms of a 3000 ms movie with max 1000
            // gives 500. A duration of 0 or less leaves it at 0 instead of dividing by zero.
            if (movie.duration > 0) {
                newProgress = (progress.toFloat() * binding.toolbar.seekBar.max / movie.duration).toInt()
            }
            binding.toolbar.root.post {
                binding.toolbar.seekBar.progress = newProgress
            }
        }

        // Sets the flag, shows the pause icon and refreshes the labels; PlaybackHandler calls it
        // on every tick, not only the first.
        override fun start() {
            isPlayingFlag = true
            binding.toolbar.root.post {
                binding.toolbar.playButton.setImageResource(R.drawable.ic_pause)
            }
            onProgress()
        }

        override fun pause() {
            isPlayingFlag = false
            binding.toolbar.root.post {
                binding.toolbar.playButton.setImageResource(R.drawable.ic_play)
            }
        }

        // Same mapping as seekTo in integer arithmetic, reading progressMs when called, and it
        // also refreshes both time labels; returns early when duration is 0 or less.
        override fun onProgress() {
            val duration = movie.duration
            val maxProgress = binding.toolbar.seekBar.max
            if (duration <= 0) return
            val newProgress = progressMs * maxProgress / duration
            binding.toolbar.root.post {
                binding.toolbar.seekBar.progress = newProgress
                binding.toolbar.currentTimeText.text =
                    MediaUtils.formatTime(progressMs)
                binding.toolbar.totalTimeText.text = MediaUtils.formatTime(duration)
            }
        }
    }

    private fun showTextInput(editText: EditText, textWatcher: SimpleTextWatcher) {
        // The watcher is detached while the text is rewritten, so none of these writes reach the
        // view model. An empty field gets a single space before focus and the soft keyboard are
        // requested, and the original text is put back afterwards.
        editText.removeTextChangedListener(textWatcher)
        var rawText = editText.text.toString()
        if (rawText == "") {
            editText.setText(" ")
        }
        editText.requestFocus()
        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        editText.setText(rawText)
        editText.addTextChangedListener(textWatcher)
    }

    /**
     * Turns sticker-layer events into edit data: a selection update goes straight to
     * editorViewModel.selectedSticker, while added stickers and mode requests are written into the
     * StickerItem of the matching data id.
     */
    private val stickerListener : StickerListener = object : StickerListener() {
        override fun onStickerUpdated(sticker: Sticker) {
            super.onStickerUpdated(sticker)
            editorViewModel.selectedSticker = sticker
        }

        override fun onStickerAdded(sticker: Sticker) {
            // Data ids by sticker type: StickerLayerView 8, TextSticker 9, DrawingSticker 10,
            // EmojiSticker 18; any other type returns without an update.
            val dataId = when(sticker) {
                is StickerLayerView -> 8
                is TextSticker -> 9
                is DrawingSticker -> 10
                is EmojiSticker -> 18
                else -> return
            }
            val item = editorViewModel.getEditData(dataId).copy() as StickerItem
            item.addSticker(sticker)
            editorViewModel.updateEditData(item)
        }

        override fun onStickerModeRequested(sticker : Sticker?, stickerMode : Int) {
            // Mode 1 selects among StickerLayerView stickers (8), 2 among TextSticker (9), 3 among
            // EmojiSticker (18); other modes change nothing.
            when (stickerMode) {
                1 -> {
                    applyStickerData(8, sticker, StickerLayerView::class.java)
                }

                2 -> {
                    applyStickerData(9, sticker, TextSticker::class.java)
                }

                3 -> {
                    applyStickerData(18, sticker, EmojiSticker::class.java)
                }
            }
        }
    }

    /**
     * The selection is kept only when the sticker's exact class equals clazz; a subclass, another
     * type or null clears it. updateEditData runs only when the reference changes, so repeating a
     * request does not fire the observers again.
     */
    private fun applyStickerData(dataId : Int, sticker: Sticker?, clazz : Class<*>) {
        val item = editorViewModel.getEditData(dataId).copy() as StickerItem
        val updateSticker = if (sticker?.javaClass != clazz) null else sticker
        if (item.selectedSticker !== updateSticker) {
            item.selectedSticker = updateSticker
            editorViewModel.updateEditData(item)
        }
    }
    private fun undoErase() {
        binding.gifView.eraseView.undo()
    }

    private fun redoErase() {
        binding.gifView.eraseView.redo()
    }

    private fun undoDraw() {
        binding.gifView.drawingView?.undo()
    }

    private fun redoDraw() {
        binding.gifView.drawingView?.redo()
    }



    //region CROP
    private fun enterCropMode() {
        setEditMode(EditMode.CROP)
        val item = editorViewModel.getEditData(1).copy() as CropItem
        // The crop view works on a bitmap of frame 0 and the rect stored in data id 1.
        val previewBitmap = movie.getFrame(0).toBitmap()
        binding.cropImage.setImageBitmap(previewBitmap)
        binding.cropImage.setCropRect(item.cropRect)
    }

    private fun commitCrop() {
        val item = editorViewModel.getEditData(1).copy() as CropItem
        val mappedCrop = binding.cropImage.getCropRect()
        // Stores a new Rect built from the view's rect, so the saved item does not share that
        // object.
        item.cropRect = Rect(mappedCrop)
        editorViewModel.updateEditData(item)
    }

    private fun applyCropRect() {
        val translations = FloatArray(2)
        val scales = FloatArray(2)
        // The two arrays given to e are then passed to setTransform; a null result shows a toast
        // and leaves movie padding, renderer and view size unchanged.
        val cropRect = binding.cropImage.e(translations, scales)
        if (cropRect == null) {
            Toast.makeText(
                requireContext(),
                R.string.failed_to_crop,
                Toast.LENGTH_LONG
            ).show()
            return
        }
        // Width goes to endPadding and height to startPadding. onToolCanceled restores frameWidth and
        // frameHeight, the same pair setupEditor passes as the view size.
        movie.endPadding = cropRect.width()
        movie.startPadding = cropRect.height()
        presenter?.setTransform(translations, scales)
        binding.gifView.setGifSize(cropRect.width(), cropRect.height())
    }

    /**
     * Flip flags go to the crop view and the renderer. cropId 0, 1, 3 and 4 pass (1,1), (3,4),
     * (3,2) and (16,9) to m, 2 calls clearAspectRatio, and any other id leaves that setting alone.
     * The view then gets visible frame 0 and the stored rect before applyCropRect applies the
     * result.
     */
    private fun applyCropEdit(item: CropItem) {
        binding.cropImage.isFlippedHorizontally = item.isFlippedHorizontal
        binding.cropImage.isFlippedVertically = item.isFlippedVertical
        presenter?.setFlip(item.isFlippedHorizontal, item.isFlippedVertical)
        when (item.cropId) {
            0 -> binding.cropImage.m(1, 1)
            1 -> binding.cropImage.m(3, 4)
            2 -> binding.cropImage.clearAspectRatio()
            3 -> binding.cropImage.m(3, 2)
            4 -> binding.cropImage.m(16, 9)
        }
        val bitmap = movie.getVisibleFrame(0).toBitmap()
        binding.cropImage.setImageBitmap(bitmap)
        binding.cropImage.setCropRect(item.cropRect)
        applyCropRect()
    }
    //endregion

    //region OVERLAY
    private fun applyOverlayChange(data: LevelItem) {
        // The level goes to the renderer and the gif view, then the image and overlay views are
        // sized to the sticker layer again.
        presenter?.setRotation(data.level)
        binding.gifView.setLevel(data.level)
        matchDrawLayout()
        matchTrimLayout()
    }

    private fun applyOverlayData(item: ToneAdjust) {
        presenter?.setOverlay(item)
    }
    //endregion

    //region FRAMEANDTEXT
    private fun applyFrameData(item: FrameItem) {
        showFrame(item.frameResId)
    }

    private fun applyMemeText(item: TextItem) {
        // Each field is compared before setText, so an update that came from the text watchers
        // does not rewrite its own field and loop back into the watcher. Top size comes from
        // item.size, bottom size from item.alpha.
        if (binding.controls.topText.text.toString() != item.fontName) {
            binding.controls.topText.setText(item.fontName)
        }
        if (binding.controls.bottomText.text.toString() != item.text) {
            binding.controls.bottomText.setText(item.text)
        }
        binding.controls.topText.setTextSize(item.size.toFloat())
        binding.controls.bottomText.setTextSize(item.alpha.toFloat())
    }

    private fun applyTextData(item: FilterItem) {
        presenter?.setListener(item.filter)
    }

    private fun captureOverlay(): Bitmap {
        // Renders the overlay view at its laid-out size into a new ARGB_8888 bitmap;
        // Bitmap.createBitmap rejects a width or height of 0.
        val bitmap = Bitmap.createBitmap(binding.controls.overlayView.width, binding.controls.overlayView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        binding.controls.overlayView.draw(canvas)
        return bitmap
    }

    /**
     * Rebuilds the shared StickerOverlay from scratch: clear, the sticker layer's stickers after
     * flush, an image sticker for the chosen frame when frameId is not 0, an image sticker of the
     * captured text overlay when either text is non-empty, the erase paths and paints, then the
     * gif view's size. Both image stickers get the same translation and scale.
     */
    fun buildExportLayers() {
        val instance = StickerOverlay.Instance
        instance.clear()
        binding.gifView.stickerView.flush()
        val stickers = binding.gifView.stickerView.allStickers
        instance.addStickers(stickers)
        val frameItem = editorViewModel.getEditData(17).copy() as FrameItem
        if (frameItem.frameId != 0) {
            val imageSticker = ImageSticker(MvpApp.instance)
            imageSticker.setResId(frameItem.frameResId)
            imageSticker.setTransform(floatArrayOf(-1f, -1f), floatArrayOf(2f, 2f))
            instance.addSticker(imageSticker)
        }
        val textItem = editorViewModel.getEditData(3).copy() as TextItem
        if (textItem.fontName != "" || textItem.text != "") {
            val imageSticker = ImageSticker(MvpApp.instance)
            imageSticker.setImageBitmap(captureOverlay())
            imageSticker.setTransform(floatArrayOf(-1f, -1f), floatArrayOf(2f, 2f))
            instance.addSticker(imageSticker)
        }
        instance.addPaths(binding.gifView.erasePaths)
        instance.addPaints(binding.gifView.erasePaints)
        instance.width = binding.gifView.gifViewWith
        instance.height = binding.gifView.gifViewHeight
    }
    //endregion

    // region MUTATION
    private fun applyMovieEdit(item: InvertItem) {
        // These setters change the timeline, so refreshProgress recomputes seek bar and labels
        // from the unchanged progressMs against the new duration.
        movie.isBoomerang = item.isEnabled
        refreshProgress()
    }

    private fun applySpeedData(item: MuteItem) {
        movie.setReversed(item.isEnabled)
        refreshProgress()
    }

    private fun applySpeedEdit(edtSpeed: FpsItem) {
        EditState.history.frameRate = edtSpeed.fps
        refreshProgress()
    }

    private fun applyTrimEdit(edtTrim: RangeItem) {
        // A new window changes visibleCount, so stickers are re-applied for the new frame count
        // before the progress refresh.
        EditState.history.setWindow(edtTrim.start, edtTrim.end)
        restoreStickers()
        refreshProgress()
    }

    private fun restoreStickers() {
        // Gives the sticker layer the new frame count, then re-applies the stored items for ids
        // 10, 9, 18 and 8 through applyEditData with false as second argument.
        binding.gifView.stickerView.setFrameCount(EditState.history.visibleCount)
        val defaultIds = listOf(10, 9, 18, 8)
        for (id in defaultIds) {
            val item = editorViewModel.getEditData(id)
            editorViewModel.applyEditData(item, false)
        }
    }

    fun onToolFinished(toolId: Int) {
        when (toolId) {
            12 -> { // DRAW
                val drawingView = binding.gifView.drawingView
                // A drawing with strokes becomes a DrawingSticker spanning every visible frame,
                // e.g. frames 0 to 29 when visibleCount is 30. It goes both into the item's list
                // and into pendingSticker; when the item returns through dispatchEdit,
                // applyStickerEdit adds the pending one to the view and clears it.
                if (drawingView.hasStrokes()) {
                    val sticker = DrawingSticker(requireContext())
                    sticker.setBitmap(drawingView.bitmap)
                    sticker.setStartFrame(0)
                    sticker.setEndFrame(EditState.history.visibleCount-1)
                    val item = editorViewModel.getEditData(10).copy() as DoodleItem
                    item.addSticker(sticker)
                    item.pendingSticker = sticker
                    editorViewModel.updateEditData(item)
                }
                binding.gifView.drawingView?.setDrawListener(null)
                binding.gifView.finishDrawing()
            }

            17 -> { // ERASE
                binding.gifView.setEraseMode(false)
                binding.gifView.eraseView.setDrawListener(null)
            }

            5 -> commitCrop()
        }
    }

    fun onToolCanceled(toolId: Int) {
        when (toolId) {
            12 -> { // DRAW
                binding.gifView.drawingView?.setDrawListener(null)
                binding.gifView.finishDrawing()
            }

            17 -> { // ERASE
                binding.gifView.setEraseMode(false)
                binding.gifView.eraseView.setDrawListener(null)
            }

            5 -> {
                // CROP
                val item = editorViewModel.getEditData(1).copy() as CropItem
                item.cropRect = null
                movie.endPadding = movie.frameWidth
                movie.startPadding = movie.frameHeight
                editorViewModel.updateEditData(item)
            }
        }
    }

    private fun applyStickerImageEdit(item: EmojiItem) {
        applyStickerEdit(item, EmojiSticker::class.java)
    }

    private fun applyStickerPartEdit(item: ShapeItem) {
        applyStickerEdit(item, StickerLayerView::class.java)
    }

    private fun applyStickerTextEdit(item: TextStickerItem) {
        applyStickerEdit(item, TextSticker::class.java)

    }

    private fun applyStickerDrawEdit(item: DoodleItem) {
        applyStickerEdit(item, DrawingSticker::class.java)
    }

    /**
     * The pending sticker, if any, is added to the view once and then cleared, so a later dispatch
     * of the same item does not add it again; a stack trace is logged at debug level each time.
     * The view then reloads the item's stickers filtered by sClass and is selectable only while
     * the item has a selected sticker.
     */
    private fun <T> applyStickerEdit(item: T, sClass: Class<*>) where T : StickerItem, T : EditItem {
        val stickers = ArrayList<Sticker>()
        stickers.addAll(item.stickers)
        val newSticker = item.pendingSticker
        if (newSticker != null) {
            val logString = Log.getStackTraceString(Throwable())
            VideoLog.logger.debug(logString)
            binding.gifView.stickerView.addSticker(newSticker)
            item.pendingSticker = null
        }
        binding.gifView.stickerView.loadStickers(stickers, sClass)
        binding.gifView.stickerView.isSelectable = item.selectedSticker != null
    }

    private fun dispatchEdit(dataItem: EditItem) {
        // An item matching none of these types is ignored.
        when (dataItem) {
            is FilterItem -> applyTextData(dataItem)
            is ToneAdjust -> applyOverlayData(dataItem)
            is LevelItem -> applyOverlayChange(dataItem)
            is MuteItem -> applySpeedData(dataItem)
            is InvertItem -> applyMovieEdit(dataItem)
            is FrameItem -> applyFrameData(dataItem)
            is CropItem -> applyCropEdit(dataItem)
            is TextItem -> applyMemeText(dataItem)
            is ShapeItem -> applyStickerPartEdit(dataItem)
            is TextStickerItem -> applyStickerTextEdit(dataItem)
            is DoodleItem -> applyStickerDrawEdit(dataItem)
            is EmojiItem -> applyStickerImageEdit(dataItem)
            is FpsItem -> applySpeedEdit(dataItem)
            is RangeItem -> applyTrimEdit(dataItem)
            is ResetItem -> resetEditor(dataItem)
        }
    }
    // endregion

    //region RESET
    private fun resetEditor(item: ResetItem) {
        // Re-applies the sticker items and refreshes the clock display.
        restoreStickers()
        refreshProgress()
    }

    //endregion

    private fun handleUndoRedo(event: EditEvent) {
        // Only these four events act; any other EditEvent value is ignored.
        when (event) {
            EditEvent.EVENT_UNDO_ERASE -> undoErase()
            EditEvent.EVENT_REDO_ERASE -> redoErase()
            EditEvent.EVENT_UNDO_DRAW -> undoDraw()
            EditEvent.EVENT_REDO_DRAW -> redoDraw()
        }
    }

    private fun seekToPosition(position : Int) {
        // Converts a frame position to milliseconds: position 5 with frameDelay 100 seeks to 500
        // ms.
        seekPlayback((position * movie.frameDelay))
    }

    private fun refreshProgress() {
        progressListener.onProgress()
    }

    private fun showFrame(resId: Int) {
        // The none frame switches to preview and shows its placeholder without resizing the image
        // view; any other frame first matches the image view to the sticker layer's size.
        if (resId == R.drawable.img_frame_none) {
            setEditMode(EditMode.PREVIEW)
            binding.imageView.setImageResource(R.drawable.img_frame_none_show)
            return
        }
        val stickerParams = binding.gifView.stickerView.layoutParams
        val frameViewParams = binding.imageView.layoutParams
        frameViewParams.width = stickerParams.width
        frameViewParams.height = stickerParams.height
        binding.imageView.visibility = View.VISIBLE
        binding.imageView.layoutParams = frameViewParams
        binding.imageView.setImageResource(resId)
        setEditMode(EditMode.PREVIEW)
    }

    private fun setEditMode(mode: EditMode) {
        // Only CROP shows the crop view and hides the gif view; CROP and STICKER hide the seek
        // group; PREVIEW and FRAME set the same visibilities.
        when (mode) {
            EditMode.PREVIEW -> {
                binding.gifView.visibility = View.VISIBLE
                binding.toolbar.seekGroup.visibility = View.VISIBLE
                binding.cropImage.visibility = View.GONE
                binding.imageView.visibility = View.VISIBLE
            }
            EditMode.CROP -> {
                binding.gifView.visibility = View.GONE
                binding.toolbar.seekGroup.visibility = View.GONE
                binding.cropImage.visibility = View.VISIBLE
                binding.imageView.visibility = View.GONE
            }
            EditMode.FRAME -> {
                binding.gifView.visibility = View.VISIBLE
                binding.imageView.visibility = View.VISIBLE
                binding.toolbar.seekGroup.visibility = View.VISIBLE
                binding.cropImage.visibility = View.GONE
            }
            EditMode.STICKER -> {
                binding.gifView.visibility = View.VISIBLE
                binding.imageView.visibility = View.GONE
                binding.toolbar.seekGroup.visibility = View.GONE
                binding.cropImage.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GifCropBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
        // quit discards messages still queued on RenderThread, including a pending tick; the
        // shared StickerOverlay is emptied too.
        renderThread.quit()
        StickerOverlay.Instance.clear()
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Programmatic progress from progressListener also lands here and must not seek again.
        // Example: progress 500, duration 3000, max 1000 gives 1500 ms.
        if (fromUser) {
            progressMs = progress * movie.duration / seekBar.max
            binding.toolbar.currentTimeText.text = MediaUtils.formatTime(progressMs)
            seekPlayback(progressMs)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // Stops the tick loop so playback does not move the clock during the drag; nothing resumes
        // playback when the drag ends.
        stopPlayback()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {}

    fun cancelEdit() {
        // Only forwards to undo(); saveEdit likewise only calls redo().
        editorViewModel.undo()
    }


    fun saveEdit() {
        editorViewModel.redo()
    }

    fun refreshLayout() {
        // Any exception is swallowed, including the one Kotlin throws when binding is read before
        // onCreateView sets it.
        try {
            binding.gifView.applyLayoutSize()
            matchTrimLayout()
            matchDrawLayout()
        } catch (_: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        stopPlayback()
    }

    private fun togglePlayback() {
        if (!isPlayingFlag) {
            // Resetting lastTickMs keeps the paused time out of the first elapsed value.
            lastTickMs = System.currentTimeMillis()
            startPlayback()
            return
        }
        stopPlayback()
    }

    private fun toggleMute() {
        // Here isMuted only changes tint and toast; during playback it decides whether reaching
        // the end loops (true) or stops (false).
        val wasMuted = isMuted
        isMuted = !wasMuted
        if (!wasMuted) {
            binding.toolbar.muteButton.setColorFilter(MediaUtils.getColor(R.color.colorVip))
            Toast.makeText(
                activity,
                R.string.title_sound_is_on,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        binding.toolbar.muteButton.setColorFilter(-1)
        Toast.makeText(
            activity,
            R.string.title_mute_sound,
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Runs on RenderThread for queued messages, but startPlayback and seekPlayback call
     * handleMessage directly, so their messages run on the caller's thread.
     */
    inner class PlaybackHandler(looper: Looper) : Handler(looper) {

        private val tickRunnable = Runnable {
            // Each tick handles START inline on RenderThread instead of queuing it.
            val message = obtainMessage(START)
            handleMessage(message)
        }

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                START -> {
                    progressListener.start()
                    playbackControl.start()
                    // Elapsed time is added after the frame for the old progressMs was shown, so
                    // the new value appears on the next tick. Example: ticks 12 ms apart add 12,
                    // and the next tick is posted 10 ms later. No repost happens if the end of the
                    // movie cleared the flag.
                    val elapsed = (System.currentTimeMillis() - lastTickMs).toInt()
                    lastTickMs = System.currentTimeMillis()
                    if (isPlayingFlag) {
                        progressMs += elapsed
                        handler.postDelayed(tickRunnable, 10L)
                    }
                }

                STOP -> {
                    // Removing the pending tick ends the loop; the listeners then clear the flag
                    // and show the play icon.
                    handler.removeCallbacks(tickRunnable)
                    progressListener.pause()
                    playbackControl.pause()
                }

                POSITION -> {
                    // arg1 carries the target position in milliseconds.
                    progressMs = msg.arg1
                    progressListener.seekTo(progressMs)
                    playbackControl.seekTo(progressMs)
                }
            }
        }
    }

    /**
     * Visibility layouts applied by setEditMode.
     */
    enum class EditMode {
        PREVIEW,
        CROP,
        FRAME,
        STICKER
    }

    companion object {
        /**
         * Message codes for PlaybackHandler.
         */
        private const val START = 100
        private const val STOP = 101
        private const val POSITION = 102
    }

}
