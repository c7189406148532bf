/*
 * Binds a LinearLayout-rooted layout holding a banner ad view, a frame, two images, a title, a
 * VideoView and two included sub-layouts. inflate inflates the layout and hands the root to bind.
 * bind resolves eight ids in a fixed order, turns the two included views into RangeSliderBinding
 * and ToolbarActionBinding, and builds the binding only if every step succeeds. Any missing id
 * ends in a NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.telriro.ads.banner.PhShimmerBannerAdView;

public final class ShimmerBannerVideoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerAdView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView logoImage;

  /**
   * Nested binding; the included layout's own children are resolved by RangeSliderBinding.bind.
   */
  @NonNull
  public final RangeSliderBinding headerBinding;

  /**
   * Built by ToolbarActionBinding, a different class from the ToolbarActionsBinding in
   * BannerGalleryBinding, though both are found with the same footer id constant.
   */
  @NonNull
  public final ToolbarActionBinding footerBinding;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView playIcon;

  private ShimmerBannerVideoBinding(@NonNull LinearLayout rootView,
      @NonNull PhShimmerBannerAdView bannerAdView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView logoImage, @NonNull RangeSliderBinding headerBinding,
      @NonNull ToolbarActionBinding footerBinding, @NonNull TextView titleText,
      @NonNull VideoView videoView, @NonNull ImageView playIcon) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.frameLayout = frameLayout;
    this.logoImage = logoImage;
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
    this.titleText = titleText;
    this.videoView = videoView;
    this.playIcon = playIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params come from a container and the caller must attach
   * the root itself.
   */
  @NonNull
  public static ShimmerBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the branch below adds the root by hand, which fails if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(2131558450, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerBannerVideoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // This banner id constant matches the one BannerGalleryBinding looks up first.
      id = 2131361941;
      PhShimmerBannerAdView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = 2131362064;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362086;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131362407;
      // Found as a plain View and then wrapped; RangeSliderBinding.bind may throw for its own
      // children even after this lookup succeeds.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      RangeSliderBinding bindingheaderBinding = RangeSliderBinding.bind(headerBinding);

      id = 2131362878;
      // The same footer id as in BannerGalleryBinding, but here the found view is handed to
      // ToolbarActionBinding.bind, which checks its own children.
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      ToolbarActionBinding bindingfooterBinding = ToolbarActionBinding.bind(footerBinding);

      id = 2131362924;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363003;
      // A view with this id that is not a VideoView throws ClassCastException at this assignment
      // rather than taking the break.
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = 2131363004;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight lookups, so a wrong root type throws
      // ClassCastException here.
      return new ShimmerBannerVideoBinding((LinearLayout) rootView, bannerAdView, frameLayout,
          logoImage, bindingheaderBinding, bindingfooterBinding, titleText, videoView, playIcon);
    }
    // id still holds the value of the failed lookup; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
