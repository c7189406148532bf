/*
 * Holds typed references to the banner_ad layout's views: a banner ad view, a frame container and
 * an included placeholder wrapped in its own binding. Both inflate methods end in bind, which
 * finds each view by id and builds the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.R;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public final class BannerAdBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerAd;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AdPlaceholderBinding placeholder;

  private BannerAdBinding(@NonNull LinearLayout rootView, @NonNull PhShimmerBannerAdView bannerAd,
      @NonNull FrameLayout container, @NonNull AdPlaceholderBinding placeholder) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.container = container;
    this.placeholder = placeholder;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps root as the layout's own top view, since with attach true
    // the inflater returns the parent instead; parent is still passed so the root gets layout
    // params suited to it.
    View root = inflater.inflate(R.layout.banner_ad, parent, false);
    // parent must be non-null here because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdBinding bind(@NonNull View rootView) {
    // id holds the resource id of the first view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view; for example, if bannerAd exists but container does not, the message names container.
    missingId: {
      id = R.id.bannerAd;
      PhShimmerBannerAdView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      AdPlaceholderBinding placeholderBinding = AdPlaceholderBinding.bind(placeholder);

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new BannerAdBinding((LinearLayout) rootView, bannerAd, container,
          placeholderBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
