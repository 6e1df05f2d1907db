/*
 * Lists bank cards in a ListView with a bank logo, a display form of the holder's name, a bank
 * name looked up from the card's bank code, the number's last four digits and a tick icon. Until
 * setSelect is first called, the tick marks the card whose trimmed number equals selectedCardNo.
 * After that, the tick follows selectedPosition instead. Row views are reused through a ViewHolder
 * kept in each view's tag.
 */
package com.gartevio.shengdachexian1.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.BankCard;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;

import java.util.List;

public class ShowHandBankCardInfoAdapter extends BaseAdapter {
    public final Context context;
    public final List cards;
    /**
     * Compared with each card's trimmed number, but this value itself is not trimmed, so it must
     * already be free of surrounding spaces to match.
     */
    public final String selectedCardNo;
    /**
     * Only read once hasSelection is true, so the initial 0 does not tick the first row.
     */
    public int selectedPosition = 0;
    public boolean hasSelection = false;  //是否有选中

    public ShowHandBankCardInfoAdapter(Context context, List<BankCard> list, String selectedCardNo) {
        this.context = context;
        this.cards = list;
        this.selectedCardNo = selectedCardNo;
    }

    @Override
    public int getCount() {
        return cards == null ? 0 : cards.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates only when no recycled view is offered, and keeps the child views in the tag for
        // later binds.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_showbankinfo_item, null);
            viewHolder = new ViewHolder();
            viewHolder.logoView = convertView.findViewById(R.id.iv_logoIcon);
            viewHolder.selectIconView = convertView.findViewById(R.id.iv_selectIcon);
            viewHolder.bankInfoView = convertView.findViewById(R.id.tv_bankInfo);
            viewHolder.personNameView = convertView.findViewById(R.id.tv_personName);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        BankCard card = (BankCard) cards.get(position);
        if (card != null) {
            String bankCode = TextUtils.isEmpty(card.getBankCode())?"":card.getBankCode();
            int resourceId = CityAndLogoUtils.getBankLogo(bankCode);
            viewHolder.logoView.setImageResource(resourceId);
            viewHolder.personNameView.setText(TextUtils.isEmpty(card.getCardholder())?"":UIUtils.getDisplayFirstName(card.getCardholder()));
            // The bank name comes from the bank code rather than the card number, so a card
            // without a number still shows a name.
            String bankCodeInfo = CityAndLogoUtils.getBankName(TextUtils.isEmpty(card.getBankCode())?"":card.getBankCode());

            String bankCardNo;
            if(!TextUtils.isEmpty(card.getCardNo())){
                // Keeps the last four characters of the trimmed number, for example "(尾号1234)"
                // from "6222020200001234".
                bankCardNo ="(尾号"+ card.getCardNo().trim().substring((card.getCardNo().trim().length()-4)) + ")";
            }else {
                bankCardNo ="";
            }

            String showInfo = bankCodeInfo + bankCardNo;
            viewHolder.bankInfoView.setText(showInfo);
            // A card with an empty number can never match, so it gets a hidden tick before any
            // user choice.
            if(!hasSelection){
                if(!TextUtils.isEmpty(card.getCardNo())){
                    if(card.getCardNo().trim().equals(selectedCardNo)){
                        viewHolder.selectIconView.setVisibility(View.VISIBLE);
                    }else {
                        viewHolder.selectIconView.setVisibility(View.INVISIBLE);
                    }
                }else {
                    viewHolder.selectIconView.setVisibility(View.INVISIBLE);
                }
            }else {
                // 只有在用户选择后，选中对勾跟随选择
                if (position == selectedPosition) {
                    viewHolder.selectIconView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.selectIconView.setVisibility(View.INVISIBLE);
                }
            }
        }
        return convertView;
    }

    /**
     * Records the tapped row and redraws all rows; after the first call, selectedCardNo no longer
     * decides which row is ticked.
     */
    public void setSelect(int position) {
        selectedPosition = position;
        hasSelection = true;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public ImageView logoView;
        public ImageView selectIconView;
        public TextView  bankInfoView;
        public TextView  personNameView;
    }
}
