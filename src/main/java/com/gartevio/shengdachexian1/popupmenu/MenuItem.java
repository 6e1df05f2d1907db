package com.gartevio.shengdachexian1.popupmenu;

/**
 * One entry of a DropPopMenu: the text shown.
 */
public class MenuItem {

    private final String itemTitle;

    public MenuItem(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemTitle() {
        return itemTitle;
    }
}
