package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * Класс, реализующий привязку представлений со следующими идентификаторами:
 * <ul>
 *   <li> {@code R.id.ll_emptyView} → {@link ActivityBankcardManagementBinding#llEmptyView}
 *   <li> {@code R.id.lv_showCard} → {@link ActivityBankcardManagementBinding#lvShowCard}
 *   <li> {@code R.id.rb_collection} → {@link ActivityBankcardManagementBinding#rbCollection}
 *   <li> {@code R.id.rb_pay} → {@link ActivityBankcardManagementBinding#rbPay}
 *   <li> {@code R.id.rg_payStutas} → {@link ActivityBankcardManagementBinding#rgPayStutas}
 *   <li> {@code R.id.title_bankCardManagement} → {@link ActivityBankcardManagementBinding#titleBankCardManagement}
 * </ul>
 *
 * Макет: {@code R.layout.activity_bankcard_management}.
 */
@SuppressWarnings("unused")
public final class ActivityBankcardManagementBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts its argument to LinearLayout, so a root of another type fails
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llEmptyView;

    @NonNull
    public final ListView lvShowCard;

    @NonNull
    public final RadioButton rbCollection;

    @NonNull
    public final RadioButton rbPay;

    @NonNull
    public final RadioGroup rgPayStutas;

    @NonNull
    public final TitleBar titleBankCardManagement;

    /**
     * @return возвращает корневой элемент LinearLayout этой привязки.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityBankcardManagementBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llEmptyView, @NonNull ListView lvShowCard,
            @NonNull RadioButton rbCollection, @NonNull RadioButton rbPay,
            @NonNull RadioGroup rgPayStutas, @NonNull TitleBar titleBankCardManagement) {
        this.rootView = rootView;
        this.llEmptyView = llEmptyView;
        this.lvShowCard = lvShowCard;
        this.rbCollection = rbCollection;
        this.rbPay = rbPay;
        this.rgPayStutas = rgPayStutas;
        this.titleBankCardManagement = titleBankCardManagement;
    }

    /**
     * Раздуйте {@link ActivityBankcardManagementBinding}.
     *
     * @param inflater {@link LayoutInflater}, используемый для раздувания представления.
     * @return {@link ActivityBankcardManagementBinding}
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static ActivityBankcardManagementBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes yield no LayoutParams until it is
        // added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Раздуйте {@link ActivityBankcardManagementBinding}.
     *
     * @param inflater {@link LayoutInflater}, используемый для раздувания представления.
     * @param parent родительское представление.
     * @param attachToParent {@code true}, чтобы присоединить представление к {@code parent}.
     * @return {@link ActivityBankcardManagementBinding}
     * @see #inflate(LayoutInflater)
     */
    @NonNull
    public static ActivityBankcardManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached because inflate with attachToRoot true returns the parent, and bind
        // needs the layout's own root.
        @NonNull
        View root = inflater.inflate(R.layout.activity_bankcard_management, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Привязка {@link ActivityBankcardManagementBinding} к данному корневому представлению.
     *
     * @param rootView корневой вид.
     * @return {@link ActivityBankcardManagementBinding}
     * @throws NullPointerException если обязательное представление отсутствует.
     */
    @NonNull
    public static ActivityBankcardManagementBinding bind(@NonNull View rootView) {
        // Идентификатор проверяемого представления; попадает в сообщение об ошибке, если представление не найдено.
        @IdRes int i = R.id.ll_emptyView;
        // Six required views are checked in this order. The first missing one ends the search, and
        // no later id is looked up.
        @Nullable LinearLayout llEmptyView = rootView.findViewById(R.id.ll_emptyView);
        if (llEmptyView != null) {
            i = R.id.lv_showCard;
            @Nullable ListView lvShowCard = rootView.findViewById(R.id.lv_showCard);
            if (lvShowCard != null) {
                i = R.id.rb_collection;
                // Both radio buttons are found by id from the root, not through rg_payStutas, so
                // they are required even though the group is checked after them.
                @Nullable RadioButton rbCollection = rootView.findViewById(R.id.rb_collection);
                if (rbCollection != null) {
                    i = R.id.rb_pay;
                    @Nullable RadioButton rbPay = rootView.findViewById(R.id.rb_pay);
                    if (rbPay != null) {
                        i = R.id.rg_payStutas;
                        @Nullable RadioGroup rgPayStutas = rootView.findViewById(R.id.rg_payStutas);
                        if (rgPayStutas != null) {
                            i = R.id.title_bankCardManagement;
                            @Nullable TitleBar titleBankCardManagement = rootView.findViewById(R.id.title_bankCardManagement);
                            if (titleBankCardManagement != null) {
                                // Only reached when all six views were found; the root cast still
                                // requires a LinearLayout.
                                return new ActivityBankcardManagementBinding((LinearLayout)rootView, llEmptyView, lvShowCard, rbCollection, rbPay, rgPayStutas, titleBankCardManagement);
                            }
                        }
                    }
                }
            }
        }
        // Example: if the empty view and list are present but rb_collection is not, i is
        // R.id.rb_collection and the message names it.
        final @NonNull String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
