/*
 * Gives typed access to the tabbed_seek_bar layout: a LinearLayout root with an
 * AppCompatImageView, a SeekBar, a TabLayout and a MaterialTextView. inflate builds the tree and
 * hands it to bind. bind resolves imageView, seek_bar, tabLayout and textViewValue in that order
 * and throws, naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.landeza.gifmaker.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

public final class TabbedSeekBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView imageView;

  public final SeekBar seekBar;

  public final TabLayout tabLayout;

  public final MaterialTextView textViewValue;

  private TabbedSeekBinding(LinearLayout rootView, AppCompatImageView imageView, SeekBar seekBar,
      TabLayout tabLayout, MaterialTextView textViewValue) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.seekBar = seekBar;
    this.tabLayout = tabLayout;
    this.textViewValue = textViewValue;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedSeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation. The addView below attaches the root when
    // attachToParent is true, and parent must be non-null then.
    View root = inflater.inflate(R.layout.tabbed_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedSeekBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      MaterialTextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The LinearLayout cast comes last, so a wrong
      // root type fails only after every child is found.
      return new TabbedSeekBinding((LinearLayout) rootView, imageView, seekBar, tabLayout,
          textViewValue);
    }
    // For example, with imageView and seek_bar found but tabLayout absent, id still holds
    // tabLayout's value and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
