/*
 * Mutable holder pairing a name with an int array of node indexes; the setter keeps the caller's
 * array reference and the getter hands back that same reference.
 */
package com.example.common.bean;

public class VehicleBean {
    private String name;
    private int[] nodeIndex;

    public VehicleBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int[] getNodeIndex() {
        return nodeIndex;
    }

    public void setNodeIndex(int[] nodeIndex) {
        this.nodeIndex = nodeIndex;
    }
}
