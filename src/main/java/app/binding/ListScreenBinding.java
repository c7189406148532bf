/*
 * Holds the views of a LinearLayout-rooted screen with two sections, a title, a list, a footer
 * label and an embedded toolbar section. The toolbar part is found by id and wrapped in its own
 * ToolbarTitleBinding, held in navSection. Besides the three-argument inflate there is a
 * one-argument form for inflating with no parent. bind resolves the six ids in order and throws on
 * the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstSection;

  @NonNull
  public final LinearLayout secondSection;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A nested binding built from the view found under the toolbar id, not a view itself.
   */
  @NonNull
  public final ToolbarTitleBinding navSection;

  @NonNull
  public final AppCompatTextView footerLabel;

  private ListScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstSection,
      @NonNull LinearLayout secondSection, @NonNull AppCompatTextView title,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarTitleBinding navSection,
      @NonNull AppCompatTextView footerLabel) {
    this.rootView = rootView;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.title = title;
    this.recyclerView = recyclerView;
    this.navSection = navSection;
    this.footerLabel = footerLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no layout parameters from a parent
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558432, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = 2131361990;
      LinearLayout firstSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstSection == null) {
        break missingId;
      }

      id = 2131361998;
      LinearLayout secondSection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondSection == null) {
        break missingId;
      }

      id = 2131362168;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131362716;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362878;
      // Looked up as a plain View because it is handed on to the nested binding rather than
      // stored.
      View navSection = ViewBindings.findChildViewById(rootView, id);
      if (navSection == null) {
        break missingId;
      }
      // Any exception thrown while building the nested binding passes straight out of this method,
      // since nothing here catches it.
      ToolbarTitleBinding binding_navSection = ToolbarTitleBinding.bind(navSection);

      // The footer is looked up only after ToolbarTitleBinding.bind has returned, so a missing
      // footer is reported only when that nested step succeeded.
      id = 2131362975;
      AppCompatTextView footerLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      return new ListScreenBinding((LinearLayout) rootView, firstSection, secondSection, title,
          recyclerView, binding_navSection, footerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
