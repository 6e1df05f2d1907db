package wang.relish.widget.vehicleedittext;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import relish.wang.vehicleedittext.R;

/**
 * Shows the plate keyboard at the bottom of an activity's window and takes it away again. The
 * keyboard sits in a wrapper frame with the id keyboard_wrapper_id, which VehicleKeyboardHelper
 * looks up to scroll the edited field above the keyboard and to tell touches outside it.
 */
public class PopupHelper {

    /**
     * Adds the keyboard layout to the window's content frame, once; a keyboard already shown stays.
     */
    public static void showToWindow(Window window, View keyboardLayout) {
        if (window == null || keyboardLayout == null) {
            return;
        }
        ViewGroup content = window.getDecorView().findViewById(android.R.id.content);
        if (content == null || content.findViewById(R.id.keyboard_wrapper_id) != null) {
            return;
        }
        if (keyboardLayout.getParent() instanceof ViewGroup) {
            ((ViewGroup) keyboardLayout.getParent()).removeView(keyboardLayout);
        }
        FrameLayout wrapper = new FrameLayout(window.getContext());
        wrapper.setId(R.id.keyboard_wrapper_id);
        wrapper.addView(keyboardLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(wrapper, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Removes the keyboard's wrapper frame from the window, if it is shown.
     */
    public static void dismissFromWindow(Window window) {
        if (window == null) {
            return;
        }
        View wrapper = window.getDecorView().findViewById(R.id.keyboard_wrapper_id);
        if (wrapper != null && wrapper.getParent() instanceof ViewGroup) {
            ((ViewGroup) wrapper).removeAllViews();
            ((ViewGroup) wrapper.getParent()).removeView(wrapper);
        }
    }
}
