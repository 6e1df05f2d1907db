/*
 * Form for adding or editing a bank card: card number, bank, branch and cardholder. An incoming
 * BankCardDetailBean under Contacts.bankInfo switches it to edit mode, which prefills the fields
 * and returns the edited bean with RESULT_OK on success; without one, a successful save simply
 * leaves through back handling. The scan icon launches CameraActivity through cameraLauncher, and
 * the returned picture is uploaded through PayViewModel.uploadAndRecognize. RecognizeService turns
 * that result into a RecBankCardBean that fills the number and bank fields. A TextWatcher on the
 * number field groups digits in fours and looks up the bank from the first six digits;
 * fillingFromOcr suppresses that lookup while OCR text is written.
 */
package com.gartevio.shengdachexian1.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.FileUtils;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityAddbankcardnumberBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.net.response.APIResponse;
import com.example.ocr_ui.CameraActivity;
import com.example.ocr_ui.bean.PictureInfo;
import com.gartevio.shengdachexian1.base.bean.BankCardDetailBean;
import com.gartevio.shengdachexian1.base.bean.RecBankCardBean;
import com.gartevio.shengdachexian1.base.response.DrivingRecognitionResponse;
import com.gartevio.shengdachexian1.event.Recognition;
import com.gartevio.shengdachexian1.ocr.RecognizeService;
import com.gartevio.shengdachexian1.utils.BankInfo;
import com.gartevio.shengdachexian1.utils.CheckPartyUtil;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.vm.PayViewModel;

import java.io.File;

/**
 * 添加/修改银行卡卡号
 */
public class AddBankCardNumberActivity extends BaseMvvmActivity<ActivityAddbankcardnumberBinding, PayViewModel>
        implements View.OnClickListener {

    /**
     * 是否借用了OCR填充
     */
    public boolean fillingFromOcr = false;

    /**
     * Null selects add mode; fillCardDetail reads it once and handleAddBankResponse uses it again
     * to choose between going back and returning a result.
     */
    public BankCardDetailBean bankCardDetail;
    /**
     * Set by cameraLauncher before the upload starts and read later by handleRecognitionResponse,
     * so a response is transformed with the type of the most recent capture; 0 means unsupported.
     */
    public int recognitionType;

    /**
     * Checks the trimmed fields in on-screen order and toasts only the first empty one;
     * submitBankCard later sends the untrimmed text, removing only spaces from the card number.
     */
    private boolean validateInputs() {
        // 银行卡号
        String card=viewBinding.edBankCardId.getText().toString().trim();
        if(TextUtils.isEmpty(card)){
            T.showToast("请输入银行卡号");
            return false;
        }
        // 银行卡类型
        String cardType=viewBinding.edBankCardType.getText().toString().trim();
        if(TextUtils.isEmpty(cardType)){
            T.showToast("请输入银行卡所属银行");
            return false;
        }
        // 银行卡支行
        String branch=viewBinding.etSubbranch.getText().toString().trim();
        if(TextUtils.isEmpty(branch)){
            T.showToast("请输入银行卡所在的支行名称");
            return false;
        }
        // 持卡人
        String person=viewBinding.etBankCardPersonName.getText().toString().trim();
        if(TextUtils.isEmpty(person)){
            T.showToast("请输入持卡人姓名");
            return false;
        }
        return true;
    }

    private void handleRecognitionResponse(DrivingRecognitionResponse drivingRecognitionResponse){
        if(drivingRecognitionResponse.isSuccess()){
            // recognitionType is the value stored when the picture came back from the camera.
            RecognizeService.getInstance().transform(drivingRecognitionResponse, recognitionType, new RecognizeService.ServiceListener() {
                @Override
                public void onError(String msg) {
                    T.showToast(msg);
                }

                @Override
                public void onResult(Recognition result) {
                    if(result instanceof RecBankCardBean){
                        RecBankCardBean bankCardBean=(RecBankCardBean)result;
                        // The number's setText fires the card watcher synchronously; with the flag
                        // set, its bank lookup is skipped, and the OCR bank name written next
                        // stays in the field.
                        fillingFromOcr = true;
                        viewBinding.edBankCardId.setText(bankCardBean.getCardNumber());
                        // Bank name and card type are joined with no separator.
                        viewBinding.edBankCardType.setText(String.format("%s%s", bankCardBean.getBankName(), bankCardBean.getBankCardType()));
                        fillingFromOcr = false;

                    }
                }
            });
        }else{
            T.showToast(drivingRecognitionResponse.getDesc());
        }
    }

    /**
     * Both modes are chosen here. Add mode hides the cancel button; edit mode maps null or empty
     * bean values to "" before filling each field.
     */
    private void fillCardDetail(){
        //银行卡号信息填充
        bankCardDetail = getIntent().getParcelableExtra(Contacts.bankInfo);
        if(bankCardDetail==null){
            viewBinding.btnConfirm.setText("保存信息");
            viewBinding.btnCancel.setVisibility(View.GONE);
        }else{
            viewBinding.btnConfirm.setText("确认修改");
            // Setting the number runs the card watcher, whose bank lookup may fill the bank field;
            // the next line then overwrites it with the bean's bank name.
            viewBinding.edBankCardId.setText(TextUtils.isEmpty(bankCardDetail.getCardNo())?"":bankCardDetail.getCardNo());
            viewBinding.edBankCardType.setText(TextUtils.isEmpty(bankCardDetail.getBankName())?"":bankCardDetail.getBankName());
            viewBinding.etSubbranch.setText(TextUtils.isEmpty(bankCardDetail.getSubbranchName())?"":bankCardDetail.getSubbranchName());
            viewBinding.etBankCardPersonName.setText(TextUtils.isEmpty(bankCardDetail.getCardholder())?"":bankCardDetail.getCardholder());
        }
    }

    private void setListener() {
        //标题栏
        viewBinding.addBankNumberTitle.setOnLeftClickListener(this);
        //扫描银行卡
        viewBinding.ivCardScanner.setOnClickListener(this);
        //确认按钮
        viewBinding.btnConfirm.setOnClickListener(this);
        //取消按钮
        viewBinding.btnCancel.setOnClickListener(this);
        //银行卡规则
        addCardNumberWatcher();
    }

    /**
     * Spaces inserted by the watcher are stripped, e.g. "6222 0212 3456 7890" is sent as
     * "6222021234567890".
     */
    public final void submitBankCard(){
        viewModel.addBank(SpUtils.getInstance().getToken(), viewBinding.edBankCardType.getText().toString(), viewBinding.edBankCardId.getText().toString().replace(" ", ""),
                viewBinding.etBankCardPersonName.getText().toString(), viewBinding.etSubbranch.getText().toString());
    }


    @Override
    public void addLiveDataObserver() {
        // Both requests share setLoadingDialogVisible, so either one toggles the same loading
        // dialog.
        viewModel.getAddBankResponseMutableResourceLiveData().observe(this, this::handleAddBankResponse, T::showToast, this::setLoadingDialogVisible);
        viewModel.getRecognitionResponseMutableResourceLiveData().observe(this, this::handleRecognitionResponse, T::showToast, this::setLoadingDialogVisible);
    }

    public final void handleAddBankResponse(@NonNull APIResponse apiResponse) {
        if(apiResponse.isSuccess()){
            // Add mode: leaves through the back-press handling without setting a result.
            if(bankCardDetail==null){
                handleOnBackPressedCallback();
            }else{
                // Edit mode reuses the launching intent so its other extras travel back; the
                // returned bean is rebuilt from the form fields, not from the server response.
                Intent resultIntent=getIntent();
                BankCardDetailBean bankCardDetailBean=new BankCardDetailBean();
                bankCardDetailBean.setBankName(viewBinding.edBankCardType.getText().toString());
                bankCardDetailBean.setCardNo(viewBinding.edBankCardId.getText().toString().replace(" ", ""));
                bankCardDetailBean.setCardholder(viewBinding.etBankCardPersonName.getText().toString());
                bankCardDetailBean.setSubbranchName(viewBinding.etSubbranch.getText().toString());
                resultIntent.putExtra(Contacts.bankInfo,bankCardDetailBean);
                setResult(Activity.RESULT_OK,resultIntent);
                finish();
            }
        }else{
            T.showToast(apiResponse.getDesc());
        }
    }

    /**
     * 对银行卡输入框进行基本的校验格式化
     */
    public final void addCardNumberWatcher() {

        // Android calls beforeTextChanged, onTextChanged and afterTextChanged in that order for
        // each edit. The first two decide whether afterTextChanged should reformat, and the
        // watcher's own setText re-enters all three.
        viewBinding.edBankCardId.addTextChangedListener(new TextWatcher() {
            public char[] charBuffer;
            // Total length including spaces before the edit, compared with currentLength to skip
            // edits that keep the length.
            public int previousLength = 0; // 输入之前的长度
            public int currentLength = 0;
            // True between onTextChanged and afterTextChanged when a reformat is due; while it is
            // still set, the nested change caused by setText stops in onTextChanged, which
            // prevents endless reformatting.
            public boolean formatPending = false; //格式化数据 标记符
            public int cursorPosition = 0; // 保存光标的位置
            // Receives the full new text in onTextChanged and is rebuilt in place with spaces at
            // the group boundaries.
            public final StringBuffer digitBuffer = new StringBuffer();
            // Spaces in the text before the edit, used to work out how far the cursor must move
            // after regrouping.
            public int spaceCount = 0;

            @Override
            public void afterTextChanged(Editable editable) {

                // Counts digits only, so the 16–19 range below ignores the grouping spaces.
                int len = editable.toString().replace(" ", "").length();

                // The lookup runs as soon as the number reaches 16 digits and on every edit up to
                // 19; len of at least 16 guarantees the six-character prefix exists.
                if (len >= 16 && len <= 19 && !fillingFromOcr) {
                    //16-19位银行卡，匹配所属银行
                    String bank = BankInfo.getNameOfBank(editable.toString().replace(" ", "").substring(0, 6).toCharArray(), 0);
                    // A match replaces whatever bank text the user typed, and no match clears it.
                    if (bank.contains("无法匹配到对应的银行"))
                        viewBinding.edBankCardType.setText("");
                    else//匹配到了所属银行则填充
                        viewBinding.edBankCardType.setText(bank);

                }
                if (formatPending) {
                    //记录当前光标位置
                    cursorPosition = viewBinding.edBankCardId.getSelectionEnd();

                    // 去掉全部空格
                    for (int i = 0; i < digitBuffer.length(); ) {
                        if (digitBuffer.charAt(i) != ' ') {
                            i++;
                        } else {
                            digitBuffer.deleteCharAt(i);
                        }
                    }
                    int offset = 0;
                    //每四位间隔空格符号
                    for (int i = 0; i < digitBuffer.length(); i++) {
                        // Each inserted space shifts later digits right, so the boundaries fall at
                        // 4, 9, 14 and 19, e.g. "1234 5678 9012 3456 789"; digits beyond the 16th
                        // all stay in the last group.
                        if (i == 4 || i == 9 || i == 14 || i == 19) {
                            digitBuffer.insert(i, ' ');
                            offset++;
                        }
                    }
                    //重新设置光标位置到正确的位置
                    if (offset > spaceCount) {
                        cursorPosition = cursorPosition + (offset - spaceCount);
                    }
                    charBuffer = new char[digitBuffer.length()];
                    digitBuffer.getChars(0, digitBuffer.length(), charBuffer, 0);
                    String str = digitBuffer.toString();
                    if (cursorPosition > str.length()) {
                        cursorPosition = str.length();
                    } else if (cursorPosition < 0) {
                        cursorPosition = 0;
                    }
                    // Re-enters this watcher; the nested onTextChanged sees formatPending and
                    // returns without formatting again.
                    viewBinding.edBankCardId.setText(str);
                    //调整新的光标位置
                    Selection.setSelection(viewBinding.edBankCardId.getText(), cursorPosition);
                    formatPending = false;
                }

            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count,
                                          int after) {
                // The buffer is cleared and spaces counted on the old text, so each edit starts
                // from a fresh snapshot.
                previousLength = text.length();
                if (digitBuffer.length() > 0) {
                    digitBuffer.delete(0, digitBuffer.length());
                }
                spaceCount = 0;
                for (int i = 0; i < text.length(); i++) {
                    if (text.charAt(i) == ' ') {
                        spaceCount++;
                    }
                }

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                currentLength = text.length();
                digitBuffer.append(text.toString());
                // Edits that keep the length, for example replacing one digit, and texts of three
                // or fewer characters need no regrouping, so afterTextChanged skips formatting.
                if (currentLength == previousLength || currentLength <= 3
                        || formatPending) {
                    formatPending = false;
                    return;
                }
                // 记录状态以方便下一步处理
                formatPending = true;
            }
        });

    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        //监听
        setListener();
        // Runs after setListener so prefilled numbers pass through the watcher and come out
        // grouped, e.g. 16 digits in four groups.
        fillCardDetail();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back and cancel share the back-press handling, so neither returns a result.
        if (id == R.id.rl_back || id == R.id.btn_cancel) {
            handleOnBackPressedCallback();
        } else if (id == R.id.iv_cardScanner) {
            //点了相机框
            Intent intent = new Intent(AddBankCardNumberActivity.this, CameraActivity.class);
            // CameraActivity receives the storage path and the "bankCard" content type; the result
            // arrives in cameraLauncher.
            String outputPath = FileUtils.getAppStoragePath();
            intent.putExtra("outputFilePath", outputPath);
            intent.putExtra("contentType","bankCard");
            cameraLauncher.launch(intent);
        }else if(id==R.id.btn_confirm){
            // Submits only when all four fields are non-empty; the result comes back through
            // handleAddBankResponse.
            if(validateInputs()){
                submitBankCard();
            }
        }
    }

    @NonNull
    @Override
    public ActivityAddbankcardnumberBinding createViewBinding(@NonNull LayoutInflater mInflater) {
        return ActivityAddbankcardnumberBinding.inflate(mInflater);
    }

    @NonNull
    @Override
    public PayViewModel createViewModel() {
        return new ViewModelProvider(this).get(PayViewModel.class);
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult o) {
            // Cancelled or data-less results are ignored without a message.
            if (o == null || o.getData() == null || o.getResultCode() != Activity.RESULT_OK) return;
            //拿到识别的类型
            String contentType = StringUtils.trimNull(o.getData().getStringExtra("contentType"));
            //拿到图片信息
            PictureInfo pictureInfo = o.getData().getParcelableExtra("contentTypeBean");
            if (pictureInfo == null) {
                T.showToast("识别的图片为空");
                return;
            }
            // Stored in the field so the later recognition response can be transformed with the
            // same type.
            recognitionType=CheckPartyUtil.getOcrCode(contentType);
            if(recognitionType==0){
                T.showToast("暂不支持识别当前类型图片");

            }else{
                // Sends the type as a string, the compressed picture file and three empty strings;
                // the reply reaches handleRecognitionResponse.
                viewModel.uploadAndRecognize(String.valueOf(recognitionType),new File(pictureInfo.getCompressPath()),"","","");
            }
        }
    });


}
