/*
 * Acts as the home screen, where six toolbar cards and a feature list route the user to the
 * galleries, TenorScreen, screen recording, video capture and the settings, language, rating,
 * subscription and paywall actions. setupViews wires the clicks and builds the permission
 * requesters, and onResume refills the feature list by premium status. Camera results come back
 * through cameraLauncher to handleVideoResult, which hands the clip to TrimScreen. binding is set
 * in createRootView and the adapter and requesters in setupViews, so both must run before any
 * click or onResume touches these lateinit fields.
 */
package com.landeza.gifmaker.ui.main

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.AdRecyclerBinding
import app.factory.FeatureItemFactory
import app.feature.FeatureItem
import app.util2.KeyboardUtils
import util.PermissionHelper
import app.util2.PremiumFacade
import viewmodel.BaseScreen
import com.landeza.gifmaker.ui.gallery.GalleryScreen
import com.landeza.gifmaker.ui.languages.LanguagesScreen
import com.landeza.gifmaker.ui.recorder.ScreenRecordScreen
import com.landeza.gifmaker.ui.setting.SettingScreen
import com.landeza.gifmaker.ui.tenor.TenorScreen
import com.landeza.gifmaker.ui.trim.TrimScreen
import adapter.EffectAdapter
import adapter.ItemActionListener
import adapter.ItemViewHolder
import com.telriro.permissions.MultiPermissionRequester
import com.telriro.permissions.PermissionRequester

class MainScreen : BaseScreen() {
    private lateinit var bottomFeatureAdapter: EffectAdapter<FeatureItem>
    private lateinit var binding: AdRecyclerBinding
    private lateinit var notificationPermissionRequester: PermissionRequester
    private lateinit var cameraPermissionRequester: PermissionRequester
    private lateinit var initialPermissionRequester: MultiPermissionRequester

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        handleVideoResult(result)
    }


    private val featureClickListener = object : ItemActionListener {
        override fun onItemClick(position: Int, view: View?, viewHolder: ItemViewHolder?) {
            val item = bottomFeatureAdapter.getItem(position)
            handleFeature(item.featureId)
        }
    }


    /**
     * The lambda given to PermissionHelper launches the system video capture through
     * cameraLauncher and then refreshes the premium status. The recorded clip comes back through
     * handleVideoResult.
     */
    private fun requestCameraPermission() {
        PermissionHelper.requestPermission(cameraPermissionRequester) {
            val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
            cameraLauncher.launch(intent)
            PremiumFacade.refreshPremiumStatus()
        }
    }


    /**
     * Feature ids without a branch are ignored. Ids 8 and 14 share the same paywall call with the
     * "main" source string.
     */
    private fun handleFeature(featureId: Int) {
        when (featureId) {
            7 -> startActivity(Intent(this, SettingScreen::class.java))
            9 -> PremiumFacade.showRateDialog(this)
            10 -> PremiumFacade.showSubscriptionDialog(supportFragmentManager)
            8, 14 -> PremiumFacade.showPaywall(this, "main")
            15 -> openTrimGallery()
            18 -> startActivity(Intent(this, LanguagesScreen::class.java))
        }
    }

    private fun openTenor() {
        startActivity(Intent(this, TenorScreen::class.java))
    }

    /**
     * The gallery launchers differ only in the media type extra, and none of these three sets the
     * action extra that openTrimGallery adds.
     */
    private fun openGifGallery() {
        val intent = Intent(this, GalleryScreen::class.java)
        intent.putExtra(
            "fragment_arg_media_type",
            3
        )
        startActivity(intent)
    }
    private fun openVideoGallery() {
        val intent = Intent(this, GalleryScreen::class.java)
        intent.putExtra(
            "fragment_arg_media_type",
            1
        )
        startActivity(intent)
    }
    /**
     * This uses the same media type as openImageGallery, plus the action extra (5: the picked
     * picture opens in the meme screen). The key strings must match what GalleryScreen reads.
     */
    private fun openTrimGallery() {
        val intent = Intent(this, GalleryScreen::class.java)
        intent.putExtra(
            "fragment_arg_media_type",
            2
        )
        intent.putExtra(
            "fragment_arg_action",
            5
        )
        startActivity(intent)
    }

    /**
     * navigateToScreenRecord is passed as the callback, so the recorder is opened through the
     * helper rather than directly from the card click.
     */
    private fun requestNotificationPermission() {
        PermissionHelper.requestPermission(notificationPermissionRequester, ::navigateToScreenRecord)
    }

    private fun openImageGallery() {
        val intent = Intent(this, GalleryScreen::class.java)
        intent.putExtra(
            "fragment_arg_media_type",
            2
        )
        startActivity(intent)
    }
    /**
     * finish() removes this screen from the back stack, so leaving the recorder does not come back
     * here.
     */
    private fun navigateToScreenRecord() {
        val intent = Intent(this, ScreenRecordScreen::class.java)
        startActivity(intent)
        finish()
    }


    /**
     * Only an OK result carrying a non-null URI opens TrimScreen, with that URI as the intent
     * data. Cancelled captures and results without a URI are dropped without any message.
     */
    private fun handleVideoResult(result: ActivityResult?) {
        if (result?.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                data.data?.let { videoUri ->
                    val intent = Intent(this, TrimScreen::class.java)
                    intent.data = videoUri
                    startActivity(intent)
                }
            }
        }
    }


    override fun setupViews() {
        super.setupViews()
        bottomFeatureAdapter = EffectAdapter()
        bottomFeatureAdapter.setItemActionListener(featureClickListener)
        binding.recyclerView.adapter = bottomFeatureAdapter
        binding.toolbar.firstCard.setOnClickListener { openImageGallery() }
        binding.toolbar.secondCard.setOnClickListener { openVideoGallery() }
        binding.toolbar.thirdCard.setOnClickListener { requestNotificationPermission() }
        binding.toolbar.fourthCard.setOnClickListener { requestCameraPermission() }
        binding.toolbar.fifthCard.setOnClickListener { openTenor() }
        binding.toolbar.sixthCard.setOnClickListener { openGifGallery() }
        // Initialize permission requesters
        notificationPermissionRequester = PermissionHelper.createPermissionRequester(
            this,
            PermissionHelper.notificationPermission()
        )
        cameraPermissionRequester = PermissionHelper.createPermissionRequester(
            this,
            PermissionHelper.cameraPermission()
        )
        initialPermissionRequester = PermissionHelper.createMultiPermissionRequester(
            this,
            PermissionHelper.initialPermissions()
        )
        // The initial permission request runs last, after every requester has been created, and
        // once per setupViews call.
        PermissionHelper.requestAllPermissions(initialPermissionRequester, this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onResume() {
        // The feature list is rebuilt on every resume so that a premium status change made while
        // another screen was in front shows on return.
        super.onResume()
        // Update feature list based on premium status
        bottomFeatureAdapter.submitList(if (PremiumFacade.isPremium()) FeatureItemFactory.getProFeatureItems() else FeatureItemFactory.getDefaultFeatureItems())
        KeyboardUtils.hideKeyboardIfOpened(this, binding.root)
    }


    override fun createRootView(): View {
        binding = AdRecyclerBinding.inflate(layoutInflater)
        return binding.root
    }
}
