package ui.preview

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import app.binding.VideoOverlayBinding

/**
 * A fragment that previews a single video.
 */
class VideoPreviewFragment :
    ViewModelFragment(),
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener {
    /** The view binding for this fragment. */
    private lateinit var binding: VideoOverlayBinding

    /** Video width in pixels. */
    private var videoWidth = 0

    /** Video height in pixels. */
    private var videoHeight = 0

    /** View width in pixels. */
    private var viewWidth = 0

    /** View height in pixels. */
    private var viewHeight = 0

    /** Plays the video. */
    private fun playVideo() {
        binding.videoView.start()
        binding.imageView.visibility = View.GONE
    }

    /** Pauses playback and shows the image view overlay. */
    private fun pauseVideo() {
        binding.videoView.pause()
        binding.imageView.visibility = View.VISIBLE
    }

    private fun loadVideo(uri: Uri) {
        binding.videoView.setVideoURI(uri)
    }

    /**
     * Updates the layout dimensions of the video view to maintain the aspect
     * ratio of the video while filling the available screen space.
     */
    private fun updateVideoLayout() {
        // Both sizes stay 0 until onPrepared and the first layout. Whichever of those two comes
        // last produces the final layout, and the check avoids dividing by a zero video height.
        if (videoWidth != 0 && videoHeight != 0) {
            val videoAspectRatio = videoWidth * 1.0f / videoHeight
            val canvasAspectRatio = viewWidth * 1.0f / viewHeight

            // Set the layout of video
            val layoutParams: ViewGroup.LayoutParams =
                binding.videoView.layoutParams
            // Video wider than the view fills the width. Example: 1920x1080 (1.78) in a 1080x1920
            // view gives a height of 1080 / 1.78 = 607.
            if (videoAspectRatio > canvasAspectRatio) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = (viewWidth / videoAspectRatio).toInt()
            } else {
                // Otherwise it fills the height. Example: 720x1280 (0.5625) in a 1080x1080 view
                // gives a width of 1080 * 0.5625 = 607.
                layoutParams.width = (viewHeight * videoAspectRatio).toInt()
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Assigning the params back requests a new layout. Changing their fields alone would
            // not.
            binding.videoView.layoutParams = layoutParams
        }
    }

    override fun initViewModel() {
        super.initViewModel()

        // The image overlay works as a play button. Tapping the video pauses it and brings the
        // overlay back.
        binding.imageView.setOnClickListener {
            playVideo()
        }

        binding.videoView.setOnClickListener {
            pauseVideo()
        }

        binding.videoView.setOnPreparedListener(this)
        binding.videoView.setOnCompletionListener(this)
        binding.videoView.setOnErrorListener(this)

        // Track layout changes to adjust the size of VideoView
        // according to the current available size.
        binding.container.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                // The listener is removed on its first call, so the container size is read once
                // and later size changes are not tracked.
                override fun onGlobalLayout() {
                    binding.container.viewTreeObserver
                        .removeOnGlobalLayoutListener(this)

                    viewWidth = binding.container.width
                    viewHeight = binding.container.height

                    updateVideoLayout()
                }
            },
        )

        viewModel.uriData.observe(viewLifecycleOwner) {
            loadVideo(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = VideoOverlayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCompletion(mp: MediaPlayer?) {
        // The overlay comes back so a tap can start playback again.
        binding.imageView.visibility = View.VISIBLE
    }

    /**
     * Returning true marks the error as handled, so VideoView shows no default error dialog and
     * onCompletion is not called.
     */
    override fun onError(
        mp: MediaPlayer?,
        what: Int,
        extra: Int,
    ): Boolean = true

    override fun onPrepared(mp: MediaPlayer?) {
        if (mp != null) {
            videoWidth = mp.videoWidth
            videoHeight = mp.videoHeight

            updateVideoLayout()
            // Playback starts as soon as the video is prepared, without a tap.
            mp.start()
        }
    }
}
