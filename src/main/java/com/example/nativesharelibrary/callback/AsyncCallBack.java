/*
 * Declares a one-method callback interface whose single method receives a File.
 */
package com.example.nativesharelibrary.callback;

import java.io.File;

public interface AsyncCallBack {
    void fileBack(File file);
}
