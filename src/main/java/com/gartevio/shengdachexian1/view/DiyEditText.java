/*
 * EditText that intercepts the cut, copy and paste context-menu actions and gives each one a hook
 * method before the normal handling runs. Only the paste hook is wired to a listener, which is set
 * through setTextPasteListener.
 */
package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class DiyEditText extends AppCompatEditText {
    private final Context mContext;

    public DiyEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public DiyEditText(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        switch (id) {
            case android.R.id.cut:
                onTextCut();
                break;
            case android.R.id.copy:
                onTextCopy();
                break;
            case android.R.id.paste:
                onTextPaste();
                break;
        }
        // The hooks run before the default handling, so when onPaste fires the pasted text is not
        // yet in the field.
        return super.onTextContextMenuItem(id);
    }

    /**
     * 剪切
     */
    public void onTextCut() {
    }

    /**
     * 复制
     */
    public void onTextCopy() {
    }

    /**
     * 粘贴
     */
    public void onTextPaste() {
        if (textPasteListener!=null){
            textPasteListener.onPaste();
        }
    }

    public interface TextPasteListener{
        void onPaste();
    }

    /**
     * Null until it is set, and while null onTextPaste does nothing.
     */
    private TextPasteListener textPasteListener;

    public void setTextPasteListener(TextPasteListener textPasteListener) {
        this.textPasteListener = textPasteListener;
    }
}
