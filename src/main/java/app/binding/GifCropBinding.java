/*
 * Holds typed references to the gif_crop layout's views: an included toolbar and an included
 * controls layout, each wrapped in its own binding, plus a crop image view, an image preview and a
 * GifView. Only the three-argument inflate exists, so callers always pass a parent and an attach
 * flag; it delegates to bind, which checks the five ids in order and throws naming the first one
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.R;
import com.landeza.gifmedia.GifView;
import com.theartofdev.edmodo.cropper.CropImageView;

public final class GifCropBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CropToolbarBinding toolbar;

  @NonNull
  public final CropImageView cropImage;

  @NonNull
  public final GifView gifView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final GifControlsBinding controls;

  /**
   * bind passes imageView before gifView, matching this parameter list rather than the field
   * order.
   */
  private GifCropBinding(@NonNull LinearLayout rootView, @NonNull CropToolbarBinding toolbar,
      @NonNull CropImageView cropImage, @NonNull AppCompatImageView imageView,
      @NonNull GifView gifView, @NonNull GifControlsBinding controls) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.cropImage = cropImage;
    this.gifView = gifView;
    this.imageView = imageView;
    this.controls = controls;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GifCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gif_crop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GifCropBinding bind(@NonNull View rootView) {
    // id holds the resource id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's own binding is built right after its lookup, before cropImage and the later
      // views are searched.
      CropToolbarBinding toolbarBinding = CropToolbarBinding.bind(toolbar);

      id = R.id.cropImage;
      CropImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      // The preview is found under the imagePreview id but kept in the imageView field.
      id = R.id.imagePreview;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.gifView;
      GifView gifView = ViewBindings.findChildViewById(rootView, id);
      if (gifView == null) {
        break missingId;
      }

      id = R.id.controls;
      View controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }
      GifControlsBinding controlsBinding = GifControlsBinding.bind(controls);

      // Construction happens only once every lookup has succeeded, and it requires a LinearLayout
      // root for the cast.
      return new GifCropBinding((LinearLayout) rootView, toolbarBinding, cropImage,
          imageView, gifView, controlsBinding);
    }
    // Reached only through a break, with id set to the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
