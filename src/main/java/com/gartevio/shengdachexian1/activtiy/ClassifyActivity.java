/*
 * Lets the user choose one major category and one branch under it, and returns the pair to the
 * caller. init copies the already-used codes and the full category data from the intent.
 * removeValue then drops every branch already used elsewhere, except the one being edited, and any
 * major left without branches. The left adapter reports the current major through a listener,
 * which builds a new right-hand adapter for that major's branches, and the right adapter's
 * listener records the chosen branch. Confirm packs both selections into an UploadModle, returns
 * it with RESULT_OK and finishes.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.adapter.ClassifyBigAdapter;
import com.gartevio.shengdachexian1.adapter.ClassifySmallAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.AllClassifyBean;
import com.gartevio.shengdachexian1.base.bean.SmallClassifyBean;
import com.gartevio.shengdachexian1.base.bean.UploadCodeBean;
import com.gartevio.shengdachexian1.base.bean.UploadModle;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;

public class ClassifyActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar titleClassify;
    private ListView lvBig;
    private ListView lvSmall;
    private Button btnConfirm;
    /**
     * Codes of the entry being edited; they keep that entry out of the pruning and are passed to
     * both adapters.
     */
    private String currentMajorCode = "";
    private String currentBranchCode = "";
    //当前选项的储存
    private SmallClassifyBean smallClassifyBean_linshi;
    /**
     * Set by the big adapter's listener, which also rebuilds the right-hand list.
     */
    private AllClassifyBean allClassifyBean_linshi;
    /**
     * Category tree for the left list, pruned in place by removeValue before the adapter is built.
     */
    private final ArrayList<AllClassifyBean> list = new ArrayList<>();
    /**
     * Major/branch pairs already chosen elsewhere, taken from the intent.
     */
    private final ArrayList<UploadCodeBean> selectCodes = new ArrayList<>();
    private ClassifySmallAdapter smallAdapter;
    private ClassifyBigAdapter bigAdapter;

    @Override
    public String getTAG() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    protected void initViews() {
        btnConfirm = findViewById(R.id.btn_confirm);
        if (btnConfirm == null) {
            throw missingView(R.id.btn_confirm);
        }
        lvBig = findViewById(R.id.lv_big);
        if (lvBig == null) {
            throw missingView(R.id.lv_big);
        }
        lvSmall = findViewById(R.id.lv_small);
        if (lvSmall == null) {
            throw missingView(R.id.lv_small);
        }
        titleClassify = findViewById(R.id.title_classify);
        if (titleClassify == null) {
            throw missingView(R.id.title_classify);
        }
    }

    private NullPointerException missingView(int id) {
        return new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(id)));
    }

    @Override
    protected void init() {
        if (getIntent() != null) {
            currentMajorCode = StringUtils.trimNull(getIntent().getStringExtra("currentMajorCode"));
            currentBranchCode = StringUtils.trimNull(getIntent().getStringExtra("currentBranchCode"));
            ArrayList<UploadCodeBean> selectCode = getIntent().getParcelableArrayListExtra("selectCodes");
            ArrayList<AllClassifyBean> allData = getIntent().getParcelableArrayListExtra("allData");
            if (selectCode != null) {
                selectCodes.clear();
                selectCodes.addAll(selectCode);
            }
            if (allData != null) {
                list.clear();
                list.addAll(allData);
            }
        }
        //如果编辑进来的数据就不需要  左侧 以选择的分类
        removeValue(currentMajorCode, currentBranchCode);

        bigAdapter = new ClassifyBigAdapter(this, list, currentMajorCode);
        bigAdapter.setCurrentValueListener(new ClassifyBigAdapter.OnCurrentValueListener() {
            @Override
            public void currentValue(AllClassifyBean bean) {
                allClassifyBean_linshi = bean;
                // A new small adapter is made every time the current major is reported, given that
                // major's branches together with currentBranchCode.
                smallAdapter = new ClassifySmallAdapter(ClassifyActivity.this, allClassifyBean_linshi.getBranches(), currentBranchCode);
                smallAdapter.setCurrentValueListener(new ClassifySmallAdapter.OnCurrentValueListener() {
                    @Override
                    public void currentValue(SmallClassifyBean smallClassifyBean) {
                        smallClassifyBean_linshi = smallClassifyBean;
                    }
                });
                lvSmall.setAdapter(smallAdapter);
            }
        });
        lvBig.setAdapter(bigAdapter);
        myEvent();
    }

    /**
     * 左侧 以选择的分类
     */
    private void removeValue(String majorCode, String branchCode) {
        // The edited pair is removed from selectCodes first, only its first match, so its branch
        // survives the pruning below; if either code is empty, nothing is removed here.
        if (!TextUtils.isEmpty(majorCode) && !TextUtils.isEmpty(branchCode)) {
            for (int i = 0; i < selectCodes.size(); i++) {
                if (selectCodes.get(i).getBranchCode().equals(branchCode)
                        && selectCodes.get(i).getMajorCode().equals(majorCode)) {
                    selectCodes.remove(i);
                    break;
                }
            }
        }

        // For each used pair the matching branch is deleted from its major, and a major emptied by
        // that is deleted too. E.g. pair (M1, B2) with M1 holding B1 and B2 leaves M1 with only
        // B1, while an M1 holding only B2 is removed. break outer leaves the search right after a
        // removal, so the shifted indexes are never reused.
        for (int i = 0; i < selectCodes.size(); i++) {
            outer:
            for (int j = 0; j < list.size(); j++) {
                if (selectCodes.get(i).getMajorCode().equals(list.get(j).getMajorCode())) {
                    for (int k = 0; k < list.get(j).getBranches().size(); k++) {
                        if (selectCodes.get(i).getBranchCode().equals(((SmallClassifyBean) list.get(j).getBranches().get(k)).getBranchCode())) {
                            list.get(j).getBranches().remove(k);
                            if (list.get(j).getBranches().size() == 0) {
                                list.remove(j);
                            }
                            break outer;
                        }
                    }
                }
            }
        }
    }

    private void myEvent() {
        titleClassify.setOnLeftClickListener(this);
        btnConfirm.setOnClickListener(this);
        lvBig.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (bigAdapter != null) {
                    AllClassifyBean allData = (AllClassifyBean) bigAdapter.getItem(position);
                    // Picking a different major, or the first one, is passed to the adapter
                    // through setList and clears the branch choice; clicking the current major
                    // again keeps the branch.
                    if (allClassifyBean_linshi != null) {
                        if (!allClassifyBean_linshi.getMajorCode().equals(allData.getMajorCode())) {
                            bigAdapter.setList(allData.getMajorCode());
                            smallClassifyBean_linshi = null;
                        }
                    } else {
                        bigAdapter.setList(allData.getMajorCode());
                        smallClassifyBean_linshi = null;
                    }
                }
            }
        });
        lvSmall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (smallAdapter != null) {
                    SmallClassifyBean smallData = (SmallClassifyBean) smallAdapter.getItem(position);
                    // Marks the clicked branch in the adapter; smallClassifyBean_linshi is set to
                    // a branch only through the adapter's listener.
                    smallAdapter.setList(smallData.getBranchCode());
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Repeated quick clicks on the same view id are dropped before any handling.
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_back:
                onBackPressed();
                break;
            case R.id.btn_confirm:
                // Both levels must be chosen, and the major is checked first, so with nothing
                // picked only the major toast appears.
                if (allClassifyBean_linshi == null) {
                    T.showToast("请选择大分类");
                    return;
                }
                if (smallClassifyBean_linshi == null) {
                    T.showToast("请选择小分类");
                    return;
                }
                // The date starts empty and isCheck at 0, while both need-flags are copied from
                // the chosen branch.
                UploadModle model = new UploadModle();
                model.setDate("");
                model.setIsCheck(0);
                model.setIsNeedLongPeriod(smallClassifyBean_linshi.getIsNeedLongPeriod());
                model.setIsNeedEffectDate(smallClassifyBean_linshi.getIsNeedEffectDate());
                model.setBranchName(smallClassifyBean_linshi.getBranchName());
                model.setBranchCode(smallClassifyBean_linshi.getBranchCode());
                model.setMajorName(allClassifyBean_linshi.getMajorName());
                model.setMajorCode(allClassifyBean_linshi.getMajorCode());
                // The result reuses the launching intent, so its original extras go back alongside
                // "getValue".
                Intent intent = getIntent();
                intent.putExtra("getValue",model);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
