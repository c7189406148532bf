/*
 * Holds typed references to the square_grid layout: four SquareLayout tiles, two image views and
 * two labels. inflate builds the layout and hands its root to bind, which resolves eight ids in a
 * fixed order and builds the holder only when all exist, otherwise throwing with the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.customize.views.SquareLayout;

public final class SquareGridBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Eight views are exposed: four tiles, but only two images and two labels.
   */
  @NonNull
  public final SquareLayout tileOne;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final SquareLayout tileTwo;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final SquareLayout tileThree;

  @NonNull
  public final SquareLayout tileFour;

  /**
   * Parameters are grouped by kind (tiles one and two, then images, then labels, then tiles three
   * and four), unlike the field order, and bind passes its arguments in this parameter order.
   * imageOne and imageTwo share a type, as do the labels and the tiles, so swapping two of them
   * still compiles but silently exchanges the views.
   */
  private SquareGridBinding(@NonNull LinearLayout rootView, @NonNull SquareLayout tileOne,
      @NonNull SquareLayout tileTwo, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelTwo, @NonNull SquareLayout tileThree,
      @NonNull SquareLayout tileFour) {
    this.rootView = rootView;
    this.tileOne = tileOne;
    this.imageOne = imageOne;
    this.labelOne = labelOne;
    this.tileTwo = tileTwo;
    this.imageTwo = imageTwo;
    this.labelTwo = labelTwo;
    this.tileThree = tileThree;
    this.tileFour = tileFour;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SquareGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so root is the layout's own LinearLayout rather than parent.
    View root = inflater.inflate(R.layout.square_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareGridBinding bind(@NonNull View rootView) {
    // id holds the resource id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order is tileOne, tileTwo, tileImageOne, tileImageTwo, labelOne, labelTwo,
      // tileThree, tileFour; if labelOne and tileFour are both missing, the message names only
      // labelOne.
      id = R.id.tileOne;
      SquareLayout tileOne = ViewBindings.findChildViewById(rootView, id);
      if (tileOne == null) {
        break missingId;
      }

      id = R.id.tileTwo;
      SquareLayout tileTwo = ViewBindings.findChildViewById(rootView, id);
      if (tileTwo == null) {
        break missingId;
      }

      // tileImageOne and tileImageTwo are stored in the imageOne and imageTwo fields.
      id = R.id.tileImageOne;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.tileImageTwo;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.labelOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.tileThree;
      SquareLayout tileThree = ViewBindings.findChildViewById(rootView, id);
      if (tileThree == null) {
        break missingId;
      }

      id = R.id.tileFour;
      SquareLayout tileFour = ViewBindings.findChildViewById(rootView, id);
      if (tileFour == null) {
        break missingId;
      }

      return new SquareGridBinding((LinearLayout) rootView, tileOne, tileTwo, imageOne, imageTwo,
          labelOne, labelTwo, tileThree, tileFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
