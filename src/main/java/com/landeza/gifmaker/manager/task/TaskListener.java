/*
 * Implemented by a part that can reverse or reapply a Task; a false result means this listener did
 * not handle the task.
 */
package com.landeza.gifmaker.manager.task;

import com.landeza.gifmaker.task.Task;

/** Takes back or applies again the tasks it knows; true when it handled the task. */
public interface TaskListener {
    boolean onTaskUndo(Task task);

    boolean onTaskRedo(Task task);
}
