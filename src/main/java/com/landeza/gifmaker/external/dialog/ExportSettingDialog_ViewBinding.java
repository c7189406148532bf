/*
 * Binds the export dialog's six view fields and wires its format, quality and confirm buttons to
 * the dialog's click handlers, keeping each button so unbind can detach it. Every lookup requires
 * the ID to exist and have the stated type, so layout mismatches fail when the dialog is created.
 * Clicks go through debouncing listeners, and the radio handlers receive the clicked view cast to
 * RadioButton. unbind reverses all of this once and rejects a second call.
 */
package com.landeza.gifmaker.external.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class ExportSettingDialog_ViewBinding implements Unbinder {
    private ExportSettingDialog target;
    /**
     * The button views are kept only so unbind can remove their click listeners and drop the
     * references.
     */
    private View gifFormatButton;
    private View lowQualityButton;
    private View mediumQualityButton;
    private View highQualityButton;
    private View confirmButton;
    private View mp4FormatButton;

    /**
     * The dialog parameter is final so the anonymous listeners below can call its handlers.
     */
    public ExportSettingDialog_ViewBinding(final ExportSettingDialog exportSettingDialog, View view) {
        this.target = exportSettingDialog;
        exportSettingDialog.mExportFormat = Utils.findRequiredViewAsType(view, R.id.export_format, "field 'mExportFormat'", RadioGroup.class);
        exportSettingDialog.mExportQuality = Utils.findRequiredViewAsType(view, R.id.export_quality, "field 'mExportQuality'", RadioGroup.class);
        exportSettingDialog.mExportResolution = Utils.findRequiredViewAsType(view, R.id.export_resolution, "field 'mExportResolution'", TextView.class);
        exportSettingDialog.mSeekbarResolution = Utils.findRequiredViewAsType(view, R.id.seekbar_resolution, "field 'mSeekbarResolution'", SeekBar.class);
        exportSettingDialog.cbCompress = Utils.findRequiredViewAsType(view, R.id.cb_compress, "field 'cbCompress'", CheckBox.class);
        exportSettingDialog.compressLayout = Utils.findRequiredViewAsType(view, R.id.compress_layout, "field 'compressLayout'", LinearLayout.class);
        // Views bound to methods are looked up without a type; the description string names the
        // handler in any lookup error.
        View view2 = Utils.findRequiredView(view, R.id.btnRadioGIF, "method 'onRadioFormatButtonClicked'");
        this.gifFormatButton = view2;
        // A debouncing listener ignores clicks that arrive before its posted re-enable runs, so a
        // quick double tap calls the handler once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view3) {
                // castParam casts the clicked view to RadioButton for the handler and throws if it
                // is another type.
                exportSettingDialog.onRadioFormatButtonClicked(Utils.castParam(view3, "doClick", 0, "onRadioFormatButtonClicked", 0, RadioButton.class));
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.btnRadioMP4, "method 'onRadioFormatButtonClicked'");
        this.mp4FormatButton = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view4) {
                exportSettingDialog.onRadioFormatButtonClicked(Utils.castParam(view4, "doClick", 0, "onRadioFormatButtonClicked", 0, RadioButton.class));
            }
        });
        // The three quality buttons share one handler, which switches on the view ID.
        View view4 = Utils.findRequiredView(view, R.id.btnRadioHigh, "method 'onRadioQualityButtonClicked'");
        this.highQualityButton = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view5) {
                exportSettingDialog.onRadioQualityButtonClicked(Utils.castParam(view5, "doClick", 0, "onRadioQualityButtonClicked", 0, RadioButton.class));
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.btnRadioMedium, "method 'onRadioQualityButtonClicked'");
        this.mediumQualityButton = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view6) {
                exportSettingDialog.onRadioQualityButtonClicked(Utils.castParam(view6, "doClick", 0, "onRadioQualityButtonClicked", 0, RadioButton.class));
            }
        });
        View view6 = Utils.findRequiredView(view, R.id.btnRadioLow, "method 'onRadioQualityButtonClicked'");
        this.lowQualityButton = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view7) {
                exportSettingDialog.onRadioQualityButtonClicked(Utils.castParam(view7, "doClick", 0, "onRadioQualityButtonClicked", 0, RadioButton.class));
            }
        });
        // Confirm takes no parameter, so the click is forwarded without a cast.
        View view7 = Utils.findRequiredView(view, R.id.btnConfirm, "method 'onConfirmClick'");
        this.confirmButton = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view8) {
                exportSettingDialog.onConfirmClick();
            }
        });
    }

    /**
     * Nulls the target first so a repeat call reaches the exception. It then clears the fields and
     * detaches every listener so the views no longer reference the dialog.
     */
    @Override
    public void unbind() {
        ExportSettingDialog exportSettingDialog = this.target;
        if (exportSettingDialog != null) {
            this.target = null;
            exportSettingDialog.mExportFormat = null;
            exportSettingDialog.mExportQuality = null;
            exportSettingDialog.mExportResolution = null;
            exportSettingDialog.mSeekbarResolution = null;
            exportSettingDialog.cbCompress = null;
            exportSettingDialog.compressLayout = null;
            // Each listener is removed before its reference is dropped, because afterwards the
            // view could no longer be reached.
            this.gifFormatButton.setOnClickListener(null);
            this.gifFormatButton = null;
            this.mp4FormatButton.setOnClickListener(null);
            this.mp4FormatButton = null;
            this.highQualityButton.setOnClickListener(null);
            this.highQualityButton = null;
            this.mediumQualityButton.setOnClickListener(null);
            this.mediumQualityButton = null;
            this.lowQualityButton.setOnClickListener(null);
            this.lowQualityButton = null;
            this.confirmButton.setOnClickListener(null);
            this.confirmButton = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
