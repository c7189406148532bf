/*
 * Connects MemeFragment to its layout. The constructor looks up eight required views by id, stores
 * the two labels in the fragment's fields, and gives each of the eight views a debouncing click
 * listener that calls the matching fragment handler. Every view is kept in a field so that unbind
 * can later detach its listener. unbind undoes the binding once, clearing the fragment's fields
 * and all listeners, and throws if the bindings were already cleared.
 */
package com.landeza.gifmaker.ui.editor.fragment.meme;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landeza.gifmaker.R;

public class MemeFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which then serves as the marker that the bindings are already
     * cleared.
     */
    private MemeFragment target;

    private View txtTopTextView;

    private View txtBottomTextView;

    private View deleteTopTextView;

    private View deleteBottomTextView;

    private View topTextSizeDownView;

    private View topTextSizeUpView;

    private View bottomTextSizeDownView;

    private View bottomTextSizeUpView;

    public MemeFragment_ViewBinding(final MemeFragment target, View source) {

        this.target = target;

        View view;
        // findRequiredView fails with the description string in its message when the id is
        // missing, and castView checks that the view is a TextView before it is assigned to the
        // fragment.
        view = Utils.findRequiredView(source, R.id.txt_top_text, "field 'mTxtTopText' and method 'onEditTopText'");
        target.mTxtTopText = Utils.castView(view, R.id.txt_top_text, "field 'mTxtTopText'", TextView.class);
        txtTopTextView = view;
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditTopText();
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_bottom_text, "field 'mTxtBottomText' and method 'onEditBottomText'");
        target.mTxtBottomText = Utils.castView(view, R.id.txt_bottom_text, "field 'mTxtBottomText'", TextView.class);
        txtBottomTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEditBottomText();
            }
        });
        // The delete and size buttons get only listeners and no fragment fields, so only the
        // stored view reference is needed here.
        view = Utils.findRequiredView(source, R.id.button1, "method 'onDeleteTopText'");
        deleteTopTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteTopText();
            }
        });
        view = Utils.findRequiredView(source, R.id.button2, "method 'onDeleteBottomText'");
        deleteBottomTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteBottomText();
            }
        });
        // Each size button adjusts one caption by a fixed step through its fragment handler.
        view = Utils.findRequiredView(source, R.id.top_text_decrease_size, "method 'onTopTextSizeDown'");
        topTextSizeDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopTextSizeDown();
            }
        });
        view = Utils.findRequiredView(source, R.id.top_text_increase_size, "method 'onTopTextSizeUp'");
        topTextSizeUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTopTextSizeUp();
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_text_decrease_size, "method 'onBottomTextSizeDown'");
        bottomTextSizeDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomTextSizeDown();
            }
        });
        view = Utils.findRequiredView(source, R.id.bottom_text_increase_size, "method 'onBottomTextSizeUp'");
        bottomTextSizeUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBottomTextSizeUp();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is cleared before anything else, so any later call finds null and throws.
        MemeFragment target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTxtTopText = null;

        target.mTxtBottomText = null;

        // Removing each listener drops that listener's reference to the fragment, and nulling the
        // field drops this object's reference to the view.
        txtTopTextView.setOnClickListener(null);
        txtTopTextView = null;

        txtBottomTextView.setOnClickListener(null);
        txtBottomTextView = null;

        deleteTopTextView.setOnClickListener(null);
        deleteTopTextView = null;
        deleteBottomTextView.setOnClickListener(null);
        deleteBottomTextView = null;
        topTextSizeDownView.setOnClickListener(null);
        topTextSizeDownView = null;
        topTextSizeUpView.setOnClickListener(null);
        topTextSizeUpView = null;
        bottomTextSizeDownView.setOnClickListener(null);
        bottomTextSizeDownView = null;
        bottomTextSizeUpView.setOnClickListener(null);
        bottomTextSizeUpView = null;
    }
}
