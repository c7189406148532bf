/*
 * Shows one kind of editor list item per adapter, choosing the row holder and layout from the view
 * type and binding each item to it. The constructor passes the view type to the EffectAdapter base
 * and submits a new ArrayList of the given items, so later changes to the caller's list do not
 * reach the adapter. onCreateViewHolder maps each type code to its holder and layout.
 * onBindViewHolder then hands the holder its item, the same item again as its tag, and the current
 * click listener.
 */
package com.landeza.gifmaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.landeza.gifmaker.R;
import com.landeza.gifmaker.adapter.viewholder.AdjustViewHolder;
import com.landeza.gifmaker.adapter.viewholder.EffectViewHolder;
import com.landeza.gifmaker.adapter.viewholder.FontViewHolder;
import com.landeza.gifmaker.adapter.viewholder.FrameViewHolder;
import com.landeza.gifmaker.adapter.viewholder.StickerResourceViewHolder;
import com.landeza.gifmaker.adapter.viewholder.StickerViewHolder;
import com.landeza.gifmaker.adapter.viewholder.ToolViewHolder;
import com.landeza.gifmaker.base.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import adapter.EffectAdapter;
import adapter.ItemViewHolder;

/** The editor's lists: every row gets the Java holder of the adapter's view type. */
public class MediaAdapter extends EffectAdapter<Object> {
    protected final Context context;
    private ItemClickListener itemClickListener;

    public MediaAdapter(Context context, List<?> items, int viewType) {
        super(viewType);
        this.context = context;
        submitList(new ArrayList<>(items));
    }

    /**
     * Rebinds every row, because a row only receives the listener in onBindViewHolder; without the
     * refresh, rows already on screen would keep the listener they had before.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Codes 1 to 5, 15 and 16 are the only ones with a holder; any other code throws
        // IllegalArgumentException, so an adapter built with type 6 fails as soon as its first row
        // is created.
        switch (viewType) {
            case 1:
                return new ToolViewHolder(context, inflater.inflate(R.layout.item_editor_tool, parent, false));
            case 2:
                return new AdjustViewHolder(context, inflater.inflate(R.layout.item_adjust, parent, false));
            case 3:
                return new EffectViewHolder(context, inflater.inflate(R.layout.item_effect, parent, false));
            case 4:
                return new FrameViewHolder(context, inflater.inflate(R.layout.item_frame, parent, false));
            case 5:
                return new FontViewHolder(context, inflater.inflate(R.layout.item_font, parent, false));
            case 15:
                return new StickerViewHolder(context, inflater.inflate(R.layout.item_sticker, parent, false));
            case 16:
                return new StickerResourceViewHolder(context, inflater.inflate(R.layout.item_sticker_resource, parent, false));
            default:
                throw new IllegalArgumentException("Unknown viewType " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Every holder made in onCreateViewHolder must extend BaseViewHolder, or this cast throws
        // ClassCastException.
        BaseViewHolder row = (BaseViewHolder) holder;
        row.bind(getItem(position));
        row.setItemTag(getItem(position));
        // Null when no listener was set yet; the holder receives whatever listener is current at
        // bind time.
        row.setOnItemClickListener(itemClickListener);
    }
}
