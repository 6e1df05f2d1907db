/*
 * Shows the invoice details of one insurance order and, for electronic invoices, a list of invoice
 * rows whose two buttons preview or share the file. init reads the order and the receipt from the
 * intent and fills the text block. It then builds downBeans and binds DownItemAdapter. A row with
 * no URL yet first fetches one, from PiccReceiptDownUtil for PICC orders or from the
 * invoiceDownload endpoint otherwise, and stores it on the DownBean before continuing. Saving,
 * WeChat file sharing and non-PDF preview go through a storage permission request whose code (3, 4
 * or 5) comes back in permissionSuccess and, after downloadFile, picks the action in
 * downLoadSuccess.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.DownBean;
import com.gartevio.shengdachexian1.base.bean.OrderInfo;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.base.bean.User;
import com.gartevio.shengdachexian1.base.response.DownloadPdfResponse;
import com.gartevio.shengdachexian1.base.response.ReceiptInfoResponse;
import com.gartevio.shengdachexian1.crashcollect.FileUtil;
import com.gartevio.shengdachexian1.dialog.DialogShareFile;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.example.common.utils.FileUtils;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.NumberUtil;
import com.gartevio.shengdachexian1.utils.PiccReceiptDownUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.example.okhttp.OkHttpUtils;
import com.example.okhttp.callback.FileCallBack;

import okhttp3.Call;
import okhttp3.Request;

public class SelectReceiptDownLoadActivity extends BaseActivity {

    public final String TAG = SelectReceiptDownLoadActivity.class.getSimpleName();

    @Override
    public String getTAG() {
        return TAG;
    }

    private TitleBar titleInsurancePolicy;
    private TextView tvReceiptInfo;
    private TextView tvReceiptTip;
    private ListView lvList;
    private OrderInfo orderInfo;
    private ReceiptInfoResponse receiptInfoResponse;
    /**
     * Rows behind DownItemAdapter. Each builder replaces the list with a new one and sets a new
     * adapter. A fetched URL is written back into the same DownBean, so later taps on that row
     * reuse it.
     */
    private List<DownBean> downBeans;

    /**
     * Set by each showDialog call. downLoadSuccess uses it to share or dismiss after a save or
     * WeChat download, so those two paths rely on the dialog having been shown first.
     */
    private DialogShareFile dialogShareFile;

    @Override
    protected void initViews() {
        lvList = (ListView) findViewById(R.id.lv_list);
        if (lvList == null) throw missingView(R.id.lv_list);
        titleInsurancePolicy = (TitleBar) findViewById(R.id.title_insurancePolicy);
        if (titleInsurancePolicy == null) throw missingView(R.id.title_insurancePolicy);
        tvReceiptInfo = (TextView) findViewById(R.id.tv_receiptInfo);
        if (tvReceiptInfo == null) throw missingView(R.id.tv_receiptInfo);
        tvReceiptTip = (TextView) findViewById(R.id.tv_receiptTip);
        if (tvReceiptTip == null) throw missingView(R.id.tv_receiptTip);
    }

    /**
     * Builds the exception initViews throws when the layout lacks a required view, naming the
     * resource so the message points at the absent ID.
     */
    private NullPointerException missingView(int id) {
        return new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectdown;
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            orderInfo = getIntent().getParcelableExtra("info");
            receiptInfoResponse = getIntent().getParcelableExtra("receipt");
        }
        // Both extras are needed. If either is absent, the screen keeps its layout defaults, and
        // because myEvent comes after this return, the title bar's back listener is not attached
        // either.
        if (orderInfo == null || receiptInfoResponse == null) return;
        handleReceiptView();
        myEvent();
    }

    /**
     * 显示发票信息 电子发票时显示下载列表
     */
    private void handleReceiptView() {
        titleInsurancePolicy.getCenterTextView().setText("电子发票");
        tvReceiptInfo.setVisibility(View.VISIBLE);
        String licenseNo = orderInfo.getLicenseNo();
        String invoiceType = CityAndLogoUtils.getInvoiceName(receiptInfoResponse.getInvoiceType());
        String invoiceAmount = NumberUtil.getForMatDoubleTwo(receiptInfoResponse.getInvoiceAmount());
        String invoiceTitle = receiptInfoResponse.getInvoiceTitle();
        // Four labelled lines joined with newlines: plate number, invoice type name, the amount as
        // formatted by NumberUtil.getForMatDoubleTwo, and the invoice title.
        tvReceiptInfo.setText(("车牌号：" + licenseNo) + "\n"
                + ("开票类型：" + invoiceType) + "\n"
                + ("开票金额：" + invoiceAmount) + "\n"
                + ("开票抬头：" + invoiceTitle));
        // Only invoice type "11" shows the download list; every other type hides the list and
        // shows tvReceiptTip instead.
        if (receiptInfoResponse.getInvoiceType().equals("11")) {
            //电子发票
            lvList.setVisibility(View.VISIBLE);
            tvReceiptTip.setVisibility(View.GONE);
            formateReceipt();
        } else {
            lvList.setVisibility(View.GONE);
            tvReceiptTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 电子发票下载数据组装 看是否显示保单号
     */
    private void formateReceipt() {
        // PICC orders get one row per issued policy; any other company gets a single row whose URL
        // is fetched on tap.
        if (orderInfo.getCompany().equals("PICC")) {
            dataForPicc();
            return;
        }
        dataForH5("");
    }

    private void dataForPicc() {
        downBeans = new ArrayList<>();
        // Rows are added only for policy numbers that are set, so an order with just one of the
        // two policies lists one row and an order with neither lists none. The policy number is
        // both displayed and later sent to PiccReceiptDownUtil.
        if (!TextUtils.isEmpty(orderInfo.getCiPolicyNo())) {
            downBeans.add(new DownBean("交强险电子发票", "", orderInfo.getCiPolicyNo(), 1, ""));
        }
        if (!TextUtils.isEmpty(orderInfo.getBiPolicyNo())) {
            downBeans.add(new DownBean("商业险电子发票", "", orderInfo.getBiPolicyNo(), 2, ""));
        }
        lvList.setAdapter(new DownItemAdapter());
    }

    /**
     * h5下载的一个数据显示
     *
     * @param url
     */
    private void dataForH5(String url) {
        // Called from formateReceipt with an empty string, so the single row starts with no URL.
        downBeans = new ArrayList<>();
        downBeans.add(new DownBean("电子发票", "", 3, url, 1));
        lvList.setAdapter(new DownItemAdapter());
    }

    private void dataForBack() {
        downBeans = new ArrayList<>();
        if (receiptInfoResponse.getDownloadType() == 1) {
            downBeans.add(new DownBean("电子发票", "", "", 3, ""));
        } else {
            if (orderInfo.getType() == 1) {
                downBeans.add(new DownBean("交强险电子发票", "", "", 1, ""));
            } else if (orderInfo.getType() == 2) {
                downBeans.add(new DownBean("商业险电子发票", "", "", 2, ""));
            } else {
                downBeans.add(new DownBean("交强险电子发票", "", "", 1, ""));
                downBeans.add(new DownBean("商业险电子发票", "", "", 2, ""));
            }
        }
        lvList.setAdapter(new DownItemAdapter());
    }


    private void myEvent() {
        titleInsurancePolicy.setOnLeftClickListener(v -> finish());
    }

    /**
     * Opens PreviewFileActivity with the share option set from isH5; every call in this class
     * passes false.
     */
    private void preview(String title, String url, boolean isH5) {
        PreviewBuilder builder = PreviewBuilder.with()
                .setTitle(title)
                .setFileUrl(url)
                .setShowShare(isH5);
        PreviewFileActivity.startActivity(this, builder.build());
    }

    /**
     * 分享出去
     *
     * @param downBean
     */
    private void get(DownBean downBean) {
        // The share dialog needs a URL, so a row with h5Url 0 and no URL fetches it first in mode
        // 2, which opens the dialog once the URL arrives. Rows that already have a URL, or have
        // h5Url set, go straight to the dialog.
        if (downBean.getH5Url() == 0 && TextUtils.isEmpty(downBean.getUrl())) {
            //获取URL
            if (orderInfo.getCompany().equals("PICC")) {
                getPiccReceiptUrl(2, downBean);
            } else {
                getDownLoadReceiptUrl(downBean.getInType(), 2, downBean);
            }
        } else {
            showDialog(downBean);
        }
    }

    private void preview(DownBean downBean) {
        // Rows with h5Url 0 fetch the URL when needed (mode 1) and then go to previewOrDownload.
        // Other rows hand their URL to an external app through ACTION_VIEW, or show a toast when
        // it is empty.
        if (downBean.getH5Url() == 0) {
            if (TextUtils.isEmpty(downBean.getUrl())) {
                if (orderInfo.getCompany().equals("PICC")) {
                    getPiccReceiptUrl(1, downBean);
                } else {
                    getDownLoadReceiptUrl(downBean.getInType(), 1, downBean);
                }
            } else {
                previewOrDownload(downBean);
            }
        } else {
            if (!TextUtils.isEmpty(downBean.getUrl())) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(downBean.getUrl());
                intent.setData(content_url);
                startActivity(intent);
            } else {
                T.showToast("链接为空");
            }
        }
    }

    private void previewOrDownload(DownBean downBean) {
        // A URL that FileUtils.isPdf accepts is previewed directly from the URL. Anything else is
        // first downloaded under storage permission with code 5 and then previewed from the local
        // file.
        if (FileUtils.isPdf(downBean.getUrl())) {
            preview(downBean.getTitle(), downBean.getUrl(), false);
        } else {
            requestPermisson(5, downBean);
        }
    }

    /**
     * 获取PICC发票地址链接 并预览或显示分享弹窗
     *
     * @param isPreview 1 预览 2 获取
     * @param downBean
     */
    private void getPiccReceiptUrl(int isPreview, DownBean downBean) {
        List<User> users = orderInfo.getUsers();
        String applicantNo = "";
        String receiptNumber = "";
        if (users != null && orderInfo.getUsers().size() > 0) {
            // Scans the order's users and skips those without a role. The user whose role equals
            // the invoice title type supplies receiptNumber, and role "3" supplies applicantNo. A
            // later match overwrites an earlier one. Example: if the title type is also "3", one
            // user fills both numbers.
            for (User user : orderInfo.getUsers()) {
                if (TextUtils.isEmpty(user.getRole())) continue;
                if (user.getRole().equals(receiptInfoResponse.getInvoiceTitleType())) {
                    receiptNumber = user.getIdentifyNumber();
                }
                if (user.getRole().equals("3")) {
                    applicantNo = user.getIdentifyNumber();
                }
            }
        }
        // Both numbers must be found before any request is made; otherwise the tap ends with a
        // toast and no wait dialog.
        if (TextUtils.isEmpty(applicantNo) || TextUtils.isEmpty(receiptNumber)) {
            T.showToast("证件号码值有误");
            return;
        }
        if (TextUtils.isEmpty(downBean.getPolicy())) {
            T.showToast("保单号为空");
            return;
        }
        // The util receives the policy, both ID numbers and the title type. Its listener hides the
        // wait dialog on both outcomes. On success it stores the URL on the row before previewing
        // (1) or opening the share dialog (2).
        PiccReceiptDownUtil piccReceiptDownUtil = new PiccReceiptDownUtil(SelectReceiptDownLoadActivity.this,
                downBean.getPolicy(),
                applicantNo,
                receiptNumber,
                receiptInfoResponse.getInvoiceTitleType());
        piccReceiptDownUtil.setPiccReceiptDownLoadListener(new PiccReceiptDownUtil.PiccReceiptDownLoadListener() {
            @Override
            public void success(String url) {
                hideWaitDialog();
                downBean.setUrl(url);
                if (isPreview == 1) {
                    previewOrDownload(downBean);
                } else {
                    showDialog(downBean);
                }
            }

            @Override
            public void error(String error) {
                hideWaitDialog();
                T.showToast(error);
            }
        });
        // The wait dialog is shown before getQrcode starts, so the listener's hideWaitDialog
        // closes it when a result arrives.
        showWaitDialog();
        piccReceiptDownUtil.getQrcode();
    }

    /**
     * 获取url路径
     *
     * @param inType
     * @param preview 1 预览 2 获取
     */
    private void getDownLoadReceiptUrl(int inType, int preview, DownBean downBean) {
        // Requests the invoice URL for this order. inType comes from the row and is sent as the
        // type field, and the token comes from SpUtils.
        showWaitDialog();
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("token", SpUtils.getInstance().getToken());
        requestMap.put("order", orderInfo.getOrder());
        requestMap.put("type", inType);
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.invoiceDownload, new NetResponse<DownloadPdfResponse>() {
            @Override
            public void onSuccessResponse(DownloadPdfResponse response) {
                hideWaitDialog();
                // A null response only clears the wait dialog; a failed response shows the
                // server's desc text instead of storing a URL.
                if (response == null) return;
                if (response.isSuccess()) {
                    downBean.setUrl(response.getUrl());
                    if (preview == 1) {
                        previewOrDownload(downBean);
                    } else {
                        showDialog(downBean);
                    }
                } else {

                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorStr) {
                hideWaitDialog();
                T.showToast(errorStr);
            }
        }, requestMap, TAG);
    }

    /**
     * 显示弹窗
     */
    private void showDialog(DownBean downBean) {
        // A new dialog is created on every call and replaces the field, so later download
        // callbacks act on the most recent one.
        dialogShareFile = new DialogShareFile(this, downBean, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_WeChat:
                        // Rows with h5Url 1 share the link itself; other rows must download the
                        // file first, via permission code 4.
                        if (downBean.getH5Url() == 1) {
                            dialogShareFile.shareWxUrl();
                            dialogShareFile.dismiss();
                        } else {
                            requestPermisson(4, downBean);
                        }
                        break;
                    case R.id.ll_saveFile:
                        // Saving always goes through a download, using permission code 3.
                        requestPermisson(3, downBean);
                        break;
                }
            }
        });
        dialogShareFile.show();
    }

    /**
     * model doubles as the request code, and downBean is the payload that permissionSuccess
     * receives back as type.
     */
    private void requestPermisson(int model, DownBean downBean) {
        requestPermission(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, model, downBean);
    }

    @Override
    public void permissionSuccess(int requestCode, Object type) {
        super.permissionSuccess(requestCode, type);
        // Only requests made with a DownBean that has a URL lead to a download; the request code
        // is passed on as the model.
        if (type != null) {
            DownBean downBean = (DownBean) type;
            if (!TextUtils.isEmpty(downBean.getUrl())) {
                downloadFile(downBean, requestCode);
            }
        }
    }

    public void downloadFile(DownBean downBean, int model) {
        String path = FileUtils.getPolicyPath();
        // The local name is the title plus the order number plus .pdf, in the policy folder, so
        // the same row of the same order reuses an earlier file instead of downloading again.
        // Example: title X and order 123 give X123.pdf.
        String mFileNmae = downBean.getTitle() + orderInfo.getOrder() + ".pdf";
        File checkFile = new File(path, mFileNmae);
        if (checkFile.exists()) {
            L.d("file", "文件存在");
            downLoadSuccess(downBean, checkFile, model);
        } else {
            L.d("file", "文件不存在");
            OkHttpUtils.get()
                    .url(downBean.getUrl())
                    .build()
                    .execute(new FileCallBack(path, mFileNmae) {
                        @Override
                        public void onBefore(Request request, int id) {
                            // The callback was built with the folder and file name, and onResponse
                            // receives the resulting File. The wait dialog covers the transfer and
                            // is hidden on both error and response.
                            showWaitDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            hideWaitDialog();
                            T.showToast(e.getMessage());
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            hideWaitDialog();
                            L.e("onResponse :" + response.getAbsolutePath());
                            downLoadSuccess(downBean, response, model);
                        }

                        @Override
                        public void inProgress(float progress, long diffSize, long current, long total, int id) {


                        }
                    });
        }
    }

    private void downLoadSuccess(DownBean downbean, File response, int model) {
        // Files under 50 * 1024 = 51200 bytes are taken as not ready: the user is asked to retry
        // and the file is deleted. Deleting it means the next tap downloads again instead of
        // hitting the existence check in downloadFile. Example: a 20 KB file is rejected, while a
        // 60 KB file goes on. Cached files pass through the same check.
        if (response.length() < 50 * 1024) {
            T.showToast("尊敬的客户您好，" + downbean.getTitle() + "暂不支持下载，请稍后重试");
            //删除该文件--
            FileUtil.deleteFile(response);
            return;
        }
        // Code 3 only reports the folder, code 4 shares the file to WeChat through the dialog, and
        // code 5 previews the local path.
        if (model == 3) {
            T.showToast("已下载到" + response.getParent() + "文件夹");
            dialogShareFile.dismiss();
        } else if (model == 4) {
            if (dialogShareFile != null) {
                dialogShareFile.shareWxFile(response);
                dialogShareFile.dismiss();
            }
        } else if (model == 5) {
            //预览
            preview(downbean.getTitle(), response.getAbsolutePath(), false);
        }
    }


    class DownItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads downBeans directly, so a null list shows no rows.
            return downBeans == null ? 0 : downBeans.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Reuses the row view and its ViewHolder from the tag when the list passes a recycled
            // view back in.
            if (view == null) {
                view = LayoutInflater.from(SelectReceiptDownLoadActivity.this).inflate(R.layout.layout_down_item, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            DownBean downBean = downBeans.get(i);
            if (downBean != null) {
                viewHolder.tv_title.setText(TextUtils.isEmpty(downBean.getTitle()) ? "" : downBean.getTitle());
                if (TextUtils.isEmpty(downBean.getPolicy())) {
                    viewHolder.tv_policy.setVisibility(View.GONE);
                } else {
                    viewHolder.tv_policy.setVisibility(View.VISIBLE);
                    viewHolder.tv_policy.setText(downBean.getPolicy());
                }
                // h5Url 0 labels the two buttons for preview and fetch; any other value labels
                // them for invoicing and sharing, matching the branches in preview and get.
                if (downBean.getH5Url() == 0) {
                    viewHolder.tv_preview.setText("预览");
                    viewHolder.tv_get.setText("获取");
                } else {
                    viewHolder.tv_preview.setText("开票");
                    viewHolder.tv_get.setText("分享");
                }
                // Both listeners are rebound on every getView call, so a recycled row view acts on
                // the DownBean at its current position.
                viewHolder.tv_preview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        preview(downBean);
                    }
                });
                viewHolder.tv_get.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        get(downBean);
                    }
                });
            }
            return view;
        }

        class ViewHolder {

            TextView tv_title;
            TextView tv_policy;
            TextView tv_preview;
            TextView tv_get;

            ViewHolder(View view) {
                this.tv_title = (TextView) view.findViewById(R.id.tv_title);
                this.tv_policy = (TextView) view.findViewById(R.id.tv_policy);
                this.tv_preview = (TextView) view.findViewById(R.id.tv_preview);
                this.tv_get = (TextView) view.findViewById(R.id.tv_get);
            }
        }

    }

}
