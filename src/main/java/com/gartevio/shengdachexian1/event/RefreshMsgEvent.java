/*
 * Carries one Msg reference, set through the constructor and publicly writable.
 */
package com.gartevio.shengdachexian1.event;

import com.gartevio.shengdachexian1.base.bean.Msg;

public class RefreshMsgEvent {
    public RefreshMsgEvent(Msg msg){
        this.msg=msg;
    }
    public Msg msg;
}
