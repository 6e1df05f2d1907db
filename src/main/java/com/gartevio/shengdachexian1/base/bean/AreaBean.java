/*
 * Tree node for an area: a code, a name and child nodes of the same type, so a whole hierarchy
 * nests inside one object.
 */
package com.gartevio.shengdachexian1.base.bean;

import java.util.List;

public class AreaBean {
    private String code;
    private String name;
    /**
     * childNodes is null until it is set, so code that walks the tree must handle both null and an
     * empty list.
     */
    private List<AreaBean> childNodes;

    public AreaBean() {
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

    public List<AreaBean> getChildNodes() {
        return childNodes;
    }

    public void setChildNodes(List<AreaBean> childNodes) {
        this.childNodes = childNodes;
    }
}
