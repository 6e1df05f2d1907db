/*
 * Declares a one-method callback interface whose single method receives a String.
 */
package com.example.nativesharelibrary.callback;

public interface NoInstalled {
    void noInstalled(String str);
}
