/*
 * Lists bundled asset names through the application's asset manager. It groups a folder's entries
 * with their own listings, keeping only entries whose listing is not empty, so plain files drop
 * out.
 */
package app.util2

import com.landeza.gifmaker.MvpApp
import java.io.File

object AssetFolders {

    fun listAssets(folderName: String): ArrayList<String> {
        val list = ArrayList<String>()

        // A null listing or any exception leaves the list empty instead of failing.
        try {
            MvpApp.getInstance().assets.list(folderName)?.let { list.addAll(it) }
        } catch (_: Exception) {
        }

        return list
    }

    fun listAssetsByFolder(folderName: String): MutableMap<String, List<String>> {
        val foldersMap: MutableMap<String, List<String>> = LinkedHashMap()

        for (folder in listAssets(folderName)) {
            val assets = listAssets(folderName + File.separator + folder)
            if (assets.size > 0) {
                foldersMap[folder] = assets
            }
        }

        return foldersMap
    }
}
