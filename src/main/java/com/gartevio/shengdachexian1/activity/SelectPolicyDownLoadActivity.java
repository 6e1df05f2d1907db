/*
 * Lists the electronic policies of one car-insurance order and lets the user preview or share each
 * one, fetching download URLs and files through the view model. Intent extras build a list of
 * DownBean rows. Tapping a row's preview or share button calls previewSelected or downloadOrShare,
 * which request a URL when the row has none. onDownloadResponse stores the returned URL on
 * selectedBean, handles verification-code and error replies, then opens a preview or the share
 * dialog. A share option sets downloadAction and downloads the file, and onFileReady acts on the
 * finished file according to that action. The fields selectedBean, downloadAction and
 * downloadInType are shared state that each request sets and its response reads.
 */
package com.gartevio.shengdachexian1.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.FileUtils;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.example.insurance.databinding.ActivitySelectdownBinding;
import com.example.insurance.databinding.LayoutDownItemBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.base.adapter.BaseListViewBindingAdapter;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.net.exception.ApiException;
import com.gartevio.shengdachexian1.base.bean.CodeRes;
import com.gartevio.shengdachexian1.base.bean.DownBean;
import com.gartevio.shengdachexian1.base.bean.NoninsBeanJoin;
import com.gartevio.shengdachexian1.base.bean.OrderInfo;
import com.gartevio.shengdachexian1.base.bean.PreviewBuilder;
import com.gartevio.shengdachexian1.base.bean.User;
import com.gartevio.shengdachexian1.base.response.DownloadPdfResponse;
import com.gartevio.shengdachexian1.crashcollect.FileUtil;
import com.gartevio.shengdachexian1.dialog.DialogPolicyCode;
import com.gartevio.shengdachexian1.dialog.DialogShareFile;
import com.gartevio.shengdachexian1.dialog.DialogShowGuidePolicy;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.Md5Utils;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.vm.OrderViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Screen whose view binding is ActivitySelectdownBinding and whose requests and LiveData come from
 * OrderViewModel, created in createViewModel.
 */
public class SelectPolicyDownLoadActivity extends BaseMvvmActivity<ActivitySelectdownBinding, OrderViewModel> {
    public final String TAG = SelectPolicyDownLoadActivity.class.getSimpleName();
    /**
     * Raw list of DownBean rows in a fixed order: compulsory policy, commercial policy, inspection
     * mark, then one row per non-car product. onDownloadResponse updates URLs in place on these
     * same objects.
     */
    public final List downBeans = new ArrayList(); //分享列表
    public OrderInfo orderInfo; //配置传递信息
    public ArrayList nonInsBeans; //配置传递信息
    public DialogPolicyCode policyCodeDialog;
    /**
     * Set by requestPolicyUrl, previewOrDownload and the share options. onFileReady and
     * onDownloadResponse branch on it, so it must hold the current request's action when the reply
     * arrives.
     */
    public int downloadAction; // 1 表示预览，2 表示分享，3 表示预览及下载，4 表示指定目录下载文件，5 微信分享 6其他分享
    /**
     * Kept from the last requestPolicyUrl call so onVerificationCodeInput can resend the same
     * request with a code.
     */
    public int downloadInType; //接口类型1 交强险 2 商业险 3 验车标识 4 非车 5 合一
    /**
     * The row currently acted on. Every URL, title and cache-name step reads it, so it is replaced
     * before each new request.
     */
    public DownBean selectedBean;
    public DialogShareFile shareDialog;//分享

    @Override
    public void addLiveDataObserver() {
        // The first observer receives downloaded files and toasts failures. The second receives
        // policy-URL replies and routes errors to onDownloadError. Both toggle the loading dialog.
        viewModel.getMutableResourceDownLoadLiveData().observe(this, this::onFileReady, null, T::showToast, this::setLoadingDialogVisible);
        viewModel.getDownloadPdfResponseMutableResourceLiveData().observe(this, this::onDownloadResponse, this::onDownloadError, this::setLoadingDialogVisible);
    }

    /**
     * Closes the verification dialog so a failed request does not leave it open behind the toast.
     */
    private void onDownloadError(ApiException apiException) {
        if (null != policyCodeDialog) {
            policyCodeDialog.dismiss();
        }
        T.showToast(apiException);
    }

    /**
     * 响应分享的文件
     */
    public final void onFileReady(File file) {
        // 判断文件是否下载完成，再开启activity分享或浏览
        if (file.length() < 50 * 1024) {
            //小于50kb的文件视为错误文件
            T.showToast("尊敬的客户您好，" + selectedBean.getTitle() + "暂不支持下载，请稍后重试");
            // The small file is deleted because downloadFile reuses any existing cached file.
            // Without this, the next tap would pick up the bad file again instead of downloading.
            FileUtil.deleteFile(file);
            L.e("deleteFile：" + file.getAbsolutePath());
            return;
        }
        // Action 4 only saves the file, which stays in the app storage folder named in the toast.
        if (downloadAction == 4) {
            T.showToast("已下载到" + file.getParent() + "文件夹");
            shareDialog.dismiss();
            return;
        }
        if (downloadAction == 5) {
            if (shareDialog != null) {
                shareDialog.shareWxFile(file);
                shareDialog.dismiss();
            }
            return;
        }
        if (downloadAction == 6) {
            if (shareDialog != null) {
                shareDialog.shareFileMore(file);
                shareDialog.dismiss();
            }
            return;
        }
        // Action 3 previews the local copy. Actions 1 and 2 never reach here with a file, so they
        // do nothing.
        if (downloadAction == 3) {
            openPreview(selectedBean.getTitle(), file.getAbsolutePath(), false);
        }
    }

    /**
     * 组装需要分享的
     */
    public final void loadDownBeans() {
        // Cleared first so that reloading does not duplicate rows.
        downBeans.clear();
        if (!TextUtils.isEmpty(orderInfo.getCiPolicyNo())) {
            String fileName = buildFileName("交强险", null);
            downBeans.add(new DownBean("交强险电子保单", fileName, orderInfo.getCiPolicyNo(), 1, ""));
        }
        if (!TextUtils.isEmpty(orderInfo.getBiPolicyNo())) {
            String fileName = buildFileName("商业险", null);
            downBeans.add(new DownBean("商业险电子保单", fileName, orderInfo.getBiPolicyNo(), 2, ""));
        }
        // The inspection-mark row exists only when a compulsory policy exists. Its policy number
        // is empty, so its row hides the number, and its URL is fetched with inType 3.
        if (!TextUtils.isEmpty(orderInfo.getCiPolicyNo())) {
            String fileName = buildFileName("交强险验车标识", null);
            downBeans.add(new DownBean("交强险验车标识", fileName, "", 3, ""));
        }
        //非车列表
        if (null != nonInsBeans && nonInsBeans.size() > 0) {
            Iterator it = nonInsBeans.iterator();
            while (it.hasNext()) {
                NoninsBeanJoin bean = (NoninsBeanJoin) it.next();
                // For example, product "X" with insured count 2 gives the title "Xx2".
                String title = String.format(Locale.SIMPLIFIED_CHINESE, "%sx%d", bean.getProductFullName(), bean.getInsCount()); //非车标题后面加数量
                String fileName = buildFileName(bean.getProductFullName(), null);
                // Non-car rows carry the URL from the intent extras, with null turned into an
                // empty string. An empty URL later triggers a fetch with inType 4.
                downBeans.add(new DownBean(title, fileName, bean.getNonPolicyNo(), 4, StringUtils.trimNull(bean.getUrl())));
            }
        }
        viewBinding.lvList.setAdapter(new DownBeanListAdapter(downBeans));
    }

    //没有下载路径时需要重新获取下载路径后判断
    public final void downloadOrShare(DownBean downBean) {
        selectedBean = downBean;
        // A row without a URL is fetched with action 2, so the reply opens the share dialog
        // instead of a preview.
        if (TextUtils.isEmpty(selectedBean.getUrl())) {
            requestPolicyUrl(selectedBean.getInType(), 2, "", "");
        } else {
            showShareDialog();
        }
    }

    //获取保单下载地址
    public final void requestPolicyUrl(int inType, int action, String verificationCodeKey, String verificationCode) {
        this.downloadInType = inType;
        this.downloadAction = action;
        String token = SpUtils.getInstance().getToken();
        // The token comes from shared preferences. The key and code are empty on the first call
        // and are filled only when resent from the verification dialog.
        viewModel.downloadPolicyUrl(token, orderInfo.getOrder(), inType, verificationCodeKey, verificationCode);
    }

    /**
     * Handles every policy-URL reply. On success it stores URLs and continues according to
     * downloadInType and downloadAction. Otherwise it either asks for a verification code or shows
     * help or an error message.
     */
    public final void onDownloadResponse(DownloadPdfResponse policyBean) {
        if (null != policyCodeDialog) {
            policyCodeDialog.setProgressBarGone();
        }
        if (policyBean.isSuccess()) {
            if (null != policyCodeDialog) policyCodeDialog.dismiss();
            // An inType 4 reply returns URLs for every non-car policy at once. Each non-car row is
            // matched by policy number and given its URL, so later taps on other non-car rows skip
            // the request.
            if (downloadInType == 4) {
                //获取非车下载地址
                if (null != nonInsBeans && nonInsBeans.size() > 0) {
                    if (null != policyBean.getNonPdfInfos() && policyBean.getNonPdfInfos().size() > 0) {
                        for (DownBean item : (List<DownBean>) downBeans) {
                            for (NoninsBeanJoin pdfInfosBean : policyBean.getNonPdfInfos()) {
                                if (item.getInType() == 4 && !TextUtils.isEmpty(item.getPolicy()) && !TextUtils.isEmpty(pdfInfosBean.getNonPolicyNo())) {
                                    if (item.getPolicy().equals(pdfInfosBean.getNonPolicyNo()))
                                        item.setUrl(pdfInfosBean.getUrl());
                                }
                            }
                        }
                    }
                }
                // Continues only if the matching above gave the selected row a URL. Otherwise
                // nothing further happens.
                if (selectedBean != null && !TextUtils.isEmpty(selectedBean.getUrl())) {
                    if (downloadAction == 1) {
                        previewOrDownload();
                    } else {
                        showShareDialog();
                    }
                }
            } else if (downloadInType == 5) {
                //获取合一保单url
                if (selectedBean != null && !TextUtils.isEmpty(policyBean.getUrl())) {
                    selectedBean.setUrl(policyBean.getUrl());
                    // The share title of the merged file uses the generated-type list as its
                    // suffix. For example, generates [1, 2] gives the suffix "(交强险,商业险)" in place
                    // of a plain title.
                    selectedBean.setShareTitle(buildFileName("", policyBean.getGenerates()));
                    // Any value other than 1 shows a prompt. Its continue button runs
                    // onRetryShareClick, which opens the share dialog anyway, and its other button
                    // only closes the prompt.
                    if (policyBean.getAllGenerate() == 1) {
                        showShareDialog();
                    } else {
                        DialogTool.createTwoButErrorStyleTwo(this, 4, "提示", false, "不分电子保单还在生成中，是否继续获取分享？", Gravity.START,
                                com.example.common.R.color.c_222222, "暂不", "继续获取", v -> ((Dialog) v.getTag()).dismiss(), this::onRetryShareClick);
                    }
                }
            } else {
                //获取交强、商业保单、验车标识 其他保单  下载地址
                if (selectedBean != null && !TextUtils.isEmpty(policyBean.getUrl())) {
                    selectedBean.setUrl(policyBean.getUrl());
                    if (downloadAction == 1) {
                        //预览
                        previewOrDownload();
                    } else {
                        showShareDialog();
                    }
                }
            }
        } else {
            //如果获取保单验证码
            if (policyBean.getCode().equals("NEED_VERIFICATION")) {
                CodeRes info = new CodeRes();
                info.setVerificationCode(policyBean.getVerificationCodeImg());
                info.setVerificationKey(policyBean.getVerificationCodeKey());
                info.setType(String.valueOf(downloadInType));
                if (policyCodeDialog != null && policyCodeDialog.isShowing()) {
                    policyCodeDialog.refreshCode(info);
                    policyCodeDialog.ShowError(policyBean.getDesc());
                } else {
                    policyCodeDialog = new DialogPolicyCode(this, info);
                    policyCodeDialog.setOnCheckBxCodeListener(this::onVerificationCodeInput);
                    policyCodeDialog.show();
                }
            } else {
                if (policyCodeDialog != null) {
                    policyCodeDialog.dismiss();
                }
                // When help entries are present, a guide dialog shows them and its copy action
                // uses copyToClipboard. Otherwise only the reply's description is toasted.
                if (null != policyBean.getePolicyDownHelps() && !policyBean.getePolicyDownHelps().isEmpty()) {
                    DialogShowGuidePolicy policy = new DialogShowGuidePolicy(this, policyBean.getePolicyDownHelps(), this::copyToClipboard);
                    policy.show();
                } else {
                    T.showToast(policyBean.getDesc());
                }
            }
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        if (getIntent() != null) {
            // "nonins" may be absent, leaving nonInsBeans null, which loadDownBeans tolerates by
            // adding no non-car rows.
            orderInfo = getIntent().getParcelableExtra("info");
            nonInsBeans = getIntent().getParcelableArrayListExtra("nonins");
        }
        //未拿到传递的保单信息
        if (orderInfo == null) return;
        String describeTypeText = String.format("%s-电子保单", orderInfo.getLicenseNo());
        viewBinding.titleInsurancePolicy.setCenterText(describeTypeText);
        initDownBeans();
        bindListeners();
    }

    /**
     * 获取对应角色被保人名字
     */
    public final String getInsuredNameByRole() {
        // Returns the insured name of the first user whose role matches. City "450100" matches
        // role "3" and every other city matches role "2". Users with an empty role are skipped,
        // and the result is null when no user matches or orderInfo is null.
        if (null != orderInfo && null != orderInfo.getUsers() && orderInfo.getUsers().size() != 0) {
            //获取被保人名字
            List<User> userList = orderInfo.getUsers();
            for (User user : userList) {
                if (TextUtils.isEmpty(user.getRole())) {
                    continue;
                }
                if (orderInfo.getCity().equals("450100")) {
                    if (user.getRole().equals("3")) {
                        return user.getInsuredName();
                    }
                } else {
                    if (user.getRole().equals("2")) {
                        return user.getInsuredName();
                    }
                }
            }
        }
        return null;
    }

    /**
     * 获取下载保单保险类型
     */
    public final String buildInsTypeSuffix(List list) {
        StringBuilder title = new StringBuilder();
        if (null != list && !list.isEmpty()) {
            title.append("(");
            Iterator it = list.iterator();
            while (it.hasNext()) {
                int i = (int) it.next();
                if (1 == i) title.append("交强险,");
                if (2 == i) title.append("商业险,");
                if (4 == i) title.append("驾乘险,");
            }
            title.append(")");
            // This removes the last comma before ")". For example, [1, 2] builds "(交强险,商业险,)",
            // which becomes "(交强险,商业险)". Values other than 1, 2 and 4 add nothing, so a list
            // holding only such values yields "()".
            title.replace(title.length() - 2, title.length() - 1, ""); //去除最后一个逗号
        }
        return title.toString();
    }

    /**
     * 文件名 被保人-车牌号(车险类型)
     * 如果没有车牌号则用车架号
     */
    public final String buildFileName(String title, List list) {
        // For example, insured "A", a valid plate "P", title "交强险" and no list give "A-P(交强险)"
        // followed by today's date as yyyyMMdd. An invalid plate is replaced by the VIN, and a
        // null orderInfo leaves only the suffix and the date.
        StringBuilder fileName = new StringBuilder();
        if (null != orderInfo) {
            if (!TextUtils.isEmpty(getInsuredNameByRole())) {
                fileName.append(getInsuredNameByRole()).append("-");
            }
            if (ValidateUtils.isCarnumberNO(orderInfo.getLicenseNo())) {
                fileName.append(orderInfo.getLicenseNo());
            } else {
                fileName.append(orderInfo.getVin());
            }
        }
        // A non-empty type suffix wins over the title. An empty title with no list yields "()".
        if (!TextUtils.isEmpty(buildInsTypeSuffix(list))) {
            fileName.append(buildInsTypeSuffix(list));
        } else {
            //文件名带上(交强险、商业险、非车)
            fileName.append("(").append(title).append(")");
        }
        fileName.append(DateUtils.getUserDate("yyyyMMdd"));
        return fileName.toString();
    }

    public final void reloadDownBeans() {

        loadDownBeans();
    }


    /**
     * 初始化下载列表
     */
    public final void initDownBeans() {

        reloadDownBeans();
    }


    private void bindListeners() {

        viewBinding.titleInsurancePolicy.setOnLeftClickListener(this::onBackClick);
        viewBinding.btnAll.setOnClickListener(this::onMergeClick);
    }

    /**
     * The share dialog opens first, then the prompt dialog stored in the view's tag is closed.
     */
    public final void onRetryShareClick(View v) {

        showShareDialog();

        ((Dialog) v.getTag()).dismiss();
    }

    public final void showShareDialog() {
        // A new dialog is built on each call, replacing the reference that onFileReady later
        // dismisses.
        shareDialog = new DialogShareFile(this, selectedBean, this::onShareOptionClick);
        shareDialog.show();
    }

    /**
     * The dialog's two values go in as key and code. The last inType and action are reused, so the
     * reply continues the interrupted flow.
     */
    public final void onVerificationCodeInput(String etCode, String code) {
        requestPolicyUrl(downloadInType, downloadAction, etCode, code);
    }

    public final void copyToClipboard(String number) {
        ClipData mClipData = ClipData.newPlainText("text", number);
        // When manager is null, nothing is copied and no toast is shown.
        if (null != manager) {
            manager.setPrimaryClip(mClipData);
            T.showToast("已复制");
        }
    }

    //点击返回
    public final void onBackClick(View v) {

        finish();
    }

    public final void onMergeClick(View v) {

        // The merged row is not part of the list. It is built here with inType 5, an empty URL and
        // action 2, so the reply leads to sharing.
        selectedBean = new DownBean("合一电子保单", "", "", 5, "");
        requestPolicyUrl(selectedBean.getInType(), 2, "", "");
    }

    public final void onShareOptionClick(View v) {
        // Each option sets the action that onFileReady applies once the download finishes. An id
        // that matches none of them does nothing.
        if (v.getId() == com.example.insurance.R.id.ll_saveFile) { //saveFile
            downloadAction = 4;
            downloadSelected();
        } else if (v.getId() == com.example.insurance.R.id.ll_WeChat) { // WeChat
            downloadAction = 5;//分享
            downloadSelected();
        } else if (v.getId() == com.example.insurance.R.id.ll_more) { // more
            downloadAction = 6;//其他分享
            downloadSelected();
        }

    }

    // 预览
    public final void previewSelected(DownBean downBean) {

        selectedBean = downBean;
        if (TextUtils.isEmpty(selectedBean.getUrl())) {
            requestPolicyUrl(selectedBean.getInType(), 1, "", "");
        } else {
            previewOrDownload();
        }
    }


    public final void openPreview(String title, String path, boolean forceShowShareButton) {
        PreviewFileActivity.startActivity(this, PreviewBuilder.with().setTitle(title).setFileUrl(path).setShowShare(forceShowShareButton).build());
    }

    public final void previewOrDownload() {

        // A PDF URL is previewed directly from the URL. Any other URL is first downloaded with
        // action 3, and onFileReady then previews the local file.
        if ((selectedBean != null) && FileUtils.isPdf(selectedBean.getUrl())) {

            openPreview(selectedBean.getTitle(), selectedBean.getUrl(), false);
        } else {

            downloadAction = 3;
            downloadSelected();
        }

    }

    //下载选中的文件
    public final void downloadSelected() {
        // Does nothing when no row is selected or it still has no URL.
        if (selectedBean != null && !TextUtils.isEmpty(selectedBean.getUrl())) {
            downloadFile();
        }
    }

    public void downloadFile() {
        // The cache name is the MD5 of the row title, plus the order number, plus ".pdf". The same
        // row in the same order therefore always maps to the same file.
        String fileName = Md5Utils.MD5(selectedBean.getTitle()) + orderInfo.getOrder() + ".pdf";
        //先判断文件是否存在，再决定是否下载
        File file = new File(FileUtils.getAppStoragePath(), fileName);
        // An existing file is reused only when the URL is not a PDF link. PDF links are always
        // downloaded again.
        if (!FileUtils.isPdf(selectedBean.getUrl()) && file.exists()) {
            L.d("file", "文件存在");
            onFileReady(file);
        } else {
            L.d("file", "文件不存在");
            viewModel.downloadFile(selectedBean.getUrl(), FileUtils.getAppStoragePath(), fileName);
        }
    }

    @NonNull
    @Override
    public ActivitySelectdownBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivitySelectdownBinding.inflate(layoutInflater);
    }

    @NonNull
    @Override
    public OrderViewModel createViewModel() {
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }

    /**
     * Adapter over downBeans that binds each row's title, policy number and button visibility, and
     * forwards button taps to the activity.
     */
    public class DownBeanListAdapter extends BaseListViewBindingAdapter {

        public DownBeanListAdapter(List list) {
            super(list);
        }

        @Override
        public LayoutDownItemBinding onBindingView(LayoutInflater layoutInflater) {
            return LayoutDownItemBinding.inflate(layoutInflater);
        }

        @Override
        public void onBindingData(BaseListViewBindingAdapter.BaseHolder hld, Object t, int position) {
            DownBean item = (DownBean) t;
            bindItem(hld, item, position);
        }

        // 绑定列表项
        public void bindItem(BaseListViewBindingAdapter.BaseHolder holder, final DownBean item, int position) {
            if (item != null) {
                ((LayoutDownItemBinding) holder.getViewBinding()).tvTitle.setText(TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());

                // Rows without a policy number hide the number. Non-car rows also hide their
                // buttons, with INVISIBLE keeping the space, while the inspection-mark row keeps
                // its buttons.
                if (TextUtils.isEmpty(item.getPolicy())) {
                    if (item.getInType() == 4) //非车隐藏
                        ((LayoutDownItemBinding) holder.getViewBinding()).llButton.setVisibility(View.INVISIBLE);
                    else
                        ((LayoutDownItemBinding) holder.getViewBinding()).llButton.setVisibility(View.VISIBLE);
                    ((LayoutDownItemBinding) holder.getViewBinding()).tvPolicy.setVisibility(View.GONE);
                } else {
                    ((LayoutDownItemBinding) holder.getViewBinding()).tvPolicy.setVisibility(View.VISIBLE);
                    ((LayoutDownItemBinding) holder.getViewBinding()).tvPolicy.setText(item.getPolicy());
                    ((LayoutDownItemBinding) holder.getViewBinding()).llButton.setVisibility(View.VISIBLE);
                }
                // 预览
                ((LayoutDownItemBinding) holder.getViewBinding()).tvPreview.setOnClickListener(v -> previewFromList(item));
                // 分享
                ((LayoutDownItemBinding) holder.getViewBinding()).tvGet.setOnClickListener(v -> shareFromList(item));
            }
        }

        //点击预览
        public final void previewFromList(DownBean item) {
            // Runs the preview path, which fetches a URL with action 1 when the row has none.
            SelectPolicyDownLoadActivity.this.previewSelected(item);
        }

        //点击分享
        public final void shareFromList(DownBean item) {
            // Runs the share path, which fetches a URL with action 2 when the row has none.
            SelectPolicyDownLoadActivity.this.downloadOrShare(item);
        }

    }


}
