/*
 * A node in a code and name tree whose children are TreeBean nodes too, so the depth has no fixed
 * limit. childNodes stays null until it is set, as it may be for a leaf.
 */
package com.example.common.bean;

import java.util.List;

/**
 * 树形节点
 */
public class TreeBean {
    private String code;
    private String name;
    private List<TreeBean> childNodes;

    public TreeBean() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TreeBean> getChildNodes() {
        return childNodes;
    }

    public void setChildNodes(List<TreeBean> childNodes) {
        this.childNodes = childNodes;
    }
}
