/*
 * Builds the settings screen from an XML resource, then binds each preference to a value read from
 * AppPrefs and wires up its change or click handler. Change handlers write the new value back to
 * AppPrefs and refresh the summary. Click handlers go through onPreferenceClick, which stores the
 * clicked preference and then dispatches on it in onPreferenceSelected. The save-folder setting
 * takes one of two forms depending on the Android version: below Android 10 it is a clickable
 * entry that launches a folder list screen for a result, and otherwise it is a list preference.
 */
package settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.landeza.gifmaker.R
import com.landeza.gifmaker.ui.languages.LanguagesScreen
import com.landeza.gifmaker.ui.setting.activity.FolderListScreen
import com.landeza.gifmaker.ui.setting.external.AEditTextPreference
import com.landeza.gifmaker.ui.setting.external.AListPreferences
import com.landeza.gifmaker.ui.setting.external.APreferenceCategory
import com.landeza.gifmaker.ui.setting.external.APreferences
import com.landeza.gifmaker.ui.setting.external.ASwitchPreference
import app.util.MediaConfig
import prefs.AppPrefs
import app.util2.AndroidVersion
import app.util2.MediaUtils
import app.util2.PremiumFacade

class SettingsFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener {

    /**
     * Assigned on every click before dispatch. Because it is lateinit, onPreferenceSelected must
     * only run after onPreferenceClick has set it.
     */
    private lateinit var preference: Preference
    private var emptyPreference: APreferences? = null
    private var fileNameFormat: AListPreferences? = null
    private var folderList: AListPreferences? = null
    private var folderPreference: APreferences? = null
    private var languagePreference: APreferences? = null
    private var maxFrames: AEditTextPreference? = null

    private var categoryOne: APreferenceCategory? = null
    private var categoryTwo: APreferenceCategory? = null
    private var notificationSwitch: ASwitchPreference? = null

    private var feedbackPreference: Preference? = null

    override fun onCreatePreferences(bundle: Bundle?, str: String?) {
        addPreferencesFromResource(R.xml.settings)
        bindPreferences()
    }

    /**
     * Registered as a property initializer so that it exists before the fragment is created, which
     * the Activity Result API requires. Its callback passes the result to onFolderResult.
     */
    private val folderPickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onFolderResult(result)
        }

    override fun onPreferenceClick(preference: Preference): Boolean {
        this.preference = preference
        onPreferenceSelected()

        // Returning false reports the click as not handled by this listener.
        return false
    }

    private fun openLanguages() {
        startActivity(Intent(activity, LanguagesScreen::class.java))

    }

    private fun openFolderList() {
        val intent = Intent(activity, FolderListScreen::class.java)
        folderPickerLauncher.launch(intent)
    }

    private fun onFolderResult(result: ActivityResult?) {
        // A null result or any result code other than RESULT_OK leaves the summary unchanged.
        if (result?.resultCode == Activity.RESULT_OK) {
            val keySaveDirectory = MediaUtils.getString(R.string.key_save_directory)
            // The returned intent's data is not used. The summary is read again from the stored
            // save-directory key, falling back to MediaConfig.externalPicturesDir.
            val value = AppPrefs.getString(keySaveDirectory, MediaConfig.externalPicturesDir)
            folderPreference?.setSummary(value)
        }
    }

    /**
     * Empty or unparsable input becomes 0, which fails the range check, so nothing is stored.
     * Values from 2 through MediaConfig.defaultDimension are saved and shown in the summary. For
     * example, "50" stores 50, while "1" or "abc" changes nothing here. The method returns true in
     * every case, so the preference itself still accepts the typed text.
     */
    private fun onMaxFramesChanged(newValue: Any): Boolean {
        var maxFrames = 0
        if (newValue.toString().isNotEmpty()) {
            maxFrames = try {
                Integer.parseInt(newValue.toString())
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                0
            }

            if (maxFrames >= 2 && maxFrames <= MediaConfig.defaultDimension) {
                val keyMaxFrames = MediaUtils.getString(R.string.key_max_frames)
                AppPrefs.putInt(keyMaxFrames, maxFrames)
                val text =
                    MediaUtils.getQuantityText(R.plurals.frames_data, maxFrames, maxFrames) +
                            " " + getString(R.string.frames_value_desc)

                this.maxFrames?.setSummary(text)

            }
        }

        return true
    }

    /**
     * Updates the summary and the value, then also writes the choice to AppPrefs under the
     * file-name-format key, which bindPreferences reads back the next time the screen is built.
     */
    private fun onFileNameChanged(newValue: Any): Boolean {
        fileNameFormat?.setSummary(newValue.toString())
        fileNameFormat?.setValue(newValue.toString())
        val key = MediaUtils.getString(R.string.key_file_name_format)
        AppPrefs.putString(key, newValue.toString())

        return true
    }

    private fun onNotificationChanged(newValue: Any): Boolean {
        // toBoolean gives true only for the text "true", ignoring case. Any other value turns the
        // switch off.
        val status = newValue.toString().toBoolean()
        notificationSwitch?.setChecked(status)

        AppPrefs.isNotificationEnabled = status
        return true
    }

    /**
     * Works like onFileNameChanged but for the folder list used on Android 10 and later, storing
     * the value under the external save-directory key.
     */
    private fun onFolderChanged(newValue: Any): Boolean {
        folderList?.setSummary(newValue.toString())
        folderList?.setValue(newValue.toString())
        val key = MediaUtils.getString(R.string.key_save_directory_external)
        AppPrefs.putString(key, newValue.toString())

        return true
    }

    private fun onPreferenceSelected() {

        // Compares the clicked preference with fields that may be null. A preference that matches
        // none of them causes no action.
        when (preference) {
            (folderPreference) -> {
                openFolderList()
            }
            (languagePreference) -> {
                openLanguages()
            }
            (emptyPreference) -> {
                onEmptyPreferenceClick()
            }
            (feedbackPreference) -> {
                PremiumFacade.showFeedbackDialog(this.requireActivity())

            }
        }
    }

    private fun onEmptyPreferenceClick() {

    }

    /**
     * Looked up lazily on first access, which happens in bindPreferences after
     * addPreferencesFromResource has inflated the hierarchy.
     */
    private val folderPreferenceUnder10 by lazy {
        findPreference(getString(R.string.key_save_directory)) as APreferences?
    }

    private val folderPreferenceOver10 by lazy {
        findPreference(getString(R.string.key_save_directory_external)) as AListPreferences?
    }

    /**
     * Must run after addPreferencesFromResource. Each lookup is a nullable cast, so a key missing
     * from the XML leaves its field null and every later safe call on it is skipped.
     */
    private fun bindPreferences() {
        categoryOne = findPreference(getString(R.string.key_category_one)) as APreferenceCategory?

        categoryOne?.setStyle(10)

        categoryTwo = findPreference(getString(R.string.key_category_two)) as APreferenceCategory?

        categoryTwo?.setStyle(10)

        notificationSwitch =
            findPreference(getString(R.string.key_notification)) as ASwitchPreference?
        notificationSwitch?.setChecked(AppPrefs.isNotificationEnabled)

        notificationSwitch?.setOnPreferenceChangeListener { _, newValue ->
            onNotificationChanged(newValue)
        }

        //max frames
        maxFrames =
            findPreference(getString(R.string.key_max_frames)) as AEditTextPreference?
        val maxFramesKey = MediaUtils.getString(R.string.key_max_frames)
        // Falls back to 150 frames when nothing is stored. The same number fills both the summary
        // and the edit text.
        val framesNumber = AppPrefs.getInt(maxFramesKey, 150)

        val maxFramesSummary = MediaUtils.getQuantityText(
            R.plurals.frames_data,
            framesNumber,
            framesNumber
        ) + ". " + getString(R.string.frames_value_desc)
        maxFrames?.setSummary(maxFramesSummary)
        maxFrames?.setText(framesNumber.toString() + "")

        maxFrames?.setOnPreferenceChangeListener { _, newValue ->
            onMaxFramesChanged(newValue)
        }

        //file name format
        fileNameFormat =
            findPreference(getString(R.string.key_file_name_format)) as AListPreferences?

        fileNameFormat?.setStyle(10)

        val fileNameKey = MediaUtils.getString(R.string.key_file_name_format)
        // Default pattern used until the user picks a file name format.
        val fileNameValue =
            AppPrefs.getString(fileNameKey, "yyMMdd_HHmmss")
        fileNameFormat?.setSummary(fileNameValue)

        fileNameFormat?.setOnPreferenceChangeListener { _, newValue ->
            onFileNameChanged(newValue)
        }

        //save folder: a folder picker below Android 10, a list of folders otherwise

        folderPreference = folderPreferenceUnder10
        folderList = folderPreferenceOver10

        // Only one of the two folder preferences stays visible. The hidden one gets no listener.
        when (AndroidVersion.isBelowAndroid10()) {
            true -> {
                folderList?.setVisible(false)

                val keySaveDirectory =
                    MediaUtils.getString(R.string.key_save_directory)
                val value = AppPrefs.getString(keySaveDirectory, MediaConfig.externalPicturesDir)
                folderPreference?.setSummary(value)

                // Clicks go through onPreferenceClick, which opens the folder list screen and
                // waits for its result.
                folderPreference?.setOnPreferenceClickListener(this)
            }

            else -> {
                folderPreference?.setVisible(false)
                folderList?.setStyle(10)

                val keySaveDirectory =
                    MediaUtils.getString(R.string.key_save_directory_external)
                // Default folder name on Android 10 and later when nothing has been stored.
                val value = AppPrefs.getString(keySaveDirectory, "Pictures")
                folderList?.setSummary(value)

                folderList?.setValue(value)

                folderList?.setOnPreferenceChangeListener { _, newValue ->
                    onFolderChanged(newValue)
                }

            }
        }

        languagePreference =
            findPreference(getString(R.string.key_selected_language)) as APreferences?

        languagePreference?.setOnPreferenceClickListener(this)


        emptyPreference =
            findPreference(getString(R.string.key_selected_empty)) as APreferences?

        emptyPreference?.setOnPreferenceClickListener(this)

        // It has a click listener but is hidden, so it cannot be clicked on screen.
        emptyPreference?.setVisible(false)


        feedbackPreference =
            findPreference(getString(R.string.key_feedback))
        // Not cast, so this can be any Preference type. Clicking it opens the feedback dialog
        // through PremiumFacade.
        feedbackPreference?.setOnPreferenceClickListener(this)


    }


}
