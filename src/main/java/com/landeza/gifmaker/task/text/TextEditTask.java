/*
 * Holds both meme captions after one change and before it. The constructor takes the new top and
 * bottom texts first, then the previous top and bottom. All four are plain strings stored as
 * given, so their order must be kept by hand.
 */
package com.landeza.gifmaker.task.text;

import com.landeza.gifmaker.task.Task;

/** A change of the meme captions: the texts after it and the texts before it. */
public class TextEditTask extends Task {
    private final String topText;
    private final String bottomText;
    private final String previousTopText;
    private final String previousBottomText;

    public TextEditTask(String topText, String bottomText, String previousTopText, String previousBottomText) {
        this.topText = topText;
        this.bottomText = bottomText;
        this.previousTopText = previousTopText;
        this.previousBottomText = previousBottomText;
    }

    public String getTopText() {
        return topText;
    }

    public String getBottomText() {
        return bottomText;
    }

    public String getPreviousTopText() {
        return previousTopText;
    }

    public String getPreviousBottomText() {
        return previousBottomText;
    }
}
