/*
 * Shared media and resource helpers built on the app singleton: unit conversion, naming and
 * creating output targets, formatting sizes, dates and times, and fitting dimensions to a maximum
 * side. Output names combine a fixed prefix with a timestamp in a user-configurable pattern. Under
 * legacy storage the target is a plain file in a chosen folder; otherwise it is a new MediaStore
 * row whose collection and MIME type come from the extension.
 */
package app.util2;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.landeza.gifmaker.MvpApp;
import com.landeza.gifmaker.R;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import app.util.MediaConfig;
import app.core.Pair;
import app.export2.FileTarget;
import app.export2.OutputTarget;
import app.export2.UriTarget;
import prefs.AppPrefs;

public class MediaUtils {

    public static ShapeDrawable createDotDrawable(int color) {
        ShapeDrawable d = new ShapeDrawable(new OvalShape());
        d.getPaint().setColor(color);
        return d;
    }

    public static int spToPx(Context context, float sp) {
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncating rounds to the nearest pixel: 14sp at scaledDensity 2.625
        // gives 36.75, then 37.25, so 37.
        return (int) (sp * density + 0.5f);
    }

    public static int dpToPx(int dp) {
        // Uses the system display metrics, so no Context is needed; the result is truncated rather
        // than rounded.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density);
    }

    public static OutputTarget createOutputFile(String ext) {
        // Passing -1 means no numeric suffix is added to the name.
        return createMediaFile(ext, -1);
    }


    public static OutputTarget createMediaFile(String ext, int time) {
        String dateTime = AppPrefs.INSTANCE.getString(
                getString(R.string.key_file_name_format), "yyMMdd_HHmmss");
        // The pattern comes from preferences, so an invalid stored pattern surfaces here as a
        // SimpleDateFormat exception.
        SimpleDateFormat timeStampFormat = new SimpleDateFormat(dateTime);
        String filename = "GIF-" + timeStampFormat.format(new Date());
        if (time > 0) {
            // Only positive values are appended. Example: time 3 and ext gif give
            // GIF-<timestamp>_3.gif.
            filename += "_" + time;
        }
        filename += "." + ext;

        // Legacy storage writes to a plain file path; otherwise a MediaStore entry is created
        if (StorageHelper.INSTANCE.isLegacyStorage()) {
            String savePath = AppPrefs.INSTANCE.getString(getString(R.string.key_save_directory),
                    MediaConfig.externalPicturesDir);
            File folder = new File(savePath);
            if (!folder.exists()) {
                // mkdir creates only the last element of the path and its result is not checked.
                folder.mkdir();
            }
            return new FileTarget(savePath + File.separator + filename);
        } else {
            String filePath;
            Uri mediaUri;
            // Maps the extension to a MediaStore collection and MIME type; mp4 goes to the video
            // collection, and gif, jpg and png go to the images collection. Any other extension
            // leaves both null.
            if (ext.equals("gif")) {
                mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                filePath = "image/gif";
            } else if (ext.equals("mp4")) {
                mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                filePath = "video/mp4";
            } else if (ext.equals("jpg")) {
                mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                filePath = "image/jpeg";
            } else if (ext.equals("png")) {
                mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                filePath = "image/png";
            } else {
                mediaUri = null;
                filePath = null;
            }

            ContentResolver resolver = MvpApp.Companion.getInstance().getContentResolver();
            ContentValues changeUriInfor = new ContentValues();
            changeUriInfor.put(MediaStore.Images.Media.DISPLAY_NAME, filename);
            changeUriInfor.put(MediaStore.Images.Media.MIME_TYPE, filePath);
            // Videos always go under DCIM; images go under Pictures only when the preference
            // equals Pictures, and any other value sends them to DCIM.
            if (ext.equals("mp4")) {
                changeUriInfor.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
            } else {
                String folderName = AppPrefs.INSTANCE.getString(getString(R.string.key_save_directory_external),
                        "Pictures");
                if (folderName.equals("Pictures")) {
                    changeUriInfor.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                } else {
                    changeUriInfor.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM);
                }
            }

            // The Uri of the newly inserted row is what the returned UriTarget writes to.
            Uri changeUri = resolver.insert(mediaUri, changeUriInfor);
            return new UriTarget(changeUri);
        }
    }

    /**
     * Uses the same naming as createMediaFile without a numeric suffix, and always writes a plain
     * file in the app's external cache directory, whatever the storage mode.
     */
    public static FileTarget createCacheFile(String ext) {
        String dateTime = AppPrefs.INSTANCE.getString(
                getString(R.string.key_file_name_format), "yyMMdd_HHmmss");
        SimpleDateFormat timeStampFormat = new SimpleDateFormat(dateTime);
        String filename = "GIF-" + timeStampFormat.format(new Date());
        filename += "." + ext;

        String savePath = MvpApp.Companion.getInstance().getExternalCacheDir().getAbsolutePath();
        return new FileTarget(savePath + File.separator + filename);
    }

    public static String getFirstString() {
        return getAppString(R.string.app_name_first);
    }

    public static String getSecondString() {
        return getAppString(R.string.app_name_second);
    }

    public static String getString(int id) {
        return MvpApp.Companion.getInstance().getResources().getString(id);
    }

    public static String titleFontPath() {
        return "fonts/Roboto-Regular.ttf";
    }

    public static String bodyFontPath() {
        return "fonts/Roboto-Regular.ttf";
    }

    public static String getQuantityText(int id, int quantity, int formatArg) {
        return MvpApp.Companion.getInstance().getResources().getQuantityString(id, quantity, formatArg);
    }

    public static int getInteger(int id) {
        return MvpApp.Companion.getInstance().getResources().getInteger(id);
    }

    public static int getColor(int id) {
        Context context = MvpApp.Companion.getInstance();
        return context.getResources().getColor(id, context.getTheme());
    }

    public static String getAppString(int id) {
        return MvpApp.Companion.getInstance().getString(id);
    }

    public static String getPackageName() {
        return MvpApp.Companion.getInstance().getPackageName();
    }

    /**
     * Uses integer division and a strict greater-than, so values are truncated, not rounded.
     * Example: 1024 stays 1024 B, 1536 gives 1 KB, and 3,000,000 gives 2929 and then 2 MB. Because
     * bytes is a long, the #.## pattern never shows decimals.
     */
    public static String formatSize(long bytes) {
        String hrSize;
        if (bytes > 1024) {
            bytes /= 1024;
            hrSize = " KB";
        } else {
            hrSize = " B";
        }

        if (bytes > 1024) {
            bytes /= 1024;
            hrSize = " MB";
        }

        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(bytes) + hrSize;

    }

    public static int roundUpTo16(int n) {
        // Rounds to the nearest multiple of 16 rather than up, with a minimum of 16. Example: 20
        // gives 1.25, rounded to 1, so 16; 24 gives 1.5, rounded to 2, so 32; 5 gives 0, replaced
        // by 1, so 16.
        int round = Math.round(n * 1f / 16);
        return (round == 0 ? 1 : round) * 16;
    }

    public static String formatDate(long time) {
        DateFormat dateFmt = new SimpleDateFormat("dd/MM/yyyy");
        Calendar date = Calendar.getInstance();
        // Formatted in the default time zone as day/month/year.
        date.setTimeInMillis(time);
        return dateFmt.format(date.getTime());
    }

    public static Pair<Integer, Integer> fitSize(int width, int height) {
        int maxSideLength = MediaConfig.getMaxSideLength();
        int resultW = width;
        int resultH = height;
        // Scales only when a side exceeds the limit, keeping the aspect ratio with the longer side
        // set to the limit; the other side is truncated. Example: limit 1080 and 1920x1080 give
        // 1080x607. Square inputs take the else branch and both sides become the limit.
        if (width > maxSideLength || height > maxSideLength) {
            if (width > height) {
                resultW = maxSideLength;
                resultH = (int) ((float) (height * maxSideLength) / width);
            } else {
                resultH = maxSideLength;
                resultW = (int) ((float) (width * maxSideLength) / height);
            }
        }
        return new Pair<>(resultW, resultH);
    }

    public static String formatTime(int time) {
        if (time < 0) {
            return "00:00.00";
        } else {
            // Takes milliseconds and returns minutes, seconds and hundredths. Example: 75432 gives
            // 75 s, which is 1 min 15 s, plus 432 ms, which is 43 hundredths, so 01:15.43. Minutes
            // are not folded into hours.
            int sec = time / 1000;
            int min = sec / 60;
            sec = sec % 60;

            int centi = time % 1000 / 10;
            return String.format("%02d:%02d.%02d", min, sec, centi);
        }
    }


    public static String getSizeText(OutputTarget file) {
        // A FileTarget is measured through its path on disk; any other target is measured by
        // querying MediaStoreHelper with its Uri.
        long length = (file instanceof FileTarget) ? new File(file.getPath()).length() : MediaStoreHelper.INSTANCE.getFileSize(MvpApp.Companion.getInstance(),file.getUri());
        return formatSize(length);
    }
}
