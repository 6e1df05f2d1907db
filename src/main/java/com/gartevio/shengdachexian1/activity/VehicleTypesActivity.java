/*
 * Lets the user drill through a three-level vehicle brand and model tree and returns the chosen
 * leaf's name and code to the caller. initView reads any previously chosen code, sets up three
 * list adapters for levels 0 to 2 and asks the view model for the tree. The observer then stores
 * the tree and a map from leaf code to node path. restoreSelection turns the incoming code into
 * that path, and updateAdapters fills and highlights each level along it. One shared click
 * listener highlights a tapped node and loads its children into the next list; on a node without
 * children it finishes with the result.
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

import com.example.common.bean.TreeBean;
import com.example.common.bean.VehicleBean;
import com.example.common.sharedpreference.SpUtils;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.insurance.databinding.ActivityVehicletypesBinding;
import com.example.insurance.databinding.LayoutVehicletypeItemBinding;
import com.example.mvvm.base.BaseMvvmActivity;
import com.example.mvvm.base.adapter.BaseListViewBindingAdapter;
import com.gartevio.shengdachexian1.base.response.VehicleKindCodeListResponse;
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.gartevio.shengdachexian1.vm.OrderViewModel;

import java.util.List;
import java.util.Map;
import java.util.Objects;

//车辆厂牌车型
public class VehicleTypesActivity extends BaseMvvmActivity<ActivityVehicletypesBinding, OrderViewModel> {

    /**
     * Leaf code to preselect, read from the "code" extra and matched against the keys of
     * leafNodeAttributes; it is replaced by the tapped leaf's code.
     */
    public String selectedCode = "";
    /**
     * Top-level nodes of the tree, cast to TreeBean when read. It stays null until a successful
     * response carries a non-empty list.
     */
    public List vehicleKindCodes;
    /**
     * Maps a leaf code to a VehicleBean whose getNodeIndex gives that leaf's index path through
     * the three levels.
     */
    public Map leafNodeAttributes;
    /**
     * Index path of the preselected leaf, one entry per level. Null means there is nothing to
     * restore, so only the top list is filled.
     */
    public int[] selectedIndexes;

    public VehicleTypeAdapter topCategoryAdapter;//顶级分类适配器
    public VehicleTypeAdapter secondLevelAdapter;//二级分类适配器
    public VehicleTypeAdapter thirdLevelAdapter;//三级分类适配器


    @Override
    public void initView(@Nullable Bundle bundle) {
        // 读取 Intent 参数
        readIntentCode();
        // 初始化三个适配器
        topCategoryAdapter = new VehicleTypeAdapter(0, null);
        secondLevelAdapter = new VehicleTypeAdapter(1, null);
        thirdLevelAdapter = new VehicleTypeAdapter(2, null);

        viewBinding.lvTopCategory.setAdapter(topCategoryAdapter);
        viewBinding.lvTwolevelClassification.setAdapter(secondLevelAdapter);
        viewBinding.lvThreelevelClassification.setAdapter(thirdLevelAdapter);

        //查询车辆车辆厂牌车型
        queryVehicleKinds();
        // 初始化点击事件
        initListeners();
    }

    @NonNull
    @Override
    public ActivityVehicletypesBinding createViewBinding(@NonNull LayoutInflater inflater) {
        return ActivityVehicletypesBinding.inflate(inflater);
    }

    private void readIntentCode() {
        if (getIntent() != null) {
            selectedCode = StringUtils.trimNull(getIntent().getStringExtra("code"));
        }
    }

    public final void queryVehicleKinds() {
        // This only starts the query; the response comes back through the observer registered in
        // addLiveDataObserver.
        viewModel.queryVehicleKindCode(SpUtils.getInstance().getToken());
    }

    private void onLeftClick(View view) {
        finish();
    }

    private void initListeners() {
        viewBinding.titleVehicle.setOnLeftClickListener(this::onLeftClick);
        // 设置列表点击事件
        viewBinding.lvTopCategory.setOnItemClickListener(onItemClickListener);
        viewBinding.lvTwolevelClassification.setOnItemClickListener(onItemClickListener);
        viewBinding.lvThreelevelClassification.setOnItemClickListener(onItemClickListener);
    }

    @Override
    public void addLiveDataObserver() {
        // Passes handlers for a response, for a message shown as a toast, and for the loading
        // dialog's visibility.
        viewModel.getVehicleKindCodeListResponseMutableResourceLiveData().observe(this, this::handleVehicleKindResponse, T::showToast, this::setLoadingDialogVisible);
    }

    public final void handleVehicleKindResponse(VehicleKindCodeListResponse response) {
        if (response.isSuccess()) {
            // Each part is also handed to CityAndLogoUtils. A null part, or an empty node list,
            // keeps the value stored before.
            if (response.getLeafNodeAttribute() != null) {
                leafNodeAttributes = response.getLeafNodeAttribute();
                CityAndLogoUtils.setLeafNodeAttribute(response.getLeafNodeAttribute());
            }
            if (response.getVehicleKindCodes() != null && response.getVehicleKindCodes().size() > 0) {
                vehicleKindCodes = response.getVehicleKindCodes();
                CityAndLogoUtils.setVehicleKindCodes(response.getVehicleKindCodes());
            }
            // restoreSelection must run first because updateAdapters reads the selectedIndexes it
            // sets.
            restoreSelection();
            updateAdapters();
        } else {
            T.showToast(response.getDesc());
        }
    }

    public final void updateAdapters() {
        // Without a tree there is nothing to show, and the lists keep their current content.
        if (vehicleKindCodes == null || vehicleKindCodes.size() == 0) return;
        if (selectedIndexes == null) {
            // -1 matches no row, so no item is highlighted and the lower lists are left as they
            // are.
            topCategoryAdapter.setDataAndSelect(vehicleKindCodes, -1);
        } else {
            // Walks the path one level at a time. With selectedIndexes {2, 0, 3}, the top list
            // highlights item 2 and the second list shows node 2's children with item 0
            // highlighted. The third list shows the children of that child with item 3
            // highlighted. A path of length 2 leaves the third list untouched.
            for (int i = 0; i < selectedIndexes.length; i++) {
                if (i == 0) {
                    topCategoryAdapter.setDataAndSelect(vehicleKindCodes, selectedIndexes[i]);
                }
                if (i == 1 && vehicleKindCodes.get(selectedIndexes[i - 1]) != null) {
                    secondLevelAdapter.setDataAndSelect(((TreeBean) vehicleKindCodes.get(selectedIndexes[i - 1])).getChildNodes(), selectedIndexes[i]);
                }
                if (i == 2 && ((TreeBean) vehicleKindCodes.get(selectedIndexes[i - 2])).getChildNodes() != null && ((TreeBean) vehicleKindCodes.get(selectedIndexes[i - 2])).getChildNodes().get(selectedIndexes[i - 1]) != null) {
                    thirdLevelAdapter.setDataAndSelect(((TreeBean) ((TreeBean) vehicleKindCodes.get(selectedIndexes[i - 2])).getChildNodes().get(selectedIndexes[i - 1])).getChildNodes(), selectedIndexes[i]);
                }
            }
        }
    }

    public final void restoreSelection() {
        if (leafNodeAttributes != null) {
            // Scans every key for one equal to selectedCode. With an empty code or no match,
            // selectedIndexes keeps its earlier value.
            for (Object key : leafNodeAttributes.keySet()) {
                String code = (String) key;
                if (!TextUtils.isEmpty(selectedCode) && selectedCode.equals(code) && leafNodeAttributes.get(code) != null) {
                    VehicleBean vehicleBean = (VehicleBean) leafNodeAttributes.get(code);
                    selectedIndexes = Objects.requireNonNull(vehicleBean).getNodeIndex();
                }
            }
        }
    }

    /**
     * One listener serves all three lists; the adapter behind the clicked list tells
     * onCategoryItemClick which level was tapped.
     */
    public final AdapterView.OnItemClickListener onItemClickListener = (parent, view, position, id) -> onCategoryItemClick(parent, position);

    public final void onCategoryItemClick(AdapterView parent, int position) {
        // parent.getAdapter() 获取的是一个接口实现一定要留意 不能用父类获取的就自然用父类的获取
        VehicleTypeAdapter adapter = (VehicleTypeAdapter) parent.getAdapter();
        TreeBean treeBean = (TreeBean) adapter.getItem(position);
        // A node without children is a leaf. Its name and code are put on the intent that started
        // this activity and returned with RESULT_OK, so that intent's other extras go back as
        // well.
        if (treeBean.getChildNodes() == null || treeBean.getChildNodes().size() == 0) {
            selectedCode = treeBean.getCode();
            String selectedName = treeBean.getName();
            L.d("字节点》》》", "名称：" + selectedName + "---code:" + selectedCode);
            Intent intent = getIntent();
            intent.putExtra("name", selectedName);
            intent.putExtra("code", selectedCode);
            setResult(RESULT_OK, intent);
            finish();
        }
        // Tapping the highlighted row again does nothing more. Otherwise the row is highlighted
        // and lower levels are reloaded: a top-level tap shows its children in the second list and
        // empties the third, and a second-level tap fills the third list. A third-level tap only
        // moves the highlight.
        if (position != adapter.getSelectedPosition()) {
            adapter.setSelectedPosition(position);
            switch (adapter.getLevel()) {
                case 0:
                    secondLevelAdapter.setDataAndSelect(treeBean.getChildNodes(), -1);
                    thirdLevelAdapter.setDataAndSelect(null, -1);
                    break;
                case 1:
                    thirdLevelAdapter.setDataAndSelect(treeBean.getChildNodes(), -1);
                    break;
            }
        }
    }

    // 三级分类适配器
    public static class VehicleTypeAdapter extends BaseListViewBindingAdapter {

        /**
         * Level this list shows, 0 for the top and 1 and 2 below; onCategoryItemClick switches on
         * it.
         */
        public final int level;
        /**
         * Row to highlight; -1 highlights none.
         */
        public int selectedPosition = -1;

        public int getLevel() {
            return level;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public VehicleTypeAdapter(int level, List dataList) {
            super(dataList);
            this.level = level;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
            // Redraws the rows so the highlight colour moves to the new position.
            notifyDataSetChanged();
        }

        public void setDataAndSelect(List dataList, int selectedPosition) {
            // The highlight index is stored together with the new list; bindItem compares each
            // row's position against it.
            this.selectedPosition = selectedPosition;
            this.setData(dataList);
        }

        @Override
        public LayoutVehicletypeItemBinding onBindingView(LayoutInflater inflater) {
            return LayoutVehicletypeItemBinding.inflate(inflater);
        }

        @Override
        public void onBindingData(BaseHolder viewBind, Object dataEntity, int position) {
            bindItem(viewBind, (TreeBean) dataEntity, position);
        }

        public void bindItem(BaseHolder holder, TreeBean item, int position) {
            // A null item keeps the row's old text, and a null or empty name shows as blank.
            if (item != null)
                ((LayoutVehicletypeItemBinding) holder.getViewBinding()).tvText.setText(TextUtils.isEmpty(item.getName()) ? "" : item.getName());

            // The selected row gets the highlight colour and every other row the normal text
            // colour, so a reused row view never keeps a stale highlight.
            if (position == selectedPosition) {
                ((LayoutVehicletypeItemBinding) holder.getViewBinding()).tvText.setTextColor(UIUtils.getColor(com.example.common.R.color.c_3D95FC));
            } else {
                ((LayoutVehicletypeItemBinding) holder.getViewBinding()).tvText.setTextColor(UIUtils.getColor(com.example.common.R.color.c_333333));
            }
        }
    }

    @NonNull
    @Override
    public OrderViewModel createViewModel() {
        // A ViewModelProvider scoped to this activity returns the same OrderViewModel across
        // configuration changes.
        return new ViewModelProvider(this).get(OrderViewModel.class);
    }
}
