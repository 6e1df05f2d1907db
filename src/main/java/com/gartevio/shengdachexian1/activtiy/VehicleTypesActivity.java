/*
 * Shows the vehicle kind code tree as three linked list columns and returns the picked leaf to the
 * caller. One request loads the tree and a map from code to node path, both kept in fields and on
 * the application object. If the caller passed a code, its path preselects and fills the columns.
 * Tapping a node fills the next column with its children. Tapping a node with no children sets the
 * result to its name and code and finishes.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.application.SuncarApplication;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.example.common.bean.TreeBean;
import com.example.common.bean.VehicleBean;
import com.gartevio.shengdachexian1.base.response.VehicleKindCodeListResponse;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.example.common.utils.L;
import com.gartevio.shengdachexian1.utils.StringUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VehicleTypesActivity extends BaseActivity {


    private final String TAG = VehicleTypesActivity.class.getSimpleName();
    private ListView lvThreelevelClassification;
    private ListView lvTopCategory;
    private ListView lvTwolevelClassification;
    private TitleBar titleVehicle;

    /**
     * Maps a leaf code to a bean whose node index gives that leaf's position at each tree level.
     * It is null until a successful response carries it.
     */
    private Map<String, VehicleBean> codeIndex;
    private List<TreeBean> vehicleKindCodes;
    private ItemAdapter firstAdapter;
    private ItemAdapter secondAdapter;
    private ItemAdapter threeAdapter;
    private String currentCode = "";
    private String currentName = "";
    /**
     * Positions along the path to the current code, one per level starting at the top column. For
     * example, {2,0,3} means top item 2, its child 0, and that child's child 3. It stays null when
     * no code was passed or the code is not in the map.
     */
    private int[] currentCodeIndex;

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicletypes;
    }

    @Override
    protected void initViews() {
        lvThreelevelClassification = findViewById(R.id.lv_ThreelevelClassification);
        lvTopCategory = findViewById(R.id.lv_topCategory);
        lvTwolevelClassification = findViewById(R.id.lv_TwolevelClassification);
        titleVehicle = findViewById(R.id.title_vehicle);
        // fail fast when the layout lacks one of the required views
        int missingId;
        if (lvThreelevelClassification == null) {
            missingId = R.id.lv_ThreelevelClassification;
        } else if (lvTopCategory == null) {
            missingId = R.id.lv_topCategory;
        } else if (lvTwolevelClassification == null) {
            missingId = R.id.lv_TwolevelClassification;
        } else if (titleVehicle == null) {
            missingId = R.id.title_vehicle;
        } else {
            return;
        }
        // Only the first missing view, in the order checked above, is named in the exception.
        throw new NullPointerException("Missing required view with ID: " + getResources().getResourceName(missingId));
    }

    @Override
    protected void init() {
        // The constructor argument is the column level: 0 is the top, 1 the second and 2 the
        // third. The click handler uses it to decide which columns to refill.
        firstAdapter = new ItemAdapter(0);
        secondAdapter = new ItemAdapter(1);
        threeAdapter = new ItemAdapter(2);
        lvTopCategory.setAdapter(firstAdapter);
        lvTwolevelClassification.setAdapter(secondAdapter);
        lvThreelevelClassification.setAdapter(threeAdapter);
        // The passed code must be read before the request starts, because the response callback
        // looks it up.
        initIntent();
        queryVehicleKindCode();
        myEvent();
    }

    private void initIntent() {
        if (getIntent() != null) {
            currentCode = StringUtils.trimNull(getIntent().getStringExtra("code"));
        }
    }

    private void myEvent() {
        titleVehicle.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvTopCategory.setOnItemClickListener(onItemClickListener);
        lvTwolevelClassification.setOnItemClickListener(onItemClickListener);
        lvThreelevelClassification.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Backs one column. It holds the nodes shown and the highlighted position, where -1 means
     * nothing is highlighted.
     */
    class ItemAdapter extends BaseAdapter {
        List<TreeBean> vehicleKindCodes;
        private int index = -1;
        private int cul;

        public ItemAdapter(int cul) {
            this.cul = cul;
        }

        /**
         * Replaces the shown nodes and the highlight in one step. A null list empties the column,
         * because getCount then returns 0.
         */
        public void setSelectIndex(List<TreeBean> vehicleKindCodes, int index) {
            this.vehicleKindCodes = vehicleKindCodes;
            this.index = index;
            notifyDataSetChanged();
        }

        /**
         * Moves only the highlight and keeps the current list.
         */
        public void setSelectIndex(int index) {
            this.index = index;
            notifyDataSetChanged();
        }

        public int getIndex() {
            return index;
        }

        public int getCul() {
            return cul;
        }

        public void setCul(int cul) {
            this.cul = cul;
        }

        @Override
        public int getCount() {
            return vehicleKindCodes == null ? 0 : vehicleKindCodes.size();
        }

        @Override
        public Object getItem(int position) {
            // The list views only ask for positions below getCount, so the list is non-null
            // whenever this runs.
            return vehicleKindCodes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        class ViewHolder {
            TextView tv_text;

            public ViewHolder(View view) {
                tv_text = view.findViewById(R.id.tv_text);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (null == convertView) {
                convertView = LayoutInflater.from(VehicleTypesActivity.this).inflate(R.layout.layout_vehicletype_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            TreeBean bean = vehicleKindCodes.get(position);
            if (bean != null) {
                holder.tv_text.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
            }
            // The highlighted row uses the accent color. Every other row is reset to the normal
            // color, because recycled views keep the last color they were given.
            if (position == index) {
                holder.tv_text.setTextColor(UIUtils.getColor(R.color.c_3D95FC));
            } else {
                holder.tv_text.setTextColor(UIUtils.getColor(R.color.c_333333));
            }
            return convertView;
        }
    }

    private final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            isCurrentValue(parent, position);
        }
    };

    /**
     * Handles a tap in any of the three columns. The column's own adapter supplies the tapped node
     * and its level.
     */
    private void isCurrentValue(AdapterView<?> parent, int position) {
        ListView listView = (ListView) parent;
        ItemAdapter adapter = (ItemAdapter) listView.getAdapter();
        TreeBean bean = (TreeBean) adapter.getItem(position);
        // A node with no children is a leaf. The launching intent is reused, so its name and code
        // extras are overwritten with the leaf's values before it is set as the result.
        if (bean.getChildNodes() == null || bean.getChildNodes().size() == 0) {
            currentCode = bean.getCode();
            currentName = bean.getName();
            L.d("字节点》》》", "名称：" + currentName + "---code:" + currentCode);
            //获取值回传
            Intent intent = getIntent();
            intent.putExtra("name", currentName);
            intent.putExtra("code", currentCode);
            setResult(RESULT_OK, intent);
            finish();
        }
        // Tapping the already highlighted row changes nothing, so the lower columns keep their
        // contents and highlights.
        if (position == adapter.getIndex()) {
            return;
        }
        adapter.setSelectIndex(position);
        switch (adapter.getCul()) {
            case 2:
                break;
            case 1:
                threeAdapter.setSelectIndex(bean.getChildNodes(), -1);
                break;
            // A new top choice loads its children into the second column unhighlighted. It empties
            // the third column, because that column's items belonged to the previous branch.
            case 0:
                secondAdapter.setSelectIndex(bean.getChildNodes(), -1);
                threeAdapter.setSelectIndex(null, -1);
                break;
        }
    }

    /**
     * The wait dialog is hidden in both the success and the error callbacks. A null response is
     * dropped without a message.
     */
    private void queryVehicleKindCode() {
        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("token", SpUtils.getInstance().getToken());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.vehicleKindCod, new NetResponse<VehicleKindCodeListResponse>() {
            @Override
            public void onSuccessResponse(VehicleKindCodeListResponse response) {
                hideWaitDialog();
                if (null == response) return;
                if (response.isSuccess()) {
                    if (response.getLeafNodeAttribute() != null) {
                        codeIndex = response.getLeafNodeAttribute();
                        SuncarApplication.getInstance().setLeafNodeAttribute(response.getLeafNodeAttribute());
                    }
                    if (response.getVehicleKindCodes() != null && response.getVehicleKindCodes().size() > 0) {
                        vehicleKindCodes = response.getVehicleKindCodes();
                        SuncarApplication.getInstance().setVehicleKindCodes(response.getVehicleKindCodes());
                    }
                    // The path must be computed before the columns are drawn, because drawTree
                    // reads it.
                    getCurrentIndex();
                    drawTree();
                } else {
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String errorMessage) {
                hideWaitDialog();
                T.showToast(errorMessage);
            }
        }, params, TAG);
    }

    //遍历所有车辆码,根据值找到对应的索引值
    private void getCurrentIndex() {
        // Scans every key for the passed code. Map keys are unique, so at most one matches. The
        // path is left unchanged when the code is empty or no key matches.
        if (codeIndex != null) {
            for (String key : codeIndex.keySet()) {
                if (!TextUtils.isEmpty(currentCode)) {
                    if (currentCode.equals(key)) {
                        if (codeIndex.get(key) != null) {
                            currentCodeIndex = codeIndex.get(key).getNodeIndex();
                        }
                    }
                }
            }
        }
    }

    /**
     * With no stored path, only the top column is filled and nothing is highlighted. Otherwise
     * each entry of the path fills one column.
     */
    private void drawTree() {
        if (vehicleKindCodes != null && vehicleKindCodes.size() != 0) {
            if (currentCodeIndex == null) {
                firstAdapter.setSelectIndex(vehicleKindCodes, -1);
                return;
            }
            for (int i = 0; i < currentCodeIndex.length; i++) {
                if (i == 0) {
                    firstAdapter.setSelectIndex(vehicleKindCodes, currentCodeIndex[i]);
                }
                // The second column gets the children of the top node chosen by the first path
                // entry.
                if (i == 1 && vehicleKindCodes.get(currentCodeIndex[i - 1]) != null) {
                    secondAdapter.setSelectIndex(vehicleKindCodes.get(currentCodeIndex[i - 1]).getChildNodes(), currentCodeIndex[i]);
                }
                if (i == 2) {
                    // For {2,0,3}, the third column gets the children of child 0 of top item 2,
                    // with item 3 highlighted. A path of length 1 or 2 fills only the columns it
                    // reaches.
                    if (vehicleKindCodes.get(currentCodeIndex[i - 2]).getChildNodes() != null && vehicleKindCodes.get(currentCodeIndex[i - 2]).getChildNodes().get(currentCodeIndex[i - 1]) != null) {
                        threeAdapter.setSelectIndex(vehicleKindCodes.get(currentCodeIndex[i - 2]).getChildNodes().get(currentCodeIndex[i - 1]).getChildNodes(), currentCodeIndex[i]);
                    }
                }
            }
        }


    }
}
