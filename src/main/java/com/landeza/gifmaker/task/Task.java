package com.landeza.gifmaker.task;

/**
 * One change in the editor that can be undone and redone. The fragments and listeners that
 * {@link TaskManager} hands it to know how to take it back and apply it again.
 */
public abstract class Task {
    /** What the task takes back itself on undo, before the listeners hear of it. */
    public void undo() {
    }

    /** What the task applies again itself on redo, before the listeners hear of it. */
    public void redo() {
    }
}
