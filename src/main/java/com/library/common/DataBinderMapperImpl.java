/*
 * Data binding mapper whose lookups always come back empty: binder lookups return null, layout ids
 * are 0 and BR ids convert to null.
 */
package com.library.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray EMPTY_ID_MAP = new SparseIntArray(0);

    // This module declares no bound layouts, so no lookups resolve.
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    /**
     * The multi-view overload behaves the same as the single-view one and also returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
