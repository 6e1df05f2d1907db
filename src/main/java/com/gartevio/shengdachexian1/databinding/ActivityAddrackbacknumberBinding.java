package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 *   <li> {@code R.id.addRakeBackNumber_title} → {@link ActivityAddrackbacknumberBinding#addRakeBackNumberTitle}
 *   <li> {@code R.id.btn_confirmSet} → {@link ActivityAddrackbacknumberBinding#btnConfirmSet}
 *   <li> {@code R.id.ed_cardHolder} → {@link ActivityAddrackbacknumberBinding#edCardHolder}
 *   <li> {@code R.id.et_bankCard} → {@link ActivityAddrackbacknumberBinding#etBankCard}
 *   <li> {@code R.id.tv_bankCardName} → {@link ActivityAddrackbacknumberBinding#tvBankCardName}
 * </ul>
 *
 * Макет: {@code R.layout.activity_addrackbacknumber}.
 */
@SuppressWarnings("unused")
public final class ActivityAddrackbacknumberBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the given view to LinearLayout, so another root type fails
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleBar addRakeBackNumberTitle;

    @NonNull
    public final Button btnConfirmSet;

    @NonNull
    public final MyEditText edCardHolder;

    @NonNull
    public final EditText etBankCard;

    @NonNull
    public final TextView tvBankCardName;

    /**
     * @return возвращает корневой элемент LinearLayout этой привязки.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityAddrackbacknumberBinding(@NonNull LinearLayout rootView,
            @NonNull TitleBar addRakeBackNumberTitle, @NonNull Button btnConfirmSet,
            @NonNull MyEditText edCardHolder, @NonNull EditText etBankCard,
            @NonNull TextView tvBankCardName) {
        this.rootView = rootView;
        this.addRakeBackNumberTitle = addRakeBackNumberTitle;
        this.btnConfirmSet = btnConfirmSet;
        this.edCardHolder = edCardHolder;
        this.etBankCard = etBankCard;
        this.tvBankCardName = tvBankCardName;
    }

    /**
     * Раздуйте {@link ActivityAddrackbacknumberBinding}.
     *
     * @param inflater {@link LayoutInflater}, используемый для раздувания представления.
     * @return {@link ActivityAddrackbacknumberBinding}
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static ActivityAddrackbacknumberBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes give no LayoutParams until it is added
        // to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Раздуйте {@link ActivityAddrackbacknumberBinding}.
     *
     * @param inflater {@link LayoutInflater}, используемый для раздувания представления.
     * @param parent родительское представление.
     * @param attachToParent {@code true}, чтобы присоединить представление к {@code parent}.
     * @return {@link ActivityAddrackbacknumberBinding}
     * @see #inflate(LayoutInflater)
     */
    @NonNull
    public static ActivityAddrackbacknumberBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached during inflate, because attachToRoot true would make inflate return the
        // parent instead of the layout root that bind searches.
        @NonNull
        View root = inflater.inflate(R.layout.activity_addrackbacknumber, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Привязка {@link ActivityAddrackbacknumberBinding} к данному корневому представлению.
     *
     * @param rootView корневой вид.
     * @return {@link ActivityAddrackbacknumberBinding}
     * @throws NullPointerException если обязательное представление отсутствует.
     */
    @NonNull
    public static ActivityAddrackbacknumberBinding bind(@NonNull View rootView) {
        // Идентификатор проверяемого представления; попадает в сообщение об ошибке, если представление не найдено.
        @IdRes int i = R.id.addRakeBackNumber_title;
        // Five required views are checked top-down. A missing one stops the search, so only the
        // first absent id is ever reported.
        @Nullable TitleBar addRakeBackNumberTitle = rootView.findViewById(R.id.addRakeBackNumber_title);
        if (addRakeBackNumberTitle != null) {
            i = R.id.btn_confirmSet;
            @Nullable Button btnConfirmSet = rootView.findViewById(R.id.btn_confirmSet);
            if (btnConfirmSet != null) {
                i = R.id.ed_cardHolder;
                @Nullable MyEditText edCardHolder = rootView.findViewById(R.id.ed_cardHolder);
                if (edCardHolder != null) {
                    // et_bankCard is a plain EditText and ed_cardHolder a MyEditText. A view of
                    // another type under either id throws ClassCastException at assignment.
                    i = R.id.et_bankCard;
                    @Nullable EditText etBankCard = rootView.findViewById(R.id.et_bankCard);
                    if (etBankCard != null) {
                        i = R.id.tv_bankCardName;
                        @Nullable TextView tvBankCardName = rootView.findViewById(R.id.tv_bankCardName);
                        if (tvBankCardName != null) {
                            // Only reached when all five views were found.
                            return new ActivityAddrackbacknumberBinding((LinearLayout)rootView, addRakeBackNumberTitle, btnConfirmSet, edCardHolder, etBankCard, tvBankCardName);
                        }
                    }
                }
            }
        }
        // Example: if only tv_bankCardName is absent, i is R.id.tv_bankCardName and the message
        // names that id.
        final @NonNull String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
