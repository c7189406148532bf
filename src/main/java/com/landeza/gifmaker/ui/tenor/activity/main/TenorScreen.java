/*
 * Browses GIFs by category: each tab loads one category into a three-column grid, and the first
 * tab loads trending GIFs instead. The presenter reports back through onItems, onMoreItems and
 * onError, and scrolling down to the end requests the next page with the stored nextPageToken. The
 * search view loads suggestions while the user types and opens TenorSearchScreen on submit.
 * Tapping a GIF opens TenorDetailScreen with its GIF and preview URLs. A progress layout switches
 * between loading, content and error states, and retry reloads the current tab.
 */
package com.landeza.gifmaker.ui.tenor.activity.main;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welbenor.ads.BannerAdLoader;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.adapter.MediaAdapter;
import com.landeza.gifmaker.core.activity.BaseActivity;
import com.landeza.gifmaker.core.search.suggestion.SearchSuggestionLoader;
import com.landeza.gifmaker.customize.views.ProgressFrameLayout;
import com.landeza.gifmaker.di.AppComponent;
import com.landeza.gifmaker.logging.Logger;
import com.landeza.gifmaker.model.tenor_gif.TenorMediaCollection;
import com.landeza.gifmaker.ui.tenor.activity.detail.TenorDetailScreen;
import com.landeza.gifmaker.ui.tenor.activity.search.TenorSearchScreen;
import com.landeza.gifmaker.utils.AppUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class TenorScreen extends BaseActivity
    implements TabLayout.d_2, TenorView, SearchView.m, SearchView.n, ItemClickListener {

  @BindView(2131296331)
  ViewGroup mAdContainer;

  @BindView(2131296756)
  ProgressFrameLayout mProgressFrameLayout;

  @BindView(2131296792)
  RecyclerView mRvContent;

  @BindView(2131296815)
  SearchView mSearchView;

  @BindView(2131296881)
  TabLayout mTabLayout;

  @BindView(2131296930)
  Toolbar mToolbar;

  MediaAdapter mediaAdapter;
  /**
   * Tab labels in display order: tab i loads categories[i], and index 0 is treated as trending.
   */
  private String[] categories =
      new String[] {
        "Trending",
        "Reactions",
        "Actions",
        "Emotions",
        "Memes",
        "Movies",
        "Music",
        "Animals",
        "TV",
        "Interests",
        "Cartoons",
        "Gaming"
      };
  /**
   * Index of the current tab into categories; retry and load-more use it to request the same
   * category again.
   */
  private int selectedTab = 0;

  /**
   * Paging token from the last result, passed back to the presenter when loading more.
   */
  private String nextPageToken;
  /**
   * Blocks a second page request while one is pending; onMoreItems and onError reset it.
   */
  private boolean isLoadingMore = false;
  TenorPresenter presenter;

  private GridLayoutManager gridLayoutManager;

  private void setupSearch() {
    mSearchView.setOnQueryTextListener(this);
    // Suggestions are shown from the cursor's SUGGEST_COLUMN_TEXT_1 column; the adapter starts
    // with no cursor until suggestions load.
    mSearchView.setSuggestionsAdapter(
        new SimpleCursorAdapter(
            this,
            android.R.layout.simple_list_item_1,
            null,
            new String[] {SearchManager.SUGGEST_COLUMN_TEXT_1},
            new int[] {android.R.id.text1}));
    mSearchView.setOnSuggestionListener(this);
  }

  private void setupTabs() {
    // Tabs are added in categories order, so each tab's index matches its label's index; the
    // listener is registered only after all tabs exist.
    for (int i = 0; i < categories.length; i++) {
      View view = getLayoutInflater().inflate(R.layout.gt_tab_layout, null);
      TextView textView = view.findViewById(R.id.tenor_tab_textView);
      textView.setText(categories[i]);
      mTabLayout.d(mTabLayout.x().o(view));
    }
    mTabLayout.c(this);
  }

  private void showState(LoadState state) {
    switch (state) {
      case LOADING:
        mProgressFrameLayout.showLoading();
        break;
      case LOAD_COMPLETED:
        mProgressFrameLayout.showContent();
        break;
      // Both error states offer a retry that reloads the selected tab; they differ only in icon
      // and text.
      case CONNECTION_LOST:
        mProgressFrameLayout.showError(
            R.drawable.gt_ic_loadfail,
            getString(R.string.gt_cannot_load_content),
            null,
            getString(R.string.gt_retry),
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                retryLoad();
              }
            });
        break;
      case EMPTY:
        mProgressFrameLayout.showEmpty(
            R.drawable.gt_ic_empty,
            getString(R.string.gt_no_results_found),
            null);
        break;
      case LOAD_FAILED:
        mProgressFrameLayout.showError(
            R.drawable.gt_ic_network,
            getString(R.string.gt_load_failed),
            null,
            getString(R.string.gt_retry),
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                retryLoad();
              }
            });
        break;
    }
  }

  private void loadCategory(int position) {
    // When offline, no request is made and the connection-lost state is shown instead of the
    // spinner.
    if (!AppUtils.isNetworkAvailable()) {
      showState(LoadState.CONNECTION_LOST);
      return;
    }
    showState(LoadState.LOADING);
    String category = categories[position];
    // Position 0 ignores the category name and loads trending.
    if (position == 0) {
      presenter.loadTrending();
    } else {
      presenter.loadCategoryGifs(category);
    }
  }

  private void loadAd() {
    new BannerAdLoader(this, "ca-app-pub-0000000000000000/0000000000", mAdContainer).loadAd(null);
  }

  private void setupResultList() {
    mediaAdapter = new MediaAdapter(this, new ArrayList<>(), 11);
    mediaAdapter.setItemClickListener(this);
    gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
    mRvContent.setLayoutManager(gridLayoutManager);
    mRvContent.setAdapter(mediaAdapter);
    // Load-more listener; it does nothing on upward scrolls or while a page is still pending.
    mRvContent.l(
        new RecyclerView.OnScrollListener() {
          int firstVisibleItem, visibleItemCount, totalItemCount;
          boolean isInitialized = true;

          @Override
          public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}

          @Override
          public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (dy > 0) {
              firstVisibleItem = gridLayoutManager.K();
              totalItemCount = gridLayoutManager.Z();
              visibleItemCount = gridLayoutManager.a2();
              // Fires when firstVisibleItem plus visibleItemCount reaches totalItemCount, for
              // example 12 + 9 >= 21. The flag is set before the request so that later scroll
              // events do not repeat it.
              if (!isLoadingMore && firstVisibleItem + visibleItemCount >= totalItemCount) {
                isLoadingMore = true;
                Logger.log("Last Item Wow !");
                // Trending and categories use separate paging calls, matching loadCategory's split
                // on tab 0.
                if (selectedTab == 0) {
                  presenter.loadMoreTrending(nextPageToken);
                } else {
                  presenter.loadMoreCategory(nextPageToken, categories[selectedTab]);
                }
              }
            }
          }
        });
  }

  public void retryLoad() {
    loadCategory(selectedTab);
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.gt_activity_tenor_tranding;
  }

  @Override
  protected void initPresenter() {
    presenter = AppComponent.getInstance().getTenorPresenter();
    presenter.attachView(this);
  }

  @Override
  public void onDestroy() {
    mRvContent.setAdapter(null);
    super.onDestroy();
  }

  @Override
  public void onError(Throwable throwable) {
    // Clears the load-more guard so scrolling can ask again, and replaces the grid with the failed
    // state even when only a later page failed.
    isLoadingMore = false;
    showState(LoadState.LOAD_FAILED);
  }

  @Override
  protected void onPause() {
    presenter.onPause();
    super.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.onResume();
    // Rebinds the visible items on each resume, so mediaAdapter must already exist from
    // setupResultList.
    mediaAdapter.notifyDataSetChanged();
  }

  @Override
  public void Z(TabLayout.Tab tab) {
    // Stores the tab's index, highlights its label and loads that category; I0 turns a label back
    // to gray.
    selectedTab = tab.f();
    TextView textView = tab.d().findViewById(R.id.tenor_tab_textView);
    textView.setTextColor(AppUtils.getColor(R.color.gt_colorPrimary));
    loadCategory(selectedTab);
  }

  @Override
  public void I0(TabLayout.Tab tab) {
    TextView textView = tab.d().findViewById(R.id.tenor_tab_textView);
    textView.setTextColor(AppUtils.getColor(R.color.gt_dark_gray));
  }

  @Override
  public void y(TabLayout.Tab tab) {}

  @Override
  public void onItems(List<Object> items, String nextPageToken) {
    // Replaces the whole list, as for a new tab, and keeps the token for the next page.
    this.nextPageToken = nextPageToken;
    showState(LoadState.LOAD_COMPLETED);
    mediaAdapter.setItems(items);
  }

  @Override
  public void onMoreItems(List<Object> items, String nextPageToken) {
    isLoadingMore = false;
    this.nextPageToken = nextPageToken;
    // Builds a new list of old items followed by new ones, so 24 shown plus 24 new gives 48.
    List<Object> items2 = new ArrayList<>();
    items2.addAll(mediaAdapter.getItems());
    items2.addAll(items);
    mediaAdapter.setItems(items2);
  }

  @Override
  public boolean U(String query) {
    // An empty query returns false and opens nothing. Otherwise null goes to the suggestions
    // adapter and the query goes to TenorSearchScreen.
    if (query.length() >= 1) {
      mSearchView.getSuggestionsAdapter().b(null);
      Intent searchIntent = new Intent(this, TenorSearchScreen.class);
      searchIntent.putExtra("intent_key_search_query", query);
      startActivity(searchIntent);
      return true;
    }
    return false;
  }

  @Override
  public boolean F(String newText) {
    // Each non-empty change starts a new SearchSuggestionLoader for the view, and clearing the
    // text passes null to the adapter. It always returns true.
    if (newText.length() >= 1) {
      new SearchSuggestionLoader(mSearchView).loadSuggestions(newText);
    } else {
      mSearchView.getSuggestionsAdapter().b(null);
    }
    return true;
  }

  @Override
  public boolean W(int position) {
    // Reads the tapped suggestion's text and submits it as the query, which takes the same path as
    // typing the query and submitting it.
    Cursor cursor = mSearchView.getSuggestionsAdapter().c();
    cursor.moveToPosition(position);
    String query_text = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
    mSearchView.setQuery(query_text, true);
    return true;
  }

  @Override
  public boolean D(int position) {
    return false;
  }

  @Override
  protected void initViews() {
    setSupportActionBar(mToolbar);
    AppUtils.setToolbarNavigationListener(
        this,
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            finish();
          }
        });

    // The result list must exist before the first load, because results are delivered into
    // mediaAdapter.
    setupTabs();
    setupResultList();
    setupSearch();
    loadCategory(selectedTab);
    loadAd();
  }

  @Override
  public void onItemClick(int position, RecyclerView.ViewHolder holder) {
    // Each item is cast to TenorMediaCollection. Its GIF URL and tiny MP4 URL become the extras
    // that TenorDetailScreen reads as the media and preview URLs.
    TenorMediaCollection item = (TenorMediaCollection) mediaAdapter.getItems().get(position);
    Intent intent = new Intent(this, TenorDetailScreen.class);
    intent.putExtra("intent_tenor_media_url", item.getGif().getMediaUrl());
    intent.putExtra("intent_tenor_preview_url", item.getTinyMp4().getMediaUrl());
    startActivity(intent);
  }

  private enum LoadState {
    LOADING,
    LOAD_COMPLETED,
    LOAD_FAILED,
    CONNECTION_LOST,
    EMPTY,
  }
}
