package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.MyEditText;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * Класс, реализующий привязку представлений со следующими идентификаторами:
 * <ul>
 *   <li> {@code R.id.addRemark_title} → {@link ActivityAddremarkBinding#addRemarkTitle}
 *   <li> {@code R.id.btn_save} → {@link ActivityAddremarkBinding#btnSave}
 *   <li> {@code R.id.cb_warn} → {@link ActivityAddremarkBinding#cbWarn}
 *   <li> {@code R.id.et_add} → {@link ActivityAddremarkBinding#etAdd}
 *   <li> {@code R.id.gv_tag} → {@link ActivityAddremarkBinding#gvTag}
 *   <li> {@code R.id.tv_tag} → {@link ActivityAddremarkBinding#tvTag}
 *   <li> {@code R.id.tv_textLength} → {@link ActivityAddremarkBinding#tvTextLength}
 *   <li> {@code R.id.tv_warnTime} → {@link ActivityAddremarkBinding#tvWarnTime}
 * </ul>
 *
 * Макет: {@code R.layout.activity_addremark}.
 */
@SuppressWarnings("unused")
public final class ActivityAddremarkBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts its argument to LinearLayout, so a root of another type fails
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar addRemarkTitle;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final CheckBox cbWarn;

    @NonNull
    public final MyEditText etAdd;

    @NonNull
    public final GridView gvTag;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTextLength;

    @NonNull
    public final TextView tvWarnTime;

    /**
     * @return возвращает корневой элемент LinearLayout этой привязки.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityAddremarkBinding(@NonNull LinearLayout rootView, @NonNull TitleBar addRemarkTitle,
            @NonNull Button btnSave, @NonNull CheckBox cbWarn, @NonNull MyEditText etAdd,
            @NonNull GridView gvTag, @NonNull TextView tvTag, @NonNull TextView tvTextLength,
            @NonNull TextView tvWarnTime) {
        this.rootView = rootView;
        this.addRemarkTitle = addRemarkTitle;
        this.btnSave = btnSave;
        this.cbWarn = cbWarn;
        this.etAdd = etAdd;
        this.gvTag = gvTag;
        this.tvTag = tvTag;
        this.tvTextLength = tvTextLength;
        this.tvWarnTime = tvWarnTime;
    }

    /**
     * Раздуйте {@link ActivityAddremarkBinding}.
     *
     * @param inflater {@link LayoutInflater}, используемый для раздувания представления.
     * @return {@link ActivityAddremarkBinding}
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static ActivityAddremarkBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams until it is
        // attached somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Раздуйте {@link ActivityAddremarkBinding}.
     *
     * @param inflater {@link LayoutInflater}, используемый для раздувания представления.
     * @param parent родительское представление.
     * @param attachToParent {@code true}, чтобы присоединить представление к {@code parent}.
     * @return {@link ActivityAddremarkBinding}
     * @see #inflate(LayoutInflater)
     */
    @NonNull
    public static ActivityAddremarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached because inflate with attachToRoot true would return the parent,
        // while bind needs the layout's own root.
        @NonNull
        View root = inflater.inflate(R.layout.activity_addremark, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Привязка {@link ActivityAddremarkBinding} к данному корневому представлению.
     *
     * @param rootView корневой вид.
     * @return {@link ActivityAddremarkBinding}
     * @throws NullPointerException если обязательное представление отсутствует.
     */
    @NonNull
    public static ActivityAddremarkBinding bind(@NonNull View rootView) {
        // Идентификатор проверяемого представления; попадает в сообщение об ошибке, если представление не найдено.
        @IdRes int i = R.id.addRemark_title;
        // Eight views are required and are looked up in this order. The first missing view ends
        // the search, and views after it are not checked.
        @Nullable TitleBar addRemarkTitle = rootView.findViewById(R.id.addRemark_title);
        if (addRemarkTitle != null) {
            i = R.id.btn_save;
            @Nullable Button btnSave = rootView.findViewById(R.id.btn_save);
            if (btnSave != null) {
                i = R.id.cb_warn;
                // cb_warn, et_add and gv_tag must be a CheckBox, a MyEditText and a GridView. A
                // view of another type under one of these ids throws ClassCastException instead of
                // the missing-view message.
                @Nullable CheckBox cbWarn = rootView.findViewById(R.id.cb_warn);
                if (cbWarn != null) {
                    i = R.id.et_add;
                    @Nullable MyEditText etAdd = rootView.findViewById(R.id.et_add);
                    if (etAdd != null) {
                        i = R.id.gv_tag;
                        @Nullable GridView gvTag = rootView.findViewById(R.id.gv_tag);
                        if (gvTag != null) {
                            i = R.id.tv_tag;
                            @Nullable TextView tvTag = rootView.findViewById(R.id.tv_tag);
                            if (tvTag != null) {
                                i = R.id.tv_textLength;
                                @Nullable TextView tvTextLength = rootView.findViewById(R.id.tv_textLength);
                                if (tvTextLength != null) {
                                    i = R.id.tv_warnTime;
                                    @Nullable TextView tvWarnTime = rootView.findViewById(R.id.tv_warnTime);
                                    if (tvWarnTime != null) {
                                        // Only reached when every lookup succeeded; the root cast
                                        // still requires a LinearLayout.
                                        return new ActivityAddremarkBinding((LinearLayout)rootView, addRemarkTitle, btnSave, cbWarn, etAdd, gvTag, tvTag, tvTextLength, tvWarnTime);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if everything through tv_tag is found but tv_textLength is not, i is
        // R.id.tv_textLength and the message names it.
        final @NonNull String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
