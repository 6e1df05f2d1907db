/*
 * Drives a custom plate keyboard for a list of EditTexts inside an Activity. Construction inflates
 * the keyboard layout and links an OnkeyBoardActionListener back to this helper; then attachTo
 * gives each EditText touch, focus and back-key listeners. Focus is recorded in each EditText's
 * Boolean tag. Gaining it suppresses the system input method, points key output at that field and
 * shows the layout in the window; losing it schedules a delayed check that closes the keyboard
 * only when no field is tagged focused. removeFocus, reached from the back key, outside touches,
 * voice and close, clears focus and so leads into that closing path.
 */
package wang.relish.widget.vehicleedittext;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import relish.wang.vehicleedittext.R;

public class VehicleKeyboardHelper implements OnkeyCallBack {

    public final Context context;

    /**
     * Inflated once with no parent; the same view is shown for whichever attached EditText gains
     * focus.
     */
    public final View keyboardLayout;

    public final OnkeyBoardActionListener actionListener;

    /**
     * May be null or empty; every method that walks it checks for that first and then does
     * nothing.
     */
    public final List<EditText> editTexts;

    public final KeyBoardCallBackListener callBackListener;

    public static VehicleKeyboardHelper bind(Context context, List<EditText> editTexts, KeyBoardCallBackListener callBackListener){
        return new VehicleKeyboardHelper(context, editTexts, callBackListener);
    }

    public VehicleKeyboardHelper(Context context, List<EditText> editTexts, KeyBoardCallBackListener callBackListener){
        this.context = context;
        this.editTexts = editTexts;
        this.callBackListener = callBackListener;
        keyboardLayout = LayoutInflater.from(context).inflate(R.layout.layout_vehiclekeyboard, null);
        VehicleKeyboardView keyboardView = keyboardLayout.findViewById(R.id.keyboardView);
        // Passing this routes the voice and close keys to voice() and close() below.
        actionListener = new OnkeyBoardActionListener(keyboardView, this);
        init();
    }

    public final void init(){
        attachAll();
    }

    /**
     * 监听所有相关EditText
     */
    public final void attachAll(){
        if(editTexts == null || editTexts.size() == 0)
            return;
        for(EditText editText : editTexts){
            attachTo(editText);
        }
    }

    /**
     * 监听EditText的触摸、焦点和返回键事件，获得焦点时弹出自定义键盘
     */
    public final void attachTo(EditText editText){
        // Consumes every touch after hiding the system keyboard and moving the cursor to the end,
        // then forwards the event so the EditText's own touch handling still runs.
        editText.setOnTouchListener((v, ev) -> {
            hideSoftInputMethod(editText);
            editText.setSelection(editText.getText().length());
            editText.onTouchEvent(ev);
            return true;
        });
        editText.setOnFocusChangeListener((view, hasFocus) -> {
            if(hasFocus){
                // The Boolean tag is the focus flag that scheduleHideKeyboard and removeFocus
                // read.
                editText.setTag(true);
                hideSoftInput(editText);
                // Key output is retargeted before the keyboard is shown, so the first key typed
                // lands in this field.
                actionListener.setmEditText(editText);
                showKeyboardFor(editText);
            }else{
                editText.setTag(false);
                scheduleHideKeyboard();
            }
            if(callBackListener != null){
                callBackListener.onFocusChange(view, hasFocus);
            }
        });
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed and only clears focus; the keyboard then hides through the
                // focus listener.
                if (keyCode == KeyEvent.KEYCODE_BACK){
                    removeFocus();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 关闭软键盘
     */
    public final void dismissKeyboard(){
        // Reached from the delayed check once no field is tagged focused; the host hears
        // softKeyBoardClose after the window is handed to PopupHelper.
        PopupHelper.dismissFromWindow(getWindow());
        if(callBackListener != null){
            callBackListener.softKeyBoardClose();
        }
    }

    /**
     * 检查听有相关EditText是否都失去焦点，如果都失去焦点则关闭软键盘
     */
    public final void scheduleHideKeyboard(){
        if(editTexts == null || editTexts.size() == 0){
            return;
        }
        // The 200 ms delay lets focus move to another attached EditText, whose listener tags it
        // true first. For example, tapping from field A to field B leaves B tagged true, so the
        // check returns early and the keyboard stays up.
        new Handler().postDelayed(() -> {
            for(EditText editText : editTexts){
                if(editText.getTag() != null && (boolean)editText.getTag()){
                    return;
                }
            }
            dismissKeyboard();
        }, 200);
    }

    /**
     * 设置EditText不弹出系统软键盘
     */
    public void hideSoftInputMethod(EditText editText) {
        Class<EditText> cls = EditText.class;
        try {
            Class<?>[] types = {boolean.class};
            // Calls setShowSoftInputOnFocus(false) by reflection. If the method is missing, the
            // input type falls back to TYPE_NULL; other reflection failures only print their
            // trace.
            Method setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", types);
            setShowSoftInputOnFocus.setAccessible(true);
            setShowSoftInputOnFocus.invoke(editText, false);
        } catch (NoSuchMethodException e) {
            editText.setInputType(InputType.TYPE_NULL);
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏系统软键盘
     */
    public final void hideSoftInput(EditText editText) {
        IBinder binder = editText.getWindowToken();
        // A null window token means the field is not attached to a window, so there is nothing to
        // hide.
        if (binder != null) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 弹出自定义键盘
     */
    public final void showKeyboardFor(EditText editText){
        Window window = getWindow();
        PopupHelper.showToWindow(window, keyboardLayout);
        scrollIntoView(editText);
    }

    /**
     * 当键盘挡住EditText时，回调滚动事件
     */
    public final void scrollIntoView(final EditText editText){
        Window window = getWindow();
        if(window == null){
            return;
        }
        View view = window.getDecorView().findViewById(R.id.keyboard_wrapper_id);
        if(view == null){
            return;
        }
        // Measures in a posted runnable rather than at once. Example: a keyboard top at y=1500 and
        // an EditText bottom at 1620 give scrollBy(120); a field ending above 1500 triggers no
        // callback.
        view.post( new Runnable(){
            @Override
            public void run() {
                int viewLocations[] = new int[2];
                view.getLocationOnScreen(viewLocations);
                int keyboardTop = viewLocations[1];

                int editTextLocations[] = new int[2];
                editText.getLocationOnScreen(editTextLocations);
                int editTextBottom = editTextLocations[1] + editText.getHeight();

                if(editTextBottom > keyboardTop ){
                    if(callBackListener != null){
                        callBackListener.scrollBy(editTextBottom - keyboardTop);
                    }
                }
            }
        });
    }

    /**
     * 父窗口的事件传递，点击在所有EditText和键盘之外时解除焦点
     */
    public void dispatchTouchEvent(MotionEvent ev) {
        // Ends true only when the touch misses every EditText, or when there are none; any hit
        // sets false and stops the loop. Focus is removed only if the touch is also outside the
        // keyboard wrapper. Since isTouchOutside returns false for a null view, nothing happens
        // when the wrapper is not found.
        boolean isOutsideAll = editTexts == null || editTexts.size() <= 0;
        if(!isOutsideAll){
            for (EditText editText : editTexts) {
                if (!isTouchOutside(editText, ev)) {
                    isOutsideAll = false;
                    break;
                }else{
                    isOutsideAll =  true;
                }
            }
        }
        Window window = getWindow();
        View view = window == null ? null : window.getDecorView().findViewById(R.id.keyboard_wrapper_id);
        if(isOutsideAll && isTouchOutside(view, ev)){
            removeFocus();
        }
    }

    /**
     * 判断触摸点是否在view的范围之外，view为空时返回false
     */
    public final boolean isTouchOutside(View view, MotionEvent event){
        if(view != null){
            int location[] = new int[]{0, 0};
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            // Bounds are strict, so with left 0 and width 100, touches at x=0 or x=100 count as
            // outside and x=50 counts as inside.
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 获取当前窗口
     */
    public final Window getWindow() {
        if (context == null) {
            return null;
        }

        // Only an Activity context yields a window. Any other context logs an error and returns
        // null, which scrollIntoView and dispatchTouchEvent treat as nothing to do.
        if (context instanceof Activity) {
            return  ((Activity) context).getWindow();
        } else {
            Log.e("VehicleEditText", "EditText must have a Context which is a Activity.");
            return null;
        }
    }

    /**
     * Activity未结束时解除所有获得焦点的EditText的焦点
     */
    public void removeFocus(){
        if(editTexts == null || editTexts.size() == 0){
            return;
        }
        // Skips everything when the Activity is finishing or the context is not an Activity.
        if(!isActivityAlive()){
            return;
        }
        for(EditText editText : editTexts){
            if(editText.getTag() != null && (boolean)editText.getTag()){
                // The parent is made focusable and takes focus before the field clears its own.
                // Losing focus runs the focus listener from attachTo, which tags the field false
                // and schedules the hide.
                View currentFocus = (View) editText.getParent();
                if(currentFocus != null){
                    currentFocus.setFocusable(true);
                    currentFocus.setFocusableInTouchMode(true);
                    currentFocus.requestFocus();
                }
                editText.clearFocus();
            }
        }
    }

    /**
     * True only for a non-null Activity context that is not finishing.
     */
    public final boolean isActivityAlive(){
        if(context == null){
            return false;
        }
        if(context instanceof Activity){
            if(((Activity) context).isFinishing()){
                return false;
            }
        }else{
            return false;
        }
        return true;
    }

    /**
     * Clears focus, which closes the keyboard through the focus listener, then calls the host's
     * voiceCallBack.
     */
    @Override
    public void voice() {
        removeFocus();
        if(this.callBackListener != null){
            callBackListener.voiceCallBack();
        }
    }

    /**
     * The close key only clears focus; the keyboard hides through the delayed check that the focus
     * listener schedules.
     */
    @Override
    public void close() {
        removeFocus();
    }
}
