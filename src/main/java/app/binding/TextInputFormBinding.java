/*
 * Binds a LinearLayout-rooted form of two buttons, six text inputs and two icons, with every id
 * taken from the R class. inflate creates the form and passes its root to bind. bind finds each
 * view in a fixed order and throws on the first missing id. The root is stored twice, once as the
 * private root and once as the public inputLayout field, and a returned binding has all eleven
 * public fields set.
 */
package app.binding;

import com.landeza.gifmaker.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBindings;

public final class TextInputFormBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Not a separate child: bind assigns the root view here, so this field and getRoot refer to the
   * same LinearLayout.
   */
  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final EditText firstInput;

  @NonNull
  public final EditText secondInput;

  @NonNull
  public final EditText thirdInput;

  @NonNull
  public final EditText fourthInput;

  @NonNull
  public final EditText fifthInput;

  @NonNull
  public final EditText sixthInput;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  /**
   * Called only from bind, once all ten lookups have succeeded.
   */
  private TextInputFormBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull MaterialButton cancelButton,
      @NonNull LinearLayout inputLayout, @NonNull EditText firstInput,
      @NonNull EditText secondInput, @NonNull EditText thirdInput, @NonNull EditText fourthInput,
      @NonNull EditText fifthInput, @NonNull EditText sixthInput, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.inputLayout = inputLayout;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The form is inflated detached; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.text_input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirm_button;
      // The buttons are resolved first, so a form lacking both a button and an input reports the
      // button's id.
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is cast directly, so id still holds the
      // cancel-button id at this point.
      LinearLayout inputLayout = (LinearLayout) rootView;

      id = R.id.first_input;
      // Each input is cast to EditText; a view of another class under one of these ids fails the
      // cast before the null check.
      EditText firstInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.second_input;
      EditText secondInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.third_input;
      EditText thirdInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.fourth_input;
      EditText fourthInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.fifth_input;
      EditText fifthInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = R.id.sixth_input;
      EditText sixthInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (sixthInput == null) {
        break missingId;
      }

      id = R.id.first_icon;
      // The icons are typed as plain ImageView, so any ImageView subclass under these ids is
      // accepted.
      ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout a second time here, yielding the same object as
      // inputLayout.
      return new TextInputFormBinding((LinearLayout) rootView, confirmButton, cancelButton,
          inputLayout, firstInput, secondInput, thirdInput, fourthInput, fifthInput, sixthInput,
          firstIcon, secondIcon);
    }
    // Example: if only the fourth input is missing, id was last set to R.id.fourth_input, and that
    // is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
