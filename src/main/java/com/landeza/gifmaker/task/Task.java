package com.landeza.gifmaker.task;

/**
 * One change in the editor that can be undone and redone. The fragments and listeners that
 * {@link TaskManager} hands it to know how to take it back and apply it again.
 */
public abstract class Task {
}
