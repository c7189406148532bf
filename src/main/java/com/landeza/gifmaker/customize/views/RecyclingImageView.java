package com.landeza.gifmaker.customize.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.landeza.bitmaploading.RecyclableBitmapDrawable;
import com.landeza.gifmaker.logging.Logger;

/**
 * An image view that tells each {@link RecyclableBitmapDrawable} it shows, directly or inside a
 * {@link LayerDrawable}, when it is set on the view and when it is replaced.
 */
public class RecyclingImageView extends AppCompatImageView {

    public RecyclingImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * {@inheritDoc}
     * <p>
     * The new drawable gets {@link RecyclableBitmapDrawable#setRecyclingEnabled(boolean)} with
     * <code>true</code>, the drawable it replaces with <code>false</code>.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        // null is still passed on; onDetachedFromWindow relies on it to release the shown image.
        if (drawable == null) {
            Logger.warn("Drawable null -- WHY???");
        }
        // Must be read before super replaces it, or the old drawable could not be switched off.
        Drawable currentDrawable = getDrawable();
        super.setImageDrawable(drawable);
        applyRecycling(drawable, true);
        applyRecycling(currentDrawable, false);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the image on detach switches recycling off for the shown drawable, as a
        // replacement would.
        setImageDrawable(null);
        super.onDetachedFromWindow();
    }

    /**
     * LayerDrawables are walked recursively, so nested layers are reached; any other drawable is
     * left alone.
     */
    private static void applyRecycling(Drawable drawable, boolean enabled) {
        if (drawable instanceof RecyclableBitmapDrawable) {
            ((RecyclableBitmapDrawable) drawable).setRecyclingEnabled(enabled);
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable layer = (LayerDrawable) drawable;
            int numLayers = layer.getNumberOfLayers();
            for (int i = 0; i < numLayers; i++) {
                applyRecycling(layer.getDrawable(i), enabled);
            }
        }
    }
}
