/*
 * Lets the user pick a vehicle major category and then one of its sub-categories, and returns the
 * pair to the caller. init reads the echoed current codes, the already-uploaded codes and the full
 * category list from the Intent, and filterClassifyData turns them into bigList: uploaded
 * sub-categories are removed, but the currently echoed pair stays selectable. The big adapter
 * reports its chosen major through onMajorSelected, which rebuilds the small adapter, and the
 * small adapter reports through onBranchSelected. Item clicks only hand the clicked code to an
 * adapter's setList. The confirm button packs both selections into an UploadModle and sets it as
 * the activity result.
 */
package com.gartevio.shengdachexian1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.example.common.Contacts;
import com.example.common.utils.T;
import com.example.insurance.R;
import com.example.insurance.databinding.ActivityClassifyBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.vm.BaseRxjavaResponseViewModel;
import com.gartevio.shengdachexian1.adapter.ClassifyBigAdapter;
import com.gartevio.shengdachexian1.adapter.ClassifySmallAdapter;
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean;
import com.gartevio.shengdachexian1.base.bean.SmallClassifyBean;
import com.gartevio.shengdachexian1.base.bean.UploadCodeBean;
import com.gartevio.shengdachexian1.base.bean.UploadModle;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClassifyActivity extends BaseMvvmActivity<ActivityClassifyBinding, BaseRxjavaResponseViewModel> implements View.OnClickListener {
    // ==================== 成员变量 ====================
    public String currentMajorCode = "";
    public String currentBranchCode = "";
    /**
     * selectedMajor and selectedBranch are assigned by the adapter callbacks; onBigItemClick only
     * clears selectedBranch.
     */
    public ClassifyBigAdapter bigAdapter;
    public ClassifySmallAdapter smallAdapter;
    // 选中的大类数据
    public AllClassifyBean selectedMajor;
    // 选中的小类
    public SmallClassifyBean selectedBranch;
    /**
     * Filled by filterClassifyData before init hands it to ClassifyBigAdapter; stays empty when
     * the Intent is null or carries no category data.
     */
    public final ArrayList<AllClassifyBean> bigList = new ArrayList<>();

    // ==================== 初始化方法 ====================
    private void init() {
        // 过滤车辆分类回显数据
        if (getIntent() != null) {
            currentMajorCode = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentCurrentMajorCode));
            currentBranchCode = StringUtils.trimNull(getIntent().getStringExtra(Contacts.intentCurrentBranchCode));
            // uploadCodeList may be shortened in place by filterClassifyData when the echoed pair
            // is found in it.
            ArrayList<UploadCodeBean> uploadCodeList = getIntent().getParcelableArrayListExtra(Contacts.intentSelectCodes);
            ArrayList<AllClassifyBean> intentAllData = getIntent().getParcelableArrayListExtra(Contacts.intentAllData);
            // Filtering must run before the adapter is built so the adapter is constructed over
            // the filtered bigList.
            filterClassifyData(currentMajorCode, currentBranchCode, uploadCodeList, intentAllData);
        }
        bigAdapter = new ClassifyBigAdapter(this, bigList, currentMajorCode);
        bigAdapter.setCurrentValueListener(this::onMajorSelected);
        viewBinding.lvBig.setAdapter(bigAdapter);
        // 绑定点击事件
        viewBinding.titleClassify.setOnLeftClickListener(this);
        viewBinding.btnConfirm.setOnClickListener(this);
        // These click handlers do not set selectedMajor or selectedBranch themselves; selections
        // arrive through the listeners registered on the adapters.
        viewBinding.lvBig.setOnItemClickListener(this::onBigItemClick);
        viewBinding.lvSmall.setOnItemClickListener(this::onSmallItemClick);
    }

    // ==================== 车辆大类选择回调方法 ====================
    // 大类选择回调
    public final void onMajorSelected(AllClassifyBean major) {
        selectedMajor = major;
        // Every major callback replaces the small adapter with that major's branches, and passes
        // currentBranchCode each time.
        smallAdapter = new ClassifySmallAdapter(this, selectedMajor.getBranches(), currentBranchCode);
        // selectedBranch is not reset here; it is cleared in onBigItemClick when the clicked major
        // differs from the current one.
        smallAdapter.setCurrentValueListener(this::onBranchSelected);
        viewBinding.lvSmall.setAdapter(smallAdapter);
    }

    // 小类选择回调
    public final void onBranchSelected(SmallClassifyBean branch) {
        selectedBranch = branch;
    }

    // ==================== 事件处理方法 ====================
    // 大类列表点击事件
    public final void onBigItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (bigAdapter != null) {
            // 选中的大类数据
            AllClassifyBean bigClassifyBean = (AllClassifyBean) bigAdapter.getItem(position);
            // 当前大类数据不存在则设置点击选中的大类数据
            if (selectedMajor != null) {
                // 大类数据已发生改变
                if(!selectedMajor.getMajorCode().equals(bigClassifyBean.getMajorCode())) {
                    // Clearing the branch stops a branch of the old major being confirmed under
                    // the new one: with major "A" selected, clicking "B" calls setList("B") and
                    // clears the branch, while clicking "A" again does nothing.
                    bigAdapter.setList(bigClassifyBean.getMajorCode());
                    selectedBranch = null;
                }
            } else {
                // With no major selected yet, any click forwards the code and clears the branch.
                bigAdapter.setList(bigClassifyBean.getMajorCode());
                selectedBranch = null;
            }
        }
    }

    // 小类列表点击事件
    public final void onSmallItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (smallAdapter != null) {
            // 选中的小类数据
            SmallClassifyBean smallClassifyBean = (SmallClassifyBean) smallAdapter.getItem(position);
            // Only forwards the clicked code; selectedBranch changes when the adapter calls
            // onBranchSelected.
            smallAdapter.setList(smallClassifyBean.getBranchCode());
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on the same view id that the ButtonUtils double-click check reports are ignored.
        if (!ButtonUtils.isFastDoubleClick(v.getId())) {
            if (v.getId() == R.id.rl_back) {
                handleOnBackPressedCallback();
            } else if (v.getId() == R.id.btn_confirm) {
                // The major is checked before the branch, so only one prompt shows at a time.
                if (selectedMajor == null) {
                    T.showToast("请选择大分类");
                    return;
                }
                if (selectedBranch == null) {
                    T.showToast("请选择小分类");
                    return;
                }
                UploadModle uploadModle = new UploadModle();
                // Date and check flag are fixed blank/0 values; the rest is copied from the two
                // selections.
                uploadModle.setDate("");
                uploadModle.setIsCheck(0);
                uploadModle.setIsNeedLongPeriod(selectedBranch.getIsNeedLongPeriod());
                uploadModle.setIsNeedEffectDate(selectedBranch.getIsNeedEffectDate());
                uploadModle.setBranchName(selectedBranch.getBranchName());
                uploadModle.setBranchCode(selectedBranch.getBranchCode());
                uploadModle.setMajorName(selectedMajor.getMajorName());
                uploadModle.setMajorCode(selectedMajor.getMajorCode());

                // Reuses the incoming Intent, so the result carries the original extras plus the
                // new model.
                Intent intent = getIntent();
                intent.putExtra(Contacts.intentUploadModel, uploadModle);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    // ==================== 分类过滤方法 ====================
    /**
     * 根据已上传的分类编码过滤车辆分类数据：已上传的小类不再展示，小类被全部过滤的大类也不展示
     *
     * @param currentMajorCode 当前大类编码，由上一页面传入
     * @param currentBranchCode 当前小类编码，由上一页面传入
     * @param uploadCodes 已上传的车辆分类编码
     * @param allData 全部车辆分类数据
     */
    public final void filterClassifyData(String currentMajorCode, String currentBranchCode,
                                     ArrayList<UploadCodeBean> uploadCodes,
                                     ArrayList<AllClassifyBean> allData) {
        // 剔除当前小类回显数据
        if(!TextUtils.isEmpty(currentMajorCode) && !TextUtils.isEmpty(currentBranchCode)) {
            // Removes the echoed pair so its branch is not filtered out below and can be
            // re-selected; both codes must match.
            if(uploadCodes != null && !uploadCodes.isEmpty()) {
                Iterator<UploadCodeBean> iterator = uploadCodes.iterator();
                while (iterator.hasNext()) {
                    UploadCodeBean item = iterator.next();
                    // 与当前回显的大类、小类编码相同则删除
                    if (item.getBranchCode().equals(currentBranchCode) && item.getMajorCode().equals(currentMajorCode)) {
                        iterator.remove();
                    }
                }
            }
        }
        // 根据大类编码分组上传的分类编码
        ArrayList<AllClassifyBean> groupedList = new ArrayList<>();
        // Groups uploaded codes by major code into skeleton AllClassifyBean objects that hold only
        // codes. For example, uploads (M1,b1),(M1,b2),(M2,c1) give M1:[b1,b2] and M2:[c1].
        if(uploadCodes != null && !uploadCodes.isEmpty()) {
            for (UploadCodeBean uploadCodeBean : uploadCodes) {
                // 合并相同大类编码值
                boolean isExist = false;
                for (AllClassifyBean group : groupedList) {
                    // 已存在大类
                    if (uploadCodeBean.getMajorCode().equals(group.getMajorCode())) {
                        // No break follows, but a major code gets its own group only when no
                        // existing group matches it, so at most one group matches.
                        isExist = true;
                        // 小类数据
                        SmallClassifyBean smallClassifyBean = new SmallClassifyBean();
                        smallClassifyBean.setBranchCode(uploadCodeBean.getBranchCode());
                        group.getBranches().add(smallClassifyBean);
                    }
                }
                // 若不存在，创建组
                if (!isExist) {
                    AllClassifyBean newGroup = new AllClassifyBean();
                    // 大类数据设置
                    newGroup.setMajorCode(uploadCodeBean.getMajorCode());
                    // 小类数据设置
                    SmallClassifyBean smallClassifyBean = new SmallClassifyBean();
                    smallClassifyBean.setBranchCode(uploadCodeBean.getBranchCode());
                    List<SmallClassifyBean> smallClassifyBeans = new ArrayList<>();
                    smallClassifyBeans.add(smallClassifyBean);
                    newGroup.setBranches(smallClassifyBeans);
                    groupedList.add(newGroup);
                }
            }
        }
        // When allData is null or empty, bigList is not cleared and keeps its previous contents.
        if(allData != null && !allData.isEmpty()) {
            // 遍历本地车辆分类数据，根据条件过滤上传过的车辆分类
            // 在遍历过程中，如果满足条件（即大类编码在分组后的数据中存在），
            // 则跳过对应的小类元素。如果所有小类都被跳过，则不添加对应的大类。
            bigList.clear();
            // Each kept major is a new object with filtered branches, so allData's own branch
            // lists are not modified.
            for (AllClassifyBean allDatum : allData) {
                // 复制一份大类对象
                AllClassifyBean tempAllClassifyBean = new AllClassifyBean();
                // 设置大类名称
                tempAllClassifyBean.setMajorName(allDatum.getMajorName());
                // 设置大类编码
                tempAllClassifyBean.setMajorCode(allDatum.getMajorCode());
                // 存储小类对象集合
                List<SmallClassifyBean> tempSmallClassifyBeans = new ArrayList<>();
                // 遍历分组后上传的分类数据，查找对应大类
                boolean isMatched = false;
                // Worked case: allData M1:[b1,b2], M2:[c1], uploads (M1,b1),(M2,c1) with echoed
                // pair (M2,c1): the echo removal leaves group M1:[b1], so M1 keeps [b2] and M2,
                // which has no group, keeps [c1].
                for (AllClassifyBean group : groupedList) {
                    // 大类编码不同则继续查找
                    if (!allDatum.getMajorCode().equals(group.getMajorCode())) {
                        continue;
                    }
                    // A matched major starts with no branches, so if every branch was uploaded its
                    // branch list ends empty and the major is dropped below.
                    isMatched = true;
                    // 遍历当前大类下的小类集合
                    if (allDatum.getBranches() != null && !allDatum.getBranches().isEmpty()) {
                        // The label lets a branch-code match skip straight to the next branch of
                        // allDatum without adding it.
                        InnerLoop:
                        for (SmallClassifyBean allClassifyBean : allDatum.getBranches()) {
                            // 遍历分组上传的小类集合
                            for (SmallClassifyBean group2 : group.getBranches()) {
                                // 小类编码相同
                                if (allClassifyBean.getBranchCode().equals(group2.getBranchCode())) {
                                    // 跳过相同小类编码
                                    continue InnerLoop;
                                }
                            }
                            // 存储过滤后的小类对象
                            tempSmallClassifyBeans.add(allClassifyBean);
                        }
                    }
                    // 已找到对应大类，直接退出遍历外层集合
                    break;
                }
                // 未上传过该大类，保留全部小类
                if (!isMatched && allDatum.getBranches() != null && !allDatum.getBranches().isEmpty()) {
                    // Majors with no uploads keep all their branches; a major with no branches at
                    // all still ends empty and is dropped.
                    tempSmallClassifyBeans.addAll(allDatum.getBranches());
                }
                // 添加过滤后小类数据
                tempAllClassifyBean.setBranches(tempSmallClassifyBeans);
                // 排除空数据
                if(!tempAllClassifyBean.getBranches().isEmpty()) {
                    // 添加到当前集合中
                    bigList.add(tempAllClassifyBean);
                }
            }
        }
    }

    @NonNull
    @Override
    public BaseRxjavaResponseViewModel createViewModel() {
        // The view model is obtained but no observers are registered.
        return new ViewModelProvider(this).get(BaseRxjavaResponseViewModel.class);
    }

    @Override
    public void addLiveDataObserver() {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // init uses viewBinding, so it runs from initView rather than from a field initializer.
        init();
    }

    @NonNull
    @Override
    public ActivityClassifyBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityClassifyBinding.inflate(inflater);
    }
}
