/*
 * Shows one overlay sticker in the editor's sticker list and lets the user change the range of
 * frames it appears in. bind fills either a text preview or an image preview. It also sets a
 * two-thumb slider and two labels from the item's start and end frames, using the frame count of
 * the editor session. The slider listener set up in setOnItemClickListener writes thumb changes
 * back to the OverlayItem held in the item view's tag, so setItemTag must have been given that
 * item before the user moves a thumb. The delete button reports clicks to the listener with the
 * holder's position.
 */
package com.landeza.gifmaker.adapter.viewholder;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.ItemClickListener;
import com.landeza.gifmaker.base.ItemInfo;
import com.landeza.gifmaker.base.holder.BaseViewHolder;
import com.landeza.gifmaker.app.AppContainer;
import com.landeza.gifmaker.overlay.sticker.ImageSticker;
import com.landeza.gifmaker.overlay.sticker.OverlayItem;
import com.landeza.gifmaker.overlay.sticker.TextSticker;
import com.landeza.gifmaker.ui.editor.EditorSession;
import com.landeza.gifmaker.ui.editor.fragment.preview.PreviewFragment;

import io.apptik.widget.MultiSlider;

public class StickerViewHolder extends BaseViewHolder {

    @BindView(R.id.sticker_item_tv_preview)
    public TextView textPreview;
    @BindView(R.id.sticker_item_img_preview)
    public ImageView stickerThumb;
    @BindView(R.id.tv_frame_start)
    public TextView frameStart;
    @BindView(R.id.tv_frame_end)
    public TextView frameEnd;
    @BindView(R.id.multi_slider)
    public MultiSlider mSlider;
    @BindView(R.id.btn_delete_sticker)
    public ImageView deleteBtn;

    public StickerViewHolder(Context context, View view) {
        super(context, view);
        ButterKnife.bind(this, view);
    }

    @Override
    public void bind(Object object) {
        // Objects that are not an OverlayItem leave the row as it was.
        if (object instanceof OverlayItem) {
            OverlayItem item = (OverlayItem) object;
            int frameCount = EditorSession.getInstance().getFrameList().getFrameCount();
            // Frames are numbered from 0, so with 24 frames the slider runs from 0 to 23.
            int max = frameCount - 1;
            // For either kind of sticker, one preview view is shown and the other hidden, so a
            // reused row does not show both.
            if (item instanceof TextSticker) {
                textPreview.setVisibility(View.VISIBLE);
                stickerThumb.setVisibility(View.GONE);
                TextSticker textSticker = (TextSticker) item;
                textPreview.setText(textSticker.getText());
                textPreview.setTextColor(textSticker.getTextColor());
                textPreview.setTypeface(textSticker.getTypeface());
            } else if (item instanceof ImageSticker) {
                ImageSticker imageSticker = (ImageSticker) item;
                stickerThumb.setVisibility(View.VISIBLE);
                textPreview.setVisibility(View.GONE);
                // A bitmap that is held and not recycled is shown directly. Otherwise the image is
                // loaded from its source, which is either a Uri or an asset file name.
                if(imageSticker.getBitmap() != null && !imageSticker.getBitmap().isRecycled()) {
                    stickerThumb.setImageBitmap(imageSticker.getBitmap());
                } else if (imageSticker.getImageSource() != null) {
                    Object source = imageSticker.getImageSource();
                    // A String source is a file name inside the app's assets
                    Uri uri = source instanceof String ? Uri.parse("file:///android_asset/" + source) : (Uri) source;
                    Glide.with(context)
                            .load(uri)
                            .into(stickerThumb);
                }
            }

            // Labels count from one, so a sticker starting at frame 0 shows 1.
            frameStart.setText("" + (item.getStartFrame() + 1));
            frameEnd.setText("" + (item.getEndFrame() + 1));
            // The range is set before the thumbs so that an end frame up to frameCount - 1 fits
            // the slider.
            mSlider.setMax(max);
            mSlider.getThumb(0).setValue(item.getStartFrame());
            mSlider.getThumb(1).setValue(item.getEndFrame());
        }
    }

    @Override
    public void setItemTag(Object object) {
        itemView.setTag(object);
    }

    public Object getItemTag() {
        return itemView.getTag();
    }

    @Override
    public void setOnItemClickListener(final ItemClickListener listener) {
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are dropped while the base class reports no valid position.
                if (listener != null && isPositionValid()) {
                    listener.onItemClick(getPosition(), StickerViewHolder.this);
                }
            }
        });
        // Thumb 0 edits the start frame and thumb 1 the end frame.
        mSlider.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int i, int value) {
                // The slider is pressed only while the user drags a thumb.
                boolean fromUser = multiSlider.isPressed();
                // The item comes from the view tag rather than a field, so the listener follows
                // whatever item was last tagged on this reused row.
                OverlayItem item = (OverlayItem) getItemTag();
                PreviewFragment previewFragment = AppContainer.get().getPreviewFragment();
                if (i == 0) {
                    // A value equal to the stored frame does nothing, so reapplying the item's own
                    // frames to the slider writes nothing back and does not seek.
                    if (value != item.getStartFrame()) {
                        item.setStartFrame(value);
                        frameStart.setText("" + (value + 1));
                        // Only a drag pauses the preview and seeks it to the chosen frame. A
                        // change made in code just updates the item and the label.
                        if (fromUser) {
                            previewFragment.pause();
                            previewFragment.seekToFrame(value);
                        }
                    }
                } else {
                    if (value != item.getEndFrame()) {
                        item.setEndFrame(value);
                        frameEnd.setText("" + (value + 1));
                        if (fromUser) {
                            previewFragment.pause();
                            previewFragment.seekToFrame(value);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRecycled(ItemInfo itemInfo) {
    }
}
