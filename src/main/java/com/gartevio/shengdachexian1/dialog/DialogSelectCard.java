/*
 * Bottom sheet that lists bank cards so the user can pick one, or choose a new card instead.
 * payType picks the title texts: "pay" for payment, any other value for rebate.
 * ShowBankCardInfoAdapter renders the cards and is also given cardNumber. The add-new row and a
 * card tap both report to the SelectItemClickListener and then dismiss, so
 * setSelectItemClickListener must be called before the user taps, since both handlers call the
 * listener directly.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.common.R;
import com.gartevio.shengdachexian1.adapter.ShowBankCardInfoAdapter;
import com.gartevio.shengdachexian1.base.bean.BankCard;

import java.util.List;

public class DialogSelectCard extends Dialog {

    public final List cards;
    public final Context context;
    public final String cardNumber;
    public SelectItemClickListener listener;
    public final String payType;//pay：支付；其他：返佣


    public DialogSelectCard(Context context,String payType, List<BankCard> cards, String cardNumber) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.payType = payType;
        this.cards = cards;
        this.cardNumber = cardNumber;
        initView();
    }

    public final void initView() {
        setContentView(com.example.insurance.R.layout.dialog_selectbankcard);
        setCancelable(true);
        Window window = this.getWindow();
        WindowManager.LayoutParams p = window.getAttributes();
        DisplayMetrics d = this.context.getResources().getDisplayMetrics();// 获取屏幕尺寸
        p.width = (int) ((float) d.widthPixels * Contacts.DIALOG_WIDTH_FULL);
        // Unlike the plain list dialogs, the height is fixed too: the screen height times the
        // shared half-height fraction, truncated by the int cast.
        p.height = (int) ((float) d.heightPixels * Contacts.DIALOG_HEIGHT_HALF);
        window.setAttributes(p);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.example.common.R.style.DialogAnimation);
        findViewById(com.example.insurance.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView payTitle = findViewById(com.example.insurance.R.id.tv_payTitle);
        ListView lvBankCardInfo = (ListView) this
                .findViewById(com.example.insurance.R.id.lv_bankCardInfo);
        TextView tvAddNewBankCard = (TextView) this.findViewById(com.example.insurance.R.id.tv_addNewBankCard);
        // This is an exact, case-sensitive match. Only "pay" gives the payment titles, and "Pay"
        // or any other non-null value gives the rebate titles. A null payType throws here.
        if (payType.equals("pay")) {
            payTitle.setText("选择支付银行卡");
            tvAddNewBankCard.setText("使用新银行卡支付");
        } else {
            payTitle.setText("选择返佣银行卡");
            tvAddNewBankCard.setText("返现到新储蓄卡");
        }
        tvAddNewBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports that a new card was chosen, then closes; no card object is passed.
                listener.clickListener();
                dismiss();
            }
        });

        // This single adapter instance is captured by the item handler so the handler can update
        // its selection.
        final ShowBankCardInfoAdapter adapter = new ShowBankCardInfoAdapter(context, cards, cardNumber);
        lvBankCardInfo.setAdapter(adapter);
        lvBankCardInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // cards is a raw List, so the element is cast to BankCard and position indexes it
                // directly. The listener hears about the pick before the adapter marks the row as
                // selected.
                listener.clickData((BankCard) cards.get(position));
                adapter.setSelect(position);
                dismiss();
            }
        });
    }

    public void setSelectItemClickListener(SelectItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Two callbacks: clickData for an existing card and clickListener for the new-card row.
     */
    public interface SelectItemClickListener {
        //选择已有的银行卡
        void clickData(BankCard card);
        //使用新卡
        void clickListener();
    }
}
