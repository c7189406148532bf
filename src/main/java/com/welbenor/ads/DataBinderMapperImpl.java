package com.welbenor.ads;

import android.util.SparseIntArray;

/**
 * Like the common module's mapper, whose empty lookups it takes: this module declares no bound
 * layouts either.
 */
public class DataBinderMapperImpl extends com.library.common.DataBinderMapperImpl {
  /**
   * Starts empty with capacity zero; nothing in this class adds entries.
   */
  private static final SparseIntArray layoutIdMap=new SparseIntArray(0);
}
