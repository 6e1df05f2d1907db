/*
 * Form for entering or editing one device's details and returning them to the caller as a
 * DeviceDetail. A detail passed in the intent pre-fills the fields, and a source string is carried
 * through to the result. Origin and purchase date are picked from wheel dialogs that are created
 * on first use and send their clicks back into onClick. mSelectIndex records which dialog was
 * opened last, so the shared OK branch knows which field to fill. The title's right-hand text
 * validates every field and, on success, returns RESULT_OK.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityEditdeviceBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.base.bean.DeviceDetail;
import com.gartevio.shengdachexian1.dialog.DialogOneWheel;
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.gartevio.shengdachexian1.utils.PointFilter;
import com.gartevio.shengdachexian1.utils.StringUtils;

public class ModifyDeviceActivity extends BaseMvvmActivity<ActivityEditdeviceBinding, BaseRxjavaResponseViewModel> implements View.OnClickListener {
    /**
     * Both dialogs are created on first use and then reused, so each keeps its own state between
     * openings.
     */
    public DialogOneWheel mChandiDialog;
    public DialogRegisterDate mDateDialog;
    // 1: origin dialog, 2: purchase date dialog
    public int mSelectIndex = 0;
    /**
     * Read from the intent on load and put into the result intent unchanged.
     */
    public String mSource = "";


    @Override
    public void addLiveDataObserver() {
    }

    private void loadDeviceDetail() {
        if (getIntent() != null) {
            mSource = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentSource));
            DeviceDetail deviceDetail = getIntent().getParcelableExtra(Contacts.intentDeviceDetail);
            if (deviceDetail != null) {
                viewBinding.edDeviceName.setText(deviceDetail.getName());
                viewBinding.edBrandName.setText(deviceDetail.getBrand());
                // Origin is stored as a code: "0" shows 国产 (domestic), and any other value shows
                // 进口 (imported). The save step maps it back, writing "0" for 国产 and "1" for
                // anything else.
                viewBinding.tvChandi.setText("0".equals(deviceDetail.getOrigin()) ? "国产" : "进口");
                viewBinding.tvDeviceDate.setText(deviceDetail.getBuyTime());
                viewBinding.edDeviceNum.setText(deviceDetail.getNum());
                viewBinding.edDeviceTotal.setText(deviceDetail.getPrice());
            }
        }
    }

    private void bindClickListeners() {
        // PointFilter is set as the price field's key listener; the save step still rejects a
        // price that ends in a dot.
        viewBinding.edDeviceTotal.setKeyListener(new PointFilter());
        viewBinding.editDeviceTitle.setOnLeftClickListener(this);
        viewBinding.editDeviceTitle.setOnRightTextClickListener(this);
        viewBinding.tvChandi.setOnClickListener(this);
        viewBinding.tvDeviceDate.setOnClickListener(this);
    }

    public final void initOriginDialog() {
        String[] chandiArr = getResources().getStringArray(com.example.common.R.array.chandi_style);
        if (mChandiDialog == null) {
            mChandiDialog = new DialogOneWheel(this, chandiArr);
            mChandiDialog.setWheelOnclickListener(this);
        }
    }

    /**
     * The date dialog is seeded from the field only when it is first built. Later openings keep
     * the dialog's own last value instead of rereading the field.
     */
    public final void initDateDialog() {
        if (mDateDialog == null) {
            if (TextUtils.isEmpty(viewBinding.tvDeviceDate.getText().toString())) {
                mDateDialog = new DialogRegisterDate(this);
            } else {
                mDateDialog = new DialogRegisterDate(this, viewBinding.tvDeviceDate.getText().toString());
            }
            mDateDialog.setWheelOnclickListener(this);
        }
    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        loadDeviceDetail();
        bindClickListeners();
    }

    @Override
    public void onClick(View v) {
        int vViewId = v.getId();
        if (vViewId == R.id.rl_back) {
            finish();
        } else if (vViewId == R.id.tv_chandi) {
            // Set before showing so the btn_ok branch, which both dialogs reach through
            // setWheelOnclickListener(this), knows which field to update.
            mSelectIndex = 1;
            initOriginDialog();
            mChandiDialog.show();
        } else if (vViewId == R.id.tv_deviceDate) {
            mSelectIndex = 2;
            initDateDialog();
            mDateDialog.show();
        } else if (vViewId == R.id.btn_ok) {
            // If btn_ok arrives while mSelectIndex is still 0, nothing happens.
            if (mSelectIndex == 1) {
                viewBinding.tvChandi.setText(mChandiDialog.getStringValue());
                mChandiDialog.dismiss();
            } else if (mSelectIndex == 2) {
                // A rejected date leaves the dialog open so another date can be picked. Only an
                // accepted date is written to the field, and only then is the dialog dismissed.
                if (DateUtils.isPastNowDate(mDateDialog.getTime(), "yyyy-MM-dd")) {
                    T.showToast("购置日期不能大于当前日期");
                } else {
                    viewBinding.tvDeviceDate.setText(mDateDialog.getTime());
                    mDateDialog.dismiss();
                }
            }
        } else if (vViewId == R.id.tv_next) {
            hideSoftWindow();
            if (TextUtils.isEmpty(viewBinding.edDeviceName.getText().toString().trim())) {
                T.showToast("请输入设备名称");
            } else if (TextUtils.isEmpty(viewBinding.edBrandName.getText().toString().trim())) {
                T.showToast("请输入品牌型号");
            } else if (TextUtils.isEmpty(viewBinding.tvChandi.getText().toString().trim())) {
                T.showToast("请选择产地");
            } else if (TextUtils.isEmpty(viewBinding.tvDeviceDate.getText().toString().trim())) {
                T.showToast("请选择购置日期");
            } else if (TextUtils.isEmpty(viewBinding.edDeviceNum.getText().toString().trim())) {
                T.showToast("请输入设备数量");
            } else if (Integer.parseInt(viewBinding.edDeviceNum.getText().toString().trim()) <= 0 || Integer.parseInt(viewBinding.edDeviceNum.getText().toString().trim()) > 5) {
                T.showToast("设备数量必须大于0小于等于5");
            } else if (TextUtils.isEmpty(viewBinding.edDeviceTotal.getText().toString().trim())) {
                T.showToast("请输入购置价格");
            } else if (viewBinding.edDeviceTotal.getText().toString().trim().endsWith(".")) {
                T.showToast("请输入正确的购置价格");
            } else if (!(Double.parseDouble(viewBinding.edDeviceTotal.getText().toString().trim()) > 0 && Double.parseDouble(viewBinding.edDeviceTotal.getText().toString().trim()) <= 1000000)) {
                T.showToast("购置价格必须大于0小于等于1000000");
            } else {
                Intent intent = new Intent();
                DeviceDetail deviceDetail = new DeviceDetail();
                deviceDetail.setName(viewBinding.edDeviceName.getText().toString().trim());
                deviceDetail.setBrand(viewBinding.edBrandName.getText().toString().trim());
                deviceDetail.setOrigin(viewBinding.tvChandi.getText().toString().trim().equals("国产") ? "0" : "1");
                deviceDetail.setBuyTime(viewBinding.tvDeviceDate.getText().toString().trim());
                // Count and price are saved as the trimmed strings checked above, not as parsed
                // numbers.
                deviceDetail.setNum(viewBinding.edDeviceNum.getText().toString().trim());
                deviceDetail.setPrice(viewBinding.edDeviceTotal.getText().toString().trim());
                intent.putExtra(Contacts.intentSource, mSource);
                intent.putExtra(Contacts.intentDeviceDetail, deviceDetail);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }


    @NonNull
    @Override
    public ActivityEditdeviceBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityEditdeviceBinding.inflate(layoutInflater);
    }
}
