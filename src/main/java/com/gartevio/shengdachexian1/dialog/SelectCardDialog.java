/*
 * Shows a bottom, half-height dialog listing bank cards through ShowBankCardInfoAdapter, with
 * cardId passed as the current selection. A tag of "pay" picks payment wording; any other value
 * picks rebate wording. Tapping a card reports it through clickData, marks it selected and
 * dismisses; the add-new-card row calls clickListener and then dismisses. The listener must be set
 * before either is tapped, because it is called without a null check.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.adapter.ShowBankCardInfoAdapter;
import com.gartevio.shengdachexian1.base.bean.BankCard;

import java.util.List;

/**
 * 选择银行卡的对话框
 */
public class SelectCardDialog extends Dialog {

    private String cardId, tag;
    private Context context;
    private List<BankCard> list;
    private SelectItemClickListener selectItemClickListener;

    public interface SelectItemClickListener {
        void clickData(BankCard bean);

        void clickListener();
    }

    public void setSelectItemClickListener(SelectItemClickListener selectItemClickListener) {
        this.selectItemClickListener = selectItemClickListener;
    }

    public SelectCardDialog(Context context, String tag, List<BankCard> list, String cardId) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.tag = tag;
        this.list = list;
        this.cardId = cardId;

        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_selectbankcard, null);
        setContentView(view);
        setCancelable(true);

        Window window = getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.width = (int) (dm.widthPixels * Contacts.DIALOG_WIDTH_FULL);
        // Width is the full-width factor of the screen and height the half-height factor, both
        // taken from Contacts.
        lp.height = (int) (dm.heightPixels * Contacts.DIALOG_HEIGHT_HALF);
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);

        view.findViewById(R.id.iv_close).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
        TextView tv_payTitle = (TextView) view.findViewById(R.id.tv_payTitle);
        ListView lv_bankCardInfo = (ListView) view.findViewById(R.id.lv_bankCardInfo);
        TextView tv_addNewBankCard = (TextView) view.findViewById(R.id.tv_addNewBankCard);
        // tag must be non-null here; only the exact string "pay" selects the payment titles.
        if (tag.equals("pay")) {
            tv_payTitle.setText("选择支付银行卡");
            tv_addNewBankCard.setText("使用新银行卡支付");
        } else {
            tv_payTitle.setText("选择返佣银行卡");
            tv_addNewBankCard.setText("返现到新储蓄卡");
        }
        tv_addNewBankCard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                selectItemClickListener.clickListener();
                dismiss();
            }
        });
        final ShowBankCardInfoAdapter adapter = new ShowBankCardInfoAdapter(context, list, cardId);
        lv_bankCardInfo.setAdapter(adapter);

        lv_bankCardInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The card is reported before the adapter marks the row and the dialog closes, so
                // the listener receives the card even though the list then goes away.
                selectItemClickListener.clickData(list.get(position));
                adapter.setSelect(position);
                dismiss();
            }
        });
    }
}
