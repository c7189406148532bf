/*
 * Binds a LinearLayout row of two icons, a SeekBar, and title and subtitle texts. There is no
 * inflate method here, so callers pass an existing view to bind. bind finds the five children by
 * id in order and throws naming the first absent one. The root itself is also stored as
 * controlsLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.landeza.gifmaker.R;

public final class SeekBarControlBinding {
    private final LinearLayout rootView;

    public final AppCompatImageView firstIcon;

    public final AppCompatImageView secondIcon;

    public final SeekBar seekBar;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final LinearLayout controlsLayout;

    private SeekBarControlBinding(LinearLayout rootView, AppCompatImageView firstIcon,
            AppCompatImageView secondIcon, SeekBar seekBar,
            AppCompatTextView titleText, AppCompatTextView subtitleText,
            LinearLayout controlsLayout) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.seekBar = seekBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.controlsLayout = controlsLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Reads the children of a view that was already inflated; it creates no views.
     */
    public static SeekBarControlBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.firstIcon;
            AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = R.id.secondIcon;
            AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            // The SeekBar's id is seekbar in lowercase, unlike the field name.
            id = R.id.seekbar;
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // controlsLayout is the root cast to LinearLayout, taken only after all children are
            // found, so it and rootView are the same object.
            LinearLayout controlsLayout = (LinearLayout) rootView;

            return new SeekBarControlBinding((LinearLayout) rootView, firstIcon, secondIcon, seekBar, titleText,
                    subtitleText, controlsLayout);
        }
        // id holds the failed lookup, so a row missing its subtitle reports subtitleText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
