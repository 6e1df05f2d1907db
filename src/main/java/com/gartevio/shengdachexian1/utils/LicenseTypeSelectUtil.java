/*
 * Drives a two-step plate-type picker. The first dialog lists the default codes from
 * CityAndLogoUtils; the second shows a longer list that the caller fetches. show() opens whichever
 * dialog holds the current code. If the second list is not cached yet, it asks the callback to
 * queryInfo, and setLicenseTwoList later delivers the list and opens the second dialog. Each
 * dialog is built once and afterwards only refreshed with the current code, and each has a button
 * that switches to the other. A choice is reported through onItemClick only when its code differs
 * from the current one.
 */
package com.gartevio.shengdachexian1.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.example.common.bean.CarKindCodeBean;
import com.gartevio.shengdachexian1.dialog.DialogLisenceType;
import com.gartevio.shengdachexian1.dialog.DialogLisenceTypeTwo;

import java.util.List;

/**
 * 车牌类型选择弹窗
 * 第一个弹窗为默认的号牌种类；"更多"由调用方通过 queryInfo 请求列表，结果经 setLicenseTwoList 传入后显示第二个弹窗。
 */
public class LicenseTypeSelectUtil {
    private final Context context;
    private DialogLisenceType dialogLisenceType;
    private DialogLisenceTypeTwo dialogLisenceTypeTwo;
    /**
     * Stays null until setLicenseTwoList is called. While it is non-empty, later requests for the
     * second dialog reuse it without calling queryInfo.
     */
    private List<CarKindCodeBean> licenseTwoList;
    /**
     * The current code. It is replaced by each new selection, so the next refresh of either dialog
     * marks that code.
     */
    private String selectCarKindCode;
    private LicenseTypeSelectUtilCallBack callBack;

    public LicenseTypeSelectUtil(Context context) {
        this.context = context;
    }

    public LicenseTypeSelectUtil setLicenseTypeSelectUtilCallBack(LicenseTypeSelectUtilCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * 显示弹窗,如果有选中项则直接跳到选中项的弹窗
     */
    public void show(String selectCarKindCode) {
        this.selectCarKindCode = selectCarKindCode;
        // No current code means there is nothing to locate, so picking starts from the defaults.
        if (TextUtils.isEmpty(selectCarKindCode)) {
            showFirstDialog();
        } else {
            // For example, a code among the defaults opens the first dialog; any other non-empty
            // code needs the second list, which may trigger queryInfo.
            boolean select = false;//用于判断第一个弹窗中有选中项则跳过第二个弹窗的获取列表
            for (CarKindCodeBean carKindCode : CityAndLogoUtils.getDefaultCarKindCodes()) {
                if (carKindCode.getCode().equals(selectCarKindCode)) {
                    select = true;
                    break;
                }
            }
            if (select) {
                showFirstDialog();
            } else {
                queryLicenseTwoList();
            }
        }
    }

    /**
     * 第二个弹窗的号牌种类列表（接口返回）
     */
    public void setLicenseTwoList(List<CarKindCodeBean> carKindCodes) {
        this.licenseTwoList = carKindCodes;
        // The second dialog opens whenever a list is supplied, including an empty one.
        showSecondDialog();
    }

    private void queryLicenseTwoList() {
        // Without a cached list and without a callback, nothing happens and no dialog opens.
        if (licenseTwoList != null && !licenseTwoList.isEmpty()) {
            showSecondDialog();
        } else if (callBack != null) {
            callBack.queryInfo();
        }
    }

    private void showFirstDialog() {
        if (null == dialogLisenceType) {
            final List<CarKindCodeBean> defaults = CityAndLogoUtils.getDefaultCarKindCodes();
            dialogLisenceType = new DialogLisenceType(context, defaults, selectCarKindCode, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // The item is taken by position from the same defaults list the dialog was
                    // built with.
                    onSelect(defaults.get(i));
                    dialogLisenceType.dismiss();
                }
            });
            dialogLisenceType.setClickListener(new DialogLisenceType.ClickListener() {
                @Override
                public void onClick() {
                    queryLicenseTwoList();
                }
            });
        } else {
            // An existing first dialog keeps its original list; only the selected code is updated.
            dialogLisenceType.setList(selectCarKindCode);
        }
        dialogLisenceType.show();
    }

    private void showSecondDialog() {
        // The first dialog is closed so only one picker is visible at a time.
        if (null != dialogLisenceType) {
            dialogLisenceType.dismiss();
        }
        if (null == dialogLisenceTypeTwo) {
            // The list is captured when the dialog is built. Later calls only refresh the selected
            // code through setList, so clicks always index into this captured list.
            final List<CarKindCodeBean> carKindCodes = licenseTwoList;
            dialogLisenceTypeTwo = new DialogLisenceTypeTwo(context, carKindCodes, selectCarKindCode, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    onSelect(carKindCodes.get(i));
                    dialogLisenceTypeTwo.dismiss();
                }
            });
            dialogLisenceTypeTwo.setClickListener(new DialogLisenceTypeTwo.ClickListener() {
                @Override
                public void onClick() {
                    // The first dialog is opened before this one is dismissed, so the "back"
                    // action lands on the defaults.
                    showFirstDialog();
                    dialogLisenceTypeTwo.dismiss();
                }
            });
        } else {
            dialogLisenceTypeTwo.setList(selectCarKindCode);
        }
        dialogLisenceTypeTwo.show();
    }

    private void onSelect(CarKindCodeBean select) {
        // A null choice or re-picking the current code changes nothing and fires no callback. The
        // chosen bean's code must be non-null for the comparison.
        if (null != select && !select.getCode().equals(selectCarKindCode)) {//车辆类型变更
            selectCarKindCode = select.getCode();
            if (null != callBack) {
                callBack.onItemClick(select);
            }
        }
    }

    public interface LicenseTypeSelectUtilCallBack {
        /**
         * 选中的号牌种类（与当前选中不同时回调）
         */
        void onItemClick(CarKindCodeBean carKindCodeBean);

        /**
         * 需要请求接口获取更多号牌种类，结果通过 setLicenseTwoList 传入
         */
        void queryInfo();
    }
}
