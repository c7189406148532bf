/*
 * Lists asset names under a path through the app instance's asset manager, and returns null
 * instead of an empty array when nothing is found.
 */
package app.util2;

import com.landeza.gifmaker.MvpApp;

import java.io.IOException;

public class AssetUtils {

    public static String[] listAssets(String path) {

        String[] list = null;
        try {
            list = MvpApp.Companion.getInstance().getAssets().list(path);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return (list.length == 0) ? null : list;

    }
}
