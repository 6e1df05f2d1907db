/*
 * Callbacks the key listener fires for the voice key and the close key.
 */
package wang.relish.widget.vehicleedittext;

/**
 * 软键盘关闭回调接口
 */
public interface OnkeyCallBack {
    void voice();
    void close();
}
