/*
 * Binds one inflated layout whose root is a LinearLayout to typed references for its banner ad
 * view, four square layouts, three images, two labels, a frame, a progress bar and two included
 * sub-layouts. Callers either call inflate, which inflates the layout resource and hands the root
 * to bind, or call bind on a view they already hold. bind looks up each required id in a fixed
 * order and wraps the two included views in TextInputPairBinding and ToolbarActionsBinding. It
 * builds the object only when every lookup succeeds, and all references are final, so one binding
 * always describes the same view tree.
 */
package app.binding;

import com.landeza.gifmaker.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.customize.views.SquareLayout;
import com.telriro.ads.banner.PhShimmerBannerAdView;

public final class BannerGalleryBinding {
  /**
   * Kept private and returned by getRoot, typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhShimmerBannerAdView bannerAdView;

  @NonNull
  public final SquareLayout leftSquare;

  @NonNull
  public final SquareLayout rightSquare;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Nested binding over an included sub-layout; its own child views are resolved by
   * TextInputPairBinding.bind, not by this class.
   */
  @NonNull
  public final TextInputPairBinding headerBinding;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested binding built by ToolbarActionsBinding.bind, which requires the found view to be a
   * Toolbar.
   */
  @NonNull
  public final ToolbarActionsBinding footerBinding;

  @NonNull
  public final SquareLayout bottomLeftSquare;

  @NonNull
  public final SquareLayout bottomRightSquare;

  private BannerGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull PhShimmerBannerAdView bannerAdView, @NonNull SquareLayout leftSquare,
      @NonNull SquareLayout rightSquare, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelTwo, @NonNull AppCompatImageView iconThree,
      @NonNull FrameLayout frameContainer, @NonNull TextInputPairBinding headerBinding,
      @NonNull ProgressBar progressBar, @NonNull ToolbarActionsBinding footerBinding,
      @NonNull SquareLayout bottomLeftSquare, @NonNull SquareLayout bottomRightSquare) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.leftSquare = leftSquare;
    this.rightSquare = rightSquare;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.iconThree = iconThree;
    this.frameContainer = frameContainer;
    this.headerBinding = headerBinding;
    this.progressBar = progressBar;
    this.footerBinding = footerBinding;
    this.bottomLeftSquare = bottomLeftSquare;
    this.bottomRightSquare = bottomRightSquare;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not generated from a container, and
   * the caller must add the root to a view hierarchy itself.
   */
  @NonNull
  public static BannerGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent is still used to build the
    // root's layout params, and attaching happens by hand below. A true attachToParent with a null
    // parent fails at parent.addView.
    View root = inflater.inflate(2131558639, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerGalleryBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code after it;
    // reaching the return inside means all fourteen views were found.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first is reported; if
      // both the banner and the progress bar are missing, the message names the banner's id.
      id = 2131361941;
      PhShimmerBannerAdView bannerAdView = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = 2131361960;
      SquareLayout leftSquare = ViewBindings.findChildViewById(rootView, id);
      if (leftSquare == null) {
        break missingId;
      }

      id = 2131361961;
      SquareLayout rightSquare = ViewBindings.findChildViewById(rootView, id);
      if (rightSquare == null) {
        break missingId;
      }

      id = 2131361981;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131361982;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131362162;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = 2131362164;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      // This id constant is also looked up by RelativeTextImageBinding for its iconImage, so each
      // of the two layouts must contain a view with it.
      id = R.id.media_icon_image;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = 2131362517;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131362518;
      // Found as a plain View because the included layout is wrapped by its own binding class
      // next; TextInputPairBinding.bind can still throw for its own missing children after this
      // lookup succeeds.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      TextInputPairBinding bindingheaderBinding = TextInputPairBinding.bind(headerBinding);

      id = 2131362728;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362878;
      // Same pattern as the header: the lookup only proves the included root exists, and
      // ToolbarActionsBinding.bind then checks its children.
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      ToolbarActionsBinding bindingfooterBinding = ToolbarActionsBinding.bind(footerBinding);

      id = 2131362893;
      SquareLayout bottomLeftSquare = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftSquare == null) {
        break missingId;
      }

      id = 2131362894;
      SquareLayout bottomRightSquare = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightSquare == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every lookup succeeded, so a root of another type
      // throws ClassCastException here rather than the missing-view exception.
      return new BannerGalleryBinding((LinearLayout) rootView, bannerAdView, leftSquare,
          rightSquare, iconOne, iconTwo, labelOne, labelTwo, iconThree, frameContainer,
          bindingheaderBinding, progressBar, bindingfooterBinding, bottomLeftSquare,
          bottomRightSquare);
    }
    // Reached only through a break: id still holds the failed lookup's value, and getResourceName
    // turns it into the full resource name; an id with no resource name makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
