package com.landeza.gifmaker.adapter;

/** A frame dragged from one place in the list to another. */
public interface TaskEventListener {
    void onMove(int fromPosition, int toPosition);
}
