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
 *   <li> {@code R.id.lv_info} → {@link ActicitySelectitemBinding#lvInfo}
 *   <li> {@code R.id.title_allitem} → {@link ActicitySelectitemBinding#titleAllitem}
 * </ul>
 *
 * Макет: {@code R.layout.acticity_selectitem}.
 */
@SuppressWarnings("unused")
public final class ActicitySelectitemBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the given view to LinearLayout, so any other root type fails
     * with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView lvInfo;

    @NonNull
    public final TitleBar titleAllitem;

    /**
     * @return возвращает корневой элемент LinearLayout этой привязки.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActicitySelectitemBinding(@NonNull LinearLayout rootView, @NonNull ListView lvInfo, @NonNull TitleBar titleAllitem) {
        this.rootView = rootView;
        this.lvInfo = lvInfo;
        this.titleAllitem = titleAllitem;
    }

    /**
     * Раздуйте {@link ActicitySelectitemBinding}.
     *
     * @param inflater {@link LayoutInflater}, используемый для раздувания представления.
     * @return {@link ActicitySelectitemBinding}
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static ActicitySelectitemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams until the view
        // is added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Раздуйте {@link ActicitySelectitemBinding}.
     *
     * @param inflater {@link LayoutInflater}, используемый для раздувания представления.
     * @param parent родительское представление.
     * @param attachToParent {@code true}, чтобы присоединить представление к {@code parent}.
     * @return {@link ActicitySelectitemBinding}
     * @see #inflate(LayoutInflater)
     */
    @NonNull
    public static ActicitySelectitemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached. With attachToRoot true, inflate would return the parent, and
        // bind must search under the layout's own root.
        @NonNull
        View root = inflater.inflate(R.layout.acticity_selectitem, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Привязка {@link ActicitySelectitemBinding} к данному корневому представлению.
     *
     * @param rootView корневой вид.
     * @return {@link ActicitySelectitemBinding}
     * @throws NullPointerException если обязательное представление отсутствует.
     */
    @NonNull
    public static ActicitySelectitemBinding bind(@NonNull View rootView) {
        // Идентификатор проверяемого представления; попадает в сообщение об ошибке, если представление не найдено.
        @IdRes int i = R.id.lv_info;
        // Views are checked in a fixed order. The first missing one stops the search and is the
        // only one named in the exception.
        @Nullable ListView lvInfo = rootView.findViewById(R.id.lv_info);
        if (lvInfo != null) {
            i = R.id.title_allitem;
            @Nullable TitleBar titleAllitem = rootView.findViewById(R.id.title_allitem);
            if (titleAllitem != null) {
                return new ActicitySelectitemBinding((LinearLayout)rootView, lvInfo, titleAllitem);
            }
        }
        // Reached only after a lookup returned null. For example, if lv_info is found but the
        // title bar is not, i is R.id.title_allitem.
        final @NonNull String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
