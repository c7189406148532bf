package com.welbenor.ads;

import android.util.SparseIntArray;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  /**
   * Starts empty with capacity zero; nothing in this class adds entries.
   */
  private static final SparseIntArray layoutIdMap=new SparseIntArray(0);
}
