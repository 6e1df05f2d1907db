/*
 * Immutable event holding a change type, a list position and the AgreementSafe involved. All three
 * are fixed at construction.
 */
package com.gartevio.shengdachexian1.event;

import com.gartevio.shengdachexian1.base.bean.AgreementSafe;

/**
 * 特约变更：type 1 新增，2 修改，-1 删除
 */
public class SpecialEvent {
    private final int type;
    /**
     * Returned unchanged by getPosition; nothing here checks its range or how it relates to type.
     */
    private final int position;
    private final AgreementSafe safe;

    public SpecialEvent(int type, int position, AgreementSafe safe) {
        this.type = type;
        this.position = position;
        this.safe = safe;
    }

    public int getType() {
        return type;
    }

    public int getPosition() {
        return position;
    }

    public AgreementSafe getSafe() {
        return safe;
    }
}
