package com.landeza.gifmaker.task.flag;

import com.landeza.gifmaker.task.Task;

/** Turns the effect off (the tool bar's effect off); undo turns it on again. */
public class FlagTask extends Task {
}
