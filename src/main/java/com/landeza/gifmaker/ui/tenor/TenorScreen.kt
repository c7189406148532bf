package com.landeza.gifmaker.ui.tenor

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.EffectAdapter
import adapter.ItemActionListener
import adapter.ItemViewHolder
import app.binding.ProgressTabListBinding
import com.google.android.material.tabs.TabLayout
import com.landeza.gifmaker.R
import com.landeza.gifmaker.model.tenor.TenorMediaCollection
import com.landeza.gifmaker.ui.tenordetail.TenorDetailScreen
import com.landeza.gifmaker.ui.tenorsearch.TenorSearchScreen
import sybeza.SybeZaViewModel
import viewmodel.BaseScreen

/**
 * Web GIFs: the trending tab first, then one tab a category, which searches by its name; more
 * results load when the list is scrolled to its end.
 */
class TenorScreen : BaseScreen(), TabLayout.OnTabSelectedListener {
    private lateinit var binding: ProgressTabListBinding
    private val viewModel: SybeZaViewModel by viewModels()
    private val tenorAdapter = EffectAdapter<TenorMediaCollection>()
    private var category = ""
    private var isLoadingMore = false

    override fun createRootView(): View {
        binding = ProgressTabListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setupViews() {
        binding.contentBinding.leftBtn.setOnClickListener { onBackPressed() }
        binding.contentBinding.dot.setOnClickListener { startActivity(Intent(this, TenorSearchScreen::class.java)) }
        tenorAdapter.setItemActionListener(itemListener)
        binding.recyclerView.adapter = tenorAdapter
        binding.recyclerView.addOnScrollListener(scrollListener)
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.tenor_trending))
        resources.getStringArray(R.array.tenor_categories).forEach {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it))
        }
        binding.tabLayout.addOnTabSelectedListener(this)
        viewModel.getFirstPageResults().observe(this) {
            binding.progressLayout.hide()
            tenorAdapter.submitList(it)
        }
        viewModel.getNextPageResults().observe(this) {
            tenorAdapter.addItems(it)
            isLoadingMore = false
        }
        load("")
    }

    /** An empty category is the trending list. */
    private fun load(name: String) {
        category = name
        binding.progressLayout.show()
        if (name.isEmpty()) viewModel.fetchTrendingFirstPage() else viewModel.fetchTagFirstPage(name)
    }

    private val itemListener = object : ItemActionListener {
        override fun onItemClick(position: Int, view: View?, viewHolder: ItemViewHolder?) {
            val item = tenorAdapter.getItem(position)
            startActivity(
                Intent(this@TenorScreen, TenorDetailScreen::class.java)
                    .putExtra("EXTRA_GIF_URL", item.gif.mediaUrl)
                    .putExtra("EXTRA_PREVIEW_URL", item.tinyMp4.mediaUrl)
            )
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        load(if (tab.position == 0) "" else tab.text.toString())
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as GridLayoutManager
            if (dy > 0 && !isLoadingMore &&
                layoutManager.findFirstVisibleItemPosition() + layoutManager.childCount >= layoutManager.itemCount
            ) {
                isLoadingMore = true
                if (category.isEmpty()) viewModel.fetchTrendingNextPage() else viewModel.fetchTagNextPage(category)
            }
        }
    }
}
