/*
 * Shows bank cards as styled rows with a bank logo, bank name, card type label, a display form of
 * the holder's name, the last four digits and a delete icon. setList supplies the cards together
 * with a list-wide type code, where "1" and "2" choose the background and type icon for every row.
 * Delete taps pass the row's card and that code to the listener. Until setList runs, cards is null
 * and getCount reports no rows, so getView is not reached.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.bean.BankCard;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;

import java.util.List;

public class ShowCardInfoAdapter extends BaseAdapter {

    public final Context context;
    /**
     * Replaced as a whole by setList, together with cardType.
     */
    public  List cards;
    public  String cardType;
    public boolean isDelete =false;
    public OnDeleteClickListener listener;

    public ShowCardInfoAdapter(Context context) {
        this.context = context;
    }

    /**
     * Swaps in a new list and type code, then rebinds every row.
     */
    public void setList(List<BankCard> dataList,String type) {
        this.cards = dataList;
        this.cardType = type;
        notifyDataSetChanged();
    }

    /**
     * Stores the flag and forces every row to rebind.
     */
    public void showDelete(boolean isShow){
        isDelete = isShow;
        notifyDataSetChanged();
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_showcardinfo_item, null);
            viewHolder = new ViewHolder();
            viewHolder.bankLogoView = convertView.findViewById(R.id.iv_bankLogo);
            viewHolder.cardTypeIconView = convertView.findViewById(R.id.iv_cardType);
            viewHolder.deleteView = convertView.findViewById(R.id.delete);
            viewHolder.bankNameView = convertView.findViewById(R.id.tv_bankName);
            viewHolder.personNameView = convertView.findViewById(R.id.tv_personName);
            viewHolder.lastNoView = convertView.findViewById(R.id.tv_BankCardLastNo);
            viewHolder.cardTypeView = convertView.findViewById(R.id.tv_cardType);
            viewHolder.backgroundLayout = convertView.findViewById(R.id.cl_bg);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only "1" and "2" are handled; any other value leaves whatever background and icon the
        // recycled row already had.
        if(cardType.equals("1")){
            viewHolder.backgroundLayout.setBackgroundResource(R.mipmap.jianbianlan);
            viewHolder.cardTypeIconView.setImageResource(R.mipmap.zhifu_ico);
        }else if(cardType.equals("2")) {
            viewHolder.backgroundLayout.setBackgroundResource(R.mipmap.jianbianlv);
            viewHolder.cardTypeIconView.setImageResource(R.mipmap.shoukuan);
        }

        // May be null; the delete listener below is still attached and would pass null on.
        BankCard card = (BankCard) cards.get(position);
        if (card != null) {
            String bankCode = TextUtils.isEmpty(card.getBankCode())?"":card.getBankCode();
            int resourceId = CityAndLogoUtils.getBankLogo(bankCode);
            viewHolder.bankLogoView.setImageResource(resourceId);

            viewHolder.bankNameView.setText(TextUtils.isEmpty(card.getBankName())?"":card.getBankName());
            // The type code is trimmed before cardTypeName maps it to a label.
            viewHolder.cardTypeView.setText(TextUtils.isEmpty(card.getCardType())?"":cardTypeName(card.getCardType().trim()));
            viewHolder.personNameView.setText(TextUtils.isEmpty(card.getCardholder())?"":UIUtils.getDisplayFirstName(card.getCardholder()));
            // Shows only the last four characters of the trimmed number, for example "1234" from
            // "6222020200001234".
            viewHolder.lastNoView.setText(!TextUtils.isEmpty(card.getCardNo())? card.getCardNo().trim().substring((card.getCardNo().trim().length()-4)):"");
        }
        // Captures this row's card and the adapter's type code at bind time; the next bind of the
        // recycled view replaces it.
        viewHolder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.compelementDelete(card,cardType);
            }
        });
        return convertView;
    }

    /**
     * Maps "1" and "2" to their labels; any other code yields "" so the label view is blank.
     */
    public final String cardTypeName(String s) {
        switch (s){
            case "1":
                return "储蓄卡";
            case "2":
                return "信用卡";
        }
        return "";
    }

    // 设置监听器的方法
    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }
    /**
     * Receives the card shown in the tapped row and the type code the list was set with.
     */
    public interface OnDeleteClickListener {
        void compelementDelete(BankCard bankCard,String cardType);
    }
    public class ViewHolder {
        public ImageView bankLogoView;
        public ImageView cardTypeIconView;
        public ImageView deleteView;
        public TextView  bankNameView;
        public TextView  cardTypeView;
        public TextView  personNameView;
        public TextView  lastNoView;
        public ConstraintLayout  backgroundLayout;
    }


}
