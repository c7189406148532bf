/*
 * Runs the meme caption panel, which edits the top and bottom caption text through two
 * StrokeEditText views supplied by an EditorCallback (index 0 top, index 1 bottom). A
 * MemeTextWatcher on each edit view copies its text into a matching label in this fragment's
 * layout. Confirm and cancel both record a TextEditTask with TaskManager when either text differs
 * from the last recorded baseline. Loading a task writes its previous texts back into the edit
 * views, and restoring one writes its new texts.
 */
package com.landeza.gifmaker.ui.editor.fragment.meme;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.customize.views.StrokeEditText;
import com.landeza.gifmaker.task.Task;
import com.landeza.gifmaker.task.TaskManager;
import com.landeza.gifmaker.task.text.TextEditTask;
import com.landeza.gifmaker.ui.editor.base.BaseEditorFragment;

public class MemeFragment extends BaseEditorFragment {

    /**
     * Owned by the callback's host rather than inflated here; null until initTextViews runs, and
     * every click handler dereferences them.
     */
    StrokeEditText topTextView;
    StrokeEditText bottomTextView;
    /**
     * Labels bound by MemeFragment_ViewBinding; each one's tag carries the placeholder string
     * resource id read by MemeTextWatcher.
     */
    @BindView(R.id.txt_top_text)
    TextView mTxtTopText;
    @BindView(R.id.txt_bottom_text)
    TextView mTxtBottomText;
    /**
     * Texts at the last recorded point: the baseline compared in submitIfChanged and passed to
     * TextEditTask as the previous values.
     */
    private String initialTopText, initialBottomText;
    EditorCallback callback;

    /**
     * Copies every change in one edit view into its label, and shows the label's placeholder when
     * the text becomes empty.
     */
    class MemeTextWatcher implements TextWatcher {
        TextView targetView;

        public MemeTextWatcher(TextView targetView) {
            this.targetView = targetView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            targetView.setText(s);
            if (s.toString()
                    .equals("")) {
                // Unboxing the tag to int needs an Integer resource id in the tag, which
                // initTextViews sets before attaching this watcher.
                targetView.setText((int) targetView.getTag());
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Adds at most one task per call and then advances the baselines, so a second call with no
     * edits in between adds nothing. Example: baselines "A"/"B" with top edited to "C" adds
     * TextEditTask("C", "B", "A", "B"), and the baselines become "C"/"B".
     */
    private void submitIfChanged() {
        String bottomText = bottomTextView.getText()
                .toString();
        String topText = topTextView.getText()
                .toString();
        if (!isSameText(bottomText, initialBottomText) || !isSameText(topText, initialTopText)) {
            TaskManager.getInstance()
                    .addTask(new TextEditTask(topText, bottomText, initialTopText, initialBottomText));
            initialTopText = topText;
            initialBottomText = bottomText;
        }
    }

    /**
     * Null-safe equality, where two nulls count as equal.
     */
    private boolean isSameText(String a, String b) {
        if (a == null && b == null)
            return true;
        if (a == null || b == null)
            return false;
        return a.equals(b);
    }

    /**
     * Uses the window token of whichever view has focus; with no focused view the keyboard is left
     * alone.
     */
    private void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected boolean isDoneEnabled() {
        return true;
    }

    @Override
    protected boolean isTransparentBackground() {
        return false;
    }

    /**
     * Null previous texts become empty strings. Each setText fires the watchers, so the labels
     * follow. Returns true for any task, including ones that are not a TextEditTask.
     */
    @Override
    public boolean onTextTaskLoaded(Task task) {
        if (task instanceof TextEditTask) {
            TextEditTask textEditTask = (TextEditTask) task;
            bottomTextView.setText(textEditTask.getPreviousBottomText() == null ? "" : textEditTask.getPreviousBottomText());
            topTextView.setText(textEditTask.getPreviousTopText() == null ? "" : textEditTask.getPreviousTopText());
        }
        return true;
    }

    @Override
    protected void initTextViews() {
        // setCallback must run before this; without a callback or either edit view the panel
        // cannot work, so getActivity() is finished.
        if(callback == null){
            getActivity().finish();
            return;
        }
        topTextView = callback.getStrokeEditText(0);
        bottomTextView = callback.getStrokeEditText(1);
        if (topTextView == null || bottomTextView == null) {
            getActivity().finish();
            return;
        }
        // Baselines are taken before the watchers are attached, from whatever text the host's
        // views already hold.
        initialBottomText = bottomTextView.getText().toString();
        initialTopText = topTextView.getText().toString();
        // The tag holds the placeholder shown when the text is cleared
        mTxtTopText.setTag(R.string.placeholder_top_text);
        mTxtBottomText.setTag(R.string.placeholder_bottom_text);
        topTextView.addTextChangedListener(new MemeTextWatcher(mTxtTopText));
        bottomTextView.addTextChangedListener(new MemeTextWatcher(mTxtBottomText));
    }

    @Override
    public boolean onConfirm() {
        // The keyboard is hidden first, and the pending edit is recorded before the panel closes.
        hideKeyboard();
        submitIfChanged();
        return true;
    }

    @Override
    public boolean onCancel() {
        hideKeyboard();
        submitIfChanged();
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_meme;
    }

    @OnClick
    public void onBottomTextSizeDown() {
        // getTextSize reports pixels, so the new size is applied in COMPLEX_UNIT_PX to keep the
        // same unit; for example, 40px becomes 35px.
        float size = bottomTextView.getTextSize() - 5;
        bottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @OnClick
    public void onBottomTextSizeUp() {
        float size = bottomTextView.getTextSize() + 5;
        bottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @OnClick
    public void onDeleteBottomText() {
        // Clearing the edit view fires the watcher with empty text, and the label is also set to
        // the placeholder directly.
        bottomTextView.setText(null);
        mTxtBottomText.setText(R.string.placeholder_bottom_text);
    }

    @OnClick
    public void onDeleteTopText() {
        topTextView.setText(null);
        mTxtTopText.setText(R.string.placeholder_top_text);
    }

    @OnClick
    public void onEditBottomText() {
        // The editor is opened before the focus request, and SHOW_IMPLICIT asks the input method
        // to show the keyboard for the focused edit view.
        callback.openEditor();
        bottomTextView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(bottomTextView, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick
    public void onEditTopText() {
        callback.openEditor();
        topTextView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(topTextView, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick
    public void onTopTextSizeDown() {
        float size = topTextView.getTextSize() - 5;
        topTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    @OnClick
    public void onTopTextSizeUp() {
        float size = topTextView.getTextSize() + 5;
        topTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Supplies the host's edit views by index, 0 for top and 1 for bottom as used here, and opens
     * the host's text editor.
     */
    public interface EditorCallback {
        StrokeEditText getStrokeEditText(int id);
        void openEditor();
    }

    public void setCallback(EditorCallback callback) {
        this.callback = callback;
    }

    /**
     * Mirrors onTextTaskLoaded, but applies the task's new texts instead of its previous ones.
     */
    @Override
    public boolean onTextTaskRestored(Task task) {
        if (task instanceof TextEditTask) {
            TextEditTask textEditTask = (TextEditTask) task;
            bottomTextView.setText(textEditTask.getBottomText() == null ? "" : textEditTask.getBottomText());
            topTextView.setText(textEditTask.getTopText() == null ? "" : textEditTask.getTopText());
        }
        return true;
    }
}
