/*
 * Holds typed references to the gif_banner_recycler layout's views: a banner ad view, an image
 * view, a GifImageView, a RecyclerView and an included loading-state layout wrapped in its own
 * binding. Both inflate overloads funnel into bind; the one-argument form inflates with no parent
 * and does not attach. bind resolves the five ids in order and either returns a complete holder or
 * throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.R;
import com.telriro.ads.banner.PhShimmerBannerAdView;

import pl.droidsonroids.gif.GifImageView;

public final class GifBannerRecyclerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerAd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LoadingStateBinding loadingState;

  @NonNull
  public final GifImageView gifView;

  private GifBannerRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull PhShimmerBannerAdView bannerAd, @NonNull AppCompatImageView imageView,
      @NonNull GifImageView gifView, @NonNull RecyclerView recyclerView,
      @NonNull LoadingStateBinding loadingState) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.loadingState = loadingState;
    this.gifView = gifView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifBannerRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params, and the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GifBannerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps root as the inflated layout root; with true the inflater would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.gif_banner_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifBannerRecyclerBinding bind(@NonNull View rootView) {
    // id holds the resource id of the first view that is missing.
    int id;
    // id tracks the lookup in progress: if gifView is missing after bannerAd and imageView were
    // found, the break leaves id at R.id.gifView and the message names it.
    missingId: {
      id = R.id.bannerAd;
      PhShimmerBannerAdView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.gifView;
      GifImageView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      View loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }
      // The included layout's views are resolved by its own binding, starting from the include's
      // view rather than from this root.
      LoadingStateBinding loadingStateBinding = LoadingStateBinding.bind(loadingState);

      return new GifBannerRecyclerBinding((LinearLayout) rootView, bannerAd, imageView, gifView,
          recyclerView, loadingStateBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
