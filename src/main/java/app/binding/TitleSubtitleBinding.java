/*
 * Binds an already inflated LinearLayout root holding two text views; it has no inflate, and
 * TitledRecyclerBinding uses it for its included header.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.R;

public final class TitleSubtitleBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  private TitleSubtitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static TitleSubtitleBinding bind(@NonNull View rootView) {
    // id holds the resource id of the first view that is missing.
    int id;
    missingId: {
      // titleText comes from the text2 id and subtitleText from text3; no text1 view is looked up
      // here.
      id = R.id.text2;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.text3;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Needs a LinearLayout root, so an include passed in by another binding must meet this too.
      return new TitleSubtitleBinding((LinearLayout) rootView, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
