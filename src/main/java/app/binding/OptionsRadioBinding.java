/*
 * Gives typed access to the options_radio layout: a LinearLayout root with a label TextView, a
 * RadioGroup and three AppCompatRadioButtons. Both inflate overloads end in bind, which resolves
 * the five ids in a fixed order. It builds the binding only if all five are present and otherwise
 * throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.landeza.gifmaker.R;

import androidx.viewbinding.ViewBindings;

public final class OptionsRadioBinding {
  private final LinearLayout rootView;

  public final TextView labelTextView;

  public final RadioGroup radioGroup;

  public final AppCompatRadioButton radioButton1;

  public final AppCompatRadioButton radioButton2;

  public final AppCompatRadioButton radioButton3;

  private OptionsRadioBinding(LinearLayout rootView, TextView labelTextView,
      RadioGroup radioGroup, AppCompatRadioButton radioButton1,
      AppCompatRadioButton radioButton2, AppCompatRadioButton radioButton3) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.radioGroup = radioGroup;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. No parent layout params are
    // generated for the root, so the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; attaching is done by addView below, which
    // requires a non-null parent when it is true.
    View root = inflater.inflate(R.layout.options_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsRadioBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.labelTextView;
      TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // The three radio buttons are looked up from rootView rather than from radioGroup, so the
      // binding does not rely on them being children of radioGroup.
      id = R.id.radioButton1;
      AppCompatRadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      AppCompatRadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      AppCompatRadioButton radioButton3 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton3 == null) {
        break missingId;
      }

      return new OptionsRadioBinding((LinearLayout) rootView, labelTextView, radioGroup,
          radioButton1, radioButton2, radioButton3);
    }
    // For example, if labelTextView and radioGroup resolve but radioButton1 does not, id holds
    // radioButton1's value here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
