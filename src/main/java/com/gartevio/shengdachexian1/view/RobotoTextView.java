package com.gartevio.shengdachexian1.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.example.common.R;

/**
 * TextView whose font is chosen in the layout from the Roboto family:
 * <ul>
 * <li>typeface: 0 thin, 1 light, 2 regular, 3 medium, 4 black, 5 condensed;</li>
 * <li>diyFontFamily: any system family name, e.g. "sans-serif-medium", used instead of typeface;</li>
 * <li>textStyle: 0 normal, 1 bold, 2 italic, 3 bold italic;</li>
 * <li>textWeight: 100..900, applied on Android 9 and later.</li>
 * </ul>
 * With none of them set the view keeps the theme's font.
 */
public class RobotoTextView extends AppCompatTextView {

    private static final String[] ROBOTO_FAMILIES = {
            "sans-serif-thin",
            "sans-serif-light",
            "sans-serif",
            "sans-serif-medium",
            "sans-serif-black",
            "sans-serif-condensed"
    };

    public RobotoTextView(@NonNull Context context) {
        super(context);
    }

    public RobotoTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RobotoTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RobotoTextView);
            String family = array.getString(R.styleable.RobotoTextView_diyFontFamily);
            int typeface = array.getInt(R.styleable.RobotoTextView_typeface, -1);
            int style = array.getInt(R.styleable.RobotoTextView_textStyle, Typeface.NORMAL);
            int weight = array.getInt(R.styleable.RobotoTextView_textWeight, -1);
            array.recycle();
            applyFont(family, typeface, style, weight);
        }
    }

    private void applyFont(String family, int typeface, int style, int weight) {
        if (TextUtils.isEmpty(family) && typeface >= 0 && typeface < ROBOTO_FAMILIES.length) {
            family = ROBOTO_FAMILIES[typeface];
        }
        if (TextUtils.isEmpty(family) && style == Typeface.NORMAL && weight <= 0) {
            return;
        }
        Typeface base = TextUtils.isEmpty(family) ? getTypeface() : Typeface.create(family, Typeface.NORMAL);
        Typeface result;
        if (weight > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            result = Typeface.create(base, Math.max(1, Math.min(weight, 1000)), (style & Typeface.ITALIC) != 0);
        } else {
            result = Typeface.create(base, style);
        }
        setTypeface(result);
    }
}
