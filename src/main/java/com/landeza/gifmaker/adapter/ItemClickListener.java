/*
 * Callback that a MediaAdapter row fires when tapped; MediaAdapter hands it to every holder it
 * binds.
 */
package com.landeza.gifmaker.adapter;

import androidx.recyclerview.widget.RecyclerView;

/** Click on a row of a {@link MediaAdapter}, with the row's position. */
public interface ItemClickListener {
    void onItemClick(int position, RecyclerView.ViewHolder holder);
}
