/*
 * Keeps an editable in-memory list of charging piles taken from the launching intent, shows it in
 * a ListView, and hands the whole list back as the activity result when the user leaves. Adding
 * and editing both open ModifyChargingPileActivity through one shared launcher. Before each
 * launch, editMode and editIndex are set so that the single result callback knows whether to
 * append the returned bean or replace one entry. Deletions happen in place in the adapter after a
 * confirmation dialog. Every change ends with notifyDataSetChanged so the list view reflects
 * chargingPiles.
 */
package com.gartevio.shengdachexian1.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityChargingpilemanagerBinding;
import com.example.insurance.databinding.LayoutChargingpileItemBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.dialog.DialogTool;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.base.bean.ChargingPileBean;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;

import java.util.ArrayList;
import java.util.Locale;

public class ChargingPileManagementActivity extends BaseMvvmActivity<ActivityChargingpilemanagerBinding, BaseRxjavaResponseViewModel> implements View.OnClickListener {
    /**
     * Single backing list for the adapter, the modify screen and the returned result; it is
     * changed only by add, set and remove here.
     */
    public final ArrayList<ChargingPileBean> chargingPiles = new ArrayList<>();
    public ChargingPileManagerAdapter adapter;
    /**
     * 0 means the pending result is appended; any other value means it replaces
     * chargingPiles[editIndex]. It must be set before modifyLauncher.launch, because
     * onModifyResult reads it later.
     */
    public int editMode;
    /**
     * Read only when editMode is not 0; set together with editMode in startModifyActivity.
     */
    public int editIndex;
    /**
     * Registered in the field initializer, so registration happens during construction, as
     * registerForActivityResult requires it to happen before the activity starts.
     */
    public final ActivityResultLauncher<Intent> modifyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onModifyResult);

    @NonNull
    @Override
    public ActivityChargingpilemanagerBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityChargingpilemanagerBinding.inflate(inflater);
    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void addLiveDataObserver() {

    }

    @Override
    public boolean interceptBackPress() {
        return true;
    }

    /**
     * The result is always RESULT_OK and carries the current list, so additions, edits and
     * deletions all reach the caller, even when nothing changed.
     */
    @Override
    public boolean handleBackPressed() {
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra(Contacts.intentChargingPiles, chargingPiles);
        setResult(RESULT_OK, intent);
        finish();
        return true;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        init();
    }

    public void init() {
        if (getIntent() != null) {
            // A missing or empty extra leaves chargingPiles empty, and the empty view below is
            // then shown.
            final ArrayList<ChargingPileBean> arrayList = getIntent().getParcelableArrayListExtra(Contacts.intentChargingPiles);
            if (arrayList != null && !arrayList.isEmpty()) {
                chargingPiles.addAll(arrayList);
            }
        }
        // The ListView shows llEmpty whenever the adapter count is 0, including after the last
        // pile is deleted.
        viewBinding.lvChargingPile.setEmptyView(viewBinding.llEmpty);
        adapter = new ChargingPileManagerAdapter();
        viewBinding.lvChargingPile.setAdapter(adapter);
        bindClickListeners();
    }

    /**
     * 绑定关键控件 点击事件
     */
    private void bindClickListeners() {
        viewBinding.btnAddChargingPile.setOnClickListener(this);
        viewBinding.btnBack.setOnClickListener(this);
        viewBinding.chargingPileManagerTitle.setOnLeftClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_addChargingPile) {
            // Clicks that ButtonUtils.isFastDoubleClick reports for this button id are ignored,
            // which keeps a quick double tap from launching the modify screen twice.
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_addChargingPile)) {
                // Switches to add mode so that the returned bean is appended rather than
                // overwriting the index from an earlier edit.
                this.editMode = 0;
                Intent intent = new Intent(this, ModifyChargingPileActivity.class);
                intent.putParcelableArrayListExtra(Contacts.intentChargingPiles, chargingPiles);
                modifyLauncher.launch(intent);
            }
        } else if (view.getId() == R.id.rl_back || view.getId() == R.id.btn_back) {
            handleOnBackPressedCallback();
        }
    }

    /**
     * The result code is not checked. A return with no data, or with no bean extra, leaves the
     * list untouched, so backing out of the modify screen changes nothing.
     */
    private void onModifyResult(ActivityResult activityResult) {
        if (activityResult != null && activityResult.getData() != null) {
            ChargingPileBean bean = activityResult.getData().getParcelableExtra(Contacts.intentChargingPileBean);
            if (bean != null) {
                if (editMode == 0) {
                    chargingPiles.add(bean);
                } else {
                    chargingPiles.set(editIndex, bean);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Reads chargingPiles directly by position. getItem returns null and getItemId returns 0, so
     * callers must index chargingPiles themselves.
     */
    public class ChargingPileManagerAdapter extends BaseAdapter {
        public class ViewHolder {
            public LayoutChargingpileItemBinding binding;

            public ViewHolder(LayoutChargingpileItemBinding binding) {
                this.binding = binding;
            }
        }

        @Override
        public int getCount() {
            return chargingPiles.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The row binding is inflated once per recycled view and cached in its tag, so reused
            // rows skip inflation.
            if (convertView == null) {
                final LayoutChargingpileItemBinding binding = LayoutChargingpileItemBinding.inflate(LayoutInflater.from(parent.getContext()));
                convertView = binding.getRoot();
                holder = new ViewHolder(binding);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            ChargingPileBean bean = chargingPiles.get(position);
            if (bean != null) {
                // The title is numbered from the position, not stored, so deleting row 0 renumbers
                // the old second pile from "充电桩2" to "充电桩1".
                holder.binding.tvTitle.setText(String.format(Locale.SIMPLIFIED_CHINESE, "充电桩%d", position + 1));
                holder.binding.tvChargingPileModel.setText(String.format("型号：%s", bean.getChargingPileModel()));
                holder.binding.tvChargingPileCode.setText(String.format("编码：%s", bean.getChargingPileCode()));
                // Type, service years and site type are stored as codes and converted to display
                // names through CityAndLogoUtils.
                holder.binding.tvChargingPileType.setText(String.format("种类：%s", CityAndLogoUtils.getChargingPileTypeToName(bean.getChargingPileType())));
                holder.binding.tvChargingPileUseYears.setText(String.format("使用年限：%s", CityAndLogoUtils.getChargingPileUseYearsName(bean.getChargingPileUseYears())));
                holder.binding.tvChargingPileAddressType.setText(String.format("安装地点：%s", CityAndLogoUtils.getChargingPileAddressTypeToName(bean.getChargingPileAddressType())));
                holder.binding.tvChargingPileAddress.setText(String.format("坐落地址：%s", bean.getChargingPileAddress()));
                // Listeners are set again on every bind, because a recycled row would otherwise
                // keep the lambda and captured position from its previous item.
                holder.binding.llEdit.setOnClickListener(v -> onEditClick(position, bean, v));
                holder.binding.llDelete.setOnClickListener(v -> showDeleteDialog(parent, position, v));
            }
            return convertView;
        }

        public final void onEditClick(int position, ChargingPileBean bean, View v) {
            startModifyActivity(position, bean);
        }

        /**
         * The dialog buttons receive a view whose tag is cast to Dialog and dismissed. Cancel only
         * dismisses; confirm also deletes.
         */
        public final void showDeleteDialog(ViewGroup parent, int position, View view) {
            DialogTool.createTwoButErrorStyleTwo(
                    parent.getContext(),
                    4,
                    "删除充电桩",
                    false,
                    "是否确认删除该条充电桩，一旦删除无法找回",
                    Gravity.START,
                    com.example.common.R.color.c_222222,
                    "确认删除",
                    "取消",
                    v -> {
                        onDeleteConfirm(position, v);
                    },
                    v -> ((Dialog) v.getTag()).dismiss());

        }

        /**
         * Removes by the position captured when the row was bound. notifyDataSetChanged then
         * rebinds all rows so their captured positions match the shifted list.
         */
        public final void onDeleteConfirm(int position, View view) {
            chargingPiles.remove(position);
            notifyDataSetChanged();
            ((Dialog) view.getTag()).dismiss();
        }
    }

    /**
     * Tapping edit on the third row sets editIndex to 2, and a returned bean then replaces
     * chargingPiles[2]. The bean is sent as an extra along with the full list.
     */
    public final void startModifyActivity(int position, ChargingPileBean bean) {
        this.editMode = 1;
        this.editIndex = position;
        Intent intent = new Intent(this, ModifyChargingPileActivity.class);
        intent.putParcelableArrayListExtra(Contacts.intentChargingPiles, chargingPiles);
        intent.putExtra(Contacts.intentChargingPileBean, bean);
        modifyLauncher.launch(intent);
    }
}
