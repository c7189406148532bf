/*
 * Central media limits and storage paths: the maximum side length is re-read from premium status
 * on each access, while the other values are fixed when the object initializes.
 */
package app.util

import android.graphics.Bitmap
import android.os.Environment
import app.util2.MediaUtils
import com.landeza.gifmaker.R
import app.util2.PremiumFacade
import java.io.File

object MediaConfig {
    @JvmStatic
    val maxSideLength: Int
        get() = if (PremiumFacade.isPremium()) 1280 else 1000
    val defaultDimension: Int = MediaUtils.getInteger(R.integer.max_media_view_dimension)
    /**
     * Width-by-height pairs; portrait swaps the landscape values.
     */
    val landscapeSize: IntArray = intArrayOf(640, 480)
    val portraitSize: IntArray = intArrayOf(480, 640)

    @JvmField
    val pixelConfig: Bitmap.Config = Bitmap.Config.RGB_565

    @JvmField
    val externalPicturesDir: String =
        Environment.getExternalStorageDirectory().toString() + File.separator +
                Environment.DIRECTORY_PICTURES

    @JvmField
    val hiddenAppDir: String =
        Environment.getExternalStorageDirectory().toString() + File.separator + ".exampleapp"
}
