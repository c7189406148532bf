/*
 * Decodes the picked media into same-sized bitmaps, caches each one and appends one frame per item
 * to the frame sequence shared through EditState. start calls EditState.startImport and then
 * encodeFrames. encodeFrames picks the frame size and runs prepareMedia on each item to read its
 * bounds, EXIF rotation and downscale factor. It then decodes and fits each item through
 * decodeFrame and scaleBitmap, dropping any item that fails to decode. Progress and completion go
 * to the optional listener, which must be set before start to receive them.
 */
package app.export

import album.MediaItem
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import app.cache.CacheManager
import app.export2.BitmapKey
import app.export2.FrameSequence
import app.state.EditState
import app.util.MediaConfig
import app.util2.BitmapUtils
import app.util2.MediaStoreHelper
import com.landeza.gifmaker.MvpApp
import frames.ConvertListener
import prefs.AppPrefs
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import kotlin.math.floor
import kotlin.math.max

class GifExporter(_photoList: List<MediaItem>) {
    /**
     * Output frame size in pixels, set once in each encodeFrames call before any item is decoded.
     */
    private var frameWidth: Int = 0
    private var frameHeight: Int = 0
    private var progressListener: ConvertListener? = null
    private val mediaList: ArrayList<MediaItem>
    private val session: FrameSequence

    init {
        // session is the same FrameSequence object as EditState.history, so frames added here go
        // into the shared edit history.
        session = EditState.history
        // The list is copied, so removing failed items during export leaves the caller's list
        // unchanged.
        mediaList = ArrayList()
        mediaList.addAll(_photoList)
    }

    /**
     * Each read runs prepareMedia on every item again, rewriting their dimensions, scale and
     * orientation. An empty list gives 640x360, and items that are all the same size give that
     * size. Any mismatch gives the configured landscape size if any item is wider than tall,
     * otherwise the portrait size.
     */
    private val computeOptimalSize: IntArray
        get() {
            if (mediaList.isEmpty()) {
                return intArrayOf(640, 360)
            }

            val size = IntArray(2)
            mediaList.forEach { item -> prepareMedia(item) }
            // Sizes compared here are already upright and limited, so a photo stored as 3000x4000
            // with rotation 90 counts as 4000x3000 before limiting.
            val dimensions = mediaList[0].dimensions!!
            for (i in 1..<mediaList.size) {
                val d = mediaList[i].dimensions!!
                if (!(d[0] == dimensions[0] && d[1] == dimensions[1])) {
                    // Determine if landscape (width > height) for configured resolution
                    var landscape = false
                    // One landscape item is enough: items of 800x600 and 600x800 give the
                    // landscape size.
                    for (m in mediaList) {
                        val dim = m.dimensions!!
                        if (dim[0] > dim[1]) {
                            landscape = true
                            break
                        }
                    }
                    size[0] =
                        if (landscape) MediaConfig.landscapeSize[0] else MediaConfig.portraitSize[0]
                    size[1] =
                        if (landscape) MediaConfig.landscapeSize[1] else MediaConfig.portraitSize[1]
                    return size
                }
            }
            size[0] = dimensions[0]
            size[1] = dimensions[1]
            return size
        }

    /**
     * Replaces the item's dimensions with upright, size-limited ones and stores the downscale
     * factor and rotation that decodeFrame uses. With a limit of 1000, a 4000x3000 image with
     * rotation 90 becomes 3000x4000, then scale 4.0 and 750x1000.
     */
    private fun prepareMedia(photo: MediaItem) {
        this.readBounds(photo)

        val dimensions = photo.dimensions!!
        var w = dimensions[0]
        var h = dimensions[1]
        val rotation =
            MediaStoreHelper.getExifRotation(MvpApp.getInstance(), photo.mediaUri)

        // Quarter turns swap width and height so the size matches the image as displayed.
        if (rotation == 90 || rotation == 270) {
            val temp = h
            h = w
            w = temp
        }

        val maxDimension = max(w, h)
        val maxSideLength = MediaConfig.maxSideLength
        if (maxDimension > maxSideLength) {
            photo.scale = maxDimension * 1.0f / maxSideLength
            if (w > h) {
                // Integer math keeps the aspect ratio and truncates the shorter side.
                h = maxSideLength * h / w
                w = maxSideLength
            } else {
                w = maxSideLength * w / h
                h = maxSideLength
            }
        }
        photo.setDimensions(w, h)
        photo.orientation = rotation
    }

    /**
     * Decodes only the header because inJustDecodeBounds is set, so no pixels are allocated. An
     * item whose file can't be opened gets 0x0.
     */
    private fun readBounds(photo: MediaItem) {
        var width = 0
        var height = 0
        val context = MvpApp.getInstance()
        val resolver = context.contentResolver
        val opts = BitmapFactory.Options()
        opts.inJustDecodeBounds = true

        var stream: InputStream? = null
        try {
            stream = resolver.openInputStream(photo.mediaUri!!)
            BitmapFactory.decodeStream(stream, null, opts)

            width = opts.outWidth
            height = opts.outHeight
        } catch (e: FileNotFoundException) {
        } finally {
            if (stream != null) {
                try {
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        photo.setDimensions(width, height)
    }

    /**
     * Fits the image inside the destination with its aspect ratio kept, then centres it on a new
     * destination-sized ARGB_8888 bitmap, leaving bands on one axis. Non-positive sizes or a null
     * image return the input unchanged.
     */
    private fun scaleBitmap(
        imageToScale: Bitmap?,
        destinationWidth: Int,
        destinationHeight: Int
    ): Bitmap? {
        if (destinationHeight <= 0 || destinationWidth <= 0 || imageToScale == null) {
            return imageToScale
        }
        val width = imageToScale.width.toFloat()
        val height = imageToScale.height.toFloat()
        val widthRatio = destinationWidth / width
        val heightRatio = destinationHeight / height
        // The width ratio is tried first, and the height ratio is used if either side would
        // overflow. For example, 1000x500 into 640x640 gives a width ratio of 0.64 and a size of
        // 640x320, which fits.
        var targetWidth = floor(width * widthRatio).toInt()
        var targetHeight = floor(height * widthRatio).toInt()
        if (targetWidth > destinationWidth || targetHeight > destinationHeight) {
            targetWidth = floor(width * heightRatio).toInt()
            targetHeight = floor(height * heightRatio).toInt()
        }

        val scaledBitmap = Bitmap.createScaledBitmap(imageToScale, targetWidth, targetHeight, true)
        val result =
            Bitmap.createBitmap(destinationWidth, destinationHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)

        val paint = Paint()
        paint.isFilterBitmap = true

        val left: Float
        val top: Float
        val scaleW = targetWidth.toFloat() / targetHeight
        val scaleH = destinationWidth.toFloat() / destinationHeight
        // Comparing aspect ratios picks the axis to centre on: 640x320 (2.0) inside 640x640 (1.0)
        // gives left 0 and top 160.
        if (scaleW >= scaleH) {
            left = 0f
            top = (destinationHeight - targetHeight).toFloat() / 2
        } else {
            left = (destinationWidth - targetWidth).toFloat() / 2
            top = 0f
        }

        canvas.drawBitmap(scaledBitmap, left, top, paint)
        // Only the intermediate scaled copy is recycled here; the input bitmap is not.
        scaledBitmap.recycle()
        return result
    }

    /**
     * Returns null when decoding fails, which makes encodeFrames drop the item. When scale is
     * non-zero the bitmap is rotated by the stored angle, and it is passed to scaleBitmap only if
     * its size differs from the target.
     */
    private fun decodeFrame(media: MediaItem, targetWidth: Int, targetHeight: Int): Bitmap? {
        var bitmap =
            BitmapUtils.decodeScaled(
                MvpApp.getInstance(),
                media.mediaUri,
                media.scale,
                MediaConfig.pixelConfig
            )
                ?: return null
        if (media.scale != 0f) {
            val m = Matrix()
            m.postRotate(media.orientation.toFloat())
            bitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                m,
                true
            )
        }
        return if (bitmap.width != targetWidth || bitmap.height != targetHeight) {
            scaleBitmap(bitmap, targetWidth, targetHeight)
        } else {
            bitmap
        }
    }

    /**
     * In CREATE_NEW the size is computed from the media. Otherwise the size stored in
     * session.frameWidth/frameHeight is reused, so added frames match the existing ones.
     */
    private fun encodeFrames() {
        // total shrinks each time a failed item is removed, so it stays equal to mediaList.size.
        var total = mediaList.size
        if (EditState.mode == EditState.Mode.CREATE_NEW) {
            // Compute working resolution from the selected media
            val size: IntArray = computeOptimalSize
            frameWidth = size[0]
            frameHeight = size[1]
        } else {
            // Scale and orientation are still read for each item, for decodeFrame.
            mediaList.forEach { item -> prepareMedia(item) }
            frameWidth = session.frameWidth
            frameHeight = session.frameHeight
        }
        var i = 0
        // i advances only after a success, because a removal moves the next item into slot i.
        while (i < total) {
            val mediaItem = mediaList[i]
            val bitmap = decodeFrame(mediaItem, frameWidth, frameHeight)
            if (bitmap == null) {
                mediaList.removeAt(i)
                total--
                continue
            } else {
                // The cache key is the item's URI string, the same string used for the frame's
                // BitmapKey below.
                CacheManager.put(mediaItem.mediaUri.toString(), bitmap)
                bitmap?.recycle()
            }

            val idx = i + 1
            // Percent uses the current total. With four items and one already dropped, the second
            // success reports 2*100/3 = 66.
            val percent = (idx) * 100 / total
            progressListener?.onProgress(percent, idx, total)

            // Add frame
            session.addFrame(BitmapKey(mediaItem.mediaUri.toString()))
            i++
        }

        // In ADD_MORE_FRAME this leaves the stored size unchanged, as EditState.setFrameSize
        // shows.
        EditState.setFrameSize(frameWidth, frameHeight)

        // The frame rate is the default fps setting on every export.
        session.frameRate = AppPrefs.defaultFps
        progressListener?.onComplete()
    }


    /**
     * Runs the whole import on the calling thread.
     */
    fun start() {
        // reset state
        EditState.startImport()
        encodeFrames()
    }

    fun setProgressListener(listener: ConvertListener?) {
        this.progressListener = listener
    }
}
