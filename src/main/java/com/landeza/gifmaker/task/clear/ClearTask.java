package com.landeza.gifmaker.task.clear;

import com.landeza.gifmaker.task.Task;

/** Clears the effect (the tool bar's clear); undo and redo toggle it again. */
public class ClearTask extends Task {
}
