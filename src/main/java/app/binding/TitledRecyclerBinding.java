/*
 * Holds typed references to the titled_recycler layout: an included header bound through
 * TitleSubtitleBinding and a RecyclerView. inflate builds the layout and passes its root to bind,
 * which finds the header include first, builds its binding, then finds listRecyclerView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.R;

public final class TitledRecyclerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleSubtitleBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  private TitledRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull TitleSubtitleBinding header, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind receives the layout root, not the parent.
    View root = inflater.inflate(R.layout.titled_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledRecyclerBinding bind(@NonNull View rootView) {
    // id holds the resource id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built before the RecyclerView lookup, so if the header lacks text2
      // or text3, its own bind throws before listRecyclerView is searched.
      TitleSubtitleBinding headerBinding = TitleSubtitleBinding.bind(header);

      id = R.id.listRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new TitledRecyclerBinding((LinearLayout) rootView, headerBinding, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
