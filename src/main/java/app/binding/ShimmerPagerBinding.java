/*
 * Wraps the shimmer_pager layout: a ConstraintLayout root with a shimmer banner ad view, an action
 * button, a FrameLayout container, left and right LinearLayout panels, a ViewPager2 and two
 * included panels. Both inflate overloads build the tree and pass it to bind. bind resolves eight
 * children in a fixed order and wraps the header and footer includes in their own bindings. It
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.landeza.gifmaker.R;
import com.telriro.ads.banner.PhShimmerBannerAdView;

import androidx.viewbinding.ViewBindings;

public final class ShimmerPagerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerAd;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final IconThreeTextBinding headerPanel;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

  @NonNull
  public final ToolbarTitleBinding2 footerPanel;

  @NonNull
  public final ViewPager2 pager;

  private ShimmerPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhShimmerBannerAdView bannerAd, @NonNull Button actionButton,
      @NonNull FrameLayout container, @NonNull IconThreeTextBinding headerPanel,
      @NonNull LinearLayout leftPanel, @NonNull LinearLayout rightPanel,
      @NonNull ToolbarTitleBinding2 footerPanel, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.bannerAd = bannerAd;
    this.actionButton = actionButton;
    this.container = container;
    this.headerPanel = headerPanel;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.footerPanel = footerPanel;
    this.pager = pager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not converted to LayoutParams, so the
    // caller's container must supply them when the view is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, keeping parent-derived layout params;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.shimmer_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerPagerBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported when a lookup fails.
    int id;
    // Lookup order decides which id is reported: banner_ad, action_button, container,
    // header_panel, left_panel, right_panel, footer, pager. If both container and pager are
    // missing, the message names only R.id.container.
    missingId: {
      id = R.id.banner_ad;
      PhShimmerBannerAdView bannerAd = ViewBindings.findChildViewById(rootView, id);
      if (bannerAd == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.header_panel;
      View headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }
      // IconThreeTextBinding.bind runs on the included header view before the later lookups, so it
      // is called even if a later child turns out to be missing.
      IconThreeTextBinding binding_headerPanel = IconThreeTextBinding.bind(headerPanel);

      id = R.id.left_panel;
      LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.right_panel;
      LinearLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      // The footerPanel field is found by the id footer, not footer_panel, and is wrapped in a
      // ToolbarTitleBinding2.
      id = R.id.footer;
      View footerPanel = ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }
      ToolbarTitleBinding2 binding_footerPanel = ToolbarTitleBinding2.bind(footerPanel);

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout.
      return new ShimmerPagerBinding((ConstraintLayout) rootView, bannerAd, actionButton, container,
          binding_headerPanel, leftPanel, rightPanel, binding_footerPanel, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
