/*
 * Collects invoice details in two linked fields: the invoice title and the invoice type. Both are
 * chosen through DialogSelect pickers that report back to SelectDialogItemClickListener, and
 * selectedField records which field opened the picker. Choosing a title looks up the matching user
 * by role to set the customer category, kept as the tag on the type field. That category decides
 * which type list is offered. Confirm checks that both fields are filled and passes a ReceiptInfo
 * built from them to OnConfirmListener.
 */
package com.gartevio.shengdachexian1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.base.bean.InvoiceConfigBean;
import com.gartevio.shengdachexian1.base.bean.ReceiptInfo;
import com.gartevio.shengdachexian1.base.bean.User;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;

import java.util.List;

/**
 * @Description:发票信息 对话框
 */
public class DialogFp extends Dialog implements View.OnClickListener, DialogSelect.SelectDialogListener {
    public Button cancelButton;
    public Button confirmButton;
    public TextView invoiceTitleView;
    public TextView invoiceTypeView;
    public TextView specialTipView;

    public OnConfirmListener confirmListener;
    public final InvoiceConfigBean config;
    /**
     * A raw list whose elements are cast to User when the title's role is matched.
     */
    public final List users;
    /**
     * 1 while the title picker is open and 2 while the type picker is open. It starts at 0, so the
     * callback ignores selections until a field has been tapped.
     */
    public int selectedField;
    public final Context context;


    public DialogFp(@NonNull Context context, List<User> users, InvoiceConfigBean config) {
        super(context, R.style.FullHeightDialogTheme);
        this.context = context;
        this.users = users;
        this.config = config;
        initView();
    }


    private void initView() {
        setContentView(com.example.insurance.R.layout.dialog_fpadd);
        setCancelable(false);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 获取屏幕的宽度
        Resources resources = context.getResources();
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        params.width = (int) (screenWidth * Contacts.DIALOG_WIDTH_NORMAL_EIGHT);
        window.setAttributes(params);


        cancelButton = findViewById(com.example.insurance.R.id.btn_cancel);
        confirmButton = findViewById(com.example.insurance.R.id.btn_ok);
        invoiceTitleView = findViewById(com.example.insurance.R.id.tv_fpHeader);
        invoiceTypeView = findViewById(com.example.insurance.R.id.tv_fpStyle);
        specialTipView = findViewById(com.example.insurance.R.id.tv_specialTicketTip);
        initDefaultValues();

        setListeners();
    }

    private void initDefaultValues() {
    }

    private void setListeners() {
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        invoiceTitleView.setOnClickListener(this);
        invoiceTypeView.setOnClickListener(this);
    }

    private boolean validateInput() {
        if (TextUtils.isEmpty(invoiceTitleView.getText().toString())) {
            T.showToast("请选择开票抬头");
            return false;
        }
        if (TextUtils.isEmpty(invoiceTypeView.getText().toString())) {
            T.showToast("请选择开票类型");
            return false;
        }
        return true;
    }


    private void updateInvoiceType(String newType) {
        // The tag holds the customer category derived from the title. When it changes, the chosen
        // type text and the special-ticket tip are cleared, because the allowed types differ by
        // category.
        String currentType = (String) invoiceTypeView.getTag();
        if (!TextUtils.isEmpty(currentType) && !currentType.equals(newType)) {
            // 如果存在旧值 且不相等 清除旧值
            invoiceTypeView.setText("");
            specialTipView.setVisibility(View.GONE);
        }
        invoiceTypeView.setTag(newType);
    }

    private void updateInvoiceTypeByRole(String role) {
        if (!TextUtils.isEmpty(role) && users != null) {
            User user = null;
            for (Object obj : users) {
                User candidate = (User) obj;
                if (!TextUtils.isEmpty(candidate.getRole())) {
                    // The title is mapped to a role code: owner is "1", policy holder is "2",
                    // insured is "3". If several users share the role, the last one in the list
                    // wins. With no match, the tag is left unchanged.
                    if (role.equals("车主") && candidate.getRole().equals("1")) {
                        user = candidate;
                    }
                    if (role.equals("投保人") && candidate.getRole().equals("2")) {
                        user = candidate;
                    }
                    if (role.equals("被保人") && candidate.getRole().equals("3")) {
                        user = candidate;
                    }
                }
            }
            if (null != user) {
                // An insuredType of 1 gives the individual category; every other value gives the
                // business category.
                String type = user.getInsuredType() == 1 ? "个人客户" : "企业。团体客户";
                updateInvoiceType(type);
            }
        }
    }


    private void setSpecialTipVisible(int type) {
        // A config flag of 0 shows the special-ticket tip and 1 hides it. Any other value leaves
        // its visibility as it was.
        if (type == 0) {
            specialTipView.setVisibility(View.VISIBLE);
        } else if (type == 1) {
            specialTipView.setVisibility(View.GONE);
        }
    }

    /**
     * 选择框回调：selectedField 为 1 时设置开票抬头，为 2 时设置开票类型
     */
    @Override
    public void SelectDialogItemClickListener(String type) {
        if (selectedField == 1) {
            invoiceTitleView.setText(type);
            // The category is looked up right after the title is set, so the tag is ready before
            // the type picker can be opened.
            updateInvoiceTypeByRole(invoiceTitleView.getText().toString());
        } else if (selectedField == 2) {
            invoiceTypeView.setText(type);
            if (null != config) {
                // Type strings not listed here leave the tip's visibility unchanged.
                switch (type) {
                    case "电子普票":
                        setSpecialTipVisible(config.getElectronGeneral());
                        break;
                    case "纸质专票":
                        setSpecialTipVisible(config.getPaperSpecial());
                        break;
                    case "纸质普票":
                        setSpecialTipVisible(config.getPaperGeneral());
                        break;
                }

            }

        }

    }

    public final ReceiptInfo buildReceiptInfo() {
        ReceiptInfo receiptInfo = new ReceiptInfo();
        // Both fields are stored as codes looked up by CityAndLogoUtils from the displayed text,
        // not as the text itself.
        receiptInfo.setInvoiceTitleType(CityAndLogoUtils.getAllowInvoiceCode(invoiceTitleView.getText().toString()));
        receiptInfo.setInvoiceType(CityAndLogoUtils.getInvoiceType(invoiceTypeView.getText().toString()));
        return receiptInfo;
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.example.insurance.R.id.btn_cancel) {
            if (confirmListener != null) {
                confirmListener.cancel();
            }
            dismiss();
        } else if (id == com.example.insurance.R.id.btn_ok) {
            if (validateInput()) {
                if (confirmListener != null) {
                    // The listener is notified only after validateInput passes. If validation
                    // fails, a toast is shown and the dialog stays open.
                    confirmListener.onConfirm(buildReceiptInfo());
                }
                dismiss();
            }
        } else if (id == com.example.insurance.R.id.tv_fpHeader) {

            selectedField = 1;

            DialogSelect dialogSelectFP = new DialogSelect(context, CityAndLogoUtils.getAllowInvoiceTitles(config));
            dialogSelectFP.setSelectDialogListener(this);
            dialogSelectFP.show();
        } else if (id == com.example.insurance.R.id.tv_fpStyle) {

            selectedField = 2;

            String tag = (String) invoiceTypeView.getTag();
            // The type picker cannot open until a title has set the category tag. The individual
            // category gets the person list and any other category gets the business list.
            if (TextUtils.isEmpty(tag)) {
                T.showToast("请选择开票抬头");
                return;
            }
            String[] fp_type;
            if (tag.equals("个人客户")) {
                fp_type = context.getResources().getStringArray(R.array.fp_type_person);
            } else {
                fp_type = context.getResources().getStringArray(R.array.fp_type_business);
            }
            DialogSelect dialogSelectFPStyle = new DialogSelect(context, fp_type);
            dialogSelectFPStyle.setSelectDialogListener(this);
            dialogSelectFPStyle.show();
        }
    }


    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(ReceiptInfo receiptInfo);
        void cancel();
    }
}
