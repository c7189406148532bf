/*
 * Gives typed access to the text_item layout: a LinearLayout root and an AppCompatTextView found
 * by the id textView. inflate builds the tree and passes it to bind, which creates the binding
 * only once that text view is found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.landeza.gifmaker.R;

import androidx.viewbinding.ViewBindings;

public final class TextItemBinding2 {
  private final LinearLayout rootView;

  public final AppCompatTextView text;

  private TextItemBinding2(LinearLayout rootView, AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below does any attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding2 bind(@NonNull View rootView) {
    // The field is named text, but the lookup id is textView.
    int id = R.id.textView;
    AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TextItemBinding2((LinearLayout) rootView, text);
  }
}
