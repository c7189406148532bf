/*
 * Wraps Android's MediaStore content provider. It lists the albums (buckets) of one media kind,
 * lists the items in one album, and reads or changes single entries by content URI. Media kinds
 * are integer codes: 1 for video, 2 for images other than GIF and 3 for GIF. getMediaType produces
 * the same codes from a URI's MIME type. getAlbums builds ItemAlbum values that carry their volume
 * URI, kind and bucket id, and getAlbumItems reads those values back to query that bucket. Before
 * Android 10, deleteMedia, getExifRotation and getAlbums take different paths than on later
 * releases.
 */
package app.util2

import album.ItemAlbum
import album.MediaItem
import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.io.File
import java.util.HashMap
import java.util.HashSet

object MediaStoreHelper {
    /**
     * Columns for album listing: the row id gives the cover item, and the bucket columns give the
     * album id and title.
     */
    private val imageBucketProjection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.BUCKET_ID,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

    private val videoBucketProjection = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.BUCKET_ID,
        MediaStore.Video.Media.BUCKET_DISPLAY_NAME)

    /**
     * Columns for album contents; DATE_TAKEN is copied into each MediaItem.
     */
    private val imageDateProjection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DATE_TAKEN)

    private val videoDateProjection = arrayOf(
        MediaStore.Video.Media._ID,
        MediaStore.Video.Media.DATE_TAKEN)

    /**
     * Both the external and the internal volume are listed, so getAlbums reports albums from each
     * volume separately, each tagged with the URI it came from. From API 29 the URIs are built
     * from the volume names; older releases use the fixed constants.
     */
    private val imageUris = when {
        Build.VERSION.SDK_INT >= 29 -> {
            arrayOf(
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_INTERNAL)
            )
        }
        else -> {
            arrayOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
        }
    }

    private val videoUris = when {
        Build.VERSION.SDK_INT >= 29 -> {
            arrayOf(
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_INTERNAL)
            )
        }
        else -> {
            arrayOf(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.INTERNAL_CONTENT_URI)
        }
    }

    /**
     * Selection arguments for the MIME_TYPE comparison in getAlbums. The GIF kind uses them with
     * "=?" and the non-GIF image kind with "!=?", so both hold the GIF MIME string.
     */
    private val gifSelectionArgs = arrayOf(MimeType.GIF.toString())
    private val nonGifSelectionArgs = arrayOf(MimeType.GIF.toString())

    /**
     * Removes an item from MediaStore by content URI, and before Android 10 also deletes its file
     * on disk. The path has to be read first, because getFilePath reads it from the same row that
     * the provider delete then removes. A null path or a missing file only skips the disk step.
     */
    @SuppressLint("NewApi")
    fun deleteMedia(context: Context, deleteUri: Uri?) {
        if (AndroidVersion.isBelowAndroid10()) {
            val path = getFilePath(context, deleteUri)
            if (path != null) {
                val file = File(path)
                if (file.exists()) {
                    file.delete()
                }
            }
        }
        context.applicationContext.contentResolver.delete(deleteUri!!, null, null)
    }

    // mediaType: 1 = video, 2 = image without gif, 3 = gif
    fun countMedia(ctx: Context, storageUri: Uri?, mediaType: Int, bucketId: Long): Int {
        // Counts the rows of one bucket in storageUri and returns the cursor's row count. No
        // projection is given because only the count is used. Any mediaType outside 1 to 3 is
        // counted like GIFs. A null URI or a null cursor throws.
        val sqlSelection: String
        val args: Array<String>
        when (mediaType) {
            1 -> {
                sqlSelection = MediaStore.Video.VideoColumns.BUCKET_ID + "=? AND " + MediaStore.Video.Media.SIZE + ">=0"
                args = arrayOf(bucketId.toString())
            }
            // Example: bucketId 42 with type 2 gives the arguments 42 and the GIF MIME string,
            // which selects the rows of bucket 42 that are not GIFs.
            2 -> {
                sqlSelection = MediaStore.Images.ImageColumns.BUCKET_ID + "=? AND " + MediaStore.Images.Media.MIME_TYPE + "!=? AND " + MediaStore.Images.Media.SIZE + ">=0"
                args = arrayOf(bucketId.toString(), MimeType.GIF.toString())
            }
            3 -> {
                sqlSelection = MediaStore.Images.ImageColumns.BUCKET_ID + "=? AND " + MediaStore.Images.Media.MIME_TYPE + "=? AND " + MediaStore.Images.Media.SIZE + ">=0"
                args = arrayOf(bucketId.toString(), MimeType.GIF.toString())
            }
            else -> {
                sqlSelection = MediaStore.Images.ImageColumns.BUCKET_ID + "=? AND " + MediaStore.Images.Media.MIME_TYPE + "=? AND " + MediaStore.Images.Media.SIZE + ">=0"
                args = arrayOf(bucketId.toString(), MimeType.GIF.toString())
            }
        }
        val cursor = ctx.contentResolver.query(storageUri!!, null, sqlSelection, args, null)
        val count = cursor!!.count
        cursor.close()
        return count
    }

    /**
     * Returns the item's DATE_MODIFIED, which MediaStore stores in seconds, converted to
     * milliseconds: a stored 5 becomes 5000. It returns -1 when no row matches or when the query
     * or read throws. The finally block closes the cursor on every path.
     */
    fun getDateModified(context: Context, contentUri: Uri?): Long {
        val mediaType = getMediaType(context, contentUri)
        var cursor: Cursor? = null
        try {
            val projection = arrayOf(MediaStore.Files.FileColumns.DATE_MODIFIED)
            cursor = context.contentResolver.query(contentUri!!, projection, null, null, null)
            if (cursor != null && cursor.count > 0) {
                val date_modified_column = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                cursor.moveToFirst()
                return cursor.getLong(date_modified_column) * 1000
            }
            return -1
        } catch (e: Exception) {
            return -1
        } finally {
            cursor?.close()
        }
    }


    /**
     * Maps the EXIF orientation tag to clockwise degrees: 90, 180 or 270 for those rotation
     * values, and 0 for normal, missing or any other value. Before Android 10 the EXIF data is
     * read from the file path; later releases read it from a content stream. Any failure,
     * including a null path, URI or stream, is printed and yields 0.
     */
    fun getExifRotation(context: Context, uri: Uri?): Int {

        return try {
            val exif = when {
                AndroidVersion.isBelowAndroid10() -> {
                    val path = getFilePath(context, uri)
                    ExifInterface(path!!)
                }
                else -> {
                    val input = context.applicationContext.contentResolver.openInputStream(uri!!)
                    ExifInterface(input!!)
                }
            }
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    // Returns 1 for video, 3 for gif, 2 for other images and 0 otherwise
    fun getMediaType(context: Context, uri: Uri?): Int {
        val resolver = context.contentResolver
        val mime = resolver.getType(uri!!) ?: return 0
        // The GIF test must come before the generic image prefix, or GIFs would get code 2. A
        // provider that reports no MIME type gives 0.
        return when {
            mime.startsWith("video/") -> 1
            mime == "image/gif" -> 3
            mime.startsWith("image/") -> 2
            else -> 0
        }
    }

    /**
     * Reads the DATA column, the item's file path, from the first matching row. It returns null
     * when no row matches, when the column is absent or when the query throws, and it closes the
     * cursor in every case.
     */
    fun getFilePath(context: Context, contentUri: Uri?): String? {
        val mediaType = getMediaType(context, contentUri)
        var cursor: Cursor? = null
        try {
            val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
            cursor = context.contentResolver.query(contentUri!!, projection, null, null, null)
            if (cursor != null && cursor.count > 0) {
                val column_index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                cursor.moveToFirst()
                return cursor.getString(column_index)
            }
            return null
        } catch (e: Exception) {
            return null
        } finally {
            cursor?.close()
        }
    }

    fun getFileSize(context: Context, contentUri: Uri?): Long {
        // Any exception while opening or reading the stream, including a null URI or stream, is
        // printed and gives 0.
        return try {
            val input = context.contentResolver.openInputStream(contentUri!!)
            val available = input!!.available()
            input.close()
            available.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }


    /**
     * Registers an existing file with MediaStore by inserting a row with its absolute path and a
     * MIME type chosen from the path's ending. The match is a case-sensitive suffix test without
     * the dot. For example, "clip.mp4" maps to video/mp4, while "photo.JPG" or "photo.jpeg" return
     * null without calling the provider. GIF, JPEG and PNG go to the external images table and MP4
     * to the external videos table.
     */
    fun insertMediaFile(context: Context, file: File): Uri? {
        val contentUri: Uri
        val type: String
        val path = file.absolutePath
        val cv = ContentValues()
        when {
            path.endsWith("gif") -> {
                type = "image/gif"
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            path.endsWith("mp4") -> {
                type = "video/mp4"
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            }
            path.endsWith("jpg") -> {
                type = "image/jpeg"
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            path.endsWith("png") -> {
                type = "image/png"
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }
            else -> {
                return null
            }
        }

        cv.put(MediaStore.Files.FileColumns.DATA, file.absolutePath)
        cv.put(MediaStore.Files.FileColumns.MIME_TYPE, type)
        return context.contentResolver.insert(contentUri, cv)
    }


    /**
     * Lists the albums of one kind (1 video, 2 non-GIF image, 3 GIF) across both volumes, newest
     * first; any other kind gives an empty list. Each ItemAlbum carries the volume URI, the kind,
     * the bucket id and title, a cover URI and the item count. Before Android 10 the provider
     * groups rows by bucket. From Android 10 the method reads every matching row and groups them
     * itself.
     */
    @SuppressLint("NewApi")
    fun getAlbums(ctx: Context, mediaType: Int): MutableList<ItemAlbum> {
        val albums = mutableListOf<ItemAlbum>()
        var sqlSelection: String
        var order: String = "datetaken DESC"
        var args: Array<String>? = null
        val uris: Array<Uri>
        val projection: Array<String>
        when (mediaType) {
            1 -> {
                uris = videoUris
                projection = videoBucketProjection
                sqlSelection = MediaStore.Video.VideoColumns.SIZE + ">=0"
                // The appended text closes the parenthesis around the selection and adds a GROUP
                // BY clause, so the query returns one row per bucket. The ordering then uses
                // MAX(datetaken) to sort whole buckets by their newest item.
                if(AndroidVersion.isBelowAndroid10()){
                    sqlSelection +=  ") GROUP BY (" + MediaStore.Video.Media.BUCKET_ID
                }
                if(AndroidVersion.isBelowAndroid10()) order = "MAX(datetaken) DESC"
            }
            2 -> {
                uris = imageUris
                projection = imageBucketProjection
                sqlSelection = MediaStore.Images.ImageColumns.SIZE + ">=0"
                sqlSelection += " AND " + MediaStore.Images.Media.MIME_TYPE + "!=?"
                args = nonGifSelectionArgs
                // Same bucket grouping as in the video case, here after the MIME filter and its
                // argument.
                if(AndroidVersion.isBelowAndroid10()){
                    sqlSelection +=  ") GROUP BY (" + MediaStore.Images.Media.BUCKET_ID
                }
                if(AndroidVersion.isBelowAndroid10()) order = "MAX(datetaken) DESC"
            }
            3 -> {
                uris = imageUris
                projection = imageBucketProjection
                sqlSelection = MediaStore.Images.ImageColumns.SIZE + ">=0"
                sqlSelection += " AND " + MediaStore.Images.Media.MIME_TYPE + "=?"
                args = gifSelectionArgs
                if(AndroidVersion.isBelowAndroid10()){
                    sqlSelection +=  ") GROUP BY (" + MediaStore.Images.Media.BUCKET_ID
                }
                if(AndroidVersion.isBelowAndroid10()) order = "MAX(datetaken) DESC"
            }
            else -> return albums
        }

        uris.forEach { uri ->
            val cursor = ctx.contentResolver.query(uri, projection, sqlSelection, args, order)
            // The two branches follow how the selection was built: below Android 10 the cursor
            // already holds one row per bucket.
            if(AndroidVersion.isBelowAndroid10()) {
                if (cursor != null && cursor.count > 0) {
                    cursor.moveToFirst()
                    while (!cursor.isAfterLast) {
                        when (mediaType) {
                            2 -> {
                                val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID))
                                val title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME))
                                // countMedia queries the same volume for this bucket and kind, so
                                // the count applies the same size and MIME filters as the listing;
                                // buckets that count zero are left out.
                                val count = countMedia(ctx, uri, mediaType, id)
                                if (count > 0) {
                                    // The cover is the row id carried by the grouped row, appended
                                    // to the volume URI.
                                    val cover = ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)))
                                    albums.add(ItemAlbum(uri, mediaType, id, title, cover, count))
                                }
                            }
                            3 -> {
                                val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID))
                                val title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME))
                                val count = countMedia(ctx, uri, mediaType, id)
                                if (count > 0) {
                                    val cover = ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)))
                                    albums.add(ItemAlbum(uri, mediaType, id, title, cover, count))
                                }
                            }
                            1 -> {
                                val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_ID))
                                val title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME))
                                val count = countMedia(ctx, uri, mediaType, id)
                                if (count > 0) {
                                    val cover = ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID)))
                                    albums.add(ItemAlbum(uri, mediaType, id, title, cover, count))
                                }
                            }
                        }
                        cursor.moveToNext()
                    }
                }
            }else{

                // From Android 10 the cursor holds one row per item, sorted by datetaken DESC.
                // This first pass counts rows per bucket: rows in buckets A, B, A give A=2 and
                // B=1.
                val bucketCounts = HashMap<Long, Int>()
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        // The image bucket column name is used for every kind; the video bucket
                        // column has the same name.
                        val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID))
                        bucketCounts[id] = bucketCounts[id]?.inc() ?: 1
                    } while (cursor.moveToNext())
                }
                // The second pass walks the rows again in the same order and emits an album the
                // first time each bucket appears. So the cover is that bucket's newest item, and
                // albums come out ordered by their newest item: A first with its cover from row
                // one, then B. The set skips later rows of a bucket already emitted. Every id seen
                // here was counted in the first pass, so the map lookup succeeds and the count is
                // at least 1.
                if (cursor != null && cursor.moveToFirst()) {
                    val set = HashSet<Long>()
                    do {
                        when (mediaType) {
                            2 -> {

                                val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID))
                                if (!set.contains(id)) {
                                    val count = bucketCounts[id]!!
                                    if (count > 0) {
                                        val title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME))
                                        val cover = ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)))
                                        albums.add(ItemAlbum(uri, mediaType, id, title, cover, count))
                                    }
                                    set.add(id)
                                }
                            }
                            3 -> {
                                val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_ID))
                                if (!set.contains(id)) {
                                    val count = bucketCounts[id]!!
                                    if (count > 0) {
                                        val title = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME))
                                        val cover = ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)))
                                        albums.add(ItemAlbum(uri, mediaType, id, title, cover, count))
                                    }
                                    set.add(id)
                                }
                            }
                            1 -> {
                                val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_ID))
                                if (!set.contains(id)) {
                                    val count = bucketCounts[id]!!
                                    if (count > 0) {
                                        val title = cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME))
                                        val cover = ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID)))
                                        albums.add(ItemAlbum(uri, mediaType, id, title, cover, count))
                                    }
                                    set.add(id)
                                }
                            }
                        }

                    } while (cursor.moveToNext())
                }
            }
            // Each volume's cursor is closed after its albums are read; a null cursor adds no
            // albums.
            cursor?.close()
        }
        return albums
    }

    /**
     * Lists the items of an album from getAlbums, newest taken first, by querying the album's
     * stored volume URI for its bucket id. The query uses the same size and MIME filters that
     * built the album. A null album or an unknown kind gives an empty list.
     */
    fun getAlbumItems(ctx: Context, album: ItemAlbum?): List<MediaItem> {
        val list = mutableListOf<MediaItem>()
        if(album != null){
            val order = "datetaken DESC"
            val sqlSelection: String
            val args: Array<String>
            val projection: Array<String>
            when (album.mediaType) {
                2 -> {
                    projection = imageDateProjection
                    sqlSelection = MediaStore.Images.ImageColumns.BUCKET_ID + "=? AND " + MediaStore.Images.Media.MIME_TYPE + "!=? AND " + MediaStore.Images.Media.SIZE + ">=0"
                    args = arrayOf(album.bucketId.toString(), MimeType.GIF.toString())
                }
                3 -> {
                    projection = imageDateProjection
                    sqlSelection = MediaStore.Images.ImageColumns.BUCKET_ID + "=? AND " + MediaStore.Images.Media.MIME_TYPE + "=? AND " + MediaStore.Images.Media.SIZE + ">=0"
                    args = arrayOf(album.bucketId.toString(), MimeType.GIF.toString())
                }
                1 -> {
                    projection = videoDateProjection
                    sqlSelection = MediaStore.Video.VideoColumns.BUCKET_ID + "=? AND " + MediaStore.Video.Media.SIZE + ">=0"
                    args = arrayOf(album.bucketId.toString())
                }
                else -> return list
            }
            val cursor = ctx.contentResolver.query(album.queryUri, projection, sqlSelection, args, order)
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                while (!cursor.isAfterLast) {
                    when (album.mediaType) {

                        2, 3 -> {
                            val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID))
                            // Each item URI is the album's volume URI with the row id appended;
                            // for example, id 17 gives that URI ending in /17.
                            val uri = ContentUris.withAppendedId(album.queryUri, id)
                            val type = album.mediaType
                            val dateTaken = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN))
                            list.add(MediaItem(id, type, uri, dateTaken))
                        }

                        1 -> {
                            val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media._ID))
                            val uri = ContentUris.withAppendedId(album.queryUri, id)
                            val type = album.mediaType
                            val dateTaken = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_TAKEN))
                            list.add(MediaItem(id, type, uri, dateTaken))
                        }
                    }
                    cursor.moveToNext()
                }
            }
            cursor!!.close()
        }
        return list
    }
}
