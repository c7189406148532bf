/*
 * Wraps the marquee_row layout, a LinearLayout root with a scrolling MarqueeTextView, an icon and
 * a label. inflate builds the tree and hands it to bind. bind resolves marquee_text, icon and
 * label in that order, and throws a NullPointerException naming the first id it cannot find.
 * getRoot returns the LinearLayout for adding to a list or container.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.customize.views.MarqueeTextView;

import androidx.viewbinding.ViewBindings;

public final class MarqueeRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarqueeTextView marqueeText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView label;

  private MarqueeRowBinding(@NonNull LinearLayout rootView, @NonNull MarqueeTextView marqueeText,
      @NonNull AppCompatImageView icon, @NonNull AppCompatTextView label) {
    this.rootView = rootView;
    this.marqueeText = marqueeText;
    this.icon = icon;
    this.label = label;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is added to the parent by hand after detached inflation, so the parent supplies
    // layout params; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.marquee_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeRowBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported when a lookup fails.
    int id;
    // The labeled block is a single exit for all three failures; id is reassigned before each
    // lookup, so if marquee_text and icon exist but label is missing, the message names
    // R.id.label.
    missingId: {
      id = R.id.marquee_text;
      MarqueeTextView marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new MarqueeRowBinding((LinearLayout) rootView, marqueeText, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
