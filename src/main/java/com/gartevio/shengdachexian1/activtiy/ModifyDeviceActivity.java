/*
 * Edit form for a device record. It pre-fills its fields from a DeviceDetail passed as the
 * "object" extra. The user picks an origin from a one-column wheel and a purchase date from a date
 * wheel. On submit it checks each field in turn and returns the trimmed values as extras with
 * RESULT_OK. init relies on initViews having bound every view field. The style field records which
 * wheel is open, so the OK button that both wheels report through onClick knows where its value
 * goes.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.DeviceDetail;
import com.gartevio.shengdachexian1.dialog.DialogOneWheel;
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate;
import com.gartevio.shengdachexian1.utils.DateUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.TitleBar;

public class ModifyDeviceActivity extends BaseActivity implements View.OnClickListener {

    private EditText edBrandName;
    private EditText edDeviceName;
    private EditText edDeviceNum;
    private EditText edDeviceTotal;
    private TitleBar editDeviceTitle;
    private TextView tvChandi,tvDeviceDate;
    private DialogRegisterDate DeviceDateWheel;
    private DialogOneWheel chandiStyle;
    /**
     * Tells the shared OK button (R.id.btn_ok) which wheel it belongs to: 0 before any wheel is
     * opened, 1 for the origin wheel, 2 for the date wheel. It is set in onClick just before a
     * wheel is shown.
     */
    private int style = 0;
    @Override
    protected void initViews() {

        // Each step records its id in missingId before the lookup. When a findViewById returns
        // null, the nested checks fall through with that id, and the exception names the first
        // missing view. The method returns normally only when all seven views are found.
        int missingId = R.id.ed_BrandName;
        if ((edBrandName = findViewById(R.id.ed_BrandName)) != null) {
            missingId = R.id.ed_deviceName;
            if ((edDeviceName = findViewById(R.id.ed_deviceName)) != null) {
                missingId = R.id.ed_deviceNum;
                if ((edDeviceNum = findViewById(R.id.ed_deviceNum)) != null) {
                    missingId = R.id.ed_deviceTotal;
                    if ((edDeviceTotal = findViewById(R.id.ed_deviceTotal)) != null) {
                        missingId = R.id.editDevice_title;
                        if ((editDeviceTitle = findViewById(R.id.editDevice_title)) != null) {
                            missingId = R.id.tv_chandi;
                            if ((tvChandi = findViewById(R.id.tv_chandi)) != null) {
                                missingId = R.id.tv_deviceDate;
                                if ((tvDeviceDate = findViewById(R.id.tv_deviceDate)) != null) {
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void init() {
        // initValue runs before myEvent, so the pre-filled price is set before the TextWatcher is
        // attached and is not trimmed by it.
        initValue();
        myEvent();

    }

    private void myEvent() {
        edDeviceTotal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A leading dot clears the field. Calling setText inside onTextChanged runs this
                // watcher again on the new text, so each correction is checked once more.
                if (s.toString().startsWith(".")){
                    edDeviceTotal.setText("");
                    edDeviceTotal.setSelection(0);
                }
                // A leading zero followed by anything but a dot is cut back to the single zero:
                // "05" becomes "0", while "0.5" is kept.
                if (s.toString().startsWith("0") && s.toString().trim().length()>1){
                    if (!s.toString()   .startsWith(".", 1)) {
                        edDeviceTotal.setText(s.subSequence(0, 1));
                        edDeviceTotal.setSelection(1);
                    }
                }
                //限制输入小数位数为两位
                if (s.toString().contains(".")){
                    int index = s.toString().indexOf(".");
                    // length is the index of the last character, so length - index counts the
                    // digits after the dot. For "12.345", index is 2 and length is 5; 3 is greater
                    // than 2, so the text is cut to its first index + 3 characters, "12.34".
                    int length = s.length()-1;
                    if (length - index > 2){
                        CharSequence temp = s.toString().subSequence(0, s.toString().indexOf(".")+3);
                        edDeviceTotal.setText(temp);
                        edDeviceTotal.setSelection(temp.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Both title-bar clicks go to onClick, where they are matched as R.id.rl_back (close) and
        // R.id.tv_next (validate and submit).
        editDeviceTitle.setOnLeftClickListener(this);
        editDeviceTitle.setOnRightTextClickListener(this);
        tvChandi.setOnClickListener(this);
        tvDeviceDate.setOnClickListener(this);
    }

    private void initValue() {
        if (getIntent() !=null){
            // Without an "object" extra the form starts empty, and the checks in onClick apply
            // only to what the user enters.
            DeviceDetail intentObject = getIntent().getParcelableExtra("object");
            if (intentObject != null){
                edDeviceName.setText(intentObject.getName());
                edBrandName.setText(intentObject.getBrand());
                tvChandi.setText(intentObject.getOrigin());
                tvDeviceDate.setText(intentObject.getBuyTime());
                edDeviceNum.setText(intentObject.getNum());
                edDeviceTotal.setText(intentObject.getPrice());

            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editdevice;
    }

    @Override
    public String getTAG() {
        return null;
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_back) {
            finish();
        } else if (v.getId() == R.id.tv_chandi) {
            // style is set before the wheel opens so that the later btn_ok click, delivered
            // through the listener given to the wheel, reads the right result.
            style = 1;
            newchandiStyleWheel();
            chandiStyle.show();
        } else if (v.getId() == R.id.tv_deviceDate) {
            style = 2;
            newDeviceDateWheel();
            DeviceDateWheel.show();
        }else if (v.getId() == R.id.btn_ok) {
            if (style == 1) {
                tvChandi.setText(chandiStyle.getStringValue());
                chandiStyle.dismiss();
            } else if (style == 2) {
                // Compared in yyyy-MM-dd form. When isPastNowDate returns true, the toast says the
                // purchase date may not be later than today; the wheel stays open and the text
                // view is left unchanged.
                if (DateUtils.isPastNowDate(DeviceDateWheel.getTime(),"yyyy-MM-dd")){

                    T.showToast("购置日期不能大于当前日期");
                    return;
                }
                tvDeviceDate.setText(DeviceDateWheel.getTime());
                DeviceDateWheel.dismiss();
            }
        }
        else if (v.getId() == R.id.tv_next){
            // The checks run in a fixed order and stop at the first failure with a toast, so each
            // tap shows at most one message.
            hideSoftWindow();
            if (TextUtils.isEmpty(edDeviceName.getText().toString().trim())){
                T.showToast("请输入设备名称");
                return;
            }
            if (TextUtils.isEmpty(edBrandName.getText().toString().trim())){
                T.showToast("请输入品牌型号");
                return;
            }
            if (TextUtils.isEmpty(tvChandi.getText().toString().trim())){
                T.showToast("请选择产地");
                return;
            }
            if (TextUtils.isEmpty(tvDeviceDate.getText().toString().trim())){
                T.showToast("请选择购置日期");
                return;
            }
            if (TextUtils.isEmpty(edDeviceNum.getText().toString().trim())){
                T.showToast("请输入设备数量");
                return;
            }
            // Accepts counts from 1 to 5 inclusive, parsed from the trimmed text.
            if (!(Integer.parseInt(edDeviceNum.getText().toString().trim()) >0 && Integer.parseInt(edDeviceNum.getText().toString().trim()) <=5)){
                T.showToast("设备数量必须大于0小于等于5");
                return;
            }
            if (TextUtils.isEmpty(edDeviceTotal.getText().toString().trim())){
                T.showToast("请输入购置价格");
                return;
            }
            // Rejects a trailing dot such as "12." here, even though parseDouble would accept it.
            if (edDeviceTotal.getText().toString().trim().endsWith(".")){
                T.showToast("请输入正确的购置价格");
                return;
            }
            // The price must be in (0, 1000000]: "0" and "0.00" fail, and "1000000" passes.
            if (!(Double.parseDouble(edDeviceTotal.getText().toString().trim()) >0 && Double.parseDouble(edDeviceTotal.getText().toString().trim()) <=1000000))
            {
                T.showToast("购置价格必须大于0小于等于1000000");
                return;
            }
            // The extras use the keys name, brand, chandi, date, num and total, each holding a
            // trimmed string.
            Intent intent =new Intent();
            intent.putExtra("name",edDeviceName.getText().toString().trim());
            intent.putExtra("brand",edBrandName.getText().toString().trim());
            intent.putExtra("chandi",tvChandi.getText().toString().trim());
            intent.putExtra("date",tvDeviceDate.getText().toString().trim());
            intent.putExtra("num",edDeviceNum.getText().toString().trim());
            intent.putExtra("total",edDeviceTotal.getText().toString().trim());
            setResult(RESULT_OK,
                    intent);
            finish();
        }
    }

    private void newDeviceDateWheel() {
        // The date dialog is built only once and reused on later opens. It is seeded from
        // tvDeviceDate's text as it was at first creation.
        if (DeviceDateWheel == null) {
            if (tvDeviceDate.getText().toString() == null) {
                DeviceDateWheel = new DialogRegisterDate(this);
            } else {
                DeviceDateWheel = new DialogRegisterDate(this, tvDeviceDate.getText().toString());
            }
            DeviceDateWheel.setWheelOnclickListener(this);
        }
    }
    private void newchandiStyleWheel() {
        // The origin array is read on every call, but only the first call uses it to build the
        // dialog.
        String[] chandiStyleString = getResources().getStringArray(R.array.chandi_style);

        //产地
        if (chandiStyle == null){
            chandiStyle = new DialogOneWheel(this,chandiStyleString);
            chandiStyle.setWheelOnclickListener(this);
        }
    }
}
