/*
 * Carries either a Memo or an isDelete flag; each constructor sets just one, and the other keeps
 * its default (null memo or false) unless a setter changes it later.
 */
package com.gartevio.shengdachexian1.event;

import com.gartevio.shengdachexian1.base.bean.Memo;

public class MemoEvent {
    public Memo memo;
    public boolean isDelete;
    public MemoEvent(Memo memo) {
        this.memo = memo;
    }

    public Memo getMemo() {
        return memo;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public void setMemo(Memo memo) {
        this.memo = memo;
    }

    public MemoEvent(boolean isDelete) {
        this.isDelete = isDelete;
    }
}
