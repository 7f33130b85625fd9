package com.didi.bubble.edit_box;

/**
 * The length limits of the floating editor's text.
 */
public class BB_InputCheckRule {
    public int maxLength;
    public int minLength;

    public BB_InputCheckRule(int maxLength, int minLength) {
        this.maxLength = maxLength;
        this.minLength = minLength;
    }
}
