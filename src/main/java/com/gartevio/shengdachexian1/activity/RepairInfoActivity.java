/*
 * Shows the repair code held on an AccountAndCodeBean from the launching Intent, lets the user
 * change it in RepairCodeActivity, and returns the bean on confirm. Every click goes through
 * onClick, which dispatches on view id to back, edit or confirm. Edit launches RepairCodeActivity
 * with the current bean. When that page returns RESULT_OK with a bean, only its repair name and
 * code are copied into this page's bean and showRepairInfo redraws the row. Confirm puts the bean
 * on the launching Intent and finishes with RESULT_OK.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityRepairinfoBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.base.bean.AccountAndCodeBean;

/**
 * 送修码信息页，负责展示、修改和回传送修码关联的账号信息。
 */
@Deprecated
public class RepairInfoActivity extends BaseMvvmActivity<ActivityRepairinfoBinding, BaseRxjavaResponseViewModel> implements View.OnClickListener {

 /**
  * Edited in place by updateRepairInfo, so the confirm result carries changes made in
  * RepairCodeActivity along with every other field the caller sent.
  */
 public AccountAndCodeBean accountAndCodeBean;

 // 启动器：处理送修码编辑页返回后的结果。
 public ActivityResultLauncher editLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
     new ActivityResultCallback<ActivityResult>() {
      // The launcher is registered as a field initializer so it exists before the activity starts,
      // which registerForActivityResult requires.
      @Override
      public void onActivityResult(ActivityResult result) {
       handleEditResult(result);
      }
     });

 @Override
 public ActivityRepairinfoBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
  return ActivityRepairinfoBinding.inflate(layoutInflater);
 }

 @NonNull
 @Override
 public BaseRxjavaResponseViewModel createViewModel() {
  return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
 }

 @Override
 public void initView(@Nullable Bundle savedInstanceState) {
  if (getIntent() != null) {
   accountAndCodeBean = getIntent().getParcelableExtra(Contacts.intentAccountAndCodeBean);
  }
  showRepairInfo(accountAndCodeBean);
  bindListeners();
 }

 @Override
 public void addLiveDataObserver() {

 }

 /**
  * 绑定返回、修改和确认按钮的点击事件。
  */
 private void bindListeners() {
  viewBinding.titleRepairInfo.setOnLeftClickListener(this);
  viewBinding.tvRepairCode.setOnClickListener(this);
  viewBinding.btnRepair.setOnClickListener(this);
 }

 @Override
 public void onClick(View view) {
  // Ids other than the three bound controls fall through and do nothing.
  int id = view.getId();
  if (id == R.id.rl_back) {
   onBackClick(view);
  } else if (id == R.id.tv_repairCode) {
   onEditClick(view);
  } else if (id == R.id.btn_repair) {
   onConfirmClick(view);
  }
 }

 /**
  * 返回上一页。
  */
 private void onBackClick(View view) {
  handleOnBackPressedCallback();
 }

 /**
  * 修改按钮仅负责跳到编辑页，并把当前账号信息带过去。
  */
 private void onEditClick(View view) {
  Intent intent = new Intent(this, RepairCodeActivity.class);
  // The bean may be null here; RepairCodeActivity accepts a null bean and still lists its
  // placeholder.
  intent.putExtra(Contacts.intentAccountAndCodeBean, accountAndCodeBean);
  editLauncher.launch(intent);
 }

 /**
  * 把当前送修码信息返回给调用方。
  */
 private void onConfirmClick(View view) {
  // The launching Intent is reused as result data, so the bean key it came with is overwritten by
  // the current bean.
  Intent data = getIntent();
  data.putExtra(Contacts.intentAccountAndCodeBean, accountAndCodeBean);
  setResult(RESULT_OK, data);
  finish();
 }

 /**
  * 处理编辑页成功返回的账号信息。
  */
 private void handleEditResult(ActivityResult result) {
  // Cancelled results, results without data and results without a bean are ignored, and the shown
  // code stays unchanged.
  if (result != null && result.getData() != null && result.getResultCode() == RESULT_OK) {
   AccountAndCodeBean account = result.getData().getParcelableExtra(Contacts.intentAccountAndCodeBean);
   if (account != null) {
    updateRepairInfo(account);
   }
  }
 }

 /**
  * 更新送修码名称与编码，并刷新页面。
  */
 private void updateRepairInfo(AccountAndCodeBean account) {
  // Requires accountAndCodeBean to be non-null, that is, the launching Intent carried the bean.
  // Only name and code are taken from the returned bean.
  accountAndCodeBean.setRepairName_(account.getRepairName_());
  accountAndCodeBean.setRepairCode_(account.getRepairCode_());
  showRepairInfo(accountAndCodeBean);
 }

 /**
  * 根据送修码名称和编码刷新展示。
  */
 public final void showRepairInfo(AccountAndCodeBean account) {
  // A null account leaves the row as it was.
  if (account != null) {
   // The row is shown when either the name or the code is set, and hidden when both are empty.
   if (!TextUtils.isEmpty(account.getRepairName_()) || !TextUtils.isEmpty(account.getRepairCode_())) {
    viewBinding.llRepairCode.setVisibility(View.VISIBLE);
    // Name only, as after choosing the placeholder in RepairCodeActivity, which carries an empty
    // code: the name is shown.
    if (!TextUtils.isEmpty(account.getRepairName_()) && TextUtils.isEmpty(account.getRepairCode_())) {
     if (account.getRepairName_().equals("不使用送修码")) {
      viewBinding.tvRepairCode.setText("不使用送修码");
     } else {
      viewBinding.tvRepairCode.setText(account.getRepairName_());
     }

    } else if (TextUtils.isEmpty(account.getRepairName_()) && !TextUtils.isEmpty(account.getRepairCode_())) {
     // Code only: the code is shown on its own.
     viewBinding.tvRepairCode.setText(account.getRepairCode_());
    } else if (!TextUtils.isEmpty(account.getRepairName_()) && !TextUtils.isEmpty(account.getRepairCode_())) {
     // Both set: the code comes first and the name follows in full-width parentheses, e.g. code
     // "A01" with name "X" shows "A01（X）".
     viewBinding.tvRepairCode.setText(String.format("%s（%s）", account.getRepairCode_(), account.getRepairName_()));
    }
   } else {
    viewBinding.llRepairCode.setVisibility(View.GONE);
   }
  }
 }
}
