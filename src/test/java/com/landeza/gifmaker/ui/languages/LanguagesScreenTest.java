package com.landeza.gifmaker.ui.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.ui.splash.SplashScreen;

import java.security.Permission;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import testing.Views;

@RunWith(RobolectricTestRunner.class)
public class LanguagesScreenTest {
    @After
    public void english() {
        Locale.setDefault(Locale.ENGLISH);
    }

    @Test
    public void theCurrentLanguageIsMarkedAndAnotherOneIsSavedBeforeTheRestart() {
        LanguagesScreen screen = Robolectric.buildActivity(LanguagesScreen.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.footer_list);
        Views.layOut(list, 1080, 1920);
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.isSelected());
        assertTrue(!list.findViewHolderForAdapterPosition(2).itemView.isSelected());

        SecurityManager previous = System.getSecurityManager();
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
            list.findViewHolderForAdapterPosition(2).itemView.performClick();
            throw new AssertionError("the app did not restart");
        } catch (SecurityException restart) {
            assertEquals("exit 0", restart.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertEquals("fr", PreferenceManager.getDefaultSharedPreferences(screen)
                .getString("Locale.Helper.Selected.Language", null));
        assertEquals(SplashScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
