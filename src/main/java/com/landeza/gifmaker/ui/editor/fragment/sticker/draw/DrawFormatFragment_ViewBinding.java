/*
 * Finds the nine views of the drawing layout by id and stores them in DrawFormatFragment's fields.
 * The typed lookups throw when a view is missing or has another class. unbind only clears the
 * binding's own reference, so the fragment keeps its view fields after unbinding.
 */
package com.landeza.gifmaker.ui.editor.fragment.sticker.draw;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.customize.views.ColorPickerSeekBar;
import com.google.android.material.tabs.TabLayout;

public class DrawFormatFragment_ViewBinding implements Unbinder {
    private DrawFormatFragment target;

    public  DrawFormatFragment_ViewBinding(DrawFormatFragment drawFormatFragment, View view) {
        this.target = drawFormatFragment;
        drawFormatFragment.mTabLayout = Utils.findRequiredViewAsType(view, R.id.tab, "field 'mTabLayout'", TabLayout.class);
        drawFormatFragment.editFrame = Utils.findRequiredViewAsType(view, R.id.edit_frame, "field 'editFrame'", LinearLayout.class);
        drawFormatFragment.editSeekbar = Utils.findRequiredViewAsType(view, R.id.edit_seekbar, "field 'editSeekbar'", SeekBar.class);
        // maxDrawView and drawMaxContainer are plain View fields, so they are looked up without a
        // type check; only their layout size is changed.
        drawFormatFragment.maxDrawView =  Utils.findRequiredView(view, R.id.maxDrawView, "field 'maxDrawView'" );
        drawFormatFragment.drawMaxContainer =  Utils.findRequiredView(view, R.id.drawMaxContainer, "field 'drawMaxContainer'");
        drawFormatFragment.colorPreview = Utils.findRequiredViewAsType(view, R.id.color_preview, "field 'colorPreview'", FrameLayout.class);
        drawFormatFragment.drawFormatLayout = Utils.findRequiredViewAsType(view, R.id.draw_format_layout, "field 'drawFormatLayout'", FrameLayout.class);
        drawFormatFragment.colorPickerLayout = Utils.findRequiredViewAsType(view, R.id.color_layout, "field 'colorPickerLayout'", LinearLayout.class);
        drawFormatFragment.colorPickerSeekBar = Utils.findRequiredViewAsType(view, R.id.color_picker_sb, "field 'colorPickerSeekBar'", ColorPickerSeekBar.class);
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
