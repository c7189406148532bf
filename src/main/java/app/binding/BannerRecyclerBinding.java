/*
 * Holds typed references to the banner_recycler layout's views: a banner ad view, a frame
 * container, a RecyclerView and an included empty-state layout wrapped in its own binding. inflate
 * builds the layout and hands its root to bind, which looks up the four views in a fixed order and
 * builds the holder only when all are present, otherwise throwing with the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.R;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public final class BannerRecyclerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerAd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EmptyStateBinding emptyState;

  @NonNull
  public final FrameLayout container;

  /**
   * The parameters take container before recyclerView, unlike the field order; bind passes its
   * arguments in this parameter order.
   */
  private BannerRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhShimmerBannerAdView bannerAd, @NonNull FrameLayout container,
      @NonNull RecyclerView recyclerView, @NonNull EmptyStateBinding emptyState) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
    this.container = container;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach is left false so the returned view is this layout's root, not
    // parent, which bind needs; attaching then happens by hand below.
    View root = inflater.inflate(R.layout.banner_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerRecyclerBinding bind(@NonNull View rootView) {
    // id holds the resource id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order bannerAdView, frameContainer, contentRecyclerView,
      // includedLayout; when several are missing, only the first in this order is reported.
      id = R.id.bannerAdView;
      PhShimmerBannerAdView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.frameContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.contentRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The empty-state binding is built only after the include was found, so it never receives
      // null.
      EmptyStateBinding emptyStateBinding = EmptyStateBinding.bind(emptyState);

      // The root view itself must be a ConstraintLayout for this cast to succeed.
      return new BannerRecyclerBinding((ConstraintLayout) rootView, bannerAd, container,
          recyclerView, emptyStateBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
