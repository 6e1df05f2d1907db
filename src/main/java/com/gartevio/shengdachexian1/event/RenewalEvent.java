/*
 * Callback that hands a RenewalBean to the implementer through getRenewalResponse.
 */
package com.gartevio.shengdachexian1.event;

import com.gartevio.shengdachexian1.base.bean.RenewalBean;

public interface RenewalEvent {
    void getRenewalResponse(RenewalBean param);
}
