/*
 * Stand-in for Luban's top.zibin.luban.OnNewCompressListener (not served by Maven Central): like
 * OnCompressListener, but each result also names the source it came from.
 */
package top.zibin.luban;

import java.io.File;

public interface OnNewCompressListener {
    void onStart();

    void onSuccess(String source, File compressFile);

    void onError(String source, Throwable e);
}
