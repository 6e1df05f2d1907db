package com.gartevio.shengdachexian1.kt;

/**
 * What an ExpandTextView reports. The three state calls follow each layout of the text; the click
 * calls come from taps on the expand / collapse link, and the view leaves the toggling to the
 * owner (usually by calling setChanged with the stored state).
 * <p>
 * Written in Java so that onDialogSeeClick can have a default body Java implementers may skip.
 */
public interface Callback {

    /**
     * The text is shown in full with the collapse link (or without it when collapsing is off).
     */
    void onExpand();

    /**
     * The text is cut to the collapsed lines and ends with the expand link.
     */
    void onCollapse();

    /**
     * The text fits in the collapsed lines, so no link is shown.
     */
    void onLoss();

    void onExpandClick();

    void onCollapseClick();

    /**
     * A tap on the text itself, outside the links, e.g. to show the whole text in a dialog.
     */
    default void onDialogSeeClick() {
    }
}
