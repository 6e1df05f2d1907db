/*
 * Declares two void callbacks for implementers: a no-argument voice hook and an integer-amount
 * scroll hook.
 */
package wang.relish.widget.vehicleedittext;

public interface VoiceRecongin {
    /*
     * 语音回调方法
     */
    void voiceCallBack();

    //滑动屏幕
    void srcollBy(int value);

}
