/*
 * Replaces the stock progress dialog's content with a custom layout showing a title, a bar, a
 * percentage and an optional frame counter. setMax and setMessage cache their values, and
 * setupViews applies them once onCreate has bound the views. setProgress updates the views
 * directly when they exist and otherwise only records the value.
 */
package com.landeza.gifmaker.external.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landeza.gifmaker.R;

public class AltiProgressDialog extends ProgressDialog {

    /**
     * Cached copies that setupViews reads during onCreate; values set after that reach only the
     * superclass.
     */
    private int maxProgress;
    private int progress;
    private CharSequence message;
    @BindView(R.id.ad_container)
    ViewGroup mAdContainerView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.progress_text_view)
    TextView mProgressTextView;
    @BindView(R.id.progress_title)
    TextView mProgressTitle;
    @BindView(R.id.progress_frame)
    TextView mProgressFrame;

    public AltiProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    private void setupViews() {
        mProgressBar.setPadding(0, 0, 0, 0);
        mProgressBar.setMax(maxProgress);
        mProgressTitle.setText(message);
        // Blocks touch input on the progress bar
        mProgressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every touch event, so dragging cannot change the shown
                // value.
                return true;
            }
        });
    }

    /**
     * Needs the views bound, so call it only after the dialog was shown; for example, frame 3 of
     * 10 displays 3/10.
     */
    public void  updateProgressFrame(int frame, int total){
        mProgressFrame.setVisibility(View.VISIBLE);
        mProgressFrame.setText(String.format("%d/%d",frame,total));
    }

    @Override
    public int getProgress() {
        // Returns the locally stored value, so it also reflects calls made before the views exist.
        return progress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both are set before super.onCreate because a window feature must be requested before any
        // content is installed. Color 0 is fully transparent, so only the layout shows.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        super.onCreate(savedInstanceState);
        // Replaces whatever content the superclass built with the custom layout, whose views are
        // then bound.
        setContentView(R.layout.dialog_altiprogress);
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public void setMax(int max) {
        super.setMax(max);
        this.maxProgress = max;
    }

    @Override
    public void setMessage(CharSequence charSequence) {
        super.setMessage(charSequence);
        this.message = charSequence;
    }

    @Override
    public void setProgress(int i) {
        progress = i;
        // Views are null until onCreate binds them, so early calls only record the value.
        if(mProgressBar != null && mProgressTextView != null)  {
            mProgressBar.setProgress(i);
            // The text uses the bar's value after the bar applies its max; for example, 45 shows
            // 45%.
            mProgressTextView.setText(String.format("%d%%",mProgressBar.getProgress()));
        }
    }
}
