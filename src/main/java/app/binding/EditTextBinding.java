/*
 * Gives typed access to the edit_text layout: a LinearLayout root and the AppCompatEditText found
 * under it. inflate builds the view tree and passes it to bind, which looks the field up by id and
 * creates the binding only after it is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.landeza.gifmaker.R;

import androidx.viewbinding.ViewBindings;

public final class EditTextBinding {
  private final LinearLayout rootView;

  public final AppCompatEditText editText;

  private EditTextBinding(LinearLayout rootView, AppCompatEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only supplies layout params; the addView below does any
    // attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextBinding bind(@NonNull View rootView) {
    int id = R.id.edit_text;
    AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
    if (editText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new EditTextBinding((LinearLayout) rootView, editText);
  }
}
