/*
 * Gives typed access to the settings_form layout: a LinearLayout root with a check box, a nested
 * LinearLayout, two TextViews, two RadioGroups, a seek bar and five AppCompatRadioButtons. Both
 * inflate overloads finish in bind, which resolves twelve ids in a fixed order and builds the
 * binding only when every one is found. The first id whose lookup returns null ends the search and
 * is named in the thrown exception.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.landeza.gifmaker.R;

import androidx.viewbinding.ViewBindings;

public final class SettingsFormBinding {
  private final LinearLayout rootView;

  public final AppCompatCheckBox checkBoxDefaultGif;

  /**
   * A nested LinearLayout found by id; it is a different view from the root returned by getRoot.
   */
  public final LinearLayout llDefaultGif;

  public final TextView labelQuality;

  public final RadioGroup radioGroupLabelSize;

  public final RadioGroup radioGroupLabelColor;

  public final TextView labelVideoLengthSeekbar;

  public final AppCompatSeekBar seekbarVideoLength;

  public final AppCompatRadioButton radioButtonSlow;

  public final AppCompatRadioButton radioButtonNormal;

  public final AppCompatRadioButton radioButtonSmall;

  public final AppCompatRadioButton radioButtonMedium;

  public final AppCompatRadioButton radioButtonLarge;

  private SettingsFormBinding(LinearLayout rootView, AppCompatCheckBox checkBoxDefaultGif,
      LinearLayout llDefaultGif, TextView labelQuality, RadioGroup radioGroupLabelSize,
      RadioGroup radioGroupLabelColor, TextView labelVideoLengthSeekbar,
      AppCompatSeekBar seekbarVideoLength, AppCompatRadioButton radioButtonSlow,
      AppCompatRadioButton radioButtonNormal, AppCompatRadioButton radioButtonSmall,
      AppCompatRadioButton radioButtonMedium, AppCompatRadioButton radioButtonLarge) {
    this.rootView = rootView;
    this.checkBoxDefaultGif = checkBoxDefaultGif;
    this.llDefaultGif = llDefaultGif;
    this.labelQuality = labelQuality;
    this.radioGroupLabelSize = radioGroupLabelSize;
    this.radioGroupLabelColor = radioGroupLabelColor;
    this.labelVideoLengthSeekbar = labelVideoLengthSeekbar;
    this.seekbarVideoLength = seekbarVideoLength;
    this.radioButtonSlow = radioButtonSlow;
    this.radioButtonNormal = radioButtonNormal;
    this.radioButtonSmall = radioButtonSmall;
    this.radioButtonMedium = radioButtonMedium;
    this.radioButtonLarge = radioButtonLarge;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. With no parent the inflater has no container to
    // build layout params from, so the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. addView below attaches the root instead and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsFormBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent. With checkBoxDefaultGif
      // present and llDefaultGif absent, the message names llDefaultGif even if later views are
      // also absent.
      id = R.id.checkBoxDefaultGif;
      AppCompatCheckBox checkBoxDefaultGif = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDefaultGif == null) {
        break missingId;
      }

      id = R.id.llDefaultGif;
      LinearLayout llDefaultGif = ViewBindings.findChildViewById(rootView, id);
      if (llDefaultGif == null) {
        break missingId;
      }

      // The view with id labelTextView is stored as labelQuality.
      id = R.id.labelTextView;
      TextView labelQuality = ViewBindings.findChildViewById(rootView, id);
      if (labelQuality == null) {
        break missingId;
      }

      // The view with id radioGroup is stored as radioGroupLabelSize; radioGroupLabelColor is
      // looked up next by its own id.
      id = R.id.radioGroup;
      RadioGroup radioGroupLabelSize = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLabelSize == null) {
        break missingId;
      }

      id = R.id.radioGroupLabelColor;
      RadioGroup radioGroupLabelColor = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLabelColor == null) {
        break missingId;
      }

      id = R.id.labelVideoLengthSeekbar;
      TextView labelVideoLengthSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (labelVideoLengthSeekbar == null) {
        break missingId;
      }

      id = R.id.seekbarVideoLength;
      AppCompatSeekBar seekbarVideoLength = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVideoLength == null) {
        break missingId;
      }

      // The view with id radioButton1 is stored as radioButtonSlow.
      id = R.id.radioButton1;
      AppCompatRadioButton radioButtonSlow = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSlow == null) {
        break missingId;
      }

      // The view with id radioButton3 is stored as radioButtonNormal. The three size buttons that
      // follow use ids matching their field names.
      id = R.id.radioButton3;
      AppCompatRadioButton radioButtonNormal = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNormal == null) {
        break missingId;
      }

      id = R.id.radioButtonSmall;
      AppCompatRadioButton radioButtonSmall = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSmall == null) {
        break missingId;
      }

      id = R.id.radioButtonMedium;
      AppCompatRadioButton radioButtonMedium = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMedium == null) {
        break missingId;
      }

      id = R.id.radioButtonLarge;
      AppCompatRadioButton radioButtonLarge = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLarge == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root is cast to LinearLayout only here,
      // so a wrong root type surfaces as ClassCastException after every child was found.
      return new SettingsFormBinding((LinearLayout) rootView, checkBoxDefaultGif, llDefaultGif,
          labelQuality, radioGroupLabelSize, radioGroupLabelColor, labelVideoLengthSeekbar,
          seekbarVideoLength, radioButtonSlow, radioButtonNormal, radioButtonSmall,
          radioButtonMedium, radioButtonLarge);
    }
    // id is the value held when the break ran, so the message names the first missing view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
