/*
 * Callbacks a host implements to hear of focus changes, needed scrolling, voice and keyboard
 * closing.
 */
package wang.relish.widget.vehicleedittext;

import android.view.View;

public interface KeyBoardCallBackListener {
    void onFocusChange(View view, boolean hasFocus);
    void scrollBy(int offset);
    void voiceCallBack();
    void softKeyBoardClose();
}
