/*
 * Lists the available languages. When one is tapped, it stores the choice through LocaleHelper and
 * relaunches the app so the new locale takes effect from a fresh start.
 */
package com.landeza.gifmaker.ui.languages

import android.content.Intent
import android.view.View
import app.binding.RecyclerWithFooterBinding
import app.util2.LocaleHelper
import viewmodel.BaseScreen
import languages.ItemLang
import languages.LanguageRepository
import adapter.EffectAdapter
import adapter.ItemActionListener
import adapter.ItemViewHolder

class LanguagesScreen : BaseScreen() {
    private lateinit var binding: RecyclerWithFooterBinding
    private lateinit var languageAdapter: EffectAdapter<ItemLang>

    /**
     * Starts the app's launch activity in a cleared new task and then ends the process. If the
     * package has no launch intent, nothing happens and this screen stays open.
     */
    private fun restartApp() {
        val packageManager = baseContext.packageManager
        val intent = packageManager.getLaunchIntentForPackage(baseContext.packageName)
        intent?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(it)
            Runtime.getRuntime().exit(0)
        }
    }

    private val itemClickListener = object : ItemActionListener {
        override fun onItemClick(position: Int, view: View?, viewHolder: ItemViewHolder?) {
            // The locale is saved before restartApp because the process exits right after the
            // relaunch is started, so nothing after that call would run.
            val item = languageAdapter.getItem(position)
            LocaleHelper.updateLocale(applicationContext, item.code)
            restartApp()
        }
    }



    override fun createRootView(): View {
        binding = RecyclerWithFooterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupViews() {
        languageAdapter = EffectAdapter<ItemLang>()
        languageAdapter.setItemActionListener(itemClickListener)
        binding.recyclerView.adapter = languageAdapter
        binding.footer.backButton.setOnClickListener { onBackPressed() }
        languageAdapter.submitList(LanguageRepository.getLanguages())
    }


}
