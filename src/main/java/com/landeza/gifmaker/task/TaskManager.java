/*
 * Keeps two last-in-first-out stacks, shared by the whole app through one instance. Undo moves the
 * top task to the redo stack, runs the task's own undo, then tells each listener; redo mirrors it.
 * After tasks A then B, undo takes back B and redo applies B again. Every change ends by running
 * the single change callback.
 */
package com.landeza.gifmaker.task;

import com.landeza.gifmaker.manager.task.TaskListener;

import java.util.ArrayList;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * The editor's undo and redo history. Each recorded task goes on the undo stack; undo moves it to
 * the redo stack and hands it to every registered listener, redo the other way. A new task clears
 * the redo stack.
 */
public class TaskManager {
    private static final TaskManager instance = new TaskManager();

    private final Deque<Task> undoStack = new ArrayDeque<>();
    private final Deque<Task> redoStack = new ArrayDeque<>();
    private final List<TaskListener> listeners = new ArrayList<>();
    private Runnable changeListener;

    public static TaskManager getInstance() {
        return instance;
    }

    public void addTask(Task task) {
        undoStack.push(task);
        // Recording a new step drops everything that could have been redone.
        redoStack.clear();
        notifyChanged();
    }

    /**
     * execute, submit and enqueue only record the task; none of them runs it.
     */
    public void execute(Task task) {
        addTask(task);
    }

    public void submit(Task task) {
        addTask(task);
    }

    public void enqueue(Task task) {
        addTask(task);
    }

    public void undo() {
        if (undoStack.isEmpty()) return;
        Task task = undoStack.pop();
        redoStack.push(task);
        task.undo();
        // Listeners are called over a copy, so one may add or remove listeners during the call.
        for (TaskListener listener : new ArrayList<>(listeners)) listener.onTaskUndo(task);
        notifyChanged();
    }

    public void redo() {
        if (redoStack.isEmpty()) return;
        Task task = redoStack.pop();
        undoStack.push(task);
        task.redo();
        for (TaskListener listener : new ArrayList<>(listeners)) listener.onTaskRedo(task);
        notifyChanged();
    }

    public boolean canUndo() {
        return !undoStack.isEmpty();
    }

    public boolean canRedo() {
        return !redoStack.isEmpty();
    }

    public void addListener(TaskListener listener) {
        // A listener already present, by equals, is not added twice.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(TaskListener listener) {
        listeners.remove(listener);
    }

    /** Runs after every change of the history, so the undo and redo buttons can follow it. */
    public void setChangeListener(Runnable changeListener) {
        this.changeListener = changeListener;
    }

    /** A new editing session starts with an empty history, heard by its own screen only. */
    public void clear() {
        // Registered listeners are dropped too, so each screen must register again after clearing.
        listeners.clear();
        undoStack.clear();
        redoStack.clear();
        notifyChanged();
    }

    private void notifyChanged() {
        if (changeListener != null) changeListener.run();
    }
}
