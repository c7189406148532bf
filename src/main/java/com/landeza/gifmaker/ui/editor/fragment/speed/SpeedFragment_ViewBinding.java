/*
 * Finds the three views of the speed layout by id and stores them in SpeedFragment's fields.
 * unbind nulls those fields again. Utils.findRequiredViewAsType throws when a view is missing or
 * has another type.
 */
package com.landeza.gifmaker.ui.editor.fragment.speed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class SpeedFragment_ViewBinding implements Unbinder {
    private SpeedFragment target;

    public SpeedFragment_ViewBinding(SpeedFragment speedFragment, View view) {
        this.target = speedFragment;
        speedFragment.mSeekBar = Utils.findRequiredViewAsType(view, R.id.speed_seekbar, "field 'mSeekBar'", AppCompatSeekBar.class);
        speedFragment.speedValue = Utils.findRequiredViewAsType(view, R.id.speed_value, "field 'speedValue'", TextView.class);
        speedFragment.mTxtMaxFps = Utils.findRequiredViewAsType(view, R.id.txt_max_fps, "field 'mTxtMaxFps'", TextView.class);
    }

    @Override
    public void unbind() {
        SpeedFragment target = this.target;
        // A second unbind finds target already null and returns without doing anything.
        if (target == null) return;
        this.target = null;
        target.mSeekBar = null;
        target.speedValue = null;
        target.mTxtMaxFps = null;
    }
}
