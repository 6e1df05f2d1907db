/*
 * Callback that receives the JPEG File once a background bitmap save has finished writing it.
 */
package com.example.qqsdklibrary.callback;

import java.io.File;

public interface AsyncCallBack {
    void fileBack(File file);
}
