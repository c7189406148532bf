/*
 * Shows a two-column grid of meme images in four tabs and passes the tapped item to the navigator
 * for editing. The fragment gets its presenter from AppComponent, starts a tab fetch, and the
 * presenter answers through onMemesLoaded or onError. Each answer updates the shared items list
 * and switches the progress layout through showState. Scrolling down past a threshold calls
 * loadMore, and the loadingMore flag blocks repeat requests until a page arrives. The "My Photo"
 * tab reads local photos and needs the storage permissions first, with the permission results
 * routed through PermissionUtils.
 */
package com.landeza.gifmaker.ui.meme.fragment.choose;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbenor.ads.BannerAdLoader;
import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.adapter.MediaAdapter;
import com.landeza.gifmaker.customize.views.ProgressFrameLayout;
import com.landeza.gifmaker.data.meme.MemeItem;
import com.landeza.gifmaker.di.AppComponent;
import com.landeza.gifmaker.helper.permission.PermissionListener;
import com.landeza.gifmaker.helper.permission.PermissionUtils;
import com.landeza.gifmaker.log.Logger;
import com.landeza.gifmaker.ui.meme.MemeBaseFragment;
import com.landeza.gifmaker.ui.meme.MemeNavigator;
import com.landeza.gifmaker.utils.AppUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MemeChooseFragment extends MemeBaseFragment implements MemeChooseView, TabLayout.d_2, ItemClickListener, PermissionListener {

  MemeChoosePresenter presenter;

  @BindView(2131296756)
  ProgressFrameLayout mProgressFrameLayout;
  @BindView(2131296798)
  RecyclerView mRvMeme;
  @BindView(2131296881)
  TabLayout mTabLayout;
  @BindView(2131296331)
  ViewGroup mAdContainer;

  /**
   * Collects all pages for the current tab. onMemesLoaded appends each page here, and a page
   * number of 0 or less clears the list first.
   */
  private List<Object> items = new ArrayList<>();
  /**
   * Set by the scroll listener and cleared only in onMemesLoaded. While it is true, further
   * scrolling does not request another page.
   */
  private boolean loadingMore = false;
  /**
   * Index into tabTitles, read by loadMore and retryCurrentTab so that paging and retries act on
   * the tab last chosen by the user.
   */
  private int selectedTab = 0;
  /**
   * The titles are shown on the tabs and also compared as strings in loadTab and loadMore, so
   * renaming one changes which fetch runs.
   */
  private String[] tabTitles = new String[] { "My Photo", "Trending", "Popular", "New" };
  private MediaAdapter adapter;
  private MemeNavigator navigator;

  @Override
  public View T1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_meme_choose, container, false);
    ButterKnife.bind(this, view);

    // The presenter is attached before initContent because initContent ends with loadTab(0), which
    // already calls the presenter.
    presenter = AppComponent.getInstance().getMemeChoosePresenter();
    presenter.attachView(this);

    initContent();
    loadAd();

    return view;
  }

  @Override
  protected void initContent() {
    navigator = getNavigator();

    adapter = new MediaAdapter(S0(), new ArrayList<>(), 12);
    adapter.setItemClickListener(this);

    GridLayoutManager layoutManager = new GridLayoutManager(S0(), 2, RecyclerView.VERTICAL, false);
    mRvMeme.setLayoutManager(layoutManager);
    mRvMeme.setAdapter(adapter);

    // Fires loadMore from downward scrolling. For example, with firstVisible 4, lastVisible 7 and
    // totalItems 20, the sum 11 is at least 20 / 2 = 10, so a page is requested.
    mRvMeme.l(new RecyclerView.t() {
      int firstVisible, totalItems, lastVisible;

      @Override public void b(RecyclerView recyclerView, int dx, int dy) {
        super.b(recyclerView, dx, dy);

        if (dy > 0) {
          firstVisible = layoutManager.K();
          totalItems = layoutManager.Z();
          lastVisible = layoutManager.a2();

          // start fetching the next page once half of the list is reached
          if (!loadingMore && firstVisible + lastVisible >= totalItems / 2) {
            // The flag is raised before loadMore so that the next scroll events in the same
            // gesture do not start a second request.
            loadingMore = true;
            Logger.debug("Last Item Wow !");
            loadMore();
          }
        }
      }
    });

    setupTabs();
    // The first load is tab 0, "My Photo", so local photos, or the permission request, come before
    // any network feed.
    loadTab(0);
  }

  /**
   * Puts the title of the given tab back to the normal text color. The title is found through the
   * custom view that setupTabs inflated.
   */
  @Override
  public void I0(TabLayout.g tab) {
    TextView title = tab.d().findViewById(R.id.text_title);
    title.setTextColor(AppUtils.getColor(R.color.textColor));
  }

  /**
   * Records the new position, highlights its title, calls presenter.reset() and only then loads
   * that tab, so the reset comes before the new fetch.
   */
  @Override
  public void Z(TabLayout.g tab) {
    int tabPosition = tab.f();
    selectedTab = tabPosition;

    TextView title = tab.d().findViewById(R.id.text_title);
    title.setTextColor(AppUtils.getColor(R.color.colorAccent));

    presenter.reset();

    loadTab(tabPosition);
  }

  @Override
  public void y(TabLayout.g tab) {

  }

  public void retryCurrentTab() {
    loadTab(selectedTab);
  }

  /**
   * Gives each title a view inflated from item_tab with a text_title TextView, which I0 and Z look
   * up again later.
   */
  private void setupTabs() {
    for (int i = 0; i < tabTitles.length; i++) {
      View view = g1().inflate(R.layout.item_tab, null);
      TextView title = view.findViewById(R.id.text_title);
      title.setText(tabTitles[i]);
      mTabLayout.d(mTabLayout.x().o(view));
    }
    mTabLayout.c(this);
  }

  private String[] permissions() {
    return new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
  }

  /**
   * The remote tabs check the network first. For example, picking "Trending" while offline shows
   * CONNECTION_LOST and calls no presenter method, while any other path shows LOADING and then
   * dispatches by title.
   */
  private void loadTab(int tabPosition) {
    String tabTitle = tabTitles[tabPosition];
    boolean localTab = tabTitle.equals("My Photo");

    if (!localTab && !AppUtils.isNetworkAvailable()) {
      showState(MemeChooseFragment.LoadState.CONNECTION_LOST);
      return;
    }

    showState(MemeChooseFragment.LoadState.LOADING);

    if (tabTitle.equals("Trending")) {
      presenter.fetchTrending();

    } else if (tabTitle.equals("Popular")) {
      presenter.fetchPopular();

    } else if (tabTitle.equals("New")) {
      presenter.fetchNew();

    } else if (tabTitle.equals("My Photo")) {
      loadMyPhotos();

    }
  }

  /**
   * Only "Popular" and "New" fetch further pages. Trending, My Photo and an offline state return
   * without calling the presenter.
   */
  private void loadMore() {
    String tabTitle = tabTitles[selectedTab];
    boolean localTab = tabTitle.equals("My Photo");

    if (localTab || !AppUtils.isNetworkAvailable()) {
      return;
    }

    if (tabTitle.equals("Popular")) {
      presenter.fetchPopular();

    } else if (tabTitle.equals("New")) {
      presenter.fetchNew();

    }
  }

  /**
   * Loads local photos only after both storage permissions are held. Otherwise it asks for them,
   * and onPermissionsGranted continues the flow.
   */
  private void loadMyPhotos() {
    if (PermissionUtils.hasPermissions(permissions())) {
      presenter.fetchLocalPhotos();
    } else {
      PermissionUtils.requestPermissions(this, permissions(), this);
    }
  }

  private void loadAd() {
    BannerAdLoader bannerAdLoader = new BannerAdLoader(S0(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", mAdContainer);
    bannerAdLoader.load(null);
  }

  /**
   * The two checks are independent. If READ is granted but WRITE is denied, the photos are fetched
   * and the permission error with its re-request button is shown as well.
   */
  @Override
  public void onPermissionsGranted() {
    if (PermissionUtils.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        || PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      presenter.fetchLocalPhotos();
    }

    if (!PermissionUtils.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        || !PermissionUtils.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      mProgressFrameLayout.showError(
          R.drawable.ic_permission_denied,
          t1(R.string.text_permission_denied),
          null,
          t1(R.string.text_grant_permission),
          new View.OnClickListener() {
              @Override public void onClick(View v) {
                PermissionUtils.requestPermissions(MemeChooseFragment.this, permissions(), MemeChooseFragment.this);
              }
          }
      );
    }
  }

  /**
   * Passes the permission result on to PermissionUtils, which then reports back to
   * onPermissionsGranted.
   */
  @Override
  public void j2(int requestCode, String[] permissions, int[] grantResults) {
    PermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  /**
   * Also hands activity results to PermissionUtils, unchanged.
   */
  @Override
  public void K1(final int requestCode, final int resultCode, final Intent data) {
    PermissionUtils.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Page 0 replaces the list and page 1 or later appends to it. The whole accumulated list is
   * handed to the adapter each time.
   */
  @Override
  public void onMemesLoaded(List<Object> list, int page) {
    if (page <= 0) {
      items.clear();
    }

    loadingMore = false;
    items.addAll(list);
    adapter.setData(items);

    showState(MemeChooseFragment.LoadState.LOAD_COMPLETED);
  }

  @Override
  public void closeScreen() {
    S0().finish();
  }

  /**
   * Any failed fetch ends in LOAD_FAILED, whose button reloads the selected tab.
   */
  @Override
  public void onError(Throwable throwable) {
    Logger.error("Meme fetchTrending error: " + throwable.getMessage());
    showState(MemeChooseFragment.LoadState.LOAD_FAILED);
  }

  /**
   * position indexes the adapter's data, which is cast to MemeItem before the navigator switches
   * to edit mode.
   */
  @Override
  public void onItemClick(int position, RecyclerView.d0 holder) {
    MemeItem memeItem = (MemeItem) adapter.getData().get(position);
    navigator.setMemeItem(memeItem);
    navigator.switchMode(MemeNavigator.MemeMode.EDIT);
  }

  /**
   * Does nothing when B1() is false. Otherwise it maps each state to a ProgressFrameLayout call,
   * and both error states offer a retry of the selected tab.
   */
  private void showState(MemeChooseFragment.LoadState loadState) {
    if (!B1()) {
      return;
    }

    switch (loadState) {

      case LOADING:
        mProgressFrameLayout.showLoading();
        break;

      case LOAD_COMPLETED:
        mProgressFrameLayout.showContent();
        break;

      case CONNECTION_LOST:
        mProgressFrameLayout.showError(
            R.drawable.ic_no_wifi,
            t1(R.string.text_connection_lost),
            null,
            t1(R.string.text_try_again),
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                retryCurrentTab();
              }
            }
        );
        break;

      case EMPTY:
        mProgressFrameLayout.showEmpty(
            R.drawable.ic_meme_empty,
            t1(R.string.text_no_data),
            null
        );
        break;

      case LOAD_FAILED:
        mProgressFrameLayout.showError(
            R.drawable.ic_error,
            t1(R.string.text_error),
            null,
            t1(R.string.text_try_again),
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                retryCurrentTab();
              }
            }
        );
        break;
    }
  }

  private enum LoadState {
    LOADING,
    LOAD_COMPLETED,
    LOAD_FAILED,
    CONNECTION_LOST,
    EMPTY
  }
}
