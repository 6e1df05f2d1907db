package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
 *   <li> {@code R.id.addBankNumber_title} → {@link ActivityAddbankcardnumberBinding#addBankNumberTitle}
 *   <li> {@code R.id.btn_cancel} → {@link ActivityAddbankcardnumberBinding#btnCancel}
 *   <li> {@code R.id.btn_confirm} → {@link ActivityAddbankcardnumberBinding#btnConfirm}
 *   <li> {@code R.id.ed_bankCardId} → {@link ActivityAddbankcardnumberBinding#edBankCardId}
 *   <li> {@code R.id.ed_bankCardType} → {@link ActivityAddbankcardnumberBinding#edBankCardType}
 *   <li> {@code R.id.et_BankCardPersonName} → {@link ActivityAddbankcardnumberBinding#etBankCardPersonName}
 *   <li> {@code R.id.et_subbranch} → {@link ActivityAddbankcardnumberBinding#etSubbranch}
 *   <li> {@code R.id.iv_cardScanner} → {@link ActivityAddbankcardnumberBinding#ivCardScanner}
 * </ul>
 *
 * Макет: {@code R.layout.activity_addbankcardnumber}.
 */
@SuppressWarnings("unused")
public final class ActivityAddbankcardnumberBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts its argument to LinearLayout, so a root of another type
     * throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar addBankNumberTitle;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText edBankCardId;

    @NonNull
    public final MyEditText edBankCardType;

    @NonNull
    public final MyEditText etBankCardPersonName;

    @NonNull
    public final MyEditText etSubbranch;

    @NonNull
    public final ImageView ivCardScanner;

    /**
     * @return возвращает корневой элемент LinearLayout этой привязки.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityAddbankcardnumberBinding(@NonNull LinearLayout rootView,
            @NonNull TitleBar addBankNumberTitle, @NonNull Button btnCancel, @NonNull Button btnConfirm,
            @NonNull EditText edBankCardId, @NonNull MyEditText edBankCardType,
            @NonNull MyEditText etBankCardPersonName, @NonNull MyEditText etSubbranch,
            @NonNull ImageView ivCardScanner) {
        this.rootView = rootView;
        this.addBankNumberTitle = addBankNumberTitle;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.edBankCardId = edBankCardId;
        this.edBankCardType = edBankCardType;
        this.etBankCardPersonName = etBankCardPersonName;
        this.etSubbranch = etSubbranch;
        this.ivCardScanner = ivCardScanner;
    }

    /**
     * Раздуйте {@link ActivityAddbankcardnumberBinding}.
     *
     * @param inflater {@link LayoutInflater}, используемый для раздувания представления.
     * @return {@link ActivityAddbankcardnumberBinding}
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static ActivityAddbankcardnumberBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes yield no LayoutParams until the view is
        // placed in a container.
        return inflate(inflater, null, false);
    }

    /**
     * Раздуйте {@link ActivityAddbankcardnumberBinding}.
     *
     * @param inflater {@link LayoutInflater}, используемый для раздувания представления.
     * @param parent родительское представление.
     * @param attachToParent {@code true}, чтобы присоединить представление к {@code parent}.
     * @return {@link ActivityAddbankcardnumberBinding}
     * @see #inflate(LayoutInflater)
     */
    @NonNull
    public static ActivityAddbankcardnumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached even when attaching is requested. inflate with attachToRoot true would
        // return the parent, and bind must search the layout's own root.
        @NonNull
        View root = inflater.inflate(R.layout.activity_addbankcardnumber, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; a null one throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Привязка {@link ActivityAddbankcardnumberBinding} к данному корневому представлению.
     *
     * @param rootView корневой вид.
     * @return {@link ActivityAddbankcardnumberBinding}
     * @throws NullPointerException если обязательное представление отсутствует.
     */
    @NonNull
    public static ActivityAddbankcardnumberBinding bind(@NonNull View rootView) {
        // Идентификатор проверяемого представления; попадает в сообщение об ошибке, если представление не найдено.
        @IdRes int i = R.id.addBankNumber_title;
        // Eight views are required and are checked in the order of the class list. The first one
        // missing ends the search, and later ids are not looked up.
        @Nullable TitleBar addBankNumberTitle = rootView.findViewById(R.id.addBankNumber_title);
        if (addBankNumberTitle != null) {
            i = R.id.btn_cancel;
            @Nullable Button btnCancel = rootView.findViewById(R.id.btn_cancel);
            if (btnCancel != null) {
                i = R.id.btn_confirm;
                @Nullable Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
                if (btnConfirm != null) {
                    // ed_bankCardId is a plain EditText, while the three fields checked after it
                    // are MyEditText. A view of the wrong type under one of these ids fails at
                    // assignment with ClassCastException, not with the missing-view message.
                    i = R.id.ed_bankCardId;
                    @Nullable EditText edBankCardId = rootView.findViewById(R.id.ed_bankCardId);
                    if (edBankCardId != null) {
                        i = R.id.ed_bankCardType;
                        @Nullable MyEditText edBankCardType = rootView.findViewById(R.id.ed_bankCardType);
                        if (edBankCardType != null) {
                            i = R.id.et_BankCardPersonName;
                            @Nullable MyEditText etBankCardPersonName = rootView.findViewById(R.id.et_BankCardPersonName);
                            if (etBankCardPersonName != null) {
                                i = R.id.et_subbranch;
                                @Nullable MyEditText etSubbranch = rootView.findViewById(R.id.et_subbranch);
                                if (etSubbranch != null) {
                                    i = R.id.iv_cardScanner;
                                    @Nullable ImageView ivCardScanner = rootView.findViewById(R.id.iv_cardScanner);
                                    if (ivCardScanner != null) {
                                        // Reached only when all eight lookups returned non-null;
                                        // the root cast still requires a LinearLayout.
                                        return new ActivityAddbankcardnumberBinding((LinearLayout)rootView, addBankNumberTitle, btnCancel, btnConfirm, edBankCardId, edBankCardType, etBankCardPersonName, etSubbranch, ivCardScanner);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the title and both buttons are found but ed_bankCardId is not, i is
        // R.id.ed_bankCardId, and the message ends with that id's full package:type/entry name.
        final @NonNull String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
