/*
 * Holds the effect item in use before one change and the one chosen; the constructor takes the old
 * item first, unlike the frame and speed tasks.
 */
package com.landeza.gifmaker.task.effect;

import com.landeza.gifmaker.task.Task;

import app.filter2.FilterItem;

/** A change of the effect: the effect before it and the effect chosen. */
public class EffectChangeTask extends Task {
    private final FilterItem oldItem;
    private final FilterItem newItem;

    public EffectChangeTask(FilterItem oldItem, FilterItem newItem) {
        this.oldItem = oldItem;
        this.newItem = newItem;
    }

    public FilterItem getOldItem() {
        return oldItem;
    }

    public FilterItem getNewItem() {
        return newItem;
    }
}
