/*
 * Opens the language list from settings, picks the second row, and checks that the choice is
 * stored and the app restarts. The app ends its process with exit(0), so a temporary
 * SecurityManager turns that exit into an exception the test can catch. After the catch, the test
 * checks the saved preference, the SplashScreen relaunch and the application locales. It then
 * rebuilds screens under the "es" qualifier to confirm they show Spanish text. The @After method
 * resets the default Locale to English, so no later test inherits Spanish.
 */
package com.landeza.gifmaker.ui.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.LocaleManager;
import android.content.Intent;
import android.preference.PreferenceManager;

import androidx.preference.PreferenceFragmentCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.main.MainScreen;
import com.landeza.gifmaker.ui.setting.SettingScreen;
import com.landeza.gifmaker.ui.splash.SplashScreen;

import java.security.Permission;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import testing.Views;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class LanguagesScreenTest {
    @After
    public void english() {
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void theChosenLanguageIsSavedAndAfterTheRestartTheScreensSpeakIt() {
        SettingScreen settings = Robolectric.buildActivity(SettingScreen.class).setup().get();
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings_container))
                .findPreference("key_selected_language").performClick();
        Intent languages = shadowOf(settings).getNextStartedActivity();
        LanguagesScreen screen = Robolectric.buildActivity(LanguagesScreen.class, languages).setup().get();
        RecyclerView list = screen.findViewById(R.id.footer_list);
        // The list needs a layout pass before it has view holders. Five languages are offered, and
        // row 0, the current language, starts selected.
        Views.layOut(list, 1080, 1920);
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.isSelected());
        assertTrue(!list.findViewHolderForAdapterPosition(1).itemView.isSelected());

        SecurityManager previous = System.getSecurityManager();
        // checkPermission is overridden to do nothing, so installing and later restoring this
        // manager is allowed. checkExit throws with the status, so the message tells which exit
        // code was used.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            // Reached only if the click returns without calling exit. An AssertionError is not a
            // SecurityException, so it passes the catch and fails the test.
            throw new AssertionError("the app did not restart");
        } catch (SecurityException restart) {
            // "exit 0" proves the app ended with status 0 and not some other code.
            assertEquals("exit 0", restart.getMessage());
        } finally {
            // Runs on every path, so a failed assertion cannot leave the exit-blocking manager
            // installed for other tests.
            System.setSecurityManager(previous);
        }
        // The choice is written to default preferences before the exit; row 1 corresponds to "es".
        assertEquals("es", PreferenceManager.getDefaultSharedPreferences(screen)
                .getString("Locale.Helper.Selected.Language", null));
        assertEquals(SplashScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The language is also set as the system's per-app locale, not only stored in preferences.
        assertEquals("es", screen.getSystemService(LocaleManager.class).getApplicationLocales().toLanguageTags());

        // The system starts the app again in the language it was given.
        RuntimeEnvironment.setQualifiers("es");
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        // "Imágenes a GIF" is the first card's text once resources resolve under "es".
        assertEquals("Imágenes a GIF", Wait.text(main.findViewById(R.id.firstCard), "GIF").getText().toString());
        settings = Robolectric.buildActivity(SettingScreen.class).setup().get();
        assertEquals("Idioma", ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.settings_container))
                .findPreference("key_selected_language").getTitle().toString());
    }
}
