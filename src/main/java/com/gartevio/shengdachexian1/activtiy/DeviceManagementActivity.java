/*
 * Lets the user review, add and edit up to three device records and hands the edited list back to
 * the caller. getValue parses the JSON list from the "device" extra, swaps each record's origin
 * code for a display label, and binds the list to a DeviceManagerAdapter that is given this
 * activity's handler. Adding a device opens ModifyDeviceActivity for request 333, and its result
 * is appended. A result for request 334 replaces the entry at the position last reported through
 * the handler. Leaving via back turns labels back into codes and sets the list as the "device"
 * result, or the text "无" when the list is empty.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.adapter.DeviceManagerAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.DeviceDetail;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备管理界面
 */
public class DeviceManagementActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar deviceManagerTitle;//导航栏
    private ListView lvShowDeviceManager;//列表
    private Button btnAddNewDevice;
    /**
     * Records shown on screen. While the screen is open their origin fields hold display labels;
     * they hold codes only after backValues runs.
     */
    private List<DeviceDetail> list;
    private DeviceManagerAdapter adapter;
    /**
     * Position of the record being edited. Message 121 sets it, and a 334 result reads it.
     */
    private int index;
    /**
     * Handler passed to the adapter. Message what 121 carries an Integer position, and what 122
     * carries a replacement list. Returning false also lets the Handler's own handleMessage run.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 121) {
                index = (int) msg.obj;
            }

            if (msg.what == 122) {
                // Reassigns the field, so later add and set calls in onActivityResult act on this
                // new list.
                list = (List<DeviceDetail>) msg.obj;
            }
            return false;
        }
    });


    @Override
    protected void initViews() {
        // missingId is moved forward before each lookup, so the exception names the first missing
        // view.
        int missingId = R.id.btn_addNewDevice;
        btnAddNewDevice = findViewById(R.id.btn_addNewDevice);
        if (btnAddNewDevice != null) {
            missingId = R.id.deviceManager_title;
            deviceManagerTitle = findViewById(R.id.deviceManager_title);
            if (deviceManagerTitle != null) {
                missingId = R.id.lv_showDeviceManager;
                lvShowDeviceManager = findViewById(R.id.lv_showDeviceManager);
                if (lvShowDeviceManager != null) {
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
    }

    @Override
    protected void init() {
        btnAddNewDevice.setOnClickListener(this);
        // The title bar's left click is also routed to onClick.
        deviceManagerTitle.setOnLeftClickListener(this);
        getValue();

    }

    private void getValue() {
        // A fresh empty list is created first, so the adapter always gets a non-null list, even
        // when the extra is missing or its JSON fails to parse.
        list = new ArrayList<>();
        if (!TextUtils.isEmpty(getIntent().getStringExtra("device"))) {
            String data = getIntent().getStringExtra("device");
            Gson gson = new Gson();
            try {
                // The TypeToken keeps the generic element type, so Gson builds DeviceDetail
                // objects rather than maps.
                List<DeviceDetail> devicelist = gson.fromJson(data, new TypeToken<List<DeviceDetail>>() {
                }.getType());

                if (devicelist != null) {
                    list.addAll(devicelist);
                    for (DeviceDetail deviceDetail : list) {
                        // Origin code "0" becomes the domestic label "国产", and any other value
                        // becomes the imported label "进口"; backValues reverses this mapping.
                        deviceDetail.setOrigin(deviceDetail.getOrigin().equals("0") ? "国产" : "进口");
                    }
                }
            } catch (JsonSyntaxException e) {
                // A malformed payload is only logged, and the screen opens with whatever was added
                // before the failure, normally nothing.
                e.printStackTrace();
            }
        }
        adapter = new DeviceManagerAdapter(this, list, handler);
        lvShowDeviceManager.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //添加新的设备
            case R.id.btn_addNewDevice:
                // Repeated taps on the add button within ButtonUtils' fast-click window are
                // ignored.
                if (!ButtonUtils.isFastDoubleClick(R.id.btn_addNewDevice)) {
                    // Adding is blocked at exactly three entries; with fewer, the edit screen
                    // opens for request 333.
                    if (list.size() == 3) {
                        T.showToast("最多添加3种设备信息");
                    } else {
                        startActivityForResult(new Intent(this, ModifyDeviceActivity.class), 333);
                    }
                }
                break;
            case R.id.rl_back:
                // Goes through onBackPressed so the list is written back as the result before
                // leaving.
                onBackPressed();
                break;
        }

    }

    private void backValues() {
        // Origins are turned back into codes in place: "国产" gives "0", and every other label gives
        // "1". For an empty list the caller receives the literal "无" instead of JSON.
        if (list.size() > 0) {
            for (DeviceDetail deviceDetail : list
                    ) {
                deviceDetail.setOrigin(deviceDetail.getOrigin().equals("国产") ? "0" : "1");
            }
            Intent intent = new Intent();
            Gson gson = new Gson();
            String data = gson.toJson(list);
            intent.putExtra("device", data);
            setResult(RESULT_OK, intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("device", "无");
            setResult(RESULT_OK, intent);
        }
    }

    //修改添加设备回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data Intent are checked, so any result carrying
        // data is applied whatever its resultCode.
        if (requestCode == 333 && data != null) {
            // The extras name, brand, chandi, date, num and total fill the record in constructor
            // order.
            DeviceDetail deviceInfo = new DeviceDetail(
                    StringUtils.trimNull(data.getStringExtra("name")),
                    StringUtils.trimNull(data.getStringExtra("brand")),
                    StringUtils.trimNull(data.getStringExtra("chandi")),
                    StringUtils.trimNull(data.getStringExtra("date")),
                    StringUtils.trimNull(data.getStringExtra("num")),
                    StringUtils.trimNull(data.getStringExtra("total"))
            );
            list.add(deviceInfo);
            adapter.notifyDataSetChanged();
        }
        if (requestCode == 334 && data != null) {
            DeviceDetail deviceInfo = new DeviceDetail(
                    StringUtils.trimNull(data.getStringExtra("name")),
                    StringUtils.trimNull(data.getStringExtra("brand")),
                    StringUtils.trimNull(data.getStringExtra("chandi")),
                    StringUtils.trimNull(data.getStringExtra("date")),
                    StringUtils.trimNull(data.getStringExtra("num")),
                    StringUtils.trimNull(data.getStringExtra("total"))
            );
            // Overwrites the entry at index, so message 121 must have reported the edited record's
            // position before this result arrives.
            list.set(index, deviceInfo);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity, so the caller
        // receives it.
        backValues();
        // Pending handler messages are dropped, so none can change index or list after leaving.
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_devicemanager;
    }

    @Override
    public String getTAG() {
        return null;
    }
}
