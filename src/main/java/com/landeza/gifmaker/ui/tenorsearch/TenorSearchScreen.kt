/*
 * Activity that lets the user type a query, shows the first page of matching media collections in
 * a grid, appends more pages as the user scrolls to the end, and opens a detail screen for a
 * tapped item. setUpScreen wires the adapter, header and two LiveData observers. A submit shows
 * the progress layout and asks the view model for page one, whose result hides progress and
 * replaces the list. The scroll listener and appendItems share isLoadingMore, so no further page
 * is requested until the previous one has been appended.
 */
package com.landeza.gifmaker.ui.tenorsearch

import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewmodel.BaseActivity
import com.landeza.gifmaker.R
import com.landeza.gifmaker.model.tenor.TenorMediaCollection
import com.landeza.gifmaker.ui.tenordetail.TenorDetailScreen
import adapter.EffectAdapter
import adapter.ItemActionListener
import adapter.ItemViewHolder
import app.binding.ListWithBannerBinding
import sybeza.SybeZaViewModel

class TenorSearchScreen : BaseActivity(), SearchView.OnQueryTextListener {

    private val viewModel: SybeZaViewModel by viewModels()
    /**
     * Kept so that scroll-triggered next-page requests reuse the last submitted query.
     */
    private var lastQuery = ""

    private lateinit var binding: ListWithBannerBinding
    private lateinit var tenorAdapter: EffectAdapter<TenorMediaCollection>
    private lateinit var layoutManager: GridLayoutManager

    // Set while the next page of results is being loaded
    private var isLoadingMore = false

    /**
     * The lateinit binding must already be inflated by createContentView before this runs.
     */
    override fun setUpScreen() {
        // setup the adapter and recycler view
        setupRecycler()
        binding.contentBinding.leftBtn.setOnClickListener { onBackPressed() }
        binding.contentBinding.dot.visibility = View.INVISIBLE
        binding.listHeaderBinding.searchView.setOnQueryTextListener(this)
        binding.listHeaderBinding.searchView.queryHint = getString(R.string.search)
        // wait for results
        viewModel.getFirstPageResults().observe(this) { showSearchResults(it) }
        // Observed apart from the first page so later pages are appended rather than replacing the
        // list.
        viewModel.getNextPageResults().observe(this) { appendItems(it) }
    }

    private fun showSearchResults(collections: List<TenorMediaCollection>) {
        binding.progressLayout.hide()
        tenorAdapter.submitList(collections)
    }

    private fun appendItems(collections: List<TenorMediaCollection>) {
        tenorAdapter.addItems(collections)
        // Clearing the flag here lets the scroll listener request another page.
        isLoadingMore = false
    }

    private fun search(query: String) {
        lastQuery = query
        binding.progressLayout.show()
        viewModel.fetchTagFirstPage(query)
    }

    override fun createContentView(): View {
        binding = ListWithBannerBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun setupRecycler() {
        tenorAdapter = EffectAdapter()
        tenorAdapter.setItemActionListener(itemListener)
        binding.recyclerView.adapter = tenorAdapter
        // The layout's recycler view must already carry a GridLayoutManager, and the scroll
        // listener reads its counts through this reference.
        layoutManager = binding.recyclerView.layoutManager as GridLayoutManager
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    private val itemListener = object : ItemActionListener {
        override fun onItemClick(position: Int, view: View, viewHolder: ItemViewHolder) {
            val item = tenorAdapter.getItem(position)
            // display detail
            val intent = Intent(this@TenorSearchScreen, TenorDetailScreen::class.java)
            // The detail screen receives the full gif URL and a small mp4 preview URL under these
            // keys.
            intent.putExtra("EXTRA_GIF_URL", item.gif.mediaUrl)
            intent.putExtra("EXTRA_PREVIEW_URL", item.tinyMp4.mediaUrl)
            startActivity(intent)
        }
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {

        private var visibleItemCount = 0
        private var totalItemCount = 0
        private var firstVisibleItem = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // If scrolling forward
            if (dy > 0) {
                // Get item count
                visibleItemCount = layoutManager.childCount
                totalItemCount = layoutManager.itemCount
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition()

                if (!isLoadingMore) {
                    // The end counts as reached when the visible children plus the first visible
                    // index cover all items. For example, 8 visible from position 12 with 20 items
                    // gives 20 >= 20 and starts a load.
                    if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                        // The flag is set before the request so later scroll events don't fire
                        // duplicate loads.
                        isLoadingMore = true
                        viewModel.fetchTagNextPage(lastQuery)
                    }
                }
            }
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Null or empty submissions are ignored, and returning true in both cases marks the submit
        // as handled.
        if (query?.isNotEmpty() == true) {
            search(query)
        }
        return true
    }

    /**
     * Typing alone never searches; only a submit starts a fetch.
     */
    override fun onQueryTextChange(newText: String?): Boolean = true
}
