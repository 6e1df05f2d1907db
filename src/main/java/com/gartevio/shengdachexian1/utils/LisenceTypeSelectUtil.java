/*
 * Lets the user choose a car kind code in two stages. The first dialog lists the default codes,
 * and the second lists codes fetched from the server. show picks the starting dialog from the
 * current code, and each dialog's extra button moves to the other stage. The chosen code is held
 * in selectCarKindCode and shared by both dialogs. The listener fires only when the choice
 * changes. Each dialog is built on first use and later only refreshed through setList.
 */
package com.gartevio.shengdachexian1.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.gartevio.shengdachexian1.Contacts;
import com.example.common.bean.CarKindCodeBean;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.single.SaveInputLicense;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.base.response.CarKindCodeListResponse;
import com.gartevio.shengdachexian1.dialog.DialogLisenceType;
import com.gartevio.shengdachexian1.dialog.DialogLisenceTypeTwo;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 车牌类型选择弹窗
 */
public class LisenceTypeSelectUtil {
    private final Context context;
    private final String tag;
    private DialogLisenceType dialogLisenceType;
    private DialogLisenceTypeTwo dialogLisenceTypeTwo;
    /**
     * The current code, passed to whichever dialog opens so it can mark the selection.
     */
    private String selectCarKindCode;
    private ItemClickListener itemClickListener;

    public LisenceTypeSelectUtil(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    /**
     * 显示弹窗,如果有选中项则直接跳到选中项的弹窗
     * @param selectCarKindCode
     */
    public void show(String selectCarKindCode) {
        // Stored before branching so the first dialog receives the current code.
        this.selectCarKindCode=selectCarKindCode;
        if (TextUtils.isEmpty(selectCarKindCode)) {
            showFirstDialog();
        }else {
            boolean select = false;//用于判断第一个弹窗中有选中项则跳过第二个弹窗的获取列表
            // A code found among the defaults opens the first dialog. For example, a code outside
            // the defaults is taken to come from the remote list, so the list is fetched and the
            // second dialog opens directly.
            for (CarKindCodeBean carKindCode : CityAndLogoUtils.getDefaultCarKindCodes()) {
                if (carKindCode.getCode().equals(selectCarKindCode)) {
                    select = true;
                    break;
                }
            }
            if (select) {
                showFirstDialog();
            }else {
                getLisenceTwoList();
            }
        }

    }

    private void showFirstDialog() {
        if (null==dialogLisenceType) {
            // The listener looks up the item again by position in getDefaultCarKindCodes at click
            // time, so the positions in the dialog must match that list.
            dialogLisenceType = new DialogLisenceType(context, CityAndLogoUtils.getDefaultCarKindCodes(), selectCarKindCode, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    CarKindCodeBean select=CityAndLogoUtils.getDefaultCarKindCodes().get(i);
                    // Tapping the code that is already selected only closes the dialog without
                    // notifying the listener.
                    if (null!=select&&!select.getCode().equals(selectCarKindCode)) {//车辆类型变更
                        selectCarKindCode = select.getCode();
                        if (null!=itemClickListener) {
                            itemClickListener.onItemClick(select);
                        }
                    }
                    dialogLisenceType.dismiss();
                }
            });
            // This dialog's extra button fetches the remote list, which leads to the second
            // dialog.
            dialogLisenceType.setClickListener(new DialogLisenceType.ClickListener() {
                @Override
                public void onClick() {
                    getLisenceTwoList();
                }
            });
        }else {
            dialogLisenceType.setList(selectCarKindCode);
        }
        dialogLisenceType.show();
    }

    private void getLisenceTwoList() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        RequestCheckRsaUtil.getInstance().requestIntercept(context, Contacts.carKindCode, new NetResponse<CarKindCodeListResponse>() {
            @Override
            public void onSuccessResponse(CarKindCodeListResponse response) {
                // A null response, or a successful one with no codes, ends quietly without showing
                // a dialog or a message.
                if (null == response)
                    return;
                if (response.isSuccess()) {
                    if (response.getCarKindCodes() != null && response.getCarKindCodes().size() > 0) {
                        // The remote codes are appended to the list returned by
                        // getDefaultCarKindCodes, and that combined list is handed to
                        // SaveInputLicense.
                        List<CarKindCodeBean> carKindCodes = CityAndLogoUtils.getDefaultCarKindCodes();
                        carKindCodes.addAll(response.getCarKindCodes());
                        SaveInputLicense.getInstance().setCarKindCodes(carKindCodes);
                        // The second dialog receives only the remote codes, not the combined list.
                        showSecondDialog(response.getCarKindCodes());
                    }
                } else {
                    T.showToast(response.getDesc());
                }
            }
            @Override
            public void onErrorResponse(String errorMessage) {
                T.showToast(errorMessage);
            }
        }, params, tag);
    }

    private void showSecondDialog(List<CarKindCodeBean> carKindCodes) {
        // Closes the first dialog so that only one selection dialog is on screen.
        if (null!=dialogLisenceType) {
            dialogLisenceType.dismiss();
        }
        if (null==dialogLisenceTypeTwo) {
            // The item listener captures carKindCodes from the fetch that created this dialog;
            // later calls only pass the selection through setList.
            dialogLisenceTypeTwo = new DialogLisenceTypeTwo(context, carKindCodes, selectCarKindCode, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    CarKindCodeBean select=carKindCodes.get(i);
                    if (null!=select&&!select.getCode().equals(selectCarKindCode)) {//车辆类型变更
                        selectCarKindCode = select.getCode();
                        if (null!=itemClickListener) {
                            itemClickListener.onItemClick(select);
                        }
                    }
                    dialogLisenceTypeTwo.dismiss();
                }
            });
            dialogLisenceTypeTwo.setClickListener(new DialogLisenceTypeTwo.ClickListener() {
                @Override
                public void onClick() {
                    // Returns to the first dialog and closes this one.
                    showFirstDialog();
                    dialogLisenceTypeTwo.dismiss();
                }
            });
        }else {
            dialogLisenceTypeTwo.setList(selectCarKindCode);
        }
        dialogLisenceTypeTwo.show();
    }

    public void setClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives the newly chosen bean, and only when it differs from the previous code.
     */
    public interface ItemClickListener {
        void onItemClick(CarKindCodeBean selectCode);
    }

}
