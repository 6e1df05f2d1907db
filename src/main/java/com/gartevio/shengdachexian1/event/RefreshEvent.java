/*
 * Carries a type string plus an optional verification expiry date and two flags,
 * scrollToLastPosition and refresh. The three constructors fill different subsets: type alone,
 * type with expiry date, or type with both flags. Any field a constructor leaves unset stays null
 * or false until a setter changes it. DueOrderFragment calls equals("CAR") on type, so an event
 * built with a null type throws there.
 */
package com.gartevio.shengdachexian1.event;

public class RefreshEvent {
    public String type;
    public String verificationExpiryDate;
    public boolean scrollToLastPosition;
    public boolean refresh;

    public RefreshEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public String getVerificationExpiryDate() {
        return verificationExpiryDate;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public boolean isScrollToLastPosition() {
        return scrollToLastPosition;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setScrollToLastPosition(boolean scrollToLastPosition) {
        this.scrollToLastPosition = scrollToLastPosition;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVerificationExpiryDate(String verificationExpiryDate) {
        this.verificationExpiryDate = verificationExpiryDate;
    }

    public RefreshEvent(String type, String verificationExpiryDate) {
        this.type = type;
        this.verificationExpiryDate = verificationExpiryDate;
    }

    public RefreshEvent(String type, boolean scrollToLastPosition, boolean refresh) {
        this.type = type;
        this.scrollToLastPosition = scrollToLastPosition;
        this.refresh = refresh;
    }
}
