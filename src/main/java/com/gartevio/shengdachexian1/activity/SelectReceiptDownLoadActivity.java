/*
 * Shows the invoice details of an order passed in the intent and, for invoice type "11", a list of
 * invoice entries whose buttons fetch a download URL, preview it, or save and share the PDF. Two
 * fields carry state across asynchronous calls: currentBean is the entry last clicked, and
 * pendingAction is the step to take when a result arrives. A click sets currentBean;
 * requestInvoiceDownload stores the action and calls the view model; onPdfResponse writes the URL
 * into currentBean and then previews or opens the share dialog. The dialog's buttons set action 4
 * or 5 and call downloadFile, whose result reaches onFileDownloaded, which branches on
 * pendingAction.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.FileUtils;
import com.example.common.utils.L;
import com.example.common.utils.NumberUtil;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivitySelectdownBinding;
import com.example.insurance.databinding.LayoutDownItemBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.base.adapter.BaseListViewBindingAdapter;
import com.gartevio.shengdachexian1.base.bean.DownBean;
import com.gartevio.shengdachexian1.base.bean.OrderInfo;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.base.bean.User;
import com.gartevio.shengdachexian1.base.response.DownloadPdfResponse;
import com.gartevio.shengdachexian1.base.response.ReceiptInfoResponse;
import com.gartevio.shengdachexian1.crashcollect.FileUtil;
import com.gartevio.shengdachexian1.dialog.DialogShareFile;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.vm.OrderViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SelectReceiptDownLoadActivity extends BaseMvvmActivity<ActivitySelectdownBinding, OrderViewModel> {
    public final String TAG = SelectReceiptDownLoadActivity.class.getSimpleName();
    /**
     * Backs the list view. The same instance goes to each new adapter and is cleared and refilled
     * whenever the list is rebuilt.
     */
    public final List<DownBean> downBeans = new ArrayList<>();
    /**
     * A new dialog is created on each showShareDialog call. Actions 4 and 5 are set only from its
     * buttons, so the dialog exists by the time those downloads finish.
     */
    public DialogShareFile shareDialog;
    public OrderInfo orderInfo;
    public ReceiptInfoResponse receiptInfo;
    // 1: preview, 2: get, 3: open downloaded file, 4: save file, 5: share to WeChat
    public int pendingAction;
    /**
     * The entry last tapped, set by handleGet and handlePreview. onPdfResponse fills in its URL,
     * and downloadFile builds the file name from it.
     */
    public DownBean currentBean;

    @Override
    public void addLiveDataObserver() {
        // Downloaded files go to onFileDownloaded, errors are shown as toasts, and the loading
        // state toggles the progress dialog.
        viewModel.getMutableResourceDownLoadLiveData().
                observe(this, this::onFileDownloaded,
                        null,
                        T::showToast,
                        this::setLoadingDialogVisible);
        // The invoice URL lookup result goes to onPdfResponse.
        viewModel.getDownloadPdfResponseMutableResourceLiveData().
                observe(this, this::onPdfResponse,
                        T::showToast,
                        this::setLoadingDialogVisible);
    }

    /**
     * Caches the PDF in app storage under title plus order number. For example, title "电子发票" with
     * order "A1" gives "电子发票A1.pdf". If that file already exists it is reused with no network
     * call, even if the URL has changed since.
     */
    public void downloadFile() {
        String fileName = currentBean.getTitle() + orderInfo.getOrder() + ".pdf";
        File file = new File(FileUtils.getAppStoragePath(), fileName);
        if (file.exists()) {
            L.d("file", "文件存在");
            onFileDownloaded(file);
        } else {
            L.d("file", "文件不存在");
            viewModel.downloadFile(currentBean.getUrl(), FileUtils.getAppStoragePath(), fileName);
        }
    }

    /**
     * Runs for both cached and freshly downloaded files. Only actions 3, 4 and 5 do anything here;
     * actions 1 and 2 never reach a download.
     */
    private void onFileDownloaded(File file) {
        // files under 50 KB are treated as not yet available
        if (file.length() < 50 * 1024) {
            T.showToast("尊敬的客户您好，" + currentBean.getTitle() + "暂不支持下载，请稍后重试");
            FileUtil.deleteFile(file);
            return;
        }
        if (pendingAction == 4) {
            T.showToast("已下载到" + file.getParent() + "文件夹");
            shareDialog.dismiss();
        } else if (pendingAction == 5) {
            if (shareDialog != null) {
                shareDialog.shareWxFile(file);
                shareDialog.dismiss();
            }
        } else if (pendingAction == 3) {
            openPreview(currentBean.getTitle(), file.getAbsolutePath(), false);
        }
    }


    /**
     * The action must be stored before the request, because onPdfResponse reads it once the
     * asynchronous reply arrives. The request uses the saved login token and the order number.
     */
    public final void requestInvoiceDownload(int inType, int action) {
        pendingAction = action;
        viewModel.invoiceDownload(SpUtils.getInstance().getToken(),
                orderInfo.getOrder(),
                inType);
    }

    /**
     * On success, action 1 previews. Any other action, in practice 2, opens the share dialog for
     * the now-filled entry.
     */
    public final void onPdfResponse(DownloadPdfResponse response) {
        if (response.isSuccess()) {
            currentBean.setUrl(response.getUrl());
            if (pendingAction == 1) {
                openOrDownload(currentBean);
            } else {
                showShareDialog(currentBean);
            }
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * Before requesting, checks that the order has two non-empty ID numbers and that the entry has
     * a policy number. One ID comes from the user whose role equals the invoice title type, the
     * other from the user with role "3". Users with an empty role are skipped, and if several
     * users match a role the last one wins.
     */
    public final void validatePicc(int action, DownBean bean) {
        List<User> users = orderInfo.getUsers();
        String idcardNo = "";
        String InvoiceIdcardNo = "";
        if (users != null && orderInfo.getUsers().size() > 0) {
            for (User user : orderInfo.getUsers()) {
                if (TextUtils.isEmpty(user.getRole())) continue;
                if (user.getRole().equals(receiptInfo.getInvoiceTitleType())) {
                    InvoiceIdcardNo = user.getIdentifyNumber();
                }
                if (user.getRole().equals("3")) {
                    idcardNo = user.getIdentifyNumber();
                }
            }
        }
        if (TextUtils.isEmpty(idcardNo) || TextUtils.isEmpty(InvoiceIdcardNo)) {
            T.showToast("证件号码值有误");
        } else {
            if (TextUtils.isEmpty(bean.getPolicy())) {
                T.showToast("保单号为空");
            } else {
                requestInvoiceDownload(bean.getInType(), action);
            }
        }
    }

    /**
     * Sets the title to the plate number and shows a summary. Only invoice type "11" gets the
     * downloadable list; every other type shows the tip text instead.
     */
    public final void showReceiptInfo() {
        viewBinding.titleInsurancePolicy.setCenterText(orderInfo.getLicenseNo() + "-电子发票");
        viewBinding.tvReceiptInfo.setVisibility(View.VISIBLE);
        String receiptInfoContent = "车牌号：" + orderInfo.getLicenseNo() + "\n"
                + "开票类型：" + CityAndLogoUtils.getInvoiceName(receiptInfo.getInvoiceType()) + "\n"
                + "开票金额：" + NumberUtil.getForMatDoubleTwo(receiptInfo.getInvoiceAmount()) + "\n"
                + "开票抬头：" + receiptInfo.getInvoiceTitle();
        viewBinding.tvReceiptInfo.setText(receiptInfoContent);
        if (receiptInfo.getInvoiceType().equals("11")) {
            viewBinding.lvList.setVisibility(View.VISIBLE);
            viewBinding.tvReceiptTip.setVisibility(View.GONE);
            showReceiptList();
        } else {
            viewBinding.lvList.setVisibility(View.GONE);
            viewBinding.tvReceiptTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * PICC orders get one entry per policy. Other companies get a single entry with an empty
     * policy number, so the policy line stays hidden.
     */
    public final void showReceiptList() {
        if (orderInfo.getCompany().equals("PICC")) {
            showPiccReceipts();
        } else {
            showElectronicReceipt("");
        }
    }

    public final void showElectronicReceipt(String policyNo) {
        downBeans.clear();
        downBeans.add(new DownBean("电子发票", "", 3, policyNo, 1));
        viewBinding.lvList.setAdapter(new DownBeanAdapter(downBeans));
    }

    /**
     * Adds an entry only for each policy number that is present. With neither a compulsory nor a
     * commercial policy number, the list is empty.
     */
    public final void showPiccReceipts() {
        downBeans.clear();
        if (!TextUtils.isEmpty(orderInfo.getCiPolicyNo())) {
            downBeans.add(new DownBean("交强险电子发票", "", orderInfo.getCiPolicyNo(), 1, ""));
        }
        if (!TextUtils.isEmpty(orderInfo.getBiPolicyNo())) {
            downBeans.add(new DownBean("商业险电子发票", "", orderInfo.getBiPolicyNo(), 2, ""));
        }
        viewBinding.lvList.setAdapter(new DownBeanAdapter(downBeans));
    }

    /**
     * Ignores any button other than save and WeChat. For a link-type entry (H5Url 1), WeChat
     * shares the link directly and nothing is downloaded.
     */
    public final void onItemButtonClick(DownBean bean, View view) {
        int id = view.getId();
        if (id == R.id.ll_saveFile) {
            pendingAction = 4;
            downloadIfNeeded();
        } else if (id == R.id.ll_WeChat) {
            pendingAction = 5;
            if (bean.getH5Url() == 1) {
                shareDialog.shareWxUrl();
                shareDialog.dismiss();
            } else {
                downloadIfNeeded();
            }
        }
    }

    /**
     * The click callback captures this bean, so the dialog's buttons act on the entry that opened
     * it.
     */
    public final void showShareDialog(DownBean bean) {
        shareDialog = new DialogShareFile(this, bean, view ->
                onItemButtonClick(bean, view)
        );
        shareDialog.show();
    }

    private void setTitleListener() {
        viewBinding.titleInsurancePolicy.setOnLeftClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Both parcelables are required. If either is missing, nothing is displayed and the back
     * button gets no listener.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            orderInfo = getIntent().getParcelableExtra("info");
            receiptInfo = getIntent().getParcelableExtra("receipt");
        }
        if (orderInfo != null && receiptInfo != null) {
            showReceiptInfo();
            setTitleListener();
        }
    }

    /**
     * The URL is requested, as action 2, only for a file entry with no URL yet. Link entries and
     * entries with a known URL go straight to the share dialog.
     */
    private void handleGet(DownBean bean) {
        currentBean = bean;
        if (bean.getH5Url() == 0 && TextUtils.isEmpty(bean.getUrl())) {
            if (orderInfo.getCompany().equals("PICC")) {
                validatePicc(2, bean);
            } else {
                requestInvoiceDownload(bean.getInType(), 2);
            }
        } else {
            showShareDialog(bean);
        }
    }

    /**
     * A file entry without a URL requests one as action 1; with a URL it previews or downloads. A
     * link entry opens its URL in an external viewer via ACTION_VIEW, or shows a toast if the URL
     * is empty.
     */
    private void handlePreview(DownBean bean) {
        currentBean = bean;
        if (bean.getH5Url() == 0) {
            if (TextUtils.isEmpty(bean.getUrl())) {
                if (orderInfo.getCompany().equals("PICC")) {
                    validatePicc(1, bean);
                } else {
                    requestInvoiceDownload(bean.getInType(), 1);
                }
            } else {
                openOrDownload(bean);
            }
        } else if (!TextUtils.isEmpty(bean.getUrl())) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse(bean.getUrl());
            intent.setData(content_url);
            startActivity(intent);
        } else {
            T.showToast("链接为空");
        }
    }

    /**
     * A URL that FileUtils.isPdf accepts is previewed remotely. Otherwise the file is downloaded
     * first and previewed from local storage as action 3.
     */
    public final void openOrDownload(DownBean bean) {
        if (FileUtils.isPdf(bean.getUrl())) {
            openPreview(bean.getTitle(), bean.getUrl(), false);
        } else {
            pendingAction = 3;
            downloadIfNeeded();
        }
    }

    private void openPreview(String title, String url, boolean showShare) {
        PreviewFileActivity.startActivity(this, PreviewBuilder.with()
                .setTitle(title)
                .setFileUrl(url)
                .setShowShare(showShare)
                .build());
    }

    /**
     * Does nothing until an entry with a URL has been chosen.
     */
    private void downloadIfNeeded() {
        if (currentBean != null && !TextUtils.isEmpty(currentBean.getUrl())) {
            downloadFile();
        }
    }

    /**
     * Binds each entry's title and policy number and wires its two buttons. Link entries (H5Url
     * not 0) relabel the buttons as issue and share instead of preview and get.
     */
    public class DownBeanAdapter extends BaseListViewBindingAdapter<DownBean, LayoutDownItemBinding> {

        public DownBeanAdapter(List<DownBean> downBeans) {
            super(downBeans);
        }

        @Override
        public LayoutDownItemBinding onBindingView(LayoutInflater inflater) {
            return LayoutDownItemBinding.inflate(inflater);
        }

        @Override
        public void onBindingData(com.example.mvvm.base.adapter.BaseListViewBindingAdapter.BaseHolder<LayoutDownItemBinding> holder, DownBean downBean, int position) {
            if (downBean != null) {
                holder.getViewBinding().tvTitle.setText(TextUtils.isEmpty(downBean.getTitle())
                        ? "" : downBean.getTitle());
                // The policy line is hidden when the entry has no policy number, as with non-PICC
                // entries.
                if (TextUtils.isEmpty(downBean.getPolicy())) {
                    holder.getViewBinding().tvPolicy.setVisibility(View.GONE);
                } else {
                    holder.getViewBinding().tvPolicy.setVisibility(View.VISIBLE);
                    holder.getViewBinding().tvPolicy.setText(downBean.getPolicy());
                }
                if (downBean.getH5Url() == 0) {
                    holder.getViewBinding().tvPreview.setText("预览");
                    holder.getViewBinding().tvGet.setText("获取");
                } else {
                    holder.getViewBinding().tvPreview.setText("开票");
                    holder.getViewBinding().tvGet.setText("分享");
                }
                holder.getViewBinding().tvPreview.setOnClickListener(v -> previewClicked(downBean, v));
                holder.getViewBinding().tvGet.setOnClickListener(v -> getClicked(downBean, v));
            }
        }

        private void previewClicked(DownBean bean, View view) {
            handlePreview(bean);
        }

        private void getClicked(DownBean bean, View view) {
            handleGet(bean);
        }
    }

    @NonNull
    @Override
    public ActivitySelectdownBinding createViewBinding(LayoutInflater inflater) {
        return ActivitySelectdownBinding.inflate(inflater);
    }

    @NonNull
    @Override
    public OrderViewModel createViewModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }
}
