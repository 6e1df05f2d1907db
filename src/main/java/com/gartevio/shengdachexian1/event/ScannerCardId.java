/*
 * Holds cardId and licenseType strings, both set by the sole constructor.
 */
package com.gartevio.shengdachexian1.event;

public class ScannerCardId {
    public ScannerCardId(String cardId,String licenseType){
        this.cardId = cardId;
        this.licenseType = licenseType;
    }
    public String cardId;
    public String licenseType;
}
