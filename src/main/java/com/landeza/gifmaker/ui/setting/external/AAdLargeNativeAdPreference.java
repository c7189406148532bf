/*
 * A settings-list preference that shows a large native ad. Every constructor passes the same
 * layout resource id to o0 and stores the context. When the list binds the row, onBindViewHolder
 * finds the ad container in the row. On the first bind only, it creates and loads a
 * NativeAdvanceAd into that container, provided a FragmentActivity can be found behind the
 * preference's context.
 */
package com.landeza.gifmaker.ui.setting.external;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.welbenor.ads.NativeAdvanceAd;
import com.landeza.gifmaker.util.Logger;

public class AAdLargeNativeAdPreference extends Preference {

  private Context context;
  private FrameLayout adContainer;

  public AAdLargeNativeAdPreference(Context context) {
    super(context);
    // Apply the custom layout
    o0(2131492988);
    storeContext(context);

  }

  public AAdLargeNativeAdPreference(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Apply the custom layout
    o0(2131492988);
    storeContext(context);

  }

  public AAdLargeNativeAdPreference(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    // Apply the custom layout
    o0(2131492988);
    storeContext(context);

  }

  public AAdLargeNativeAdPreference(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    // Apply the custom layout
    o0(2131492988);
    storeContext(context);

  }

  @Override
  public void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);
    // The container is cached after the first bind, so rebinding the row never starts a second ad
    // load. A later bind with another holder still keeps the first container.
    if (adContainer == null) {
      adContainer = (FrameLayout) holder.findViewById(2131296331);

      FragmentActivity activity   = getHostActivity();
      Logger.log("j.smith - NativeAdPre check activity");
      // With no activity, the container is still cached, so no ad is ever loaded for this
      // preference.
      if (activity != null) {
        Logger.log("j.smith - NativeAdPre loadAd");
        NativeAdvanceAd adBigAd = new NativeAdvanceAd(activity,
            "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
            2131492910, adContainer);
        adBigAd.loadAd(null);

      }
    }
  }

  @Override public void S() {
    super.S();
  }

  /**
   * At most one ContextThemeWrapper layer is unwrapped. Any deeper wrapping, or a context that is
   * not an activity, returns null.
   */
  private FragmentActivity getHostActivity() {
    Context context = getContext();
    if (context instanceof FragmentActivity) {
      return (FragmentActivity) getContext();
    } else if (context instanceof ContextThemeWrapper) {
      ContextThemeWrapper contextThemeWrapper = (ContextThemeWrapper) context;
      if (contextThemeWrapper.getBaseContext() instanceof FragmentActivity) {
        return (FragmentActivity) contextThemeWrapper.getBaseContext();
      }
    }
    return null;
  }

  private void storeContext(Context c) { this.context = c; }
}
