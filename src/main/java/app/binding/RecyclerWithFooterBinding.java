/*
 * Wraps the recycler_with_footer layout, a LinearLayout root holding a RecyclerView and an
 * included footer. Both inflate overloads build the tree and pass it to bind. bind finds
 * footer_list, then finds footer and wraps it in a ToolbarImagesBinding, throwing a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.landeza.gifmaker.R;

import androidx.viewbinding.ViewBindings;

public final class RecyclerWithFooterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarImagesBinding footer;

  private RecyclerWithFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarImagesBinding footer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.footer = footer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerWithFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout_ attributes are dropped until a
    // container gives it LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerWithFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation, so the parent only shapes layout params; a true flag with
    // a null parent throws in addView.
    View root = inflater.inflate(R.layout.recycler_with_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerWithFooterBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported when a lookup fails.
    int id;
    missingId: {
      id = R.id.footer_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // The nested binding is built only after the footer view is confirmed, so it always receives
      // a non-null view.
      ToolbarImagesBinding binding_footer = ToolbarImagesBinding.bind(footer);

      return new RecyclerWithFooterBinding((LinearLayout) rootView, recyclerView, binding_footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
