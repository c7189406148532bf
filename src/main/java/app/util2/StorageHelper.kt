package app.util2

object StorageHelper {
    /** Before Android 10 files are written to a path; from then on through MediaStore. */
    fun isLegacyStorage(): Boolean = AndroidVersion.isBelowAndroid10()
}
