/*
 * Wraps a list of BxdqResult beans passed at construction; the field is a raw List while the
 * constructor and accessors use the typed List<BxdqResult>.
 */
package com.gartevio.shengdachexian1.event;

import com.gartevio.shengdachexian1.base.bean.BxdqResult;

import java.util.List;

public class BxdqResultEvent {

    public List beans;

    public BxdqResultEvent(List<BxdqResult> beans) {
        this.beans = beans;
    }

    public List<BxdqResult> getBeans() {
        return beans;
    }

    public void setBeans(List<BxdqResult> beans) {
        this.beans = beans;
    }
}
