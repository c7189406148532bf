/*
 * Gives typed access to the radio_text layout: a LinearLayout root, an AppCompatRadioButton and an
 * AppCompatTextView. inflate builds the tree and delegates to bind, which looks up radio and then
 * text and constructs the binding only when both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.landeza.gifmaker.R;

import androidx.viewbinding.ViewBindings;

public final class RadioTextBinding {
  private final LinearLayout rootView;

  public final AppCompatRadioButton radio;

  public final AppCompatTextView text;

  private RadioTextBinding(LinearLayout rootView, AppCompatRadioButton radio,
      AppCompatTextView text) {
    this.rootView = rootView;
    this.radio = radio;
    this.text = text;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, addView below attaches the root, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.radio_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioTextBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.radio;
      AppCompatRadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast happens only after both lookups succeed. A missing child is therefore
      // reported before a wrong root type would raise ClassCastException.
      return new RadioTextBinding((LinearLayout) rootView, radio, text);
    }
    // Reached via break; id is whichever of radio or text came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
