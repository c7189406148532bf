/*
 * Wraps the web_panel layout, a LinearLayout root with an included footer and a WebView. Both
 * inflate overloads build the tree and pass it to bind. bind finds footer and wraps it in a
 * ToolbarImagesBinding, then finds webView, throwing a NullPointerException naming the first id it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.landeza.gifmaker.R;

import androidx.viewbinding.ViewBindings;

public final class WebPanelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarImagesBinding footer;

  @NonNull
  public final WebView webView;

  private WebPanelBinding(@NonNull LinearLayout rootView, @NonNull ToolbarImagesBinding footer,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.footer = footer;
    this.webView = webView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams until a
    // container attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays detached and the view is added afterwards, so the parent only provides
    // layout params; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.web_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPanelBinding bind(@NonNull View rootView) {
    // id holds the view id that is reported when a lookup fails.
    int id;
    missingId: {
      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      ToolbarImagesBinding binding_footer = ToolbarImagesBinding.bind(footer);

      // The WebView is looked up by the camel-case id webView, unlike the snake_case footer id.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebPanelBinding((LinearLayout) rootView, binding_footer, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
