/*
 * Shows the compulsory and commercial insurance application numbers of an order passed in as an
 * OrderDetailsResponse, one row each with a copy action, and offers two follow-ups: fetch the
 * upload categories for the company and open InfoCollectionActivity with them, or hand the order
 * to SupplyQuoteAndVerifyUtil for underwriting submission. init reads the intent, fills downBeans
 * through formateTB, binds ItemAdapter to it and only then wires the click listeners; without a
 * response it stops before any of that. Back navigation depends on whether an intent source was
 * given.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.ClipData;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.common.Contacts;
import com.example.common.bean.TreeBean;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean;
import com.gartevio.shengdachexian1.base.bean.DownBean;
import com.gartevio.shengdachexian1.base.bean.SmallClassifyBean;
import com.gartevio.shengdachexian1.base.response.FileUploadMoldResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.utils.SupplyQuoteAndVerifyUtil;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransferInsurancePolicy extends BaseActivity implements View.OnClickListener {

    /**
     * Returned by getTAG and passed as the tag of the upload-type request and of
     * SupplyQuoteAndVerifyUtil.
     */
    private final String TAG = TransferInsurancePolicy.class.getSimpleName();
    private TitleBar title;
    private ListView lvList;
    private Button btnAddInfo, btnUnderWrite;
    private OrderDetailsResponse response;
    /**
     * A non-empty value makes back navigation go to the main activity instead of the previous
     * screen.
     */
    private String source;
    private SupplyQuoteAndVerifyUtil supplyQuoteAndVerifyUtil;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transferinsurancepolicy;
    }

    @Override
    protected void initViews() {
        // every view is required; the id of the first missing one is reported
        int id = R.id.btn_addInfo;
        if ((btnAddInfo = (Button) findViewById(id)) != null) {
            id = R.id.btn_underWrite;
            if ((btnUnderWrite = (Button) findViewById(id)) != null) {
                id = R.id.lv_list;
                if ((lvList = (ListView) findViewById(id)) != null) {
                    id = R.id.title;
                    if ((title = (TitleBar) findViewById(id)) != null) {
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            response = getIntent().getParcelableExtra(Contacts.detailResponse);
            source = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentSource));
        }
        // With no response the title, list and listeners are never set, so the buttons stay inert.
        if (response == null) {
            return;
        }
        title.setCenterText(String.format("%s-投保单号", response.getLicenseNo()));
        formateTB();
        lvList.setAdapter(new ItemAdapter());
        clickListener();
    }

    private void clickListener() {
        title.setOnLeftClickListener(this);
        btnAddInfo.setOnClickListener(this);
        btnUnderWrite.setOnClickListener(this);
    }

    /**
     * Holds zero, one or two rows built by formateTB and read by ItemAdapter by position.
     */
    private List<DownBean> downBeans;
    private void formateTB() {
        downBeans = new ArrayList<>();
        // Only non-empty numbers produce a row; for example, an order with only a commercial
        // number shows a single row.
        if (!TextUtils.isEmpty(response.getCiTbPolicyNo())) {
            downBeans.add(new DownBean("交强险投保单号", "", response.getCiTbPolicyNo(), 1, ""));
        }
        if (!TextUtils.isEmpty(response.getBiTbPolicyNo())) {
            downBeans.add(new DownBean("商业险投保单号", "", response.getBiTbPolicyNo(), 2, ""));
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_addInfo) {
            queryUploadList();
        } else if (id == R.id.btn_underWrite) {
            GotoVerify();
        } else if (id == R.id.rl_back) {
            onBackPressed();
        }
    }


    /**
     * 获取上传文件类型
     */
    private void queryUploadList() {
        // The dialog is shown before the request and hidden in both callbacks.
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        params.put("company", response.getCompanyCode());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.uploadMold, new NetResponse<FileUploadMoldResponse>() {
            @Override
            public void onSuccessResponse(FileUploadMoldResponse response) {
                hideWaitDialog();
                if (response == null) {
                    T.showToast(R.string.unknown_error);
                } else {
                    if (response.isSuccess()) {
                        // A successful reply with a null or empty image list does nothing: no
                        // toast and no navigation.
                        if (null != response.getImages() && response.getImages().size() > 0) {
                            List<AllClassifyBean> list = new ArrayList<>();
                            // Converts two levels of the tree: each top node becomes a major class
                            // and its direct children become branches. Deeper nodes are ignored,
                            // and a node with no children gets no branch list set.
                            for (TreeBean treeBean : response.getImages()) {
                                AllClassifyBean bean = new AllClassifyBean();
                                bean.setMajorCode(treeBean.getCode());
                                bean.setMajorName(treeBean.getName());
                                if (null != treeBean.getChildNodes() && treeBean.getChildNodes().size() > 0) {
                                    List<SmallClassifyBean> beans = new ArrayList<>();
                                    SmallClassifyBean classifyBean;
                                    for (TreeBean treeBean2 : treeBean.getChildNodes()) {
                                        classifyBean = new SmallClassifyBean();
                                        classifyBean.setBranchCode(treeBean2.getCode());
                                        classifyBean.setBranchName(treeBean2.getName());
                                        beans.add(classifyBean);
                                    }
                                    bean.setBranches(beans);
                                }
                                list.add(bean);
                            }
                            Intent intent = new Intent(TransferInsurancePolicy.this, InfoCollectionActivity.class);
                            // The cast holds because list is created as an ArrayList above.
                            intent.putParcelableArrayListExtra(Contacts.uploadList, (ArrayList<? extends Parcelable>) list);
                            intent.putExtra(Contacts.order, TransferInsurancePolicy.this.response.getOrder());
                            intent.putExtra(Contacts.companyCode, TransferInsurancePolicy.this.response.getCompanyCode());
                            intent.putExtra(Contacts.liscenseIntent, TransferInsurancePolicy.this.response.getLicenseNo());
                            intent.putExtra(Contacts.carKindCodeIntent, TransferInsurancePolicy.this.response.getCarKindCode());
                            startActivity(intent);
                        }
                    } else {
                        T.showToast(response.getDesc());
                    }
                }
            }

            @Override
            public void onErrorResponse(String error) {
                hideWaitDialog();
                T.showToast(error);
            }
        }, params, TAG);
    }


    /**
     * The helper is created once and reused; the current order is set again before every
     * submission.
     */
    private void GotoVerify() {
        if (supplyQuoteAndVerifyUtil == null) {
            supplyQuoteAndVerifyUtil = new SupplyQuoteAndVerifyUtil(this, TAG, null);
        }
        supplyQuoteAndVerifyUtil.setResponse(response);
        supplyQuoteAndVerifyUtil.submitHebao(true);
    }

    class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reports zero rows while downBeans is null.
            return downBeans == null ? 0 : downBeans.size();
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
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(TransferInsurancePolicy.this).inflate(R.layout.layout_down_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Reset on every bind because recycled rows keep their earlier state; the extra action
            // is hidden and the preview label is reused as the copy button.
            holder.tv_get.setVisibility(View.GONE);
            holder.tv_preview.setText("复制");
            DownBean downBean = downBeans.get(position);
            if (downBean != null) {
                holder.tv_title.setText(TextUtils.isEmpty(downBean.getTitle()) ? "" : downBean.getTitle());
                holder.tv_policy.setText(downBean.getPolicy());

                // A new listener is attached on each bind and captures this position's bean, so a
                // recycled row copies its own number.
                holder.tv_preview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        copyText(downBean);
                    }
                });
            }

            return convertView;
        }

        class ViewHolder {
            TextView tv_title, tv_policy, tv_preview, tv_get;

            ViewHolder(View inflate) {
                tv_title = inflate.findViewById(R.id.tv_title);
                tv_policy = inflate.findViewById(R.id.tv_policy);
                tv_preview = inflate.findViewById(R.id.tv_preview);
                tv_get = inflate.findViewById(R.id.tv_get);
            }
        }
    }

    /**
     * Copies the application number as plain text, and confirms with the row title only when
     * manager is set.
     */
    private void copyText(DownBean downBean) {
        ClipData clipData = ClipData.newPlainText("text", downBean.getPolicy());
        if (null != manager) {
            manager.setPrimaryClip(clipData);
            T.showToast(downBean.getTitle()+"已复制");
        }
    }


    @Override
    public void onBackPressed() {
        // With no source this is a normal back press; otherwise it routes to /app/MainActivity
        // with KEY set to order, without calling super.
        if (TextUtils.isEmpty(source)) {
            super.onBackPressed();
        } else {
            ARouter.getInstance().build("/app/MainActivity").withString("KEY", "order").navigation(this);
        }
    }
}
