/*
 * Shows the account's repair codes from the launching Intent, led by a "no repair code" entry, and
 * returns the one the user picks to the caller. initView reads the AccountAndCodeBean extra before
 * setupRepairList builds the list and adapter, because the list and the preselected name both come
 * from that bean. Tapping a row writes that row's code and name into the bean, puts the bean on
 * the launching Intent and finishes with RESULT_OK. The back button goes through
 * handleOnBackPressedCallback and sets no result here.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.insurance.databinding.ActivitySongxiumaListBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.adapter.RepairAdapter;
import com.gartevio.shengdachexian1.base.bean.AccountAndCodeBean;
import com.gartevio.shengdachexian1.base.bean.RepairBean;

import java.util.ArrayList;
import java.util.List;

public class RepairCodeActivity extends BaseMvvmActivity<ActivitySongxiumaListBinding, BaseRxjavaResponseViewModel> {

 /**
  * Cleared and rebuilt on each setupRepairList call, so a repeat call does not duplicate entries;
  * position 0 always holds the placeholder.
  */
 public final List<RepairBean> repairList = new ArrayList<>();
 public RepairAdapter repairAdapter;
 public AccountAndCodeBean accountAndCodeBean;

 @Override
 public ActivitySongxiumaListBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
  return ActivitySongxiumaListBinding.inflate(layoutInflater);
 }

 @NonNull
 @Override
 public BaseRxjavaResponseViewModel createViewModel() {
  return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
 }

 @Override
 public void initView(@Nullable Bundle savedInstanceState) {
  if (getIntent() != null) {
   // The bean stays null when the extra is absent; later steps check for null instead of failing.
   accountAndCodeBean = getIntent().getParcelableExtra(Contacts.intentAccountAndCodeBean);
  }
  viewBinding.llTips.tips.setText("如需更改或添加送修码，请联系您的业务员。");
  setupRepairList();
  bindListeners();
 }

 @Override
 public void addLiveDataObserver() {

 }

 /**
  * 初始化送修码列表，并基于当前账号信息预选中对应送修码。
  */
 private void setupRepairList() {
  repairList.clear();
  // 第一个选项为"不使用送修码"
  repairList.add(0, new RepairBean("", "不使用送修码"));
  // Account codes are appended only when present and non-empty; otherwise the list holds just the
  // placeholder.
  if (accountAndCodeBean != null && accountAndCodeBean.getRepairList() != null && accountAndCodeBean.getRepairList().size() > 0) {
   repairList.addAll(accountAndCodeBean.getRepairList());
  }
  // The bean's current name goes to the adapter with the list; with no bean an empty string is
  // passed.
  repairAdapter = new RepairAdapter(repairList, accountAndCodeBean != null ? accountAndCodeBean.getRepairName_() : "");
  viewBinding.lvRepair.setAdapter(repairAdapter);
 }

 /**
  * 绑定返回与送修码选择交互。
  */
 private void bindListeners() {
  viewBinding.titleRepair.setOnLeftClickListener(view -> onBackClick(view));
  viewBinding.lvRepair.setOnItemClickListener((parent, view, position, id) -> onRepairItemClick(parent, view, position, id));
 }

 /**
  * 返回上一页。
  */
 private void onBackClick(View view) {
  handleOnBackPressedCallback();
 }

 /**
  * 选中送修码后写回账号信息，并把结果回传给调用方。
  */
 private void onRepairItemClick(AdapterView<?> parent, View view, int position, long id) {
  if (repairAdapter != null) {
   RepairBean repairBean = (RepairBean) repairAdapter.getItem(position);
   repairAdapter.setList(repairBean.getRepairName());
   // With a null bean the result carries a null extra, which RepairInfoActivity's handleEditResult
   // ignores.
   if (accountAndCodeBean != null) {
    accountAndCodeBean.setRepairCode_(repairBean.getRepairCode());
    accountAndCodeBean.setRepairName_(repairBean.getRepairName());
   }
   // The launching Intent is reused as result data; putExtra overwrites the bean key it arrived
   // with.
   Intent data = getIntent();
   data.putExtra(Contacts.intentAccountAndCodeBean, accountAndCodeBean);
   setResult(RESULT_OK, data);
   finish();
  }
 }
}
