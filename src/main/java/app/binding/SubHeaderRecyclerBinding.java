/*
 * Wraps the sub_header_recycler layout, a LinearLayout root with an included header panel and a
 * RecyclerView. inflate builds the tree and passes it to bind. bind finds header_panel and wraps
 * it in a TitleSubtitleBinding, then finds sub_list, throwing a NullPointerException naming the
 * first id it cannot find.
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

public final class SubHeaderRecyclerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleSubtitleBinding headerPanel;

  @NonNull
  public final RecyclerView recyclerView;

  private SubHeaderRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull TitleSubtitleBinding headerPanel, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerPanel = headerPanel;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubHeaderRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand, so the parent only shapes layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.sub_header_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubHeaderRecyclerBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported when a lookup fails.
    int id;
    missingId: {
      id = R.id.header_panel;
      View headerPanel = ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }
      // The header binding is built before sub_list is checked, so it is created even when the
      // list then turns out to be missing.
      TitleSubtitleBinding binding_headerPanel = TitleSubtitleBinding.bind(headerPanel);

      id = R.id.sub_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new SubHeaderRecyclerBinding((LinearLayout) rootView, binding_headerPanel,
          recyclerView);
    }
    // For example, with header_panel present and sub_list absent, id holds R.id.sub_list and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
