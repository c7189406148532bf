/*
 * Builds crop options for indices 0 to 4, in order.
 */
package app.factory

import app.crop.CropOption

object IndexListFactory {
    fun createIndexList(): List<CropOption> {
        return arrayOf(0,1,2,3,4).map { CropOption(it) }
    }
}
