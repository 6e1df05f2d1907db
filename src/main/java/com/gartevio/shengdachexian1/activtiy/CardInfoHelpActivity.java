/*
 * Shows a help table of per-bank card limits that switches between debit cards and credit cards.
 * One list is shared with CardInfoHelpAdapter. The radio group listener clears it, refills it with
 * thirteen fixed rows for the checked type and notifies the adapter, so only one card type is
 * listed at a time. init attaches the listener before checking the debit button, and that check is
 * what fills the first table. Tapping the title bar's left control closes the screen.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.adapter.CardInfoHelpAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.CardInfoHelp;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc:  多卡的帮助文档
 */
public class CardInfoHelpActivity extends BaseActivity implements View.OnClickListener {


    private ListView lvShow;
    private RadioButton rbCreditCard;
    private RadioButton rbDebitCard;
    private RadioGroup rgCardType;
    private TitleBar titleCardInfo;
    private CardInfoHelpAdapter adapter;
    /**
     * Rows read by the adapter; they are cleared and refilled in place rather than replaced, and
     * the adapter is notified after each refill.
     */
    private List<CardInfoHelp> list;


    @Override
    protected void initViews() {
        lvShow = findViewById(R.id.lv_show);
        if (lvShow == null) {
            throw missingView(R.id.lv_show);
        }
        rbCreditCard = findViewById(R.id.rb_CreditCard);
        if (rbCreditCard == null) {
            throw missingView(R.id.rb_CreditCard);
        }
        rbDebitCard = findViewById(R.id.rb_DebitCard);
        if (rbDebitCard == null) {
            throw missingView(R.id.rb_DebitCard);
        }
        rgCardType = findViewById(R.id.rg_cardType);
        if (rgCardType == null) {
            throw missingView(R.id.rg_cardType);
        }
        titleCardInfo = findViewById(R.id.title_cardInfo);
        if (titleCardInfo == null) {
            throw missingView(R.id.title_cardInfo);
        }
    }

    // Builds the error for a view that the layout does not contain
    private NullPointerException missingView(int id) {
        return new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }

    @Override
    protected void init() {
        // Starts empty, and rows appear only once a radio button becomes checked.
        list = new ArrayList<>();
        adapter = new CardInfoHelpAdapter(this, list);
        lvShow.setAdapter(adapter);
        titleCardInfo.setOnLeftClickListener(this);
        rgCardType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_DebitCard:         //借记卡
                        // Clearing first stops a switch from appending debit rows after credit
                        // rows; each CardInfoHelp takes a bank label and three limit strings that
                        // stay display text, so no amount is parsed or compared.
                        list.clear();
                        list.add(new CardInfoHelp("中国工商银行借记卡", "20,000元", "50,000元", "无限额"));
                        list.add(new CardInfoHelp("中国银行借记卡", "10,000元", "10,000元", "无限额"));
                        list.add(new CardInfoHelp("中国建设银行借记卡", "10,000元", "10,000元", "50,000元"));
                        list.add(new CardInfoHelp("中国交通银行借记卡", "20,000元", "50,000元", "无限额"));
                        list.add(new CardInfoHelp("中国邮政储蓄银行借记卡", "2000元", "5000元", "无限额"));
                        list.add(new CardInfoHelp("中国光大银行借记卡", "5000元", "5000元", "无限额"));
                        list.add(new CardInfoHelp("中国平安银行借记卡", "50,000元", "50,000元", "无限额"));
                        list.add(new CardInfoHelp("浦发银行借记卡", "20,000元", "20,000元", "无限额"));
                        list.add(new CardInfoHelp("中信银行借记卡", "20,000元", "50,000元", "无限额"));
                        list.add(new CardInfoHelp("上海银行借记卡", "20,000元", "50,000元", "无限额"));
                        list.add(new CardInfoHelp("北京银行借记卡", "20,000元", "50,000元", "无限额"));
                        list.add(new CardInfoHelp("兴业银行借记卡", "20,000元", "20,000元", "无限额"));
                        list.add(new CardInfoHelp("中国农业银行借记卡", "2000元", "10,000元", "无限额"));
                        // Without this call the ListView keeps drawing the old rows even though
                        // the list has changed.
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.rb_CreditCard:            //信用卡
                        // Same refill pattern as the debit case, with thirteen credit rows; some
                        // limits are text such as ">20,000元" rather than plain figures.
                        list.clear();
                        list.add(new CardInfoHelp("中国工商银行信用卡", "5000元", "5000元", "无限额"));
                        list.add(new CardInfoHelp("中国银行信用卡", "4000元", "无限额", "无限额"));
                        list.add(new CardInfoHelp("中国建设银行信用卡", "10,000元", "10,000元", "50,000元"));
                        list.add(new CardInfoHelp("中国交通银行信用卡", "20,000元", ">20,000元", "无限额"));
                        list.add(new CardInfoHelp("中国邮政储蓄银行信用卡", "20,000元", "20,000元", "无限额"));
                        list.add(new CardInfoHelp("中国光大银行信用卡", "20,000元", "50,000元", "无限额"));
                        list.add(new CardInfoHelp("中国平安银行信用卡", "20,000元", "25,000元", "无限额"));
                        list.add(new CardInfoHelp("浦发银行信用卡", "20,000元", "20,000元", "无限额"));
                        list.add(new CardInfoHelp("中信银行信用卡", "20,000元", "50,000元", "无限额"));
                        list.add(new CardInfoHelp("上海银行信用卡", "20,000元", "50,000元", "无限额"));
                        list.add(new CardInfoHelp("华夏银行信用卡", "20,000元", "50,000元", "无限额"));
                        list.add(new CardInfoHelp("广发银行信用卡", "20,000元", "50,000元", "无限额"));
                        list.add(new CardInfoHelp("中国民生银行信用卡", "20,000元", "50,000元", "无限额"));
                        adapter.notifyDataSetChanged();
                        break;
                    // Any other id leaves the current rows untouched.
                    default:
                        break;
                }
            }
        });
        // This must follow the listener setup, because the listener only hears changes made after
        // it is attached, and this check loads the initial debit table; setChecked raises no event
        // if the button is already checked.
        rbDebitCard.setChecked(true);//设置checked
    }

    @Override
    public String getTAG() {
        // No tag is supplied.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cardinfo_help;
    }


    @Override
    public void onClick(View view) {
        finish();
    }
}
