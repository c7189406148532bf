/*
 * Gives typed access to the recycler_list layout: a LinearLayout root and the RecyclerView with id
 * recyclerView under it. inflate builds the tree and passes it to bind, which creates the binding
 * only once the RecyclerView is found.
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

public final class RecyclerListBinding2 {
  private final LinearLayout rootView;

  public final RecyclerView recyclerView;

  private RecyclerListBinding2(LinearLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If parent is given, it only provides layout params. The addView below performs any attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      // The message carries the full resource name of the id, not its integer value.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new RecyclerListBinding2((LinearLayout) rootView, recyclerView);
  }
}
