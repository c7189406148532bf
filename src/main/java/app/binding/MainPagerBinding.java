/*
 * Collects the views of a LinearLayout-rooted screen: a PhShimmerBannerAdView, two frame
 * containers, a ViewPager2, a logo image and a navigation bar wrapped in a nested
 * ToolbarActionsBinding. The single-argument inflate delegates with no parent and no attaching.
 * The three-argument form inflates and passes the root to bind. bind resolves each id in order and
 * throws on the first missing one, naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager2.widget.ViewPager2;

import com.telriro.ads.banner.PhShimmerBannerAdView;

import androidx.viewbinding.ViewBindings;

public final class MainPagerBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as PhShimmerBannerAdView, so bind fails with ClassCastException if the view under this
   * id is of another class.
   */
  @NonNull
  public final PhShimmerBannerAdView bannerAd;

  @NonNull
  public final FrameLayout firstContainer;

  @NonNull
  public final FrameLayout secondContainer;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * Nested binding built by ToolbarActionsBinding.bind from the view found under the navigation
   * id.
   */
  @NonNull
  public final ToolbarActionsBinding navBar;

  private MainPagerBinding(@NonNull LinearLayout rootView,
      @NonNull PhShimmerBannerAdView bannerAd, @NonNull FrameLayout firstContainer,
      @NonNull FrameLayout secondContainer, @NonNull ViewPager2 viewPager,
      @NonNull AppCompatImageView logo, @NonNull ToolbarActionsBinding navBar) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.viewPager = viewPager;
    this.logo = logo;
    this.navBar = navBar;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so that attaching follows the caller's flag below.
    View root = inflater.inflate(2131558431, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131361941;
      PhShimmerBannerAdView bannerAd = (PhShimmerBannerAdView) ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = 2131362060;
      FrameLayout firstContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = 2131362061;
      FrameLayout secondContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = 2131362285;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131362351;
      AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // This id is also looked up by ListScreenBinding, where the found view is wrapped in a
      // ToolbarTitleBinding instead.
      id = 2131362878;
      View navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }
      // This is the last step; an exception from the nested bind leaves this method without a
      // binding being built.
      ToolbarActionsBinding binding_navBar = ToolbarActionsBinding.bind(navBar);

      return new MainPagerBinding((LinearLayout) rootView, bannerAd, firstContainer,
          secondContainer, viewPager, logo, binding_navBar);
    }
    // id holds the value set just before the failed lookup, for example the ViewPager2 id when
    // only the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
