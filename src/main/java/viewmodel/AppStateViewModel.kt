/*
 * Adds nothing of its own and passes the application and saved state straight to PremiumViewModel.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.ui.premium.PremiumViewModel

class AppStateViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : PremiumViewModel(application, savedStateHandle)
