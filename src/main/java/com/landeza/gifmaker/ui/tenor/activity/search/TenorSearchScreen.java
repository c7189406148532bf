/*
 * Runs a GIF search screen: a search view with suggestions, a two-column grid of results that asks
 * for more as the user scrolls, a banner ad, and a progress layout that switches between loading,
 * content, empty and error displays. A query comes either from the launching intent or from the
 * search view and goes through U to the presenter's search. The activity attaches itself to the
 * presenter as its view and takes results back through showResults, appendResults and onError.
 * currentQuery and nextPageToken are shared by those callbacks, retry and the scroll listener, so
 * later pages ask for the same query. Tapping a result opens the detail screen with two media URLs
 * of that item.
 */
package com.landeza.gifmaker.ui.tenor.activity.search;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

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
import com.landeza.gifmaker.log.Logger;
import com.landeza.gifmaker.di.AppComponent;
import com.landeza.gifmaker.common.base.BaseActivity;
import com.landeza.gifmaker.common.search.suggestion.SearchSuggestionLoader;
import com.landeza.gifmaker.utils.AppUtils;
import com.landeza.gifmaker.customize.views.ProgressFrameLayout;
import com.landeza.gifmaker.model.tenor_gif.TenorMediaCollection;
import com.landeza.gifmaker.ui.tenor.activity.detail.TenorDetailScreen;

import java.util.ArrayList;
import java.util.List;

public class TenorSearchScreen extends BaseActivity implements TenorSearchView, SearchView.OnQueryTextListener,
        SearchView.OnSuggestionListener, ItemClickListener {
    @BindView(R.id.search)
    SearchView mSearchView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.ad_container)
    ViewGroup mAdContainer;
    @BindView(R.id.progress)
    ProgressFrameLayout mProgressFrameLayout;
    MediaAdapter adapter;
    private TenorSearchPresenter presenter;
    /**
     * True from the moment a next-page request is sent until appendResults or onError runs; while
     * it is set, further scrolling sends no request.
     */
    private boolean loadingMore = false;
    private GridLayoutManager layoutManager;
    /**
     * Token stored with each result batch and passed to loadMore to ask for the following batch.
     */
    private String nextPageToken;
    /**
     * Last query that passed U's checks; retry and loadMore reuse it.
     */
    private String currentQuery;

    @Override
    protected int getLayoutId() {
        return 2131492908;
    }

    /**
     * Attaches this activity to the presenter before any search, so the presenter has a view to
     * report to. An intent query is put in the search view without submitting it, and is then
     * searched directly through U, so U's length and network checks still apply.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        presenter = AppComponent.getInstance()
                .tenorSearchPresenter();
        presenter.attachView(this);
        if (intent != null && intent.hasExtra("intent_key_search_query")) {
            String query = intent.getStringExtra("intent_key_search_query");
            currentQuery = query;
            mSearchView.setQuery(query, false);
            U(query);
        }
    }

    /**
     * The presenter is paused before the activity's own pause and resumed after its resume.
     */
    @Override
    protected void onPause() {
        presenter.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    protected void initViews() {
        setSupportActionBar(mToolbar);
        AppUtils.setBackNavigation(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setupRecyclerView();
        setupSearchView();
        loadAd();
    }

    /**
     * Maps each screen state onto one display of the progress layout; both error states offer a
     * retry action that calls retry, while EMPTY has no action.
     */
    private void showState(ScreenState screenState) {
        switch (screenState) {
            case LOADING:
                mProgressFrameLayout.showLoading();
                break;
            case LOAD_COMPLETED:
                mProgressFrameLayout.showContent();
                break;
            case CONNECTION_LOST:
                mProgressFrameLayout.showError(2131230971, this.getString(2131820595), null, this.getString(2131820610), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retry();
                    }
                });
                break;
            case EMPTY:
                mProgressFrameLayout.showEmpty(2131230976, this.getString(2131820656), null);
                break;
            case LOAD_FAILED:
                mProgressFrameLayout.showError(2131231004, this.getString(2131820657), null, this.getString(2131820610), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        retry();
                    }
                });
                break;
        }
    }

    /**
     * Loads one banner into the ad container during view setup.
     */
    private void loadAd() {
        BannerAdLoader bannerAdLoader = new BannerAdLoader(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", mAdContainer);
        bannerAdLoader.load(null);
    }

    /**
     * Starts the adapter with an empty list so the grid exists before any results arrive; later
     * batches replace the list through setItems. The grid has two columns and scrolls vertically.
     */
    private void setupRecyclerView() {
        adapter = new MediaAdapter(this, new ArrayList<>(),
                11
        );
        adapter.setOnItemClickListener(this);
        layoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        mRvContent.setLayoutManager(layoutManager);
        mRvContent.setAdapter(adapter);

        mRvContent.l(new RecyclerView.OnScrollListener() {
            boolean enabled = true;
            int firstVisibleItem, totalItemCount, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Ask for the next page once the end of the list is reached while scrolling down
                if (dy > 0) {
                    firstVisibleItem = layoutManager.K();
                    totalItemCount = layoutManager.Z();
                    lastVisibleItem = layoutManager.a2();
                    // The flag makes the request fire once per page: it is set before loadMore and
                    // only cleared when appendResults or onError runs.
                    if (!loadingMore) {
                        // Example: firstVisibleItem 6 and lastVisibleItem 9 against totalItemCount
                        // 14 gives 15 >= 14, so the next page is requested; 2 and 5 against 14
                        // requests nothing.
                        if (firstVisibleItem + lastVisibleItem >= totalItemCount) {
                            loadingMore = true;
                            Logger.log("Last Item Wow !");
                            presenter.loadMore(nextPageToken, currentQuery);
                        }
                    }
                }
            }
        });

    }

    /**
     * The suggestion adapter starts with no cursor and shows the SUGGEST_COLUMN_TEXT_1 column of
     * each row in a single-line item; W reads the same column back when a suggestion is picked.
     */
    private void setupSearchView() {
        mSearchView.setSuggestionsAdapter(new SimpleCursorAdapter(this,
                android.R.layout.simple_list_item_1,
                null,
                new String[]{SearchManager.SUGGEST_COLUMN_TEXT_1},
                new int[]{android.R.id.text1}));
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setOnSuggestionListener(this);

    }

    /**
     * Repeats the search for currentQuery. With no network it returns without changing the
     * display, so the current error view stays on screen.
     */
    public void retry() {
        if (!AppUtils.isNetworkAvailable())
            return;
        showState(ScreenState.LOADING);
        presenter.search(currentQuery);
    }

    /**
     * Returns false for every position.
     */
    @Override
    public boolean D(int position) {
        return false;
    }

    /**
     * Any non-empty text starts a new suggestion load bound to the search view; empty text passes
     * null to the suggestion adapter's b. Returns true in both cases.
     */
    @Override
    public boolean F(String newText) {
        if (newText.length() >= 1) {
            SearchSuggestionLoader productSuggestionLoader = new SearchSuggestionLoader(mSearchView);
            productSuggestionLoader.load(newText);
        } else {
            mSearchView.getSuggestionsAdapter().b(null);
        }
        return true;
    }

    /**
     * Empty queries return false and change nothing. With no network, the connection-lost state is
     * shown, currentQuery is left as it was, and false is returned. Otherwise null goes to the
     * suggestion adapter's b (when an adapter exists), the loading state is shown, currentQuery is
     * updated and the presenter searches. Example: "cat" while offline shows CONNECTION_LOST and
     * returns false; online it returns true.
     */
    @Override
    public boolean U(String query) {
        if (query.length() >= 1) {
            if (!AppUtils.isNetworkAvailable()) {
                showState(ScreenState.CONNECTION_LOST);
                return false;
            }
            if (mSearchView.getSuggestionsAdapter() != null) {
                mSearchView.getSuggestionsAdapter().b(null);
            }

            showState(ScreenState.LOADING);
            currentQuery = query;
            presenter.search(query);

            return true;
        } else {
            return false;
        }
    }

    /**
     * Moves the cursor returned by c to the picked row and reads its SUGGEST_COLUMN_TEXT_1 text.
     * Passing true to setQuery submits that text to the search view's query listener, which is
     * this activity.
     */
    @Override
    public boolean W(int position) {
        Cursor cursor = mSearchView.getSuggestionsAdapter().c();
        cursor.moveToPosition(position);
        String suggestion = cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
        mSearchView.setQuery(suggestion, true);
        return true;
    }

    /**
     * Clearing loadingMore lets a later scroll ask for the page again; the failed state offers
     * retry.
     */
    @Override
    public void onError(Throwable e) {
        loadingMore = false;
        showState(ScreenState.LOAD_FAILED);
    }

    /**
     * A non-empty batch replaces the adapter's items, so it starts a fresh list. An empty batch
     * leaves the current items in place and shows the empty state instead. The token is stored in
     * both cases.
     */
    @Override
    public void showResults(List<Object> collections, String nextPageToken) {
        this.nextPageToken = nextPageToken;
        if (collections.size() == 0) {
            showState(ScreenState.EMPTY);
        } else {
            adapter.setItems(collections);
            showState(ScreenState.LOAD_COMPLETED);
        }
    }

    /**
     * Builds one new list of the current items followed by the new batch and hands it to setItems;
     * for example, 20 shown plus 20 received gives 40.
     */
    @Override
    public void appendResults(List<Object> collections, String nextPageToken) {
        this.nextPageToken = nextPageToken;
        loadingMore = false;
        List<Object> items = new ArrayList<>();
        items.addAll(adapter.getItems());
        items.addAll(collections);
        adapter.setItems(items);
        showState(ScreenState.LOAD_COMPLETED);
    }

    /**
     * Reads the item at pos from the adapter's current list as a TenorMediaCollection. Its GIF URL
     * goes in the media extra and its MP4 URL in the preview extra for the detail screen.
     */
    @Override
    public void onItemClick(int pos, RecyclerView.d0 vh) {
        TenorMediaCollection collection = (TenorMediaCollection) adapter.getItems().get(pos);
        Intent i = new Intent(this, TenorDetailScreen.class);
        i.putExtra("intent_tenor_media_url", collection.getGif().getMediaUrl());
        i.putExtra("intent_tenor_preview_url", collection.getMp4().getMediaUrl());
        startActivity(i);
    }

    /**
     * States that showState can display; each one maps to one display of the progress layout.
     */
    private enum ScreenState {
        LOADING,
        LOAD_COMPLETED,
        LOAD_FAILED,
        CONNECTION_LOST,
        EMPTY
    }
}
