/*
 * An editor fragment for cropping and flipping the preview. It builds a row of aspect-ratio
 * buttons and sends ratio choices and flip toggles to the editor screen's PreviewActions. It
 * answers undo and redo of a CropChangeTask by applying the task's old or new crop. setupViews
 * gets the CropController and registers this fragment as its task listener, then takes
 * previewActions and enters crop mode. Every later method uses previewActions, so all of them
 * depend on setupViews having run. Apply commits the change through onCropChanged and cancel
 * resets the crop.
 */
package com.landeza.gifmaker.ui.editor.fragment.crop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.di.AppComponent;
import com.landeza.gifmaker.manager.task.TaskListener;
import com.landeza.gifmaker.task.Task;
import com.landeza.gifmaker.task.crop.CropChangeTask;
import com.landeza.gifmaker.ui.editor.base.BaseEditorFragment;
import com.landeza.gifmaker.ui.editor.fragment.crop.custom.AspectRatioTextView;
import com.landeza.gifmaker.ui.editor.fragment.preview.PreviewActions;
import com.landeza.gifmaker.ui.editor.fragment.crop.custom.AspectRatio;

import java.util.ArrayList;
import java.util.List;

import app.util2.MediaUtils;

public class CropFragment extends BaseEditorFragment implements TaskListener {
    private PreviewActions previewActions;
    private CropController cropController;
    @BindView(R.id.wrapperAspectRatioList)
    LinearLayout wrapperAspectRatioList;
    /**
     * These views run parallel to cropSizes: the view at index i shows the ratio at index i, which
     * the click listeners rely on.
     */
    private List<ViewGroup> aspectRatioViews = new ArrayList<>();
    private List<AspectRatio> cropSizes = new ArrayList<>();
    /**
     * These hold the last flip state sent to the preview; each button click inverts the state and
     * sends it again.
     */
    private boolean flipX = false;
    private boolean flipY = false;
    /**
     * With the default list, index 2 is the CUSTOM entry.
     */
    private int selectedIndex = 2;

    private void setupAspectRatioList() {
        this.aspectRatioViews.clear();
        // With no ratios given, five defaults are used and the preselected index is reset to 2,
        // which is CUSTOM.
        if (this.cropSizes == null || this.cropSizes.isEmpty()) {
            this.selectedIndex = 2;
            this.cropSizes = new ArrayList<>();
            this.cropSizes.add(new AspectRatio((String) null, 1.0f, 1.0f));
            this.cropSizes.add(new AspectRatio((String) null, 3.0f, 4.0f));
            // Unlike the fixed ratios, the CUSTOM entry has a name and -1 for both sides.
            this.cropSizes.add(new AspectRatio("CUSTOM", -1.0f, -1.0f));
            this.cropSizes.add(new AspectRatio((String) null, 3.0f, 2.0f));
            this.cropSizes.add(new AspectRatio((String) null, 16.0f, 9.0f));
        }
        // Width 0 with weight 1 and full height gives every ratio button an equal share of the row.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1.0f;
        for (AspectRatio cropSize : this.cropSizes) {
            // Each button is inflated without a parent, so the shared weighted layout params are
            // set explicitly before it is added to the row.
            FrameLayout frameLayout = (FrameLayout) hostActivity.getLayoutInflater().inflate(R.layout.item_aspect_ratio, null);
            frameLayout.setLayoutParams(layoutParams);
            // The first child of the item layout is cast as the AspectRatioTextView that displays
            // the ratio.
            AspectRatioTextView aspectRatioTextView = (AspectRatioTextView) frameLayout.getChildAt(0);
            aspectRatioTextView.setActiveColor(MediaUtils.getColor(R.color.colorPrimary));
            aspectRatioTextView.setAspectRatio(cropSize);
            this.wrapperAspectRatioList.addView(frameLayout);
            this.aspectRatioViews.add(frameLayout);
        }
        // Only the button at selectedIndex is highlighted at start; the list must have more than
        // selectedIndex entries.
        this.aspectRatioViews.get(this.selectedIndex).setSelected(true);
        for (int i = 0; i < this.aspectRatioViews.size(); i++) {
            // The loop index is copied to a final local so each listener keeps its own position.
            final int index = i;
            this.aspectRatioViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The ratio is applied before the selected check, so tapping the selected
                    // button applies its ratio again and only the highlight update is skipped.
                    CropFragment.this.previewActions.applyCropSize(CropFragment.this.cropSizes.get(index));
                    if (view.isSelected()) {
                        return;
                    }
                    for (ViewGroup viewGroup : CropFragment.this.aspectRatioViews) {
                        // Exactly one button, the tapped one, ends up selected.
                        viewGroup.setSelected(viewGroup == view);
                    }
                }
            });
        }
    }

    @Override
    public boolean onTaskUndo(Task task) {
        // Both undo and redo return true for any task; only a CropChangeTask also changes the
        // preview.
        if (task instanceof CropChangeTask) {
            this.previewActions.applyCrop(((CropChangeTask) task).getOldCrop());
            return true;
        }
        return true;
    }

    @Override
    public boolean onTaskRedo(Task task) {
        if (task instanceof CropChangeTask) {
            this.previewActions.applyCrop(((CropChangeTask) task).getNewCrop());
            return true;
        }
        return true;
    }

    @Override
    public boolean onApply() {
        // Applying hands the current crop to the preview through onCropChanged.
        this.previewActions.onCropChanged();
        return true;
    }

    @Override
    public boolean onCancel() {
        this.previewActions.resetCrop();
        return true;
    }

    @OnClick(R.id.btnFlipX)
    public void onFlipX() {
        // The first tap sends true and the second sends false.
        this.flipX = !this.flipX;
        this.previewActions.setFlippedHorizontally(this.flipX);
    }

    @OnClick(R.id.btnFlipY)
    public void onFlipY() {
        this.flipY = !this.flipY;
        this.previewActions.setFlippedVertically(this.flipY);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The crop controller is paused and resumed together with the fragment.
        this.cropController.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        this.cropController.onResume();
    }

    @Override
    protected boolean hasChanges() {
        // Changes are reported whenever the preview holds a crop rectangle.
        return this.previewActions.hasCropRect();
    }

    @Override
    protected void onEnter() {
        // Crop mode is entered both here and in setupViews.
        this.previewActions.enterCropMode();
    }

    @Override
    protected boolean isPreviewRequired() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_crop;
    }

    @Override
    protected void setupViews() {
        this.cropController = AppComponent.getInstance().getCropController();
        this.cropController.registerListener(this);
        this.previewActions = editorScreen.getPreviewActions();
        this.previewActions.enterCropMode();
        setupAspectRatioList();
    }
}
