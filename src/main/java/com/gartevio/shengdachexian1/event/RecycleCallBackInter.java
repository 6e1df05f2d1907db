/*
 * Callback that receives one int position through recycleCallBack.
 */
package com.gartevio.shengdachexian1.event;

public interface RecycleCallBackInter {

    void recycleCallBack(int position);
}
