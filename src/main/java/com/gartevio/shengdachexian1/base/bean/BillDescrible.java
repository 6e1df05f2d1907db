/*
 * Empty class with only a no-argument constructor; it carries no data.
 */
package com.gartevio.shengdachexian1.base.bean;

public class BillDescrible {

    public BillDescrible() {
    }
}
