/*
 * Holds one verificationExpiryDate string; with no constructor arguments it stays null until the
 * setter is called or the field is written.
 */
package com.gartevio.shengdachexian1.event;

public class VerificationExpiryDateEvent {
    public String verificationExpiryDate;

    public String getVerificationExpiryDate() {
        return verificationExpiryDate;
    }

    public void setVerificationExpiryDate(String verificationExpiryDate) {
        this.verificationExpiryDate = verificationExpiryDate;
    }
}
