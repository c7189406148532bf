/*
 * Connects MediaTypeDialog's three radio buttons and its confirm button to their handlers, finding
 * each by id in the dialog's content and setting a click listener on it. Each radio listener
 * passes the clicked view, as a RadioButton, to onRadioButtonClicked, which reads its id and
 * checked state to choose the type; the confirm listener calls onConfirmClick. The four views are
 * kept in fields only so that unbind can detach their listeners.
 */
package com.landeza.gifmaker.ui.editor.fragment.manage;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class MediaTypeDialog_ViewBinding implements Unbinder {
    private MediaTypeDialog target;

    private View view2131296553;

    private View view2131296555;

    private View view2131296554;

    private View view2131296430;

    public MediaTypeDialog_ViewBinding(final MediaTypeDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.gif_rb, "method 'onRadioButtonClicked'");
        view2131296553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam checks that the clicked view is a RadioButton before handing it to the
                // shared handler; the video and photo listeners below do the same.
                target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.video_rb, "method 'onRadioButtonClicked'");
        view2131296555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.photo_rb, "method 'onRadioButtonClicked'");
        view2131296554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
            }
        });
        // The confirm button has no field on the dialog; only its click is bound.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onConfirmClick'");
        view2131296430 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onConfirmClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails here, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        view2131296553.setOnClickListener(null);
        view2131296553 = null;
        view2131296555.setOnClickListener(null);
        view2131296555 = null;
        view2131296554.setOnClickListener(null);
        view2131296554 = null;
        view2131296430.setOnClickListener(null);
        view2131296430 = null;
    }
}
