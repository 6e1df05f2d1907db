/*
 * Callback through which an asynchronous save hands back the file it wrote.
 */
package com.gartevio.sharelibrary.callback;

import java.io.File;

public interface AsyncCallBack {
    void fileBack(File file);
}
