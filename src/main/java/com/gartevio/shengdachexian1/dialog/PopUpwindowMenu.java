/*
 * Shows a dropdown list of MenuBean entries under an anchor view, with an arrow image pointing at
 * the anchor. The constructor inflates the layout and attaches MenuAdapter, which reads menuItems
 * directly and picks an icon row or a text-only row per entry. show decides from the anchor's
 * screen position whether to left-align or right-align the popup and shifts the arrow to match.
 * Tapping a row passes that entry to OnItemClickListener, if one is set, and then dismisses the
 * popup.
 */
package com.gartevio.shengdachexian1.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.insurance.R;
import com.example.mvvm.utils.ScreenUtils;
import com.gartevio.shengdachexian1.base.bean.MenuBean;

import java.util.List;

public class PopUpwindowMenu extends PopupWindow {
    public final Context context;
    public LinearLayout contentLayout;
    public ImageView arrowView;
    /**
     * A raw list holding MenuBean items; every access casts the element back to MenuBean.
     */
    public List menuItems;

    public OnItemClickListener itemClickListener = null;


    public PopUpwindowMenu(Context context, List<MenuBean> items) {
        super(context);
        this.context = context;
        this.menuItems = items;
        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_customer,
                null);
        contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
        ListView listView = (ListView) view.findViewById(R.id.lv_popup);
        arrowView = (ImageView) view.findViewById(R.id.iv_jiantou);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        listView.setAdapter(new MenuAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != itemClickListener) {
                    // position indexes menuItems directly, and the callback runs before the popup
                    // is dismissed.
                    itemClickListener.onItemClick((MenuBean) menuItems.get(position));
                }
                PopUpwindowMenu.this.dismiss();
            }
        });

    }


    /**
     * Compares the free space left of the anchor (anchorX) with the space right of it (differntX)
     * and opens the popup toward the larger side, so the arrow can sit under the anchor's center.
     */
    public final void showWithArrow(View anchor) {
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int anchorWidth = anchor.getMeasuredWidth();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int anchorX = location[0];
        int anchorHalf = anchorWidth / 2;
        int differntX = screenWidth - anchorX - anchorWidth;
        int imageHalf = arrowView.getMeasuredWidth() / 2;
        LinearLayout.LayoutParams arrowParams = (LinearLayout.LayoutParams) arrowView.getLayoutParams();
        // Example: screen 1080, anchor at x=900 with width 100 gives differntX = 80; since 900 ≥
        // 80 the right branch is taken, with right padding 80 and arrow right margin 50 −
        // imageHalf.
        if (anchorX < differntX) {
            // An anchor within 5 px of the left edge gets 5 px of left content padding, and the
            // arrow's margin is reduced by the same 5 px so it stays under the anchor's center.
            if (anchorX <= 5) {
                arrowParams.leftMargin = anchorHalf - imageHalf - 5;
                contentLayout.setPadding(5, 0, 0, 0);
            } else {
                arrowParams.leftMargin = anchorHalf - imageHalf;
            }
            contentLayout.setGravity(Gravity.START);
            arrowView.setLayoutParams(arrowParams);
            super.showAsDropDown(anchor);
        } else {
            arrowParams.rightMargin = anchorHalf - imageHalf;
            // Right padding keeps the content's right edge level with the anchor's right edge, but
            // is never less than 5 px.
            contentLayout.setPadding(0, 0, Math.max(differntX, 5), 0);
            contentLayout.setGravity(Gravity.END);
            arrowView.setLayoutParams(arrowParams);
            // Gravity.END aligns the popup's right edge with the anchor's right edge.
            super.showAsDropDown(anchor, 0, 0, Gravity.END);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(MenuBean popupWindowBean);
    }

    public void setOnItemClickListener(OnItemClickListener itemClick) {
        itemClickListener = itemClick;
    }

    public void show(View anchor) {
        showWithArrow(anchor);

    }

    public class MenuAdapter extends BaseAdapter {
        /**
         * View type codes: typeIcon for entries whose isShowRes is true, and typeText otherwise.
         */
        public final int typeIcon = 1;
        public final int typeText = 2;

        @Override
        public int getCount() {
            // A null list shows zero rows instead of failing.
            return menuItems == null ? 0 : menuItems.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return ((MenuBean)menuItems.get(position)).isShowRes()?typeIcon:typeText;
        }

        @Override
        public int getViewTypeCount() {
            // Types are 1 and 2, so the count must exceed the largest type.
            return typeText + 1;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // ListView hands back only a convertView of the same type, so casting the tag to the
            // matching holder is consistent.
            int type = getItemViewType(position);
            switch (type){
                case typeIcon:
                    IconViewHolder iconHolder;
                    if(convertView==null){
                        convertView = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_bitmap,null);
                        iconHolder = new IconViewHolder(convertView);
                        convertView.setTag(iconHolder);
                    }else{
                        iconHolder = (IconViewHolder)convertView.getTag();
                    }
                    iconHolder.titleView.setText(((MenuBean)menuItems.get(position)).getTitle());
                    iconHolder.iconView.setImageResource(((MenuBean)menuItems.get(position)).getRes());
                    // The divider is hidden on the last row and set visible on every other row,
                    // because recycled rows may carry the hidden state.
                    if(position==menuItems.size()-1)
                        iconHolder.dividerView.setVisibility(View.INVISIBLE);
                    else
                        iconHolder.dividerView.setVisibility(View.VISIBLE);
                    break;
                case typeText:
                    TextViewHolder textHolder;
                    if (convertView==null){
                        convertView = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_item_nobitmap,null);
                        textHolder = new TextViewHolder(convertView);
                        convertView.setTag(textHolder);
                    }else{
                        textHolder = (TextViewHolder)convertView.getTag();
                    }
                    textHolder.titleView.setText(((MenuBean)menuItems.get(position)).getTitle());
                    if(position==menuItems.size()-1)
                        textHolder.dividerView.setVisibility(View.INVISIBLE);
                    else
                        textHolder.dividerView.setVisibility(View.VISIBLE);
                    break;
            }
            return convertView;
        }

        /**
         * Caches the title and divider views of a text-only row so recycled rows skip the lookups.
         */
        public class TextViewHolder {
            public TextView titleView;
            public TextView dividerView;

            public TextViewHolder(View view) {
                titleView = (TextView) view.findViewById(R.id.tv_type);
                dividerView = (TextView) view.findViewById(R.id.tv_line);
            }
        }

        /**
         * Caches the title, divider and icon views of an icon row.
         */
        public class IconViewHolder {
            public TextView titleView;
            public TextView dividerView;
            public ImageView iconView;

            public IconViewHolder(View view) {
                titleView = (TextView) view.findViewById(R.id.tv_type);
                dividerView = (TextView) view.findViewById(R.id.tv_line);
                iconView = (ImageView) view.findViewById(R.id.iv_type);
            }
        }
    }
}
