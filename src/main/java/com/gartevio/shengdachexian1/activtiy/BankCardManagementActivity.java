/*
 * Shows the user's pay cards and collection cards in one list view, switching between them with a
 * radio group whose change swaps the empty view, the footer and the title's right icon before
 * handing the matching list to the adapter as type "1" (pay) or "2" (collection). Deleting a card
 * runs a confirm dialog, then a server request, and only on success removes the card from the
 * local list and refreshes the adapter. New collection cards come back from
 * AddCollectionBankCardActivity through onActivityResult, which appends the card and redraws the
 * collection list.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.activtiy.pay.AddCollectionBankCardActivity;
import com.gartevio.shengdachexian1.adapter.ShowCardInfoAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.BankCard;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.databinding.ActivityBankcardManagementBinding;
import com.gartevio.shengdachexian1.databinding.LayoutBankcardFooterBinding;
import com.gartevio.shengdachexian1.databinding.LayoutEmptyCollectionBinding;
import com.gartevio.shengdachexian1.databinding.LayoutEmptyPayBinding;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.example.common.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BankCardManagementActivity extends BaseActivity<ActivityBankcardManagementBinding> implements View.OnClickListener, ShowCardInfoAdapter.OnDeleteClickListener {
    private final String TAG = BankCardManagementActivity.class.getSimpleName();
    private ShowCardInfoAdapter adapter;
    /**
     * Both lists start empty and are then replaced by the intent extras in init; the adapter
     * always shows one of them, chosen by the checked radio button.
     */
    private ArrayList<BankCard> PayCardlist;//付款银行卡列表
    private ArrayList<BankCard> CollectionCardlist;//收款银行卡列表
    /**
     * Request code for AddCollectionBankCardActivity, matched in onActivityResult to pick up the
     * returned card.
     */
    private static int GET_COLLECTION_CARD = 1001;
    private Intent intent;
    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected ActivityBankcardManagementBinding getViewBinding(LayoutInflater inflater) {
        return ActivityBankcardManagementBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        // The two empty layouts and the footer are inflated once so the radio listener can detach
        // and re-attach the same views on every tab switch.
        viewPayBinding= LayoutEmptyPayBinding.inflate(getLayoutInflater());
        viewCollectionBinding=LayoutEmptyCollectionBinding.inflate(getLayoutInflater());
        viewFooterBinding=LayoutBankcardFooterBinding.inflate(getLayoutInflater());
        // The list view shows llEmptyView when the adapter has no cards; the content of that
        // container is swapped per tab below.
        viewBinding.lvShowCard.setEmptyView(viewBinding.llEmptyView);
        PayCardlist=new ArrayList<>();
        CollectionCardlist=new ArrayList<>();
        // The "pay" and "rake" extras replace the empty lists created just above.
        if (getIntent() !=null){
            PayCardlist=getIntent().getParcelableArrayListExtra("pay");
            CollectionCardlist=getIntent().getParcelableArrayListExtra("rake");
        }
        adapter=new ShowCardInfoAdapter(this);
        adapter.setOnDeleteClickListener(this);
        viewBinding.lvShowCard.setAdapter(adapter);
        myEvent();
    }

    private LayoutEmptyPayBinding viewPayBinding;
    private LayoutEmptyCollectionBinding viewCollectionBinding;
    private LayoutBankcardFooterBinding viewFooterBinding;
    private void myEvent() {
        viewBinding.titleBankCardManagement.setOnLeftClickListener(this);
        viewBinding.titleBankCardManagement.getRightImageView().setOnClickListener(this);
        viewCollectionBinding.tvAddCollectionCaid.setOnClickListener(this);
        viewBinding.rgPayStutas.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A view that still has a parent cannot be added to another, so clearing the
                // container first lets each empty layout be added again on a later switch.
                viewBinding.llEmptyView.removeAllViews();//移除空视图，调整新的空视图
                if (checkedId==R.id.rb_pay){
                    viewBinding.titleBankCardManagement.getRightImageView().setVisibility(View.GONE);
                    viewBinding.llEmptyView.addView(viewPayBinding.getRoot());
                    // The pay tab has no footer, so it is removed only when one is attached.
                    if (viewBinding.lvShowCard.getFooterViewsCount()>0)
                        viewBinding.lvShowCard.removeFooterView(viewFooterBinding.getRoot());
                    adapter.setList(PayCardlist,"1");
                }else if (checkedId==R.id.rb_collection){
                    viewBinding.titleBankCardManagement.getRightImageView().setVisibility(View.VISIBLE);
                    viewBinding.llEmptyView.addView(viewCollectionBinding.getRoot());
                    // The footer is added with null data and as not selectable, so tapping it is
                    // not treated as an item click.
                    viewBinding.lvShowCard.addFooterView(viewFooterBinding.getRoot(),null,false);
                    adapter.setList(CollectionCardlist,"2");
                }
            }
        });
        // Starts on the pay tab; the listener above sets the empty view and adapter list when the
        // check state changes.
        viewBinding.rbPay.setChecked(true);
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_back) {//返回
            onBackPressed();
        } else if (id == R.id.iv_next) {//右侧加号
            // Only one collection card is allowed: with any card in the list, a dialog explains
            // this instead of opening the add screen.
            if (CollectionCardlist !=null && CollectionCardlist.size()>0){
                // The dialog's button carries the dialog in its tag, which is how the click
                // handler dismisses it.
                DialogTool.createOneBtnErrorStyleOne(this, 10, "hint", "收款卡只能添加一张，如您已添加收款卡，请先删除后再添加新的收款卡", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((Dialog) v.getTag()).dismiss();
                    }
                });
            }else {
                intent=new Intent(this, AddCollectionBankCardActivity.class);
                startActivityForResult(intent,GET_COLLECTION_CARD);
            }
        } else if (id == R.id.tv_addCollectionCaid) {//添加收款卡
            intent=new Intent(this, AddCollectionBankCardActivity.class);
            startActivityForResult(intent,GET_COLLECTION_CARD);
        }
    }
    @Override
    public void compelementDelete(BankCard card, String cardUseType) {//删除银行卡
        DialogTool.createTwoButErrorStyleOne(this, 11, "hint", false, "您确定要删除该银行卡吗？", "取消", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Dialog) v.getTag()).dismiss();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCard(card,cardUseType);
                ((Dialog) v.getTag()).dismiss();
            }
        });
    }
    private void deleteCard(BankCard card, String cardUseType) {
        // The request carries the session token and the card id; TAG is passed with the request.
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("id", card.getId());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.deleteBankCard, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse apiResponse) {
                // The local list changes only on a successful response; a failed response shows
                // the server's description, and a null response does nothing.
                if (apiResponse != null && apiResponse.isSuccess()) {
                    guoLvDelete(card,cardUseType);
                } else if (apiResponse != null) {
                    T.showToast(apiResponse.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMsg) {
                T.showToast(errorMsg);
            }
        }, map, TAG);
    }

    /**
     * Removes every entry whose id equals the deleted card's id from the list picked by
     * cardUseType, then re-sets the adapter; any other type value changes nothing. For example,
     * type "2", card id "7" and a collection list holding only card "7" leaves an empty list, so
     * the empty view appears.
     */
    private void guoLvDelete(BankCard card, String cardUseType) {
        switch (cardUseType){
            case "1":
                // Removing through the iterator avoids a ConcurrentModificationException while
                // looping over the same list.
                for (Iterator<BankCard> it = PayCardlist.iterator(); it.hasNext();) {
                    BankCard u = it.next();
                    if (u.getId().equals(card.getId())) {
                        it.remove();
                    }
                }
                adapter.setList(PayCardlist,"1");
                break;
            case "2":
                for (Iterator<BankCard> it = CollectionCardlist.iterator(); it.hasNext();) {
                    BankCard c = it.next();
                    if (c.getId().equals(card.getId())) {
                        it.remove();
                    }
                }
                adapter.setList(CollectionCardlist,"2");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without a data intent, such as a cancelled add screen, leaves the lists
        // untouched.
        if (data==null)
            return;
        if (requestCode==GET_COLLECTION_CARD){
            // The add screen returns the new card under "addCollectionCard"; it is appended and
            // the collection list redrawn.
            BankCard collectionCard=data.getParcelableExtra("addCollectionCard");
            if (collectionCard !=null){
                CollectionCardlist.add(collectionCard);
                adapter.setList(CollectionCardlist,"2");
            }
        }
    }
}
