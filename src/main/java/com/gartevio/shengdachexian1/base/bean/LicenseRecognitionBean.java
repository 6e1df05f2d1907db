/*
 * Empty Recognition implementation whose instances carry no fields or state.
 */
package com.gartevio.shengdachexian1.base.bean;

import com.gartevio.shengdachexian1.event.Recognition;

public class LicenseRecognitionBean implements Recognition {

    public LicenseRecognitionBean() {
    }
}
