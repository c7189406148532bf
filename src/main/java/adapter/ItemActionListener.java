package adapter;

import android.view.View;

/**
 * Click callback of the rows an {@link EffectAdapter} binds. Written in Java so that Kotlin
 * listeners may take the view and holder as nullable or not.
 */
public interface ItemActionListener {
    void onItemClick(int position, View view, ItemViewHolder viewHolder);

    default void onItemMove(int oldPos, int newPos) {
    }

    default void onItemChecked(int position, View view, ItemViewHolder viewHolder) {
        onItemClick(position, view, viewHolder);
    }
}
