package com.landeza.gifmaker.customize.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.MediaUtils;

/** Even space around each row of a list. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing = MediaUtils.dpToPx(4);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(spacing, spacing, spacing, spacing);
    }
}
