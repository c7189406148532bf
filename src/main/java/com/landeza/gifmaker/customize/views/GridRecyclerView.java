/*
 * Gives each child of this RecyclerView a row and a column position for grid layout animations, so
 * a GridLayoutAnimationController can animate the cells by row and column. This happens only when
 * an adapter is set and the layout manager is a GridLayoutManager. In any other setup it falls
 * back to RecyclerView's own parameters.
 */
package com.landeza.gifmaker.customize.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerView extends RecyclerView {
    public GridRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        LayoutManager lm = getLayoutManager();

        if (getAdapter() != null && lm instanceof GridLayoutManager) {
            GridLayoutAnimationController.AnimationParameters animationParameters =
                    (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;

            // The parameters are created once per child's layout params and reused on later layout
            // passes.
            if (animationParameters == null) {
                animationParameters = new GridLayoutAnimationController.AnimationParameters();
                params.layoutAnimationParameters = animationParameters;
            }

            animationParameters.count = count;
            animationParameters.index = index;
            int columns = ((GridLayoutManager) lm).Z2();
            animationParameters.columnsCount = columns;
            // With count 9 and 3 columns, rows is 3. Index 0 has inverted index 8 and lands at
            // column 0, row 0, and index 8 lands at column 2, row 2.
            int rows = count / columns;
            animationParameters.rowsCount = rows;

            // Cells are counted from the last item, which lands in the last column of the last row
            int invertedIndex = count - 1 - index;
            animationParameters.column = columns - 1 - (invertedIndex % columns);
            animationParameters.row = rows - 1 - (invertedIndex / columns);

        } else
            super.attachLayoutAnimationParameters(child, params, index, count);
    }
}
