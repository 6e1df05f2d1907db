/*
 * Lets a shop add a new service, or edit or delete an existing one, depending on whether a
 * ShopServiceBean arrives in the launching intent. init fills and locks the form in edit mode, and
 * onClick routes taps to the pickers, to the delete confirmation, or to a save. A save runs only
 * after the form checks and the store-status gate in businessDistribution pass. Each network call
 * sends a token-bearing parameter map through RequestCheckRsaUtil, shows a wait dialog first and
 * hides it in both callbacks. After a successful save or delete the activity returns RESULT_OK
 * with its launching intent and finishes.
 */
package com.gartevio.service;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.OrderStatus;
import com.gartevio.shengdachexian1.base.bean.ShopServiceBean;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.response.NickListResponse;
import com.gartevio.shengdachexian1.base.response.ShopDetailResponse;
import com.gartevio.shengdachexian1.dialog.DialogItemSelect;
import com.gartevio.shengdachexian1.dialog.DialogSeat;
import com.gartevio.shengdachexian1.event.RecycleCallBackInter;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class AddAndModifyServiceActivity extends BaseActivity implements View.OnClickListener {
    private final String TAG = AddAndModifyServiceActivity.class.getSimpleName();

    @Override
    public String getTAG() {
        return TAG;
    }

    private TitleBar title;
    /**
     * tv_serviceType shows the service name while its tag holds the matching service code, which
     * updateService sends; tv_serviceValidity shows the period name, which is converted back to a
     * code on save.
     */
    private TextView tv_serviceType,tv_serviceValidity;
    private EditText et_desc;
    private Button btn_delete, btn_confirm;
    private ImageView iv_serviceTypeJt;
    /**
     * Store details from the intent extra shopDetail; null means no store, which blocks saving and
     * leads to the open-store prompt instead.
     */
    private ShopDetailResponse shopDetailResponse;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_modify_service;
    }

    @Override
    protected void initViews() {
        title = (TitleBar) findViewById(R.id.title);
        tv_serviceType = (TextView) findViewById(R.id.tv_serviceType);
        tv_serviceValidity = (TextView) findViewById(R.id.tv_serviceValidity);
        et_desc = (EditText) findViewById(R.id.et_desc);
        iv_serviceTypeJt = (ImageView) findViewById(R.id.iv_serviceTypeJt);
        btn_delete = (Button) findViewById(R.id.btn_delete);
        btn_confirm = (Button) findViewById(R.id.btn_confirm);
        // Listeners are wired only after every view has been found, since clickListener
        // dereferences each of them.
        clickListener();


    }

    private void clickListener() {
        title.setOnLeftClickListener(this);
        btn_delete.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        tv_serviceType.setOnClickListener(this);
        tv_serviceValidity.setOnClickListener(this);
    }

    /**
     * Non-null only in edit mode; its serviceId is what makes save and delete target an existing
     * service.
     */
    private ShopServiceBean shopServiceBean;

    @Override
    protected void init() {
        if (getIntent() != null) {
            shopServiceBean = getIntent().getParcelableExtra("shopServiceBean");
            shopDetailResponse = getIntent().getParcelableExtra("shopDetail");
            // Edit mode: the service type is fixed (disabled, arrow hidden) so only validity and
            // description can change, the delete button appears and the confirm button reads save.
            if (shopServiceBean != null) {
                tv_serviceType.setText(shopServiceBean.getServiceName());
                // The tag must carry the code as well, because save reads the code from the tag,
                // not from the text.
                tv_serviceType.setTag(shopServiceBean.getServiceCode());
                tv_serviceValidity.setText(CityAndLogoUtils.getServiceDateName(shopServiceBean.getEffectPeriod()));
                et_desc.setText(shopServiceBean.getServiceDesc());
                tv_serviceType.setEnabled(false);
                iv_serviceTypeJt.setVisibility(View.GONE);
                btn_delete.setVisibility(View.VISIBLE);
                btn_confirm.setText("保存");
                btn_confirm.setStateListAnimator(null);
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The title bar's left click also reaches this listener; a view with id rl_back navigates
        // back.
        if (v.getId() == R.id.rl_back) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_delete) {
            // Deletion runs only from the confirm button; the message notes that entitlements
            // already issued for the service can still be redeemed after deleting.
            DialogTool.createTwoButErrorStyleTwo(this, DialogTool.DIALOG_TWOBUTTON_TITLE,
                    "提示", false,
                    "是否确认删除服务，删除服务后已发放该服务权益仍可继续核销", Gravity.START, R.color.c_222222, "取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((Dialog) v.getTag()).dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // delete() is asynchronous, so the dialog closes while the request is
                            // still pending.
                            delete();
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
        } else if (v.getId() == R.id.btn_confirm) {
            // Both fields are filled only by init or the pickers, so non-empty type text also
            // means the tag holds a code.
            if (TextUtils.isEmpty(tv_serviceType.getText().toString())) {
                T.showToast("请选择服务");
                return;
            }
            if (TextUtils.isEmpty(tv_serviceValidity.getText().toString())) {
                T.showToast("请选择服务有效期");
                return;
            }
            // When the gate returns false it has already shown an explanatory dialog, so nothing
            // more happens here.
            if (businessDistribution()) {
                updateService();
            }
        } else if (v.getId() == R.id.tv_serviceType) {
            queryServiceType();
        } else if (v.getId() == R.id.tv_serviceValidity) {
            // Preselects the current validity text; the chosen row's getWenzi text becomes the
            // displayed value.
            new DialogItemSelect(this, CityAndLogoUtils.getServiceValidityList(), new RecycleCallBackInter() {
                @Override
                public void recycleCallBack(int position) {
                    // The list is fetched again here, so position must index the same order as the
                    // list handed to the dialog.
                    tv_serviceValidity.setText(((OrderStatus) CityAndLogoUtils.getServiceValidityList().get(position)).getWenzi());
                }
            }, "服务有效期选择", tv_serviceValidity.getText().toString().trim()).show();
        }
    }

    private void updateService() {
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        // Converts the displayed period name back to its code; getServiceDateName does the reverse
        // in init.
        params.put("effectPeriod", CityAndLogoUtils.getServiceDateCode(tv_serviceValidity.getText().toString()));
        params.put("serviceCode", tv_serviceType.getTag());
        params.put("serviceDesc", et_desc.getText().toString());
        // Without serviceId the same serviceEdit request carries no existing id; that is the only
        // difference between add and edit in this map.
        if (shopServiceBean != null) {
            params.put("serviceId", shopServiceBean.getServiceId());
        }
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.serviceEdit, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse apiResponse) {
                hideWaitDialog();
                if (apiResponse.isSuccess()) {
                    // Hands back the launching intent unchanged with RESULT_OK to signal success
                    // to the caller.
                    setResult(RESULT_OK, getIntent());
                    finish();
                } else {
                    // A failure reported by the server shows its desc text and keeps the form open
                    // for another attempt.
                    T.showToast(apiResponse.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorInfo) {
                hideWaitDialog();
                T.showToast(errorInfo);
            }
        }, params, TAG);
    }

    private void queryServiceType() {
        // The service code list is requested again on every tap rather than cached.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.serviceCodeList, new NetResponse<NickListResponse>() {
            @Override
            public void onSuccessResponse(NickListResponse apiResponse) {
                hideWaitDialog();
                if (apiResponse.isSuccess()) {
                    // The current text is passed as the preselected entry; a selection sets the
                    // name and the code tag together.
                    DialogSeat dialogCoverage = new DialogSeat(AddAndModifyServiceActivity.this, apiResponse.getNicks(), "请选择服务", tv_serviceType.getText().toString());
                    dialogCoverage.setOnItemClickListener(bean -> {
                        tv_serviceType.setText(bean.getServiceName());
                        tv_serviceType.setTag(bean.getServiceCode());
                    });
                    dialogCoverage.show();
                } else {
                    T.showToast(apiResponse.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorInfo) {
                hideWaitDialog();
                T.showToast(errorInfo);
            }
        }, params, TAG);
    }

    private void delete() {
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        // serviceId is added only in edit mode, which is also the only mode where the delete
        // button is visible.
        if (shopServiceBean != null) {
            params.put("serviceId", shopServiceBean.getServiceId());
        }
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.serviceDelete, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse apiResponse) {
                hideWaitDialog();
                if (apiResponse.isSuccess()) {
                    setResult(RESULT_OK, getIntent());
                    finish();
                } else {
                    T.showToast(apiResponse.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorInfo) {
                hideWaitDialog();
                T.showToast(errorInfo);
            }
        }, params, TAG);
    }

    /**
     * 服务商状态为“审核通过”、“上线”时，允许添加和编辑服务，反之status 0-审核中，-1(停用)，2-审核不通过，不允许添加和编辑服务；
     * @return true 表示允许添加和编辑服务
     */
    private boolean businessDistribution() {
        // Examples: status 1 passes both checks and returns true; status 0 or -1 shows the
        // contact-salesperson dialog and returns false; status 2 or a null store falls to the else
        // branch, offers to open a store, and returns false.
        if (hasStore() && !storeIsAuditReject()) {
            if (storeIsUnderReview() || storeIsDeactivate()) {
                DialogTool.createTwoButErrorStyleTwo(this, DialogTool.DIALOG_TWOBUTTON_TITLE,
                        "提示", false,
                        getHint(), Gravity.CENTER, R.color.c_222222, "确定", "联系业务员", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ((Dialog) v.getTag()).dismiss();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only requests CALL_PHONE with request code 1; no call is placed
                                // in this listener.
                                requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1, null);
                                ((Dialog) v.getTag()).dismiss();
                            }
                        });
                return false;
            }
        } else {
            DialogTool.createTwoButErrorStyleTwo(this, DialogTool.DIALOG_TWOBUTTON_TITLE,
                    "提示", false,
                    getHint(), Gravity.CENTER, R.color.c_222222, "暂不", "前往开通", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((Dialog) v.getTag()).dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the current store details, possibly null, on to
                            // OpenStoreActivity.
                            Intent intent = new Intent(AddAndModifyServiceActivity.this, OpenStoreActivity.class);
                            intent.putExtra("shopDetail", shopDetailResponse);
                            startActivity(intent);
                            ((Dialog) v.getTag()).dismiss();
                        }
                    });
            return false;
        }
        return true;
    }


    private String getHint() {
        // Mirrors the branching of businessDistribution so each dialog gets the matching message;
        // the empty string is returned for a store in any other status.
        if (hasStore() && !storeIsAuditReject()) {
            if (storeIsUnderReview()) {
                return "门店审核中，暂时无法新增服务，请联系业务员尽快审核";
            } else if (storeIsDeactivate()) {
                return "门店已停用，暂时无法新增服务，请联系业务员尽快恢复";
            }
            return "";
        } else {
            return "新增服务前，请先开通门店哦！";
        }
    }

    /**
     * Any non-null detail counts as having a store, even a rejected one; callers combine this with
     * storeIsAuditReject.
     */
    private boolean hasStore() {
        return shopDetailResponse != null;
    }

    private boolean storeIsUnderReview() {        //门店是否审核中
        return shopDetailResponse != null && shopDetailResponse.getStatus() == 0;
    }

    private boolean storeIsDeactivate() {           //门店是否停用
        return shopDetailResponse != null && shopDetailResponse.getStatus() == -1;
    }

    /**
     * Status 2 is handled like having no store, so it leads to the open-store prompt.
     */
    private boolean storeIsAuditReject() {      //门店是否审核拒绝
        return shopDetailResponse != null && shopDetailResponse.getStatus() == 2;
    }
}
