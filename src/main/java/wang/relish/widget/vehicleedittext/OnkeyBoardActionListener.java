/*
 * Turns key presses on a VehicleKeyboardView into edits of whichever EditText was last passed to
 * setmEditText. The constructor installs an anonymous key listener on the view. Each key first
 * goes through onKeyEvent, which consumes the voice code. After that, delete, cancel, cursor-left,
 * cursor-right or plain character insertion is applied to the target's text and selection. Voice
 * and cancel go up through OnkeyCallBack rather than editing text.
 */
package wang.relish.widget.vehicleedittext;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.widget.EditText;

public class OnkeyBoardActionListener {
    /**
     * Null until setmEditText is called, and every key is ignored while it is null; it is swapped
     * each time another field gains focus.
     */
    public EditText mEditText;
    public OnkeyCallBack callBack;
    public VehicleKeyboardView keyboardView;

    public OnkeyBoardActionListener(VehicleKeyboardView keyboardView, OnkeyCallBack callBack){
        this.keyboardView = keyboardView;
        this.callBack = callBack;
        initListener();
    }

    public final void initListener() {
        // With no view there is nowhere to attach the listener, so keys never reach this object.
        if(keyboardView == null) return;
        KeyboardView.OnKeyboardActionListener listener = new KeyboardView.OnKeyboardActionListener() {
            @Override
            public void onPress(int primaryCode) {

            }

            @Override
            public void onRelease(int primaryCode) {

            }

            @Override
            public void onKey(int primaryCode, int[] keyCodes) {
                if(mEditText == null)       //之前没有初始化mEditText
                    return;
                // A true result means the key was fully handled there, so none of the editing
                // branches below run.
                if(onKeyEvent(primaryCode, keyCodes)){
                    return;
                }
                if(primaryCode == Keyboard.KEYCODE_DELETE){ //删除键
                    // getSelectionStart and getSelectionEnd can be -1 when there is no selection,
                    // so they are clamped to 0 before being used as offsets.
                    int start = Math.max(mEditText.getSelectionStart(), 0);
                    int end = Math.max(mEditText.getSelectionEnd(), 0);
                    // Example: a selection from 7 back to 3 deletes [3,7). A bare cursor at 5
                    // deletes the single character at 4. A cursor at 0 deletes nothing.
                    if(start != end){
                        mEditText.getText().delete(Math.min(start, end), Math.max(start, end));
                    }else if(start > 0){
                        mEditText.getText().delete(start-1, end);
                    }
                }else if(primaryCode == Keyboard.KEYCODE_CANCEL){ //关闭按钮
                    close();
                }else if(primaryCode == 1){  //光标向左移动
                    // At position 0 the cursor stays put. The right-move branch below likewise
                    // stops at the text length.
                    int start = mEditText.getSelectionStart();
                    if(start > 0){
                        mEditText.setSelection(start-1);
                    }
                }else if(primaryCode == 2){        //光标向右移动
                    int start = mEditText.getSelectionStart();
                    if(start < mEditText.length()){
                        mEditText.setSelection(start+1);
                    }
                }else{
                    // The key code is used directly as one char, and it replaces the current
                    // selection or is inserted at the cursor when start equals end.
                    String text = Character.toString((char)primaryCode);
                    int start = Math.max(mEditText.getSelectionStart(), 0);
                    int end = Math.max(mEditText.getSelectionEnd(), 0);
                    mEditText.getText().replace(Math.min(start, end), Math.max(start, end), text, 0, text.length());
                }

            }

            @Override
            public void onText(CharSequence text) {

            }

            @Override
            public void swipeLeft() {

            }

            @Override
            public void swipeRight() {

            }

            @Override
            public void swipeUp() {

            }

            @Override
            public void swipeDown() {

            }
        };
         keyboardView.setOnKeyboardActionListener(listener);
    }

    public void close(){
        if(callBack != null){
            callBack.close();
        }
    }

    /**
     * Returns true only for code -100, after asking the callback for voice; every other code
     * returns false and is edited normally.
     */
    public boolean onKeyEvent(int primaryCode, int[] keyCodes){
        if(-100 == primaryCode){ //语音按钮
           if(callBack != null){
               callBack.voice();
           }
           return true;
        }
        return false;
    }

    public EditText getmEditText() {
        return mEditText;
    }

    public void setmEditText(EditText mEditText) {
        this.mEditText = mEditText;
    }
}
