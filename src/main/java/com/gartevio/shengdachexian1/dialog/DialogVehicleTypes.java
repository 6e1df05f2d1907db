/*
 * Shows a bottom-anchored dialog with up to three cascading lists of TreeBean nodes and reports
 * the chosen leaf's code and name through DialogVehicleTypesCallBack. show(code) records the
 * current code and asks the callback for data. setVehicleKindCodes and setCodeIndex supply the
 * tree and the code-to-bean map, and refreshData then turns the code into a path of indexes and
 * restores that path in the lists. Each list is driven by a VehicleTypeAdapter tagged with its
 * level. One shared click listener either opens a branch in the next list or, on a leaf, confirms
 * and dismisses.
 */
package com.gartevio.shengdachexian1.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.example.common.Contacts;
import com.example.common.R;
import com.example.common.bean.TreeBean;
import com.example.common.bean.VehicleBean;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.example.dialog.LifecycleDialog;
import com.example.insurance.databinding.DialogVehicleBinding;
import com.example.insurance.databinding.LayoutVehicletypeItemBinding;
import com.example.mvvm.base.adapter.BaseListViewBindingAdapter;
import com.gartevio.shengdachexian1.utils.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * 车辆类型筛选弹框
 */
public class DialogVehicleTypes extends LifecycleDialog {
    public DialogVehicleBinding binding;
    public List<TreeBean> treeNodes;
    public DialogVehicleTypesCallBack callBack;
    /**
     * Path from the top list downward: entry 0 indexes treeNodes, entry 1 that node's children,
     * entry 2 the grandchildren; null means nothing is preselected.
     */
    public int[] nodeIndexes;  //当前选中的下标
    public String vehicleCode = "";
    /**
     * Looked up with vehicleCode in resolveNodeIndexes to get the stored index path through
     * getNodeIndex.
     */
    public Map<String, VehicleBean> vehicleByCode;   //下标map
    public String vehicleName = "";
    public VehicleTypeAdapter topAdapter;
    public VehicleTypeAdapter secondAdapter;
    public VehicleTypeAdapter thirdAdapter;

    /**
     * confirmClick fires only for a leaf node, just before the dialog dismisses itself.
     */
    public interface DialogVehicleTypesCallBack {
        void confirmClick(String vehicleName, String vehicleCode);

        /**
         * 弹框显示时请求车辆类型数据
         */
        void questVehicleKindCode();
    }

    public DialogVehicleTypes(@NonNull Context context,LifecycleOwner lifecycleOwner) {
        super(context,lifecycleOwner);
        initView();
    }

    private void initView() {
        binding = DialogVehicleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(true);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics display = getContext().getResources().getDisplayMetrics();
        // Width and height are fractions of the screen size taken from Contacts, so the dialog
        // scales with the display; BOTTOM gravity pins it to the lower edge.
        layoutParams.width = (int) (display.widthPixels * Contacts.DIALOG_WIDTH_FULL);
        layoutParams.height = (int) (display.heightPixels * Contacts.DIALOG_HEIGHT_SEVEN);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogAnimation);

        // The adapters are created here, so preselectNodes and handleItemClick can rely on all
        // three being non-null.
        initAdapters();
        bindListeners();
    }


    /**
     * First resets the second and third lists to empty and hidden, then rebuilds them only as far
     * as nodeIndexes and the tree allow. Example: nodeIndexes {2, 0, 3} selects row 2 on top,
     * fills the second list with that node's children selecting row 0, and fills the third list
     * with that child's children selecting row 3. A path of length 1 leaves only the top list
     * visible, and entries after the third are ignored.
     */
    public final void preselectNodes() {
        if (treeNodes == null || treeNodes.size() == 0) {
            return;
        }
        secondAdapter.setDataAndSelect(null, -1);
        thirdAdapter.setDataAndSelect(null, -1);
        binding.line1.setVisibility(View.GONE);
        binding.lvTwolevelClassification.setVisibility(View.GONE);
        binding.line2.setVisibility(View.GONE);
        binding.lvThreelevelClassification.setVisibility(View.GONE);
        if (nodeIndexes == null) {
            topAdapter.setDataAndSelect(treeNodes, -1);
            return;
        }
        for (int i = 0; i < nodeIndexes.length; i++) {
            if (i == 0) {
                topAdapter.setDataAndSelect(treeNodes, nodeIndexes[i]);
            }
            // The second list is shown only when the selected top node exists and has children;
            // otherwise it stays hidden even if the path is longer.
            if (i == 1 && treeNodes.get(nodeIndexes[i - 1]) != null && treeNodes.get(nodeIndexes[i - 1]).getChildNodes() != null
                    && treeNodes.get(nodeIndexes[i - 1]).getChildNodes().size() > 0) {
                secondAdapter.setDataAndSelect(treeNodes.get(nodeIndexes[i - 1]).getChildNodes(), nodeIndexes[i]);
                binding.line1.setVisibility(View.VISIBLE);
                binding.lvTwolevelClassification.setVisibility(View.VISIBLE);
            }

            if (i == 2 && treeNodes.get(nodeIndexes[i - 2]) != null && treeNodes.get(nodeIndexes[i - 2]).getChildNodes() != null
                    && treeNodes.get(nodeIndexes[i - 2]).getChildNodes().size() > 0) {
                // Both the top node and its selected child must have children before the third
                // list is filled and shown.
                if (treeNodes.get(nodeIndexes[i - 2]).getChildNodes().get(nodeIndexes[i - 1]) != null
                        && treeNodes.get(nodeIndexes[i - 2]).getChildNodes().get(nodeIndexes[i - 1]).getChildNodes() != null
                        && treeNodes.get(nodeIndexes[i - 2]).getChildNodes().get(nodeIndexes[i - 1]).getChildNodes().size() > 0) {
                    thirdAdapter.setDataAndSelect(treeNodes.get(nodeIndexes[i - 2]).getChildNodes().get(nodeIndexes[i - 1]).getChildNodes(), nodeIndexes[i]);
                    binding.line2.setVisibility(View.VISIBLE);
                    binding.lvThreelevelClassification.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Scans every key and copies the matching bean's index path; an empty vehicleCode never
     * matches, and when nothing matches nodeIndexes keeps whatever value it already held.
     */
    public final void resolveNodeIndexes() {
        if (vehicleByCode != null) {
            for (String code : vehicleByCode.keySet()) {
                if (!TextUtils.isEmpty(vehicleCode) && vehicleCode.equals(code)
                        && vehicleByCode.get(code) != null) {
                    nodeIndexes = vehicleByCode.get(code).getNodeIndex();
                }
            }
        }
    }

    public final void initAdapters() {
        topAdapter = new VehicleTypeAdapter(0, null);
        secondAdapter = new VehicleTypeAdapter(1, null);
        thirdAdapter = new VehicleTypeAdapter(2, null);
        binding.lvTopCategory.setAdapter(topAdapter);
        binding.lvTwolevelClassification.setAdapter(secondAdapter);
        binding.lvThreelevelClassification.setAdapter(thirdAdapter);
    }

    /**
     * All three lists share this handler, so the adapter is recovered from the clicked ListView to
     * learn which level was tapped.
     */
    public final void handleItemClick(AdapterView<?> parent, int position) {
        ListView listView = (ListView) parent;//不同的view进行强转
        VehicleTypeAdapter adapter = (VehicleTypeAdapter) listView.getAdapter();
        TreeBean treeBean = (TreeBean) adapter.getItem(position);
        // A node with no children is a leaf: its code and name become the result, the callback is
        // told, and the dialog closes.
        if (treeBean.getChildNodes() == null || treeBean.getChildNodes().size() == 0) {
            vehicleCode = treeBean.getCode();
            vehicleName = treeBean.getName();
            L.d("字节点》》》","名称："+vehicleName+"---code:"+vehicleCode);
            if (callBack != null) {
                callBack.confirmClick(vehicleName, vehicleCode);
            }
            this.dismiss();
            return;
        }
        // Tapping the branch that is already selected changes nothing; a new branch is highlighted
        // and its children are pushed one level down.
        if (position != adapter.getSelectedPosition()) {
            adapter.setSelectedPosition(position);
            int level = adapter.getLevel();
            switch (level) {
                // A new top choice makes any deeper choice stale, so the third list is cleared and
                // hidden while the second list shows the new children with no row selected.
                case 0:
                    secondAdapter.setDataAndSelect(treeBean.getChildNodes(), -1);//设置二级列表
                    thirdAdapter.setDataAndSelect(null, -1);
                    binding.line1.setVisibility(View.VISIBLE);
                    binding.lvTwolevelClassification.setVisibility(View.VISIBLE);
                    binding.line2.setVisibility(View.GONE);
                    binding.lvThreelevelClassification.setVisibility(View.GONE);
                    break;
                case 1:
                    thirdAdapter.setDataAndSelect(treeBean.getChildNodes(), -1);
                    binding.line2.setVisibility(View.VISIBLE);
                    binding.lvThreelevelClassification.setVisibility(View.VISIBLE);
                    break;
                // A branch in the third list has no further list to fill, so it is only
                // highlighted.
                case 2:
                default:
                    break;
            }
        }
    }

    public final void bindListeners() {
        findViewById(com.example.insurance.R.id.iv_close).setOnClickListener(this::onCloseClick);
        binding.lvTopCategory.setOnItemClickListener(itemClickListener);
        binding.lvTwolevelClassification.setOnItemClickListener(itemClickListener);
        binding.lvThreelevelClassification.setOnItemClickListener(itemClickListener);
    }

    public final void onCloseClick(View view) {
        this.dismiss();
    }

    public final AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> onItemClick(parent, view, position, id);
    public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        handleItemClick(parent,position);
    }

    /**
     * Needs vehicleCode, vehicleByCode and treeNodes already set; the index path has to be
     * resolved before preselectNodes reads it.
     */
    public void refreshData() {
        resolveNodeIndexes();
        preselectNodes();
    }

    public void setCodeIndex(Map<String, VehicleBean> vehicleByCode) {
        this.vehicleByCode = vehicleByCode;
    }

    /**
     * 设置回调
     */
    public DialogVehicleTypes setDialogVehicleTypesCallBack(DialogVehicleTypesCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * 车辆分类数据
     */
    public void setVehicleKindCodes(List<TreeBean> treeNodes) {
        this.treeNodes = treeNodes;
    }

    /**
     * The code is stored after showing but before data is requested, so a later refreshData can
     * match it.
     */
    public void show(String code) {
        super.show();
        vehicleCode = StringUtils.trimNull(code);
        if (callBack != null) {
            callBack.questVehicleKindCode();
        }
    }

    /**
     * Binds one level of the tree into list rows and remembers which row is highlighted; level
     * tells handleItemClick which list this adapter feeds.
     */
    public static class VehicleTypeAdapter extends BaseListViewBindingAdapter<TreeBean, LayoutVehicletypeItemBinding> {
        public final int level;
        /**
         * -1 means no row is highlighted.
         */
        public int selectedPosition = -1;

        public VehicleTypeAdapter(int level, List<TreeBean> list) {
            super(list);
            this.level = level;
        }

        @Override
        public void onBindingData(@NonNull BaseHolder<LayoutVehicletypeItemBinding> holder, TreeBean item, int position) {
            bindItem(holder, item, position);
        }

        @Override
        public LayoutVehicletypeItemBinding onBindingView(LayoutInflater inflate) {
            return LayoutVehicletypeItemBinding.inflate(inflate);
        }

        public int getLevel() {
            return level;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        /**
         * Redraws the list at once so the highlight moves to the new row.
         */
        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }

        /**
         * The selection is stored before the new data, so rows bound for the new list already see
         * it.
         */
        public void setDataAndSelect(List<TreeBean> data, int selectedPosition) {
            this.selectedPosition = selectedPosition;
            setData(data);
        }


        /**
         * Leaf rows show "code-name" so the final vehicle code is visible, branch rows only the
         * name; the selected row uses the highlight color and every other row the normal text
         * color.
         */
        public void bindItem(BaseHolder<LayoutVehicletypeItemBinding> holder, TreeBean item, int position) {
            if (item.getChildNodes() == null || item.getChildNodes().isEmpty()) {
                holder.getViewBinding().tvText.setText(String.format("%s-%s", StringUtils.trimNull(item.getCode()), StringUtils.trimNull(item.getName())));
            } else {
                holder.getViewBinding().tvText.setText(StringUtils.trimNull(item.getName()));
            }
            if (position == selectedPosition) {
                holder.getViewBinding().tvText.setTextColor(UIUtils.getColor(R.color.c_2E81F4));
            } else {
                holder.getViewBinding().tvText.setTextColor(UIUtils.getColor(R.color.c_222222));
            }
        }
    }
}
