/*
 * Stand-in for MaterialEditText (com.rengwuxian.materialedittext.MaterialEditText): the served AAR
 * needs the old support library, so this is a plain AppCompatEditText; the floating label and
 * underline styling are not drawn.
 */
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {
    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
