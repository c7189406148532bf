/*
 * Persists a chosen language in default shared preferences and applies it in three places: the
 * AppCompat application locales, the JVM default Locale, and a new Context whose configuration
 * carries the locale and its layout direction. The wrap methods read the saved language, falling
 * back to the device language or a given default, and then run the same update path.
 */
package app.util2;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

public class LocaleHelper {
    private static String getSavedLanguage(Context context, String defLang) {
        // Every read and write uses this one key, so wrap and update calls all share the same
        // stored value.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("Locale.Helper.Selected.Language", defLang);
    }

    @SuppressWarnings("deprecation")
    public static Context wrapSavedLocale(Context context) {
        // With nothing saved yet, the device's current default language is used and then saved by
        // updateLocale.
        String lang = getSavedLanguage(context,
                Locale.getDefault().getLanguage());
        return updateLocale(context, lang);
    }

    public static Context wrapContext(Context context, String defLang) {
        String lang = getSavedLanguage(context, defLang);
        return updateLocale(context, lang);
    }

    @SuppressWarnings("deprecation")
    private static void persistLanguage(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("Locale.Helper.Selected.Language", language).commit();
    }

    private static void updateAppCompatLocales(final String language) {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language));
    }

    /**
     * Saves first, then updates AppCompat, then builds the configured Context; callers must use
     * the returned Context to see the new resources.
     */
    public static Context updateLocale(Context c, String language) {
        persistLanguage(c, language);
        updateAppCompatLocales(language);
        return applyLocale(c, language);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context applyLocale(Context context, String language) {
        Locale locale = new Locale(language);
        // Changes the default Locale for the whole process, not just for this context.
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration configuration = res.getConfiguration();
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        return context.createConfigurationContext(configuration);
    }
}
