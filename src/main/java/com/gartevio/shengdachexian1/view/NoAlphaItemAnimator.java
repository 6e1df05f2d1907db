package com.gartevio.shengdachexian1.view;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator without the cross-fade on item changes: a notifyItemChanged (for example a tag
 * turning selected) redraws the row in place instead of blinking it. Adds, removes and moves are
 * still animated.
 */
public class NoAlphaItemAnimator extends DefaultItemAnimator {

    public NoAlphaItemAnimator() {
        setSupportsChangeAnimations(false);
    }
}
