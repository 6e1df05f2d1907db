/*
 * Callback that hands a RuleInfo to the implementer through back.
 */
package com.gartevio.shengdachexian1.event;

import com.gartevio.shengdachexian1.base.bean.RuleInfo;

public interface ResponseBack {
    void back(RuleInfo ruleInfo);
}
