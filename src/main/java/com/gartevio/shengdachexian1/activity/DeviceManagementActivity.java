/*
 * Keeps an editable list of device entries and hands it back as JSON when the screen is left. The
 * list arrives as a JSON extra and is decoded into devices, which an inner BaseAdapter reads
 * directly by position. Adding and editing both open ModifyDeviceActivity through one result
 * launcher. A source extra of "add" or "modify" comes back in the result and tells
 * handleModifyResult whether to append or to replace the entry at editIndex. Deletion goes through
 * a two-button confirm dialog. handleBackPressed sets the result, either the list as JSON or the
 * text "无" when the list is empty, and then finishes.
 */
package com.gartevio.shengdachexian1.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityDevicemanagerBinding;
import com.example.insurance.databinding.LayoutDevicemanagerItemBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.example.netlibrary.util.JsonUtil;
import com.google.gson.reflect.TypeToken;
import com.gartevio.shengdachexian1.base.bean.DeviceDetail;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DeviceManagementActivity extends BaseMvvmActivity<ActivityDevicemanagerBinding, BaseRxjavaResponseViewModel> implements View.OnClickListener {

    /**
     * The adapter's only data; add, modify and delete all change this list and then redraw.
     */
    public final List<DeviceDetail> devices = new ArrayList<>();
    public DeviceManagerAdapter adapter;
    /**
     * Position the next "modify" result will overwrite. openModify sets it before launching,
     * because the result callback gets no position.
     */
    public int editIndex = 0;

    @Override
    public boolean interceptBackPress() {
        return true;
    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public boolean handleBackPressed() {
        Intent data = new Intent();
        // An empty list is sent as "无" rather than a JSON array, so the caller must check for that
        // text before parsing.
        data.putExtra(Contacts.intentDevices, devices.size() > 0?JsonUtil.jsonFromObject(devices): "无");
        setResult(RESULT_OK, data);
        finish();
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // An absent or empty extra leaves the list empty.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra(Contacts.intentDevices))) {
            String d = getIntent().getStringExtra(Contacts.intentDevices);
            List<DeviceDetail> list = JsonUtil.objectFromJsonByType(d, new TypeToken<List<DeviceDetail>>() {
            }.getType());
            // A null parse result is ignored and the list starts empty.
            if (list != null) {
                devices.addAll(list);
            }
        }
        initAdapter();
        bindClickListeners();
    }

    /**
     * 绑定按钮和标题栏返回键的点击事件
     */
    private void bindClickListeners() {
        viewBinding.btnAddNewDevice.setOnClickListener(this);
        viewBinding.btnBack.setOnClickListener(this);
        viewBinding.deviceManagerTitle.setOnLeftClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The title bar's left button (matched by rl_back) and btn_back both take the same back
        // path, so either one returns the list.
        if (id == R.id.rl_back ||id == R.id.btn_back) {
            handleOnBackPressedCallback();
            return;
        }
        if (id == R.id.btn_addNewDevice) {
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_addNewDevice)) {
                // The check runs before launching, so the add screen is not opened while the list
                // holds 10 entries.
                if (devices.size() == 10) {
                    T.showToast("最多添加10种设备信息");
                    return;
                }

                Intent intent = new Intent(this, ModifyDeviceActivity.class);
                intent.putExtra(Contacts.intentSource, "add");
                resultLauncher.launch(intent);
            }
            return;
        }

    }

    @NonNull
    @Override
    public ActivityDevicemanagerBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityDevicemanagerBinding.inflate(layoutInflater);
    }

    public final void initAdapter() {
        adapter = new DeviceManagerAdapter();
        viewBinding.lvShowDeviceManager.setAdapter(adapter);
    }


    @Override
    public void addLiveDataObserver() {

    }

    /**
     * Registered in a field initializer so registration happens while the activity is being
     * created, before it starts, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    handleModifyResult(result);
                }
            });

    private void handleModifyResult(ActivityResult result) {
        // Cancelled results and results without data leave the list unchanged.
        if (result != null && result.getData() != null) {
            if (result.getResultCode() == RESULT_OK) {
                // The modify screen must echo the source extra. Values other than "add" and
                // "modify", including empty text, change nothing.
                String source = StringUtils.trimNull(result.getData().getStringExtra(Contacts.intentSource));
                DeviceDetail detail = result.getData().getParcelableExtra(Contacts.intentDeviceDetail);
                if (detail != null) {
                    if (source.equals("add")) {
                        devices.add(detail);
                    } else if (source.equals("modify")) {
                        devices.set(editIndex, detail);
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    public class DeviceManagerAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return devices.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows take their data straight from devices by position, so getItem and getItemId are
            // not used for binding.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            DeviceItemHolder holder;
            // A new row inflates its binding and stores a holder in the view tag; a recycled row
            // gets its holder back from the tag.
            if (convertView == null) {
                LayoutDevicemanagerItemBinding layoutBinding = LayoutDevicemanagerItemBinding.inflate(LayoutInflater.from(parent.getContext()));
                convertView = layoutBinding.getRoot();
                holder = new DeviceItemHolder(layoutBinding);
                convertView.setTag(holder);
            } else {
                holder = (DeviceItemHolder) convertView.getTag();
            }
            DeviceDetail detail = devices.get(position);
            if (detail != null) {
                holder.binding.tvName.setText(detail.getName());
                holder.binding.tvBrand.setText(detail.getBrand());
                // "0" is shown as 国产; any other value, null included, is shown as 进口.
                String chanDi = "0".equals(detail.getOrigin())?"国产":"进口";
                holder.binding.tvChandi.setText(chanDi);
                holder.binding.tvDate.setText(detail.getBuyTime());
                holder.binding.tvNum.setText(detail.getNum());
                holder.binding.tvTotal.setText(detail.getPrice());
                // Listeners are set on every bind, so a recycled row acts on its current entry and
                // position.
                holder.binding.llEdit.setOnClickListener(v -> {
                    openModify(detail,position);
                });
                holder.binding.llDelete.setOnClickListener(v -> {
                    showDeleteConfirm(position);
                });
            }

            return convertView;
        }


        public class DeviceItemHolder {
            public LayoutDevicemanagerItemBinding binding;

            public DeviceItemHolder(LayoutDevicemanagerItemBinding binding) {
                this.binding = binding;
            }
        }


    }

    public final void showDeleteConfirm(int position) {
        // The confirm button deletes the row and the cancel button only dismisses. Both callbacks
        // cast the clicked view's tag to the Dialog they close.
        DialogTool.createTwoButErrorStyleTwo(this, 4, "删除设备", false, "是否确认删除该条设备，一旦删除无法找回",
                Gravity.START, com.example.common.R.color.c_222222, "确认删除", "取消", v->deleteDevice(position,v),
                v->{
                    Dialog dialog = (Dialog) v.getTag();
                    dialog.dismiss();
                });
    }

    public final void deleteDevice(int position, View v) {
        // Removes by index. The redraw rebinds the rows after it, so their edit and delete
        // listeners get the shifted positions.
        devices.remove(position);
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
        Dialog dialog = (Dialog) v.getTag();
        dialog.dismiss();
    }

    public final void openModify(DeviceDetail detail,int position) {
        editIndex = position;
        Intent intent = new Intent(this, ModifyDeviceActivity.class);
        intent.putExtra(Contacts.intentDeviceDetail, detail);
        intent.putExtra(Contacts.intentSource, "modify");
        resultLauncher.launch(intent);
    }
}
