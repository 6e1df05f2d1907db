/*
 * Lists the electronic policy documents of one order and lets the user preview each one or get it,
 * either saving it to a folder or sharing it through the share dialog. init reads the order and
 * any non-vehicle products from the intent, formatePolicy turns them into DownBean rows, and
 * DownItemAdapter binds the rows to the list. A row with no URL yet first goes through
 * getDownLoadPolicyUrl, which may stop for an image verification code before it stores the URL on
 * the row. Getting a file or previewing a non-PDF first asks for storage permission, then
 * downloads into the policy folder, and downLoadSuccess then saves, shares or previews the file
 * according to the request code.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.Manifest;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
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
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.example.common.utils.FileUtils;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.example.okhttp.OkHttpUtils;
import com.example.okhttp.callback.FileCallBack;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Rows in downBeans are shared by reference between the adapter and the network callbacks, so a
 * URL set on a row after a request is reused on the next click and skips the request.
 */
public class SelectPolicyDownLoadActivity extends BaseActivity {
    private ListView lvList;
    private TitleBar titleInsurancePolicy;
    public final String TAG = SelectPolicyDownLoadActivity.class.getSimpleName();
    @Override
    public String getTAG() {
        return TAG;
    }

    /**
     * Order from the intent; init stops early without it, so every later method may dereference
     * it.
     */
    private OrderInfo orderInfo;

    /**
     * Built by formatePolicy; each element is the same object that the adapter's click handlers
     * pass to get and preview.
     */
    private List<DownBean> downBeans;

    /**
     * Kept across requests so a wrong code can refresh the already-open dialog instead of stacking
     * a new one.
     */
    private DialogPolicyCode dialogPolicyCode;
    /**
     * Non-vehicle products from the intent; null or empty means no type 4 rows.
     */
    private ArrayList<NoninsBeanJoin> nonins;
    private TextView tvReceiptInfo;
    private TextView tvReceiptTip;

    @Override
    protected void initViews() {
        //按顺序查找控件，第一个缺失的控件抛出异常
        int missingId;
        // Each assignment happens inside its condition, so a later field stays null once an
        // earlier lookup fails and the exception is thrown.
        if ((lvList = (ListView) findViewById(R.id.lv_list)) == null) {
            missingId = R.id.lv_list;
        } else if ((titleInsurancePolicy = (TitleBar) findViewById(R.id.title_insurancePolicy)) == null) {
            missingId = R.id.title_insurancePolicy;
        } else if ((tvReceiptInfo = (TextView) findViewById(R.id.tv_receiptInfo)) == null) {
            missingId = R.id.tv_receiptInfo;
        } else if ((tvReceiptTip = (TextView) findViewById(R.id.tv_receiptTip)) == null) {
            missingId = R.id.tv_receiptTip;
        } else {
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    @Override
    protected void init() {
        // Both extras are read before the null check, so nonins may be set even when the order is
        // absent.
        if(getIntent()!=null){
            orderInfo=getIntent().getParcelableExtra("info");
            nonins= getIntent().getParcelableArrayListExtra("nonins");
        }
        // Without an order nothing is built: the list keeps no adapter and the title bar gets no
        // back listener.
        if(orderInfo==null)return;

        handleView();
        myEvent();


    }

    private void handleView(){
        handlePolicytView();
    }
    private void handlePolicytView() {
        formatePolicy();
    }




    /**
     * Row types follow the javadoc of getDownLoadPolicyUrl: 1 compulsory policy, 2 commercial
     * policy, 3 compulsory inspection sign, 4 non-vehicle.
     */
    private void formatePolicy() {
        downBeans=new ArrayList<>();
        if(!TextUtils.isEmpty(orderInfo.getCiPolicyNo())){
            downBeans.add(new DownBean("交强险电子保单",getShareTitle("交强险电子保单"),orderInfo.getCiPolicyNo(),1,""));
        }

        if(!TextUtils.isEmpty(orderInfo.getBiPolicyNo())){
            downBeans.add(new DownBean("商业险电子保单",getShareTitle("商业险电子保单"),orderInfo.getBiPolicyNo(),2,""));
        }

        // The inspection-sign row depends on the compulsory policy number but carries an empty
        // policy number, so its row hides the policy text while keeping its buttons.
        if(!TextUtils.isEmpty(orderInfo.getCiPolicyNo())){
            downBeans.add(new DownBean("交强险验车标识",getShareTitle("交强险验车标识"),"",3,""));
        }

        // Each product becomes one row titled name and count, e.g. name "P" with count 2 gives
        // "Px2"; its URL may already be known from the intent, in which case no URL request is
        // needed.
        if(nonins!=null&&nonins.size()>0){
            for(NoninsBeanJoin noninsBeanJoin:nonins){
                downBeans.add(new DownBean(
                        String.format(Locale.SIMPLIFIED_CHINESE,"%sx%d",noninsBeanJoin.getProductFullName(),noninsBeanJoin.getInsCount()),
                        getShareTitle(noninsBeanJoin.getProductFullName()),
                        noninsBeanJoin.getNonPolicyNo(),4,
                        StringUtils.trimNull(noninsBeanJoin.getUrl())));
            }
        }
        // The adapter is set only once, after all rows are added, so the list is shown complete.
        lvList.setAdapter(new DownItemAdapter());
    }
    /**
     * Builds text, license number and the first matching user's insured name joined by
     * underscores, e.g. "X", "L" and a matching user "N" give "X_L_N"; with no users or no match
     * the result is "X_L".
     */
    private String getShareTitle(String text){
        StringBuilder shareTitle=new StringBuilder();
        shareTitle.append(text);
        if(orderInfo!=null){
            shareTitle.append("_");
            shareTitle.append(orderInfo.getLicenseNo());
            if(orderInfo.getUsers()!=null&&orderInfo.getUsers().size()>0){
                for(User user:orderInfo.getUsers()){
                    if(!TextUtils.isEmpty(user.getRole())){
                        // The role that counts depends on the order's city: for "450100" it is
                        // role "3", otherwise role "2"; users with an empty role are skipped.
                        if(orderInfo.getCity().equals("450100")){
                            if(user.getRole().equals("3")){
                                shareTitle.append("_");
                                shareTitle.append(user.getInsuredName());
                                break;
                            }
                        }else{
                            if(user.getRole().equals("2")){
                                shareTitle.append("_");
                                shareTitle.append(user.getInsuredName());
                                break;
                            }
                        }
                    }
                }
            }
        }

        return shareTitle.toString();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_selectdown;
    }

    private void myEvent() {
        titleInsurancePolicy.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * The share option is passed as false from both callers, so the preview screen is opened
     * without sharing.
     */
    private void preview(String title,String fileUrl,
                             boolean showShare) {

        PreviewFileActivity.startActivity(this,
                PreviewBuilder.with()
                        .setTitle(title)
                        .setFileUrl(fileUrl)
                        .setShowShare(showShare)
                        .build());
    }


    /**
     * 获取文件
     *
     * 如果之前还未请求保单下载地址，需要根据type重新请求地址后再弹出分享文件框
     */
    private void get(final DownBean downBean){
        // With no URL the request uses source 2, so a successful reply opens the share dialog
        // instead of a preview.
        if(TextUtils.isEmpty(downBean.getUrl())){
            getDownLoadPolicyUrl(downBean.getInType(),2,downBean,"","");
        }else{
            showDialog(downBean);
        }
    }

    /**
     * 预览PDF
     * <p>
     * 如果是要预览PDF，并且之前还未请求保单下载地址，需要根据type重新请求地址后再预览
     */
    private void preview(final DownBean downBean){
        //执行跳转到预览view
        if(TextUtils.isEmpty(downBean.getUrl())){
            // Source 1 makes a successful reply continue with previewOrDownload on this same row.
            getDownLoadPolicyUrl(downBean.getInType(),1,downBean,"","");
        }else{
            previewOrDownload(downBean);
        }
    }

    private void previewOrDownload(DownBean downBean) {
        // A PDF URL is handed to the preview screen as it is; any other file is first downloaded
        // locally under request code 5 and then previewed from its path.
        if(FileUtils.isPdf(downBean.getUrl())){
            preview(downBean.getTitle(),downBean.getUrl(), false);
        }else{
            requestPermisson(5,downBean);
        }
    }


    /**
     *
     * @param type 保单类型    1:交强险电子保单 2:商业险电子保单 3:交强险验车标识 4:非车险
     * @param source 来源      1：预览电子保单 2：获取电子保单
     * @param downBean         文件携带信息
     * @param verificationCode 验证码
     * @param verificationCodeKey  验证码key
     */
    private void getDownLoadPolicyUrl(final int type, final int source, final DownBean downBean, String verificationCode, String verificationCodeKey) {
        // The wait dialog shown here is hidden in both callbacks. Verification code and key are
        // empty on the first call and filled when the verification dialog calls back in.
        showWaitDialog();
        Map<String,Object> paramsT=new HashMap<>();
        paramsT.put("token", SpUtils.getInstance().getToken());
        paramsT.put("order",orderInfo.getOrder());
        paramsT.put("type",type);
        paramsT.put("verificationCode",verificationCode);
        paramsT.put("verificationCodeKey",verificationCodeKey);


        // The reply either carries a URL, a list of non-vehicle URLs, a NEED_VERIFICATION code
        // with a code image and key, or another failure code whose description is shown.
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.downloadPolicyUrl,
                new NetResponse<DownloadPdfResponse>(){
                    @Override
                    public void onSuccessResponse(DownloadPdfResponse downloadPdfResponse) {
                        hideWaitDialog();
                        // Hides the verification dialog's progress on every reply, before it is
                        // known whether the dialog closes or stays open for a retry.
                        if(dialogPolicyCode!=null){
                            dialogPolicyCode.setProgressBarGone();
                        }
                        // A null reply ends the flow silently apart from closing the verification
                        // dialog.
                        if(downloadPdfResponse==null){
                            if(dialogPolicyCode!=null){
                                dialogPolicyCode.dismiss();
                            }
                            return;
                        }

                        if(downloadPdfResponse.isSuccess()){
                            if(dialogPolicyCode!=null){
                                dialogPolicyCode.dismiss();
                            }
                            //非车险
                            if(type==4){
                                // For non-vehicle rows one reply can hold several products, so
                                // every type 4 row whose policy number matches an entry gets that
                                // entry's URL, not just the clicked one.
                                if(nonins!=null&&nonins.size()>0
                                        &&downloadPdfResponse.getNonPdfInfos()!=null
                                        &&downloadPdfResponse.getNonPdfInfos().size()>0){
                                    // This loop variable and the inner nonins hide the parameter
                                    // and the field; after the loops downBean again means the
                                    // clicked row, which is itself one of the list elements and so
                                    // may have been updated.
                                    for(DownBean downBean:downBeans){
                                        for(NoninsBeanJoin nonins:downloadPdfResponse.getNonPdfInfos()){
                                            if(downBean.getInType()==4
                                                    &&!TextUtils.isEmpty(downBean.getPolicy())
                                                    &&!TextUtils.isEmpty(nonins.getNonPolicyNo())
                                                    &&downBean.getPolicy().equals(nonins.getNonPolicyNo())){
                                                downBean.setUrl(nonins.getUrl());
                                            }
                                        }
                                    }
                                }

                                // If no entry matched the clicked row's policy number, nothing
                                // further happens.
                                if(!TextUtils.isEmpty(downBean.getUrl())){
                                    //执行跳转到预览view
                                    if(source==1){
                                        previewOrDownload(downBean);
                                    }else{
                                        //点击获取，直接弹出分享文件框
                                        showDialog(downBean);
                                    }
                                }
                            }else{
                                // For types 1 to 3 a single URL is stored on the row so later
                                // clicks skip this request.
                                if(!TextUtils.isEmpty(downloadPdfResponse.getUrl())){
                                    downBean.setUrl(downloadPdfResponse.getUrl());
                                    //执行跳转到预览view
                                    if(source==1){
                                        previewOrDownload(downBean);
                                    }else{
                                        //点击获取，直接弹出分享文件框
                                        showDialog(downBean);
                                    }
                                }
                            }

                        }else{

                            // The verification dialog re-enters this method with the same type,
                            // source and row plus the user's code and key, so a correct code
                            // continues the original preview or share.
                            if(downloadPdfResponse.getCode().equals("NEED_VERIFICATION")){
                                CodeRes codeBx=new CodeRes();
                                codeBx.setVerificationCode(downloadPdfResponse.getVerificationCodeImg());
                                codeBx.setVerificationKey(downloadPdfResponse.getVerificationCodeKey());
                                codeBx.setType(String.valueOf(type));
                                // A wrong code arrives while the dialog is still open, so only the
                                // image and error text are refreshed.
                                if(dialogPolicyCode!=null&&dialogPolicyCode.isShowing()){
                                    dialogPolicyCode.refreshCode(codeBx);
                                    dialogPolicyCode.ShowError(downloadPdfResponse.getDesc());
                                }else{
                                    dialogPolicyCode=new DialogPolicyCode(SelectPolicyDownLoadActivity.this,codeBx);
                                    dialogPolicyCode.setOnCheckBxCodeListener(new DialogPolicyCode.checkBxCodeListener() {
                                        @Override
                                        public void onCheckBtn(String code, String key) {
                                            // Each submit starts a new request; the listener keeps
                                            // the type, source and row of the request that first
                                            // needed verification.
                                            getDownLoadPolicyUrl(type,source,downBean,code,key);
                                        }
                                    });
                                    dialogPolicyCode.show();
                                }
                            }else{
                                //只有图片验证码提示框显示，才显示隐藏框，否则有的接口只显示toast信息
                                if(dialogPolicyCode!=null){
                                    // Closing the dialog here covers a failure that follows a
                                    // submitted code.
                                    dialogPolicyCode.dismiss();
                                }
                                T.showToast(downloadPdfResponse.getDesc());
                            }


                        }

                    }

                    @Override
                    public void onErrorResponse(String ex) {
                        // Network errors also close the verification dialog, so the user must
                        // click again to retry.
                        hideWaitDialog();
                        if(dialogPolicyCode!=null){
                            dialogPolicyCode.dismiss();
                        }
                        T.showToast( ex);
                    }
                }, paramsT, TAG);

    }

    /**
     * Kept as a field because downLoadSuccess closes it after saving or sharing.
     */
    private DialogShareFile dialogShareFile;
    private void showDialog(final DownBean downBean) {
        // A new dialog is built on every call and replaces the stored one.
        dialogShareFile=new DialogShareFile(this, downBean, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    // Request codes 4 and 3 travel through the permission request and come back as
                    // permissionSuccess's requestCode.
                    case R.id.ll_WeChat:
                        //分享微信
                        requestPermisson(4,downBean);
                        break;
                    case R.id.ll_saveFile:
                        //下载到文件夹
                        requestPermisson(3,downBean);
                        break;

                }
            }
        });
        dialogShareFile.show();
    }

    //请求文件读写权限
    private void requestPermisson(int code,DownBean downBean) {
        // Code and row are handed to the base class so permissionSuccess can act on the same row.
        requestPermission(new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                code,downBean);
    }

    @Override
    public void permissionSuccess(int requestCode, Object object) {
        super.permissionSuccess(requestCode, object);
        // The object is cast to DownBean, so only DownBean values may be passed with these request
        // codes.
        if(object!=null){
            DownBean downBean= (DownBean) object;
            // Rows without a URL are ignored even after permission is granted.
            if(!TextUtils.isEmpty(downBean.getUrl())){
                downloadFile(downBean,requestCode);
            }

        }

    }


    /**
     * @param downBean 文件携带信息
     * @param requestCode  =3{下载到文件夹} =4{分享到微信} =5{执行预览PDF}
     */
    public void downloadFile(final DownBean downBean, final int requestCode) {
        // 文件名自行加上.pdf后缀
        final String fileName = downBean.getTitle()+ orderInfo.getOrder() +".pdf";

        // The file name is title, order number and ".pdf", e.g. title "T" and order "123" give
        // "T123.pdf"; a non-PDF file still gets this suffix.
        File downloadFile = new File(FileUtils.getPolicyPath(), fileName);
        // An existing file with the same name is reused without downloading, so the same document
        // of the same order is fetched once per device unless it is deleted.
        if (downloadFile.exists()) {
            L.d("file", "文件存在");
            downLoadSuccess(downBean,downloadFile, requestCode);
        } else {
            L.d("file", "文件不存在");
            // The download writes straight to the policy folder under the same name, which is what
            // lets the existence check above find it next time.
            OkHttpUtils
                    .get()
                    .url(downBean.getUrl())
                    .build()
                    .execute(new FileCallBack(FileUtils.getPolicyPath(), fileName) {
                                 @Override
                                 public void onBefore(Request request, int id) {
                                     showWaitDialog();
                                 }

                                 @Override
                                 public void inProgress(float progress, long diffSize, long current, long total, int id) {
                                 }

                                 @Override
                                 public void onError(Call call, Exception e, int id) {
                                     hideWaitDialog();
                                     // The failed download shows only the exception message; no
                                     // retry is made.
                                     T.showToast(e.getMessage());
                                 }

                                 @Override
                                 public void onResponse(File file, int id) {
                                     hideWaitDialog();
                                     L.e("onResponse :" + file.getAbsolutePath());
                                     // Downloaded and cached files go through the same size check
                                     // and dispatch.
                                     downLoadSuccess(downBean,file, requestCode);
                                 }
                             }
                    );
        }


    }

    private void downLoadSuccess(DownBean downBean,File file, int requestCode) {
        //小于50KB判断为下载不成功
        if(file.length()<51200){
            // Anything under 51200 bytes, i.e. 50 KB, is treated as a failed download and deleted,
            // so the next attempt downloads again instead of reusing it.
            T.showToast("尊敬的客户您好，"+downBean.getTitle()+"暂不支持下载，请稍后重试");
            FileUtil.deleteFile(file);
            return;
        }
        // Code 3 only reports the folder, code 4 hands the file to the share dialog, code 5 opens
        // the local copy in the preview screen.
        if(requestCode==3){
            T.showToast("已下载到"+file.getParent()+"文件夹");
            // Code 3 is only requested from the share dialog, so the field is set by then.
            dialogShareFile.dismiss();
        }else if(requestCode==4){
            // The null check guards the share path; the dialog is closed right after handing over
            // the file.
            if(dialogShareFile!=null){
                dialogShareFile.shareWxFile(file);
                dialogShareFile.dismiss();
            }
        }else if(requestCode==5){
            preview(downBean.getTitle(),file.getAbsolutePath(), false);
        }
    }



    /**
     * Binds each row's title, policy number and button visibility, and wires Preview and Get to
     * preview and get for that row.
     */
    class DownItemAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return downBeans==null?0:downBeans.size();
        }

        /**
         * Items are taken from downBeans by position inside getView, not through getItem or
         * getItemId.
         */
        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled views keep their ViewHolder in the tag, so child views are looked up only
            // once per inflated row.
            if(convertView==null){
                convertView= LayoutInflater.from(SelectPolicyDownLoadActivity.this)
                        .inflate(R.layout.layout_down_item,null);
                holder=new ViewHolder(convertView);
                convertView.setTag(holder);
            }else{
                holder= (ViewHolder) convertView.getTag();
            }
            // A null row keeps whatever the recycled view last showed.
            final DownBean downBean=downBeans.get(position);
            if(downBean==null)return convertView;

           holder.tv_title.setText(TextUtils.isEmpty(downBean.getTitle())?"":downBean.getTitle());
            // Rows without a policy number hide the number text; among them only non-vehicle rows
            // also hide the buttons, with INVISIBLE so the row keeps its height.
            if(TextUtils.isEmpty(downBean.getPolicy())){
                if(downBean.getInType()==4){
                    //无保单号不显示
                    holder.ll_button.setVisibility(View.INVISIBLE);
                }else{
                    holder.ll_button.setVisibility(View.VISIBLE);
                }

                holder.tv_policy.setVisibility(View.GONE);
            }else{
                holder.tv_policy.setVisibility(View.VISIBLE);
                holder.tv_policy.setText(downBean.getPolicy());
                holder.ll_button.setVisibility(View.VISIBLE);
            }

            // Listeners are set again on every bind so a recycled view always acts on its current
            // row.
            holder.tv_preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    preview(downBean);
                }
            });

            holder.tv_get.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    get(downBean);
                }
            });

            return convertView;
        }

        /**
         * Holds the child views of one inflated row so getView can rebind without searching the
         * layout again.
         */
        class ViewHolder{

            TextView tv_title;
            TextView tv_policy;
            TextView tv_preview;
            TextView tv_get;
            LinearLayout ll_button;

            ViewHolder(View convertView){
                tv_title=(TextView)convertView.findViewById(R.id.tv_title);
                tv_policy=(TextView)convertView.findViewById(R.id.tv_policy);
                tv_preview=(TextView)convertView.findViewById(R.id.tv_preview);
                tv_get=(TextView)convertView.findViewById(R.id.tv_get);
                ll_button=(LinearLayout)convertView.findViewById(R.id.ll_button);
            }

        }
    }


}
