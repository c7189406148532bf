/*
 * Binds an already inflated LinearLayout root holding a SearchView found by the searchView id;
 * there is no inflate, so callers supply the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.R;

public final class SearchBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView searchView;

  private SearchBinding(@NonNull LinearLayout rootView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed; a missing view throws at once, naming its
    // id.
    int id = R.id.searchView;
    SearchView searchView = ViewBindings.findChildViewById(rootView, id);
    if (searchView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SearchBinding((LinearLayout) rootView, searchView);
  }
}
