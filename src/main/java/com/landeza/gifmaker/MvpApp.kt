/*
 * Application subclass that sets up process-wide state at launch and exposes itself through static
 * accessors. attachBaseContext wraps the base context in an English locale. onCreate stores the
 * instance, runs startup hooks, initializes preferences and the cache, makes sure the hidden media
 * directory exists, installs service hooks, resets edit state, and sets up and shows the premium
 * offer. onTerminate shuts the cache down before the framework teardown.
 */
package com.landeza.gifmaker

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.state.EditState
import app.cache.CacheManager
import app.util.MediaConfig
import app.util2.LocaleHelper
import app.util2.PremiumFacade
import prefs.AppPrefs
import api.KlipyApi
import app.pellevex.PellevexClient
import services.ServiceHooks
import startup.StartupHooks
import java.io.File

class MvpApp : Application() {

    val dataManager: KlipyApi = PellevexClient()

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.wrapContext(base, "en"))
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other setup so the companion accessors work from here on; reading
        // the lateinit field earlier throws.
        instance = this
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        StartupHooks.install(this)
        AppPrefs.init(this)
        CacheManager
            .initialize()
        createDirectory()
        ServiceHooks.install(this)
        EditState.reset()
        PremiumFacade.initPremiumHelper(this)

        PremiumFacade.showDiscountOffer()
    }

    override fun onTerminate() {
        CacheManager
            .terminate()
        super.onTerminate()
    }


    /**
     * Creates the hidden media directory only when it is absent and leaves an existing one
     * untouched.
     */
    private fun createDirectory() {

        val file = File(MediaConfig.hiddenAppDir)
        if (!file.exists()) {
            file.mkdir()
        }
    }

    companion object {
        @get:JvmName("instance")
        lateinit var instance: MvpApp
            private set

        val app: MvpApp get() = instance

        @JvmStatic
        fun getInstance(): MvpApp = instance

        @JvmStatic
        fun getAppContext(): Context = instance
    }
}
