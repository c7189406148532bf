/*
 * Holds typed references to the seek_bar layout: a seek bar and two text views for elapsed and
 * total time. The only inflate takes a parent and an attach flag and delegates to bind, which
 * looks up sbProgress, txtElapsed and txtTotal in order and throws naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.R;

public final class SeekBarBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView elapsedText;

  @NonNull
  public final TextView durationText;

  private SeekBarBinding(@NonNull LinearLayout rootView, @NonNull AppCompatSeekBar seekBar,
      @NonNull TextView elapsedText, @NonNull TextView durationText) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.elapsedText = elapsedText;
    this.durationText = durationText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static SeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekBarBinding bind(@NonNull View rootView) {
    // id holds the resource id of the first view that is missing.
    int id;
    missingId: {
      // The ids differ from the field names: sbProgress fills seekBar, txtElapsed fills
      // elapsedText and txtTotal fills durationText.
      id = R.id.sbProgress;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.txtElapsed;
      TextView elapsedText = ViewBindings.findChildViewById(rootView, id);
      if (elapsedText == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast.
      return new SeekBarBinding((LinearLayout) rootView, seekBar, elapsedText, durationText);
    }
    // Reached only by a break, so id is the first id with no matching view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
