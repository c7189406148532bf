/*
 * Holds typed references to the video_list layout: a banner ad view, an image view, a
 * RecyclerView, an included placeholder wrapped in its own binding, and a VideoView. Both inflate
 * overloads end in bind, which resolves the five ids in order, builds the placeholder binding as
 * soon as its include is found, and throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.R;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public final class VideoListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerAd;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AdPlaceholderBinding placeholder;

  @NonNull
  public final VideoView videoView;

  private VideoListBinding(@NonNull LinearLayout rootView,
      @NonNull PhShimmerBannerAdView bannerAd, @NonNull AppCompatImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull AdPlaceholderBinding placeholder,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.placeholder = placeholder;
    this.videoView = videoView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps root as this layout's LinearLayout; with true the inflater would return
    // parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoListBinding bind(@NonNull View rootView) {
    // id holds the resource id of the first view that is missing.
    int id;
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.includedLayout;
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }
      // The placeholder binding is built before videoView is looked up, so it runs even when
      // videoView later turns out to be missing.
      AdPlaceholderBinding placeholderBinding = AdPlaceholderBinding.bind(placeholder);

      // videoView is checked last, so when both it and an earlier view are absent, the earlier id
      // is the one reported.
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoListBinding((LinearLayout) rootView, bannerAd, imageView, recyclerView,
          placeholderBinding, videoView);
    }
    // Only a break reaches here, with id holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
