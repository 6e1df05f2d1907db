/*
 * Lists bank cards in a ListView with a bank logo, a display form of the cardholder's name, a bank
 * name taken from the card number's first six characters plus the number's last four digits, and a
 * tick icon. Until setSelect is first called, the tick marks the card whose id equals
 * selectedCardId. After that, the tick follows selectedPosition instead. Row views are reused
 * through a ViewHolder kept in each view's tag.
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
import com.gartevio.shengdachexian1.utils.BankInfo;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;

import java.util.List;

public class ShowBankCardInfoAdapter extends BaseAdapter {
    public final Context context;
    public final List cards;
    public final String selectedCardId;
    /**
     * Only read once hasSelection is true, so the initial 0 does not tick the first row.
     */
    public int selectedPosition = 0;
    /**
     * Switches the tick from id matching to position matching; nothing in this adapter sets it
     * back to false.
     */
    public boolean hasSelection = false;  //是否有选中

    public ShowBankCardInfoAdapter(Context context, List<BankCard> list, String selectedCardId) {
        this.context = context;
        this.cards = list;
        this.selectedCardId = selectedCardId;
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
        // Inflates only when no recycled view is offered, and caches the child views in the tag,
        // so a scrolled-in row skips findViewById.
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
            // A null or empty bank code becomes "" before the logo lookup.
            String bankCode = TextUtils.isEmpty(card.getBankCode())?"":card.getBankCode();
            int resourceId = CityAndLogoUtils.getBankLogo(bankCode);
            viewHolder.logoView.setImageResource(resourceId);
            viewHolder.personNameView.setText(TextUtils.isEmpty(card.getCardholder())?"":UIUtils.getDisplayFirstName(card.getCardholder()));
            String bankCodeInfo;
            if(!TextUtils.isEmpty(card.getCardNo())){
                // Passes the first six characters of the trimmed card number, as a char array, to
                // BankInfo.getNameOfBank.
                bankCodeInfo = BankInfo.getNameOfBank(card.getCardNo().trim().substring(0,6).toCharArray(),0);
            }else {
                bankCodeInfo ="";
            }

            String bankCardNo;
            if(!TextUtils.isEmpty(card.getCardNo())){
                // Takes the last four characters of the trimmed number, so "6222020200001234"
                // gives "(尾号1234)".
                bankCardNo ="(尾号"+ card.getCardNo().trim().substring((card.getCardNo().trim().length()-4)) + ")";
            }else {
                bankCardNo ="";
            }

            String showInfo = bankCodeInfo + bankCardNo;
            viewHolder.bankInfoView.setText(showInfo);
            // Before any user choice, the tick depends on the card's id equaling the id given at
            // construction.
            if(!hasSelection){
                if(card.getId().equals(selectedCardId)){
                    viewHolder.selectIconView.setVisibility(View.VISIBLE);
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
     * Records the tapped row and redraws all rows; from then on the preselected id no longer
     * affects the ticks.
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
