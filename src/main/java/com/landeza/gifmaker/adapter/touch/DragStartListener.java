package com.landeza.gifmaker.adapter.touch;

import androidx.recyclerview.widget.RecyclerView;

/** A row asks to be dragged. */
public interface DragStartListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
