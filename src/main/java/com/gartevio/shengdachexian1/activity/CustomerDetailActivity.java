/*
 * Shows and edits one vehicle customer record. When the intent carries a parcelled customer, the
 * form is filled in and fields already saved, such as the kind code and licence number, are
 * locked; otherwise a blank form starts with a city prefix. Every click goes through the single
 * onClick dispatcher, then through validation helpers, and then to view-model calls for save,
 * delete, renewal query and car-kind list, whose results return through the observers registered
 * in addLiveDataObserver. The fields customerDetail, carKindCodeBean, biEndTime, ciEndTime and
 * updateState carry state between clicks and responses; updateState records which follow-up action
 * a save was started for. Memo and image-count events from other screens arrive over LiveEventBus
 * and refresh their sections.
 */
package com.gartevio.shengdachexian1.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.bean.CarKindCodeBean;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.NumberUtil;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.R;
import com.gartevio.shengdachexian1.databinding.ActivityCustomerdetailBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.net.exception.ApiException;
import com.example.mvvm.net.response.APIResponse;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.gartevio.shengdachexian1.base.bean.CustomerRenewal;
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean;
import com.gartevio.shengdachexian1.base.bean.Memo;
import com.gartevio.shengdachexian1.base.bean.PassBean;
import com.gartevio.shengdachexian1.base.bean.RemarkResult;
import com.gartevio.shengdachexian1.base.bean.User;
import com.gartevio.shengdachexian1.base.response.CarKindCodeListResponse;
import com.gartevio.shengdachexian1.base.response.CustomerDetailResponse;
import com.gartevio.shengdachexian1.base.response.CustomerRenewalResponse;
import com.gartevio.shengdachexian1.base.response.SaveResponse;
import com.gartevio.shengdachexian1.dialog.DialogCitySelect;
import com.gartevio.shengdachexian1.dialog.DialogItemSelect;
import com.gartevio.shengdachexian1.dialog.DialogYMDHM;
import com.gartevio.shengdachexian1.event.CustomerImageAdd;
import com.gartevio.shengdachexian1.event.MemoEvent;
import com.gartevio.shengdachexian1.event.RefreshEvent;
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.IdentifyUtil;
import com.gartevio.shengdachexian1.utils.LicenseTypeSelectUtil;
import com.gartevio.shengdachexian1.utils.RenewalUtil;
import com.gartevio.shengdachexian1.utils.ValidateUtils;
import com.gartevio.shengdachexian1.vm.CustomerOrderViewModel;

import java.util.Date;
import java.util.Locale;

/**
 * The activity is its own OnClickListener for the form views, the title bar and the date dialogs'
 * confirm button, and tells them apart by view id.
 */
public class CustomerDetailActivity extends BaseMvvmActivity<ActivityCustomerdetailBinding, CustomerOrderViewModel> implements View.OnClickListener {

    /**
     * Reused for every navigation; it is reassigned right before each startActivity, so its
     * previous value is never read.
     */
    public Intent intent;
    /**
     * Starts as the first default kind. applyViewState may replace it with the kind matching the
     * customer's code, or with a bare bean holding only that code when no kind matches. The
     * licence watcher reads its max length.
     */
    public CarKindCodeBean carKindCodeBean = CityAndLogoUtils.getDefaultCarKindCodes().get(0);
    /**
     * Raw time strings in the format DateUtils parses, empty when unset. They are sent as-is by
     * saveCustomer and only converted for display.
     */
    public String biEndTime = "";
    public String ciEndTime = "";
    /**
     * Each dialog is created lazily on first use and then reused, so later changes to biEndTime or
     * ciEndTime do not change its starting time.
     */
    public DialogYMDHM biEndTimeDilog, ciEndTimeDilog;
    /**
     * Tells the shared btn_ok handler which dialog confirmed: 1 for the bi dialog, 2 for the ci
     * dialog, 0 before either has been opened.
     */
    public int type = 0;
    /**
     * Null means a new, unsaved customer. It becomes non-null from the intent, or after a save
     * that was started for a follow-up action.
     */
    public CustomerDetailResponse customerDetail;
    /**
     * Empty for a plain save, which finishes the screen. Otherwise it holds the action label,
     * which must match one of the switch cases in onSaveResponse.
     */
    public String updateState = "";
    public LicenseTypeSelectUtil licenseTypeSelectUtil;
    public RenewalUtil renewalUtil;
    public final ActivityResultLauncher<Void> contactsLauncher;

    /**
     * Registration happens in the constructor because the Activity Result API requires it before
     * the activity reaches STARTED. A cancelled pick delivers a null Uri, which onContactPicked
     * ignores.
     */
    public CustomerDetailActivity() {
        // 注册联系人选择器
        contactsLauncher = registerForActivityResult(
                new ActivityResultContracts.PickContact(),
                this::onContactPicked);
    }

    @Override
    public void addLiveDataObserver() {
        // The four arguments of observe are the owner, the success callback, the error callback
        // and the loading callback. Delete uses the full loading dialog toggle, while the other
        // observers handle loading differently (see below).
        viewModel.getDeleteCustomerResponseMutableResourceLiveData().observe(this, this::onDeleteResponse, T::showToast,
                this::setLoadingDialogVisible);
        // Renewal loading only ever hides the dialog (onLoadingState). The dialog is shown
        // explicitly by queryRenewal(true), or is still open from saveCustomer when the renewal
        // query follows a save.
        viewModel.getCustomerRenewalResponseMutableResourceLiveData().observe(this, this::onRenewalResponse, T::showToast, this::onLoadingState);
        // No loading callback is passed here: saveCustomer opens the loading dialog itself, and
        // the success, failure and error paths each close it, except the renewal follow-up, which
        // leaves it to the renewal observer.
        viewModel.getCustomerSaveResponseMutableResourceLiveData().observe(this, this::onSaveResponse,
                this::onSaveError, null);
        viewModel.getCarKindCodeListResponseMutableResourceLiveData().observe(this, this::onCarKindListResponse, T::showToast, null);
        // Built here because it needs the view model; requestQuote skips the call while this is
        // still null.
        renewalUtil = new RenewalUtil(this, this, viewModel);
        observeEvents();
    }

    /**
     * Ignores true so that a silent refresh does not open a second dialog, and closes the dialog
     * when the request ends.
     */
    private void onLoadingState(Boolean isLoading) {
        if (!isLoading) setLoadingDialogVisible(false);
    }

    @Override
    @NonNull
    public ActivityCustomerdetailBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityCustomerdetailBinding.inflate(inflater);
    }

    @NonNull
    @Override
    public CustomerOrderViewModel createViewModel() {
        // Scoped to this activity, so the same view model instance survives configuration changes.
        return new ViewModelProvider(this).get(CustomerOrderViewModel.class);
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Must run first: it sets customerDetail and, through applyViewState, may replace
        // carKindCodeBean before its name is written to tvLicenseType.
        loadCustomerFromIntent();
        if (customerDetail != null) {
            // 有客户信息，初始化页面
            viewBinding.tvLicenseType.setText(carKindCodeBean == null ? "" : carKindCodeBean.getName());
            // This setText runs before bindClickListeners attaches licenseTextWatcher, so the
            // saved licence is neither truncated nor closes the keyboard on load.
            viewBinding.etLicense.setText(TextUtils.isEmpty(customerDetail.getLicenseNo()) ? "" : customerDetail.getLicenseNo());
            viewBinding.edContactName.setText(customerDetail.getName());
            viewBinding.edContactNum.setText(customerDetail.getPhone());
            viewBinding.tvCustomerType.setText(TextUtils.isEmpty(customerDetail.getCustomerType()) ? "" : CityAndLogoUtils.getCustomerType(customerDetail.getCustomerType()));
            updateMemoSection();
            biEndTime = customerDetail.getCustomerBiEndTime() == null ? "" : customerDetail.getCustomerBiEndTime();
            viewBinding.tvBiEndTime.setText(TextUtils.isEmpty(biEndTime) ? "" : DateUtils.strToDateToChstr(biEndTime));
            ciEndTime = customerDetail.getCustomerCiEndTime() == null ? "" : customerDetail.getCustomerCiEndTime();
            viewBinding.tvCiEndTime.setText(TextUtils.isEmpty(ciEndTime) ? "" : DateUtils.strToDateToChstr(ciEndTime));
            // Passing false keeps the "not obtained" dialog from popping up on open. This call can
            // still overwrite biEndTime or ciEndTime from the renewal data.
            showRenewalInfo(false);
            updateImageCount();
        } else {
            // New customer: the prefix is the short name of the city stored in SpUtils, falling
            // back to 沪 when the lookup returns empty.
            viewBinding.tvCity.setText(TextUtils.isEmpty(CityAndLogoUtils.getCityJC(SpUtils.getInstance().getCity())) ? "沪" : CityAndLogoUtils.getCityJC(SpUtils.getInstance().getCity()));
        }
        bindClickListeners();
    }

    /**
     * customerDetail stays null when there is no intent or extra; applyViewState runs in both
     * cases to set visibility and editability.
     */
    public final void loadCustomerFromIntent() {
        if (getIntent() != null)
            customerDetail = getIntent().getParcelableExtra(Contacts.intentCustomerDetail);
        applyViewState();
    }

    private void bindClickListeners() {
        viewBinding.btnSave.setOnClickListener(this);
        viewBinding.titleCustomerDetail.setOnLeftClickListener(this);
        viewBinding.titleCustomerDetail.setOnRightDrableClickListener(this);
        viewBinding.tvLicenseType.setOnClickListener(this);
        viewBinding.tvBiEndTime.setOnClickListener(this);
        viewBinding.ivBiTimeJt.setOnClickListener(this);
        viewBinding.ivCiTimeJt.setOnClickListener(this);
        viewBinding.ivLicenseJt.setOnClickListener(this);
        viewBinding.tvCiEndTime.setOnClickListener(this);
        viewBinding.ivSelectPhoneTou.setOnClickListener(this);
        viewBinding.tvCustomerType.setOnClickListener(this);
        viewBinding.tvAddMemo.setOnClickListener(this);
        viewBinding.tvAddImageData.setOnClickListener(this);
        viewBinding.tvRenewal.setOnClickListener(this);
        viewBinding.btnQuote.setOnClickListener(this);
        viewBinding.tvCity.setOnClickListener(this);
        // The transformation changes only how the text is displayed; the stored text keeps the
        // case it was typed in, which is why getFullLicenseNo upper-cases it.
        viewBinding.etLicense.setTransformationMethod(new AllCapTransformationMethod());
        viewBinding.etLicense.addTextChangedListener(licenseTextWatcher);
    }

    /**
     * Both observers are bound to this activity's lifecycle, so events posted by the memo and
     * image screens arrive once the user comes back.
     */
    private void observeEvents() {
        LiveEventBus.get(Contacts.EVENT_MEMO, MemoEvent.class).observe(this, this::onMemoEvent);
        LiveEventBus.get(Contacts.EVENT_IMAGEADD, CustomerImageAdd.class).observe(this, this::onImageAdded);
    }

    /**
     * A delete event clears the mark, so updateMemoSection hides the memo block. Otherwise the
     * four memo fields are copied into a new RemarkResult. With no customer record the event is
     * dropped, and updateMemoSection returns early.
     */
    public final void onMemoEvent(MemoEvent memoEvent) {
        RemarkResult result = memoEvent.isDelete() ? null : new RemarkResult();
        if (!memoEvent.isDelete()) {
            result.setInDate(memoEvent.getMemo().getInDate());
            result.setMark(memoEvent.getMemo().getMark());
            result.setRemindDate(memoEvent.getMemo().getRemindDate());
            result.setMarkTag(memoEvent.getMemo().getMarkTag());
        }
        if (customerDetail != null) customerDetail.setMark(result);
        updateMemoSection();
    }

    /**
     * Clearing tvAddMemo to empty matters: onClick uses an empty label to open AddRemarkActivity,
     * while the "详情" label set below opens ShowRemarkActivity instead.
     */
    public final void updateMemoSection() {
        if (customerDetail == null) return;
        if (customerDetail.getMark() == null) {
            viewBinding.llMemoMessage.setVisibility(View.GONE);
            viewBinding.xfTag.removeAllViews();
            viewBinding.tvMemoDate.setText("");
            viewBinding.tvMemoHintDate.setText("");
            viewBinding.tvMark.setText("");
            viewBinding.tvAddMemo.setText("");
        } else {
            viewBinding.llMemoMessage.setVisibility(View.VISIBLE);
            viewBinding.tvMemoDate.setText(String.format("%s备忘记录", customerDetail.getMark().getInDate()));
            // With no remind date, a fixed "no reminder" text is shown instead of a formatted
            // time.
            viewBinding.tvMemoHintDate.setText(TextUtils.isEmpty(customerDetail.getMark().getRemindDate()) ? "跟踪时间：无定时提醒" : "跟踪时间：" + DateUtils.strTostrYMDH(customerDetail.getMark().getRemindDate()));
            viewBinding.tvMark.setText(customerDetail.getMark().getMark());
            viewBinding.tvAddMemo.setText("详情");
            showMemoTags(customerDetail.getMark().getMarkTag());
        }
    }

    /**
     * Tags are separated by ';', so "A;B" gives two chips. String.split drops trailing empty
     * strings, so ";" yields a zero-length array and hides the tag row just like an empty string
     * does.
     */
    public final void showMemoTags(String tags) {
        if (TextUtils.isEmpty(tags)) {
            viewBinding.xfTag.setVisibility(View.GONE);
            return;
        }
        String[] split = tags.split(";");
        if (split.length == 0) {
            viewBinding.xfTag.setVisibility(View.GONE);
            return;
        }
        viewBinding.xfTag.setVisibility(View.VISIBLE);
        // Old chips are removed first, so repeated memo events do not stack duplicate tags.
        viewBinding.xfTag.removeAllViews();
        // One layout-params instance is shared by every chip; each chip gets a right margin for
        // spacing. The padding values are pixels and the text size is in sp.
        ViewGroup.MarginLayoutParams tagParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tagParams.rightMargin = UIUtils.getDimens(com.example.common.R.dimen.space_10);
        for (String tag : split) {
            TextView textView = new TextView(this);
            textView.setText(tag);
            textView.setTextColor(UIUtils.getColor(com.example.common.R.color.c_2E81F4));
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(15, 4, 15, 4);
            textView.setBackgroundResource(com.example.common.R.drawable.blue_cor2_stroke);
            viewBinding.xfTag.addView(textView, tagParams);
        }
    }

    /**
     * The size in the event replaces the stored count; it is not added to it.
     */
    public final void onImageAdded(CustomerImageAdd event) {
        if (customerDetail != null) customerDetail.setImegeNum(event.getSize());
        updateImageCount();
    }

    public final void updateImageCount() {
        if (customerDetail == null) return;
        // A fixed locale keeps digit formatting stable whatever the device locale is. A count of
        // zero clears the label instead of showing "0张".
        if (customerDetail.getImegeNum() != 0)
            viewBinding.tvAddImageData.setText(String.format(Locale.SIMPLIFIED_CHINESE, "已上传%d张", customerDetail.getImegeNum()));
        else
            viewBinding.tvAddImageData.setText("");
    }

    /**
     * 应用界面状态，根据是否有客户详情调整各项可见性和可编辑性
     */
    public final void applyViewState() {
        // New customer: the delete icon is hidden and disabled, quoting is hidden, and the city
        // prefix and licence field stay editable.
        if (customerDetail == null) {
            viewBinding.titleCustomerDetail.getRightImageView().setVisibility(View.INVISIBLE);
            viewBinding.titleCustomerDetail.getRightImageView().setEnabled(false);
            viewBinding.btnQuote.setVisibility(View.GONE);
            viewBinding.tvCity.setVisibility(View.VISIBLE);
            viewBinding.etLicense.setEnabled(true);
        } else {
            viewBinding.btnQuote.setVisibility(View.VISIBLE);
            viewBinding.titleCustomerDetail.getRightImageView().setVisibility(View.VISIBLE);
            viewBinding.titleCustomerDetail.getRightImageView().setEnabled(true);
            // The kind is swapped only when the saved code differs from the current bean. An
            // unknown code produces a bean with just that code set, and its other fields keep the
            // bean's defaults.
            if (!TextUtils.isEmpty(customerDetail.getCarKindCode())) {
                if (!customerDetail.getCarKindCode().equals(carKindCodeBean.getCode())) {
                    carKindCodeBean = CityAndLogoUtils.getCarKindBean(customerDetail.getCarKindCode());
                    if (carKindCodeBean == null) {
                        carKindCodeBean = new CarKindCodeBean();
                        carKindCodeBean.setCode(customerDetail.getCarKindCode());
                    }
                }
            }
            // Once a kind code is saved it is fixed: the picker text and arrow are disabled.
            if (!TextUtils.isEmpty(customerDetail.getCarKindCode())) {
                viewBinding.tvLicenseType.setEnabled(false);
                viewBinding.ivLicenseJt.setVisibility(View.INVISIBLE);
                viewBinding.ivLicenseJt.setEnabled(false);
            }
            // A saved licence number already includes its prefix, because saves use
            // getFullLicenseNo. Hiding tvCity therefore makes getFullLicenseNo return the stored
            // number unchanged.
            if (!TextUtils.isEmpty(customerDetail.getLicenseNo())) {
                viewBinding.tvCity.setVisibility(View.GONE);
                viewBinding.etLicense.setEnabled(false);
            } else {
                viewBinding.tvCity.setVisibility(View.VISIBLE);
                viewBinding.etLicense.setEnabled(true);
                updateCityVisibility(carKindCodeBean);
            }
        }
    }

    /**
     * isNeedShorterName 0 hides the prefix and any other value shows it. getFullLicenseNo reads
     * this visibility to decide whether to prepend the city.
     */
    public final void updateCityVisibility(CarKindCodeBean carKindCode) {
        if (carKindCode == null) return;
        if (carKindCode.getIsNeedShorterName() == 0) {
            viewBinding.tvCity.setVisibility(View.GONE);
        } else {
            viewBinding.tvCity.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing unless asked; the dialog's button finds the dialog through the view's tag and
     * dismisses it.
     */
    public final void showRenewalEmptyDialog(boolean showEmptyDialog) {
        if (showEmptyDialog) {
            DialogTool.createOneBtnErrorStyleTwo(this, 2, "提示", "续保信息暂未获取", Gravity.CENTER, com.example.common.R.color.c_333333, "确认",
                    v -> ((Dialog) v.getTag()).dismiss());
        }
    }

    /**
     * The placeholder shows when there is no renewal or when all three parts are empty. Otherwise
     * each of the car, party and insurance sub-sections independently shows its data or its own
     * empty hint.
     */
    public final void showRenewalInfo(boolean showEmptyDialog) {
        if (customerDetail == null || customerDetail.getRenewal() == null) {
            viewBinding.llRenwwal.setVisibility(View.GONE);
            viewBinding.tvRenwwalEmpty.setVisibility(View.VISIBLE);
            showRenewalEmptyDialog(showEmptyDialog);
        } else {
            CustomerRenewal renewal = customerDetail.getRenewal();
            if (renewal.carInfoIsEmpty() && renewal.partyInfoIsEmpty() && renewal.insuranceInfoIsEmpty()) {
                viewBinding.llRenwwal.setVisibility(View.GONE);
                viewBinding.tvRenwwalEmpty.setVisibility(View.VISIBLE);
                showRenewalEmptyDialog(showEmptyDialog);
            } else {
                viewBinding.llRenwwal.setVisibility(View.VISIBLE);
                viewBinding.tvRenwwalEmpty.setVisibility(View.GONE);
                if (renewal.carInfoIsEmpty()) {
                    viewBinding.llCarInfo.setVisibility(View.GONE);
                    viewBinding.tvCarEmpty.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.llCarInfo.setVisibility(View.VISIBLE);
                    viewBinding.tvCarEmpty.setVisibility(View.GONE);
                    viewBinding.tvBrandName.setText(TextUtils.isEmpty(renewal.getBrandName()) ? "未获取" : renewal.getBrandName());
                    // VIN and engine number are trimmed before UIUtils.getDisplayStr formats them;
                    // the numeric arguments go straight to that helper.
                    viewBinding.tvVin.setText(TextUtils.isEmpty(renewal.getVin()) ? "未获取" : UIUtils.getDisplayStr(renewal.getVin().trim(), 0, 8, 10));
                    viewBinding.tvEngine.setText(TextUtils.isEmpty(renewal.getEngine()) ? "未获取" : UIUtils.getDisplayStr(renewal.getEngine().trim(), 4, 0, 2));
                    viewBinding.tvEnrollDate.setText(TextUtils.isEmpty(renewal.getEnrollDate()) ? "未获取" : renewal.getEnrollDate());
                    // Transfer is answered "是" as soon as any transfer date string is present, and
                    // "否" otherwise.
                    if (TextUtils.isEmpty(renewal.getTransferDate())) {
                        viewBinding.tvIsTransfer.setText("否");
                    } else {
                        viewBinding.tvIsTransfer.setText("是");
                    }
                    viewBinding.tvUseType.setText(TextUtils.isEmpty(renewal.getCarUsedType()) ? "未获取" : CityAndLogoUtils.getUsedType(renewal.getCarUsedType().trim()));
                }
                if (renewal.partyInfoIsEmpty()) {
                    viewBinding.llGxrInfo.setVisibility(View.GONE);
                    viewBinding.tvGxrEmpty.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.llGxrInfo.setVisibility(View.VISIBLE);
                    viewBinding.tvGxrEmpty.setVisibility(View.GONE);
                    // Role "1" fills the tvDriver views, "2" the tvTbr views and "3" the tvBbr
                    // views. A later user with the same role overwrites an earlier one, and other
                    // role values are ignored.
                    for (User user : renewal.getUsers()) {
                        if (user.getRole().equals("1")) {
                            // Insured type 1 uses the generic "证件号码" label and the ID-card masking
                            // below. Other types take their document name from IdentifyUtil's list
                            // for that type and identify type.
                            if (user.getInsuredType() == 1) {
                                viewBinding.tvDriverCardIdTip.setText("证件号码");
                            } else {
                                DocumentVerBean ver = IdentifyUtil.getIdentifyTypeBean(user.getInsuredType(), user.getIdentifyType(), IdentifyUtil.getIdentifyTypeList());
                                viewBinding.tvDriverCardIdTip.setText(ver.getName());
                            }
                            // The placeholder is never passed to getDisplayFirstName, because the
                            // guard below checks the original name rather than driverName.
                            String driverName = TextUtils.isEmpty(user.getInsuredName()) ? "未输入，系统自动设置" : user.getInsuredName().trim();
                            if (user.getInsuredType() == 1 && !TextUtils.isEmpty(user.getInsuredName())) {
                                driverName = UIUtils.getDisplayFirstName(driverName);
                            }
                            viewBinding.tvDriverName.setText(String.format("%s(%s)", driverName, CityAndLogoUtils.getInsuredType(user.getInsuredType())));
                            if (TextUtils.isEmpty(user.getIdentifyNumber()))
                                viewBinding.tvDriverCardId.setText("未输入，系统自动设置");
                            else {
                                if (user.getInsuredType() == 1)
                                    viewBinding.tvDriverCardId.setText(UIUtils.getDisplayIdCard(user.getIdentifyNumber().trim()));
                                else
                                    viewBinding.tvDriverCardId.setText(UIUtils.getDisplayStr(user.getIdentifyNumber().trim()));
                            }
                        }
                        if (user.getRole().equals("2")) {
                            if (user.getInsuredType() == 1) {
                                viewBinding.tvTbrCardIdTip.setText("证件号码");
                            } else {
                                DocumentVerBean ver = IdentifyUtil.getIdentifyTypeBean(user.getInsuredType(), user.getIdentifyType(), IdentifyUtil.getIdentifyTypeList());
                                viewBinding.tvTbrCardIdTip.setText(ver.getName());
                            }
                            String tbrName = TextUtils.isEmpty(user.getInsuredName()) ? "未输入，系统自动设置" : user.getInsuredName().trim();
                            if (user.getInsuredType() == 1 && !TextUtils.isEmpty(user.getInsuredName())) {
                                tbrName = UIUtils.getDisplayFirstName(tbrName);
                            }
                            viewBinding.tvTbrName.setText(String.format("%s(%s)", tbrName, CityAndLogoUtils.getInsuredType(user.getInsuredType())));
                            if (TextUtils.isEmpty(user.getIdentifyNumber()))
                                viewBinding.tvTbrCardId.setText("未输入，系统自动设置");
                            else {
                                if (user.getInsuredType() == 1)
                                    viewBinding.tvTbrCardId.setText(UIUtils.getDisplayIdCard(user.getIdentifyNumber().trim()));
                                else
                                    viewBinding.tvTbrCardId.setText(UIUtils.getDisplayStr(user.getIdentifyNumber().trim()));
                            }
                        }
                        if (user.getRole().equals("3")) {
                            if (user.getInsuredType() == 1) {
                                viewBinding.tvBbrCardIdTip.setText("证件号码");
                            } else {
                                DocumentVerBean ver = IdentifyUtil.getIdentifyTypeBean(user.getInsuredType(), user.getIdentifyType(), IdentifyUtil.getIdentifyTypeList());
                                viewBinding.tvBbrCardIdTip.setText(ver.getName());
                            }
                            String bbrName = TextUtils.isEmpty(user.getInsuredName()) ? "未输入，系统自动设置" : user.getInsuredName().trim();
                            if (user.getInsuredType() == 1 && !TextUtils.isEmpty(user.getInsuredName())) {
                                bbrName = UIUtils.getDisplayFirstName(bbrName);
                            }
                            viewBinding.tvBbrName.setText(String.format("%s(%s)", bbrName, CityAndLogoUtils.getInsuredType(user.getInsuredType())));
                            if (TextUtils.isEmpty(user.getIdentifyNumber()))
                                viewBinding.tvBbrCardId.setText("未输入，系统自动设置");
                            else {
                                if (user.getInsuredType() == 1)
                                    viewBinding.tvBbrCardId.setText(UIUtils.getDisplayIdCard(user.getIdentifyNumber().trim()));
                                else
                                    viewBinding.tvBbrCardId.setText(UIUtils.getDisplayStr(user.getIdentifyNumber().trim()));
                            }
                        }
                    }
                }
                // Total premium is bi + ci + tax. For example, 1000.5 + 950 + 300 = 2250.5,
                // formatted by NumberUtil.getForMatDoubleTwo. It is computed only when insurance
                // info exists.
                double premium = 0;
                if (renewal.insuranceInfoIsEmpty()) {
                    viewBinding.llInsuranceInfo.setVisibility(View.GONE);
                    viewBinding.tvInsuracneEmpty.setVisibility(View.VISIBLE);
                } else {
                    viewBinding.llInsuranceInfo.setVisibility(View.VISIBLE);
                    viewBinding.tvInsuracneEmpty.setVisibility(View.GONE);
                    String biTip = TextUtils.isEmpty(renewal.getLastBiCompany()) ? "保险公司未获取，" : renewal.getLastBiCompany() + "，";
                    String biPremium = "保费" + NumberUtil.getForMatDoubleTwo(renewal.getBiPremium()) + "，";
                    // This local biEndTime, and ciEndTime below, shadow the fields. The fields
                    // change only in the end-time blocks that follow.
                    String biEndTime = TextUtils.isEmpty(renewal.getBiEndTime()) ? "到期时间未获取，" : "到期时间" + DateUtils.strTostr(renewal.getBiEndTime()) ;
                    viewBinding.tvBiInfo.setText(String.format("%s%s%s", biTip, biPremium, biEndTime));
                    String ciTip = TextUtils.isEmpty(renewal.getLastCiCompany()) ? "保险公司未获取，" : renewal.getLastCiCompany() + "，";
                    String ciPremium = "保费" + NumberUtil.getForMatDoubleTwo(renewal.getCiPremium()) + "，";
                    String ciEndTime = TextUtils.isEmpty(renewal.getCiEndTime()) ? "到期时间未获取，" : "到期时间" + DateUtils.strTostr(renewal.getCiEndTime()) ;
                    viewBinding.tvCiInfo.setText(String.format("%s%s%s", ciTip, ciPremium, ciEndTime));
                    viewBinding.tvTax.setText(NumberUtil.getForMatDoubleTwo(renewal.getTax()));
                    premium = renewal.getBiPremium() + renewal.getCiPremium() + renewal.getTax();
                    viewBinding.tvPremium.setText(NumberUtil.getForMatDoubleTwo(premium));
                }
                // Runs even when the insurance section is empty. When DateUtils.isPastNowDay
                // returns true for the renewal's end time, that time replaces the field and the
                // picker is locked.
                if (!TextUtils.isEmpty(renewal.getBiEndTime())) {
                    if (DateUtils.isPastNowDay(renewal.getBiEndTime())) {
                        biEndTime = renewal.getBiEndTime();
                        viewBinding.tvBiEndTime.setText(DateUtils.strToDateToChstr(biEndTime));
                        viewBinding.tvBiEndTime.setEnabled(false);
                        viewBinding.ivBiTimeJt.setVisibility(View.INVISIBLE);
                        viewBinding.ivBiTimeJt.setEnabled(false);
                    }
                }
                if (!TextUtils.isEmpty(renewal.getCiEndTime())) {
                    if (DateUtils.isPastNowDay(renewal.getCiEndTime())) {
                        ciEndTime = renewal.getCiEndTime();
                        viewBinding.tvCiEndTime.setText(DateUtils.strToDateToChstr(ciEndTime));
                        viewBinding.tvCiEndTime.setEnabled(false);
                        viewBinding.ivCiTimeJt.setVisibility(View.INVISIBLE);
                        viewBinding.ivCiTimeJt.setEnabled(false);
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // rl_back and iv_next come from the title bar's left and right listeners.
        if (view.getId() == R.id.rl_back) {
            finish();
        } else if (view.getId() == R.id.iv_next) {
            // Confirming calls confirmDelete, which also dismisses the dialog; "暂不" only dismisses
            // it.
            DialogTool.createTwoButErrorStyleTwo(this, 4, "提示", false, "是否确认删除该车辆信息？", Gravity.CENTER, com.example.common.R.color.c_FF0000, "确定", "暂不",
                    CustomerDetailActivity.this::confirmDelete,
                    v -> ((Dialog) v.getTag()).dismiss());
        } else if (view.getId() == R.id.iv_selectPhone_tou) {
            // The picker is launched only once READ_CONTACTS is granted; a denial shows a toast.
            requestPermission(
                    CustomerDetailActivity.this::launchContactPicker,
                    () -> T.showToast("暂无读取联系人权限"),
                    Manifest.permission.READ_CONTACTS);

        } else if (view.getId() == R.id.tv_biEndTime || view.getId() == R.id.iv_biTimeJt) {
            // type is set before showing, so the shared btn_ok knows which end time to update.
            type = 1;
            ensureBiEndTimeDialog();
            biEndTimeDilog.show();
        } else if (view.getId() == R.id.tv_ciEndTime || view.getId() == R.id.iv_ciTimeJt) {
            type = 2;
            ensureCiEndTimeDialog();
            ciEndTimeDilog.show();
        } else if (view.getId() == R.id.btn_ok) {
            if (type == 1) {
                if (validateSelectedTime(biEndTimeDilog)) {
                    biEndTime = biEndTimeDilog.getTime();
                    viewBinding.tvBiEndTime.setText(DateUtils.strToDateToChstr(biEndTime));
                    biEndTimeDilog.dismiss();
                }
            }
            if (type == 2) {
                if (validateSelectedTime(ciEndTimeDilog)) {
                    ciEndTime = ciEndTimeDilog.getTime();
                    viewBinding.tvCiEndTime.setText(DateUtils.strToDateToChstr(ciEndTime));
                    ciEndTimeDilog.dismiss();
                }
            }
        } else if (view.getId() == R.id.tv_licenseType || view.getId() == R.id.iv_licenseJt) {
            // Created once. Picking a kind clears the licence text while it is still editable,
            // because the new kind may have a different max length, pattern and prefix rule.
            if (licenseTypeSelectUtil == null) {
                licenseTypeSelectUtil = new LicenseTypeSelectUtil(this)
                        .setLicenseTypeSelectUtilCallBack(new LicenseTypeSelectUtil.LicenseTypeSelectUtilCallBack() {
                            @Override
                            public void onItemClick(CarKindCodeBean data) {
                                if (data != null) {
                                    viewBinding.tvLicenseType.setText(data.getName());
                                    carKindCodeBean = data;
                                    if (customerDetail == null || TextUtils.isEmpty(customerDetail.getLicenseNo())) {
                                        viewBinding.etLicense.setText("");
                                        updateCityVisibility(carKindCodeBean);
                                    }
                                }
                            }

                            @Override
                            public void queryInfo() {
                                // The utility asks for the kind list; the reply lands in
                                // onCarKindListResponse.
                                viewModel.carKindCode(SpUtils.getInstance().getToken());
                            }
                        });
            }
            // The current code is passed so the picker can mark the current selection.
            licenseTypeSelectUtil.show(carKindCodeBean != null ? carKindCodeBean.getCode() : "");

        } else if (view.getId() == R.id.tv_customerType) {
            // The callback index points into CityAndLogoUtils.getCustomerTypeList; the current
            // label is passed as the preselected item.
            DialogItemSelect itemSelect = new DialogItemSelect(this, CityAndLogoUtils.getCustomerTypeList(),
                    i -> viewBinding.tvCustomerType.setText(CityAndLogoUtils.getCustomerTypeList().get(i).getWenzi()), "请选择客户类型",
                    viewBinding.tvCustomerType.getText().toString().trim());
            itemSelect.show();

        } else if (view.getId() == R.id.tv_addMemo) {
            // For a new customer, requireSavedCustomer offers to save and returns false. The memo
            // screen then opens from onSaveResponse once the save with this same label succeeds.
            if (!validateLicenseInput()) return;
            if (!requireSavedCustomer("添加备忘信息")) return;
            // An empty label means there is no memo yet, so the add screen opens; otherwise the
            // view screen opens.
            if (TextUtils.isEmpty(viewBinding.tvAddMemo.getText().toString())) {
                intent = new Intent(CustomerDetailActivity.this, AddRemarkActivity.class);
            } else {
                intent = new Intent(CustomerDetailActivity.this, ShowRemarkActivity.class);
            }
            Memo memo = new Memo();
            memo.setCustomerId(customerDetail.getCustomerNo());
            intent.putExtra(Contacts.intentMemo, memo);
            startActivity(intent);

        } else if (view.getId() == R.id.tv_addImageData) {
            if (!validateLicenseInput()) return;
            if (!requireSavedCustomer("上传影像资料")) return;
            intent = new Intent(CustomerDetailActivity.this, CustomerCollectionActivity.class);
            Memo memo = new Memo();
            memo.setCustomerId(customerDetail.getCustomerNo());
            intent.putExtra(Contacts.intentMemo, memo);
            startActivity(intent);

        } else if (view.getId() == R.id.tv_renewal) {
            if (!validateLicenseInput()) return;
            if (!requireSavedCustomer("续保查询")) return;
            queryRenewal(true);

        } else if (view.getId() == R.id.btn_save) {
            // Debounced per view id, so rapid double taps do not send two saves.
            if (ButtonUtils.isFastDoubleClick(view.getId())) return;
            if (!validateLicenseInput()) return;
            if (!validateCustomerInput()) return;
            // An empty action makes onSaveResponse finish the screen after a successful save.
            saveCustomer("");

        } else if (view.getId() == R.id.btn_quote) {
            // 与保存按钮共用防重复点击的标识
            if (ButtonUtils.isFastDoubleClick(R.id.btn_save)) return;
            if (!validateLicenseInput()) return;
            // Quoting checks only the licence input; it neither validates nor saves customer
            // fields.
            requestQuote();

        } else if (view.getId() == R.id.tv_city) {
            // The chosen index maps into Contacts.city_first, and the current prefix is passed as
            // the preselection.
            DialogCitySelect citySelect = new DialogCitySelect(this, Contacts.city_first, j -> viewBinding.tvCity.setText(Contacts.city_first[j]), 7, viewBinding.tvCity.getText().toString(), "请选择车牌归属地");
            citySelect.show();
        }
    }

    /**
     * Pass false only when a loading dialog is already showing, as after a save. The licence and
     * kind code come from the current form state.
     */
    public final void queryRenewal(boolean showDialog) {
        if (showDialog) setLoadingDialogVisible(true);
        viewModel.customerRenewal(SpUtils.getInstance().getToken(), getFullLicenseNo(), carKindCodeBean == null ? "" : carKindCodeBean.getCode());
    }

    /**
     * The dialog starts at the stored biEndTime only when that is non-empty and
     * DateUtils.isPastNowDay returns true; otherwise the dialog's default constructor is used.
     */
    public final void ensureBiEndTimeDialog() {
        if (biEndTimeDilog == null) {
            if (TextUtils.isEmpty(biEndTime)) {
                biEndTimeDilog = new DialogYMDHM(CustomerDetailActivity.this);
            } else {
                if (!DateUtils.isPastNowDay(biEndTime)) {
                    biEndTimeDilog = new DialogYMDHM(CustomerDetailActivity.this);
                } else {
                    biEndTimeDilog = new DialogYMDHM(CustomerDetailActivity.this, biEndTime);
                }
            }
            biEndTimeDilog.setWheelOnclickListener(this);
        }
    }

    /**
     * Same rule as the bi dialog, applied to ciEndTime.
     */
    public final void ensureCiEndTimeDialog() {
        if (ciEndTimeDilog == null) {
            if (TextUtils.isEmpty(ciEndTime)) {
                ciEndTimeDilog = new DialogYMDHM(CustomerDetailActivity.this);
            } else {
                if (!DateUtils.isPastNowDay(ciEndTime)) {
                    ciEndTimeDilog = new DialogYMDHM(CustomerDetailActivity.this);
                } else {
                    ciEndTimeDilog = new DialogYMDHM(CustomerDetailActivity.this, ciEndTime);
                }
            }
            ciEndTimeDilog.setWheelOnclickListener(this);
        }
    }

    /**
     * Compares the selected time with the current instant in milliseconds; an equal time passes.
     * For example, at 10:00 a choice of 09:59 is rejected with a toast.
     */
    public final boolean validateSelectedTime(DialogYMDHM dialog) {
        Date todayDate = new Date();
        long lastTime = DateUtils.ymdhmsToDate(dialog.getTime()).getTime();
        if (lastTime < todayDate.getTime()) {
            T.showToast("所选时间不能早于当前时间!");
            return false;
        }
        return true;
    }

    /**
     * A licence type label is always required. The number is checked only while it is still
     * editable (no saved licence): it must be non-empty, and the full number including the prefix
     * must match the kind's pattern, or an empty pattern when no kind is set.
     */
    public final boolean validateLicenseInput() {
        if (TextUtils.isEmpty(viewBinding.tvLicenseType.getText().toString().trim())) {
            T.showToast("请选择号牌类型");
            return false;
        }
        if (customerDetail == null || TextUtils.isEmpty(customerDetail.getLicenseNo())) {
            if (TextUtils.isEmpty(viewBinding.etLicense.getText().toString().trim())) {
                T.showToast("请输入车牌号码");
                return false;
            }
            if (!ValidateUtils.isCarnumberNO(getFullLicenseNo(), carKindCodeBean == null ? "" : carKindCodeBean.getRegular())) {
                T.showToast("请输入正确的车牌号码");
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false for every new customer, even when the user picks "保存". In that case the save
     * carries the action label, and onSaveResponse resumes the action. The dialog is dismissed
     * whether or not validation passes.
     */
    public final boolean requireSavedCustomer(String action) {
        if (customerDetail == null) {
            DialogTool.createTwoButErrorStyleOne(CustomerDetailActivity.this, 4,
                    "hint", false, action + "前，需要保存客户信息，是否保存？", "保存", "取消",
                    v -> {
                        if (validateCustomerInput()) saveCustomer(action);
                        ((Dialog) v.getTag()).dismiss();
                    },
                    v -> ((Dialog) v.getTag()).dismiss());
            return false;
        }
        return true;
    }

    /**
     * The customer type is required. The contact name is optional, but when present its trimmed
     * length must be 2 to 20, so a name of only spaces is rejected. A non-empty phone number is
     * checked untrimmed by ValidateUtils.isMobile.
     */
    public final boolean validateCustomerInput() {
        if (TextUtils.isEmpty(viewBinding.tvCustomerType.getText().toString())) {
            T.showToast("请选择客户类型");
            return false;
        }
        if (!TextUtils.isEmpty(viewBinding.edContactName.getText().toString())
                && (viewBinding.edContactName.getText().toString().trim().length() > 20 || viewBinding.edContactName.getText().toString().trim().length() < 2)) {
            T.showToast("请输入正确的联系人姓名");
            return false;
        }
        if (!TextUtils.isEmpty(viewBinding.edContactNum.getText().toString())
                && !ValidateUtils.isMobile(viewBinding.edContactNum.getText().toString())) {
            T.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    public final void saveCustomer(String action) {
        // Recorded before the request so the save response can tell a plain save from a follow-up
        // action.
        updateState = action;
        setLoadingDialogVisible(true);
        // A new customer sends an empty customer number. Customer type text is mapped back to its
        // code through CityAndLogoUtils.
        viewModel.customerSave(SpUtils.getInstance().getToken(),
                viewBinding.edContactName.getText().toString(),
                viewBinding.edContactNum.getText().toString(),
                getFullLicenseNo(),
                CityAndLogoUtils.getCustomerCode(viewBinding.tvCustomerType.getText().toString()),
                carKindCodeBean == null ? "" : carKindCodeBean.getCode(),
                ciEndTime,
                biEndTime,
                customerDetail != null ? customerDetail.getCustomerNo() : "");
    }

    /**
     * Builds the hand-off for RenewalUtil with isNew set to 0, the full licence number and the
     * current kind bean.
     */
    public final void requestQuote() {
        PassBean passBean = new PassBean();
        passBean.setLicenseNo(getFullLicenseNo());
        passBean.setIsNew(0);
        passBean.setCarKindCodeBean(carKindCodeBean);
        if (renewalUtil != null)
            renewalUtil.queryRenewal(passBean, null);
    }

    /**
     * deleteCustomer ignores an empty number, so a new record just closes the dialog.
     */
    public final void confirmDelete(View view) {
        deleteCustomer(customerDetail == null ? "" : customerDetail.getCustomerNo());
        ((Dialog) view.getTag()).dismiss();
    }

    public final void deleteCustomer(String customerNo) {
        if (TextUtils.isEmpty(customerNo)) return;
        viewModel.deleteCustomer(SpUtils.getInstance().getToken(), customerNo);
    }

    /**
     * The list is handed to the picker only when it is non-empty and the picker exists; failures
     * show the server description.
     */
    public final void onCarKindListResponse(CarKindCodeListResponse response) {
        if (response.isSuccess()) {
            if (response.getCarKindCodes() != null && response.getCarKindCodes().size() > 0
                    && licenseTypeSelectUtil != null)
                licenseTypeSelectUtil.setLicenseTwoList(response.getCarKindCodes());
        } else {
            T.showToast(response.getDesc());
        }
    }

    public final void launchContactPicker() {
        contactsLauncher.launch(null);
    }

    /**
     * The result of the contact query goes straight to getContactPhone, which returns the name at
     * index 0 and the raw phone at index 1; getPhoneNum then cleans the phone number.
     */
    public final void onContactPicked(Uri contactUri) {
        if (contactUri != null) {
            String[] strs = CityAndLogoUtils.getContactPhone(getContentResolver().query(contactUri, null, null, null, null), this);
            viewBinding.edContactName.setText(strs[0]);
            viewBinding.edContactNum.setText(CityAndLogoUtils.getPhoneNum(strs[1]));
        }
    }

    public final void onRenewalResponse(CustomerRenewalResponse response) {
        if (response.isSuccess()) {
            // Without a customer record the renewal is discarded, so showRenewalInfo shows the
            // empty state and its dialog.
            if (customerDetail != null) customerDetail.setRenewal(response.getRenewal());
            showRenewalInfo(true);
        } else {
            T.showToast(response.getDesc());
        }
    }

    public final void onSaveResponse(SaveResponse response) {
        if (response.isSuccess()) {
            // Notifies list screens with a "CAR" refresh after every successful save, including
            // follow-up saves.
            LiveEventBus.get(Contacts.EVENT_SAVECUSTOMERSUCCESS, RefreshEvent.class).post(new RefreshEvent("CAR"));
            if (TextUtils.isEmpty(updateState)) {
                setLoadingDialogVisible(false);
                finish();
            } else {
                // Builds a minimal record holding only the licence, kind code and new customer id.
                // This turns the screen into edit mode, so later actions pass
                // requireSavedCustomer.
                customerDetail = new CustomerDetailResponse();
                customerDetail.setLicenseNo(getFullLicenseNo());
                customerDetail.setCarKindCode(carKindCodeBean == null ? "" : carKindCodeBean.getCode());
                customerDetail.setCustomerNo(response.getCustomerId());
                // The watcher is removed before writing the full number back: the prefixed text
                // could exceed the kind's max length and be cut. The full number is written
                // because applyViewState then hides the prefix, so getFullLicenseNo keeps
                // returning the same value.
                viewBinding.etLicense.removeTextChangedListener(licenseTextWatcher);
                viewBinding.etLicense.setText(getFullLicenseNo());
                applyViewState();
                switch (updateState) {
                    case "添加备忘信息":
                        setLoadingDialogVisible(false);
                        intent = new Intent(CustomerDetailActivity.this, AddRemarkActivity.class);
                        Memo memo = new Memo();
                        memo.setCustomerId(customerDetail.getCustomerNo());
                        intent.putExtra(Contacts.intentMemo, memo);
                        startActivity(intent);
                        break;
                    // The loading dialog from the save stays open; the renewal observer's loading
                    // callback closes it when the query ends.
                    case "续保查询":
                        queryRenewal(false);
                        break;
                    case "上传影像资料":
                        setLoadingDialogVisible(false);
                        intent = new Intent(CustomerDetailActivity.this, CustomerCollectionActivity.class);
                        Memo memoImage = new Memo();
                        memoImage.setCustomerId(customerDetail.getCustomerNo());
                        intent.putExtra(Contacts.intentMemo, memoImage);
                        startActivity(intent);
                        break;
                }
            }
        } else {
            setLoadingDialogVisible(false);
            T.showToast(response.getDesc());
        }
    }

    /**
     * Network or parse failures end up here; the loading dialog is closed before the toast.
     */
    public final void onSaveError(ApiException e) {
        setLoadingDialogVisible(false);
        T.showToast(e);
    }

    /**
     * On success, list screens are told to refresh before the screen closes.
     */
    public final void onDeleteResponse(APIResponse response) {
        if (response.isSuccess()) {
            LiveEventBus.get(Contacts.EVENT_SAVECUSTOMERSUCCESS, RefreshEvent.class).post(new RefreshEvent("CAR"));
            finish();
        } else {
            T.showToast(response.getDesc());
        }
    }

    /**
     * With the prefix visible, "沪" plus a typed "a12345" gives "沪A12345". With it hidden, only the
     * typed text is upper-cased, using the default locale.
     */
    public final String getFullLicenseNo() {
        if (viewBinding.tvCity.getVisibility() == View.VISIBLE) {
            return viewBinding.tvCity.getText().toString() + (viewBinding.etLicense.getText().toString().toUpperCase());
        } else {
            return viewBinding.etLicense.getText().toString().toUpperCase();
        }
    }

    /**
     * Keeps licence input within the kind's max length. With a max of 7, pasting 8 characters
     * keeps the first 7 and moves the cursor to the end. That setText re-enters the watcher at
     * exactly 7 characters, which hides the soft keyboard.
     */
    public final TextWatcher licenseTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Only the upper bound is enforced here; shorter input is left for the pattern check
            // in validateLicenseInput.
            if (editable.toString().length() > carKindCodeBean.getMaxLength()) {
                viewBinding.etLicense.setText(editable.toString().substring(0, carKindCodeBean.getMaxLength()));
                viewBinding.etLicense.setSelection(viewBinding.etLicense.getText().length());
            } else if (editable.toString().length() == carKindCodeBean.getMaxLength()) {
                hideSoftWindow();
            }
        }
    };


}
