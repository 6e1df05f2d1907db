package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * Класс, реализующий привязку представлений со следующими идентификаторами:
 * <ul>
 *   <li> {@code R.id.lv_account} → {@link ActivityAccountinfoListBinding#lvAccount}
 *   <li> {@code R.id.title_account} → {@link ActivityAccountinfoListBinding#titleAccount}
 * </ul>
 *
 * Макет: {@code R.layout.activity_accountinfo_list}.
 */
@SuppressWarnings("unused")
public final class ActivityAccountinfoListBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the passed view to LinearLayout, so handing it any other root
     * type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvAccount;

    @NonNull
    public final TitleBar titleAccount;

    /**
     * @return возвращает корневой элемент LinearLayout этой привязки.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityAccountinfoListBinding(@NonNull LinearLayout rootView, @NonNull ListView lvAccount,
            @NonNull TitleBar titleAccount) {
        this.rootView = rootView;
        this.lvAccount = lvAccount;
        this.titleAccount = titleAccount;
    }

    /**
     * Раздуйте {@link ActivityAccountinfoListBinding}.
     *
     * @param inflater {@link LayoutInflater}, используемый для раздувания представления.
     * @return {@link ActivityAccountinfoListBinding}
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static ActivityAccountinfoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout_ attributes are not turned into LayoutParams until
        // it is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Раздуйте {@link ActivityAccountinfoListBinding}.
     *
     * @param inflater {@link LayoutInflater}, используемый для раздувания представления.
     * @param parent родительское представление.
     * @param attachToParent {@code true}, чтобы присоединить представление к {@code parent}.
     * @return {@link ActivityAccountinfoListBinding}
     * @see #inflate(LayoutInflater)
     */
    @NonNull
    public static ActivityAccountinfoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached in every case, because inflate with attachToRoot true returns the
        // parent and bind needs the layout's own root.
        @NonNull
        View root = inflater.inflate(R.layout.activity_accountinfo_list, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Привязка {@link ActivityAccountinfoListBinding} к данному корневому представлению.
     *
     * @param rootView корневой вид.
     * @return {@link ActivityAccountinfoListBinding}
     * @throws NullPointerException если обязательное представление отсутствует.
     */
    @NonNull
    public static ActivityAccountinfoListBinding bind(@NonNull View rootView) {
        // Идентификатор проверяемого представления; попадает в сообщение об ошибке, если представление не найдено.
        @IdRes int i = R.id.lv_account;
        // lv_account is checked first. If it is missing, title_account is never looked up and the
        // error names lv_account.
        @Nullable ListView lvAccount = rootView.findViewById(R.id.lv_account);
        if (lvAccount != null) {
            // i is updated before the lookup so that a failure below reports title_account.
            i = R.id.title_account;
            @Nullable TitleBar titleAccount = rootView.findViewById(R.id.title_account);
            if (titleAccount != null) {
                return new ActivityAccountinfoListBinding((LinearLayout)rootView, lvAccount, titleAccount);
            }
        }
        // i holds the id of the first view that was not found.
        final @NonNull String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
