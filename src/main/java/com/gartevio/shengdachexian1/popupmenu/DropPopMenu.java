/*
 * Builds a ListView inside a focusable PopupWindow 120 dp wide. setMenuList copies the entries
 * into menuList, which MenuAdapter reads. A tap closes the popup first and then passes the tapped
 * entry to the listener. show places the popup under its anchor.
 */
package com.gartevio.shengdachexian1.popupmenu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.common.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Small drop-down menu opened under a view (e.g. the "more" icon of an order row). Tapping an
 * entry closes the menu and reports the entry.
 */
public class DropPopMenu {

    private final Context context;
    private final PopupWindow popupWindow;
    private final ListView listView;
    /**
     * The menu's own copy of the entries; MenuAdapter and the click handler both index it by list
     * position.
     */
    private final List<MenuItem> menuList = new ArrayList<>();
    private final MenuAdapter adapter = new MenuAdapter();
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id, MenuItem menuItem);
    }

    public DropPopMenu(Context context) {
        this.context = context;
        listView = new ListView(context);
        // The divider is black at alpha 0x1A (26 of 255, about 10 %) and one pixel high.
        listView.setDivider(new ColorDrawable(0x1A000000));
        listView.setDividerHeight(1);
        listView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_drop_pop_menu_shap));
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The popup closes before the listener runs, and it also closes when no listener is
            // set.
            DropPopMenu.this.popupWindow.dismiss();
            if (onItemClickListener != null) {
                // position indexes menuList directly, because the adapter shows the entries in the
                // same order.
                onItemClickListener.onItemClick(parent, view, position, id, menuList.get(position));
            }
        });
        // 120 dp converted to pixels, for example 360 on a screen of density 3.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, context.getResources().getDisplayMetrics());
        // Focusable, so the popup receives key input such as back while it is open.
        popupWindow = new PopupWindow(listView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        // A transparent background leaves only the list's own drawable visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The entries are copied; later changes to the given list do not show.
     */
    public void setMenuList(List<MenuItem> menuList) {
        this.menuList.clear();
        if (menuList != null) {
            this.menuList.addAll(menuList);
        }
        // The adapter is notified after every replacement, including one with a null list, which
        // empties the menu.
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens under the anchor, its right edge lined up with the anchor's right edge.
     */
    public void show(View anchor) {
        int width = popupWindow.getWidth();
        // The x offset moves the popup left by its width less the anchor's width. An anchor 48 px
        // wide and a 360 px popup give -312, so the right edges meet.
        popupWindow.showAsDropDown(anchor, anchor.getWidth() - width, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    private class MenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return menuList.size();
        }

        @Override
        public Object getItem(int position) {
            return menuList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, and a reused view gets its text overwritten.
            View view = convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(com.example.insurance.R.layout.item_drop_pop_menu, parent, false);
            // Entries have text only, so the icon slot is hidden.
            view.findViewById(com.example.insurance.R.id.iv_icon).setVisibility(View.GONE);
            TextView textView = view.findViewById(com.example.insurance.R.id.tv_text);
            textView.setText(menuList.get(position).getItemTitle());
            return view;
        }
    }
}
