/*
 * Declares one boolean-returning back-press method for implementers to supply.
 */
package com.gartevio.shengdachexian1.event;

//Fragment的onBackPressed方法接口
public interface FragmentBackHandler {
    boolean onBackPressed();
}
