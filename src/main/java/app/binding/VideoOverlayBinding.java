/*
 * Binds a FrameLayout that layers an image view and an Android VideoView. inflate creates the
 * layout and calls bind. bind stores the root both as rootView and as container, then finds the
 * two children by id and throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.R;

public final class VideoOverlayBinding {
    private final FrameLayout rootView;

    public final FrameLayout container;

    public final AppCompatImageView imageView;

    public final VideoView videoView;

    private VideoOverlayBinding(FrameLayout rootView, FrameLayout container,
            AppCompatImageView imageView, VideoView videoView) {
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.videoView = videoView;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static VideoOverlayBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated detached so the layout root comes back for bind; addView attaches it only when
        // asked and needs a non-null parent.
        View root = inflater.inflate(2131558526, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static VideoOverlayBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Casting the root first means a root that isn't a FrameLayout fails before any child
            // lookup.
            FrameLayout container = (FrameLayout) rootView;

            // The image is found under overlayImageView, not an id matching the field name.
            id = R.id.overlayImageView;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new VideoOverlayBinding((FrameLayout) rootView, container, imageView, videoView);
        }
        // id is overlayImageView or videoView, whichever lookup broke out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
