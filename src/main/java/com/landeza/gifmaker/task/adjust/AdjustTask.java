/*
 * Collects adjustment changes in the order added, each holding a type with its value before and
 * after.
 */
package com.landeza.gifmaker.task.adjust;

import com.landeza.gifmaker.image.filter.adjust.AdjustType;
import com.landeza.gifmaker.task.Task;

import java.util.ArrayList;
import java.util.List;

/** Changes of adjustment values, each from its old value to its new one. */
public class AdjustTask extends Task {
    private final List<AdjustChange> changes = new ArrayList<>();

    public static class AdjustChange {
        public final AdjustType type;
        public final int oldValue;
        public final int newValue;

        AdjustChange(AdjustType type, int oldValue, int newValue) {
            this.type = type;
            this.oldValue = oldValue;
            this.newValue = newValue;
        }
    }

    public void addChange(AdjustType type, int oldValue, int newValue) {
        // Outside this package this is the only way to add an entry, since the change's
        // constructor is package-private.
        changes.add(new AdjustChange(type, oldValue, newValue));
    }

    public boolean isEmpty() {
        return changes.isEmpty();
    }

    public List<AdjustChange> getChanges() {
        // The live list is returned, so callers see later additions.
        return changes;
    }
}
