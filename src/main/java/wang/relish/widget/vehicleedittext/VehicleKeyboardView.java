/*
 * Keyboard view for plate entry. It loads two keyboard layouts from XML, shows the letter layout
 * first with key previews off, and after the default key drawing paints icons over the delete key
 * and the key with code -100. Key input is handled by the listener that OnkeyBoardActionListener
 * installs on it.
 */
package wang.relish.widget.vehicleedittext;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.util.List;

import relish.wang.vehicleedittext.R;

/**
 * 自定义键盘view
 */
public class VehicleKeyboardView extends KeyboardView {

    /**
     * Loaded alongside the letter layout; only the letter layout is set on the view at start.
     */
    public Keyboard provinceKeyboard;

    public Keyboard letterKeyboard;

    /**
     * Null unless the view was built with an Activity context.
     */
    public DisplayMetrics displayMetrics;

    public static VehicleKeyboardView newInstance(Context context){
        return new VehicleKeyboardView(context);
    }

    public VehicleKeyboardView(Context context) {
        // Every constructor ends in initKeyboards, so both layouts exist whichever constructor is
        // used.
        super(context, null);
        initKeyboards(context);
    }

    public VehicleKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initKeyboards(context);
    }

    public VehicleKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initKeyboards(context);
    }

    /**
     * 初始化键盘
     */
    public final void initKeyboards(Context context){
        provinceKeyboard = new Keyboard(context, R.xml.keyboard_car_number_provinces);
        letterKeyboard = new Keyboard(context, R.xml.keyboard_car_number_letters);
        setKeyboard(letterKeyboard);
        setPreviewEnabled(false);
        if(context instanceof Activity){
            WindowManager wm = ((Activity)context).getWindowManager();
            displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
        }

    }

    /**
     * 重写该方法实现自定义按钮样式
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Errors here, such as a key with an empty code array, are printed rather than rethrown,
        // so a failed icon does not break the frame.
        try{
            Keyboard keyboard = getKeyboard();
            List<Keyboard.Key> keys = keyboard.getKeys();
            for (Keyboard.Key key : keys) {
                if (key.codes[0] == Keyboard.KEYCODE_DELETE) { //删除键
                    drawKeyIcon(R.drawable.btn_keyboard_key_delete, canvas, key);
                }
                if (key.codes[0] == -100) { //语音按钮
                    drawKeyIcon(R.drawable.btn_keyboard_key_voice, canvas, key);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final void drawKeyIcon(int resourceId, Canvas canvas, Keyboard.Key key){
        Drawable drawable = getContext().getResources().getDrawable(resourceId);
        int[] drawableState = key.getCurrentDrawableState();
        // A key whose first code is 0 keeps the drawable's default state instead of taking the
        // key's pressed or normal state.
        if (key.codes[0] != 0) {
            drawable.setState(drawableState);
        }
        // The icon fills the key's rectangle; a key at x=10, y=20 sized 100 by 50 gets bounds (10,
        // 20, 110, 70).
        int left = key.x;
        int top = key.y;
        int right = left + key.width;
        int bottom = top + key.height;
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }
}
