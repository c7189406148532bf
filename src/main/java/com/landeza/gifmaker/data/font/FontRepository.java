/*
 * Lists the fonts folder of the app's assets and wraps each file name as a FontItem with its full
 * asset path.
 */
package com.landeza.gifmaker.data.font;

import com.landeza.gifmaker.MvpApp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The fonts text stickers can take: those in the assets' fonts folder. */
public class FontRepository {
    private static final String FONT_FOLDER = "fonts";

    public static List<FontItem> getFonts() {
        // A new list on every call; if listing the folder throws IOException, the list comes back
        // empty.
        List<FontItem> fonts = new ArrayList<>();
        try {
            for (String name : MvpApp.getAppContext().getAssets().list(FONT_FOLDER)) {
                fonts.add(new FontItem(FONT_FOLDER + "/" + name));
            }
        } catch (IOException ignored) {
        }
        return fonts;
    }
}
