package com.gartevio.shengdachexian1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.TitleBar;

/**
 * Класс, реализующий привязку представлений со следующими идентификаторами:
 * <ul>
 *   <li> {@code R.id.btn_hebao} → {@link ActivityAddspecialBinding#btnHebao}
 *   <li> {@code R.id.ll_empty} → {@link ActivityAddspecialBinding#llEmpty}
 *   <li> {@code R.id.lv_order} → {@link ActivityAddspecialBinding#lvOrder}
 *   <li> {@code R.id.swipe_refresh} → {@link ActivityAddspecialBinding#swipeRefresh}
 *   <li> {@code R.id.title} → {@link ActivityAddspecialBinding#title}
 * </ul>
 *
 * Макет: {@code R.layout.activity_addspecial}.
 */
@SuppressWarnings("unused")
public final class ActivityAddspecialBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts its argument to LinearLayout, so another root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnHebao;

    @NonNull
    public final EmptyView llEmpty;

    @NonNull
    public final ListView lvOrder;

    @NonNull
    public final SmartRefreshLayout swipeRefresh;

    @NonNull
    public final TitleBar title;

    /**
     * @return возвращает корневой элемент LinearLayout этой привязки.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ActivityAddspecialBinding(@NonNull LinearLayout rootView, @NonNull Button btnHebao,
            @NonNull EmptyView llEmpty, @NonNull ListView lvOrder,
            @NonNull SmartRefreshLayout swipeRefresh, @NonNull TitleBar title) {
        this.rootView = rootView;
        this.btnHebao = btnHebao;
        this.llEmpty = llEmpty;
        this.lvOrder = lvOrder;
        this.swipeRefresh = swipeRefresh;
        this.title = title;
    }

    /**
     * Раздуйте {@link ActivityAddspecialBinding}.
     *
     * @param inflater {@link LayoutInflater}, используемый для раздувания представления.
     * @return {@link ActivityAddspecialBinding}
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static ActivityAddspecialBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes give no LayoutParams until the view is
        // added to a container.
        return inflate(inflater, null, false);
    }

    /**
     * Раздуйте {@link ActivityAddspecialBinding}.
     *
     * @param inflater {@link LayoutInflater}, используемый для раздувания представления.
     * @param parent родительское представление.
     * @param attachToParent {@code true}, чтобы присоединить представление к {@code parent}.
     * @return {@link ActivityAddspecialBinding}
     * @see #inflate(LayoutInflater)
     */
    @NonNull
    public static ActivityAddspecialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached because attachToRoot true would make inflate return the parent rather
        // than the layout root that bind searches.
        @NonNull
        View root = inflater.inflate(R.layout.activity_addspecial, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent; a null one throws NullPointerException
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Привязка {@link ActivityAddspecialBinding} к данному корневому представлению.
     *
     * @param rootView корневой вид.
     * @return {@link ActivityAddspecialBinding}
     * @throws NullPointerException если обязательное представление отсутствует.
     */
    @NonNull
    public static ActivityAddspecialBinding bind(@NonNull View rootView) {
        // Идентификатор проверяемого представления; попадает в сообщение об ошибке, если представление не найдено.
        @IdRes int i = R.id.btn_hebao;
        // Five required views are checked in the order of the class list. The first missing one is
        // the only id reported.
        @Nullable Button btnHebao = rootView.findViewById(R.id.btn_hebao);
        if (btnHebao != null) {
            i = R.id.ll_empty;
            @Nullable EmptyView llEmpty = rootView.findViewById(R.id.ll_empty);
            if (llEmpty != null) {
                i = R.id.lv_order;
                @Nullable ListView lvOrder = rootView.findViewById(R.id.lv_order);
                if (lvOrder != null) {
                    i = R.id.swipe_refresh;
                    // swipe_refresh must be a SmartRefreshLayout and ll_empty an EmptyView. A view
                    // of another type under those ids throws ClassCastException at assignment.
                    @Nullable SmartRefreshLayout swipeRefresh = rootView.findViewById(R.id.swipe_refresh);
                    if (swipeRefresh != null) {
                        i = R.id.title;
                        @Nullable TitleBar title = rootView.findViewById(R.id.title);
                        if (title != null) {
                            return new ActivityAddspecialBinding((LinearLayout)rootView, btnHebao, llEmpty, lvOrder, swipeRefresh, title);
                        }
                    }
                }
            }
        }
        // Example: if the button, the empty view and the list are found but swipe_refresh is not,
        // i is R.id.swipe_refresh.
        final @NonNull String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
