/*
 * Callback that a frame row's delete control fires, with the row's position and holder.
 */
package com.landeza.gifmaker.adapter;

import androidx.recyclerview.widget.RecyclerView;

/** The delete button of a frame row. */
public interface FrameDeleteListener {
    void onFrameDelete(int position, RecyclerView.ViewHolder holder);
}
