/*
 * Shows a paged, pull-to-refresh list of special agreements for company PAIC, lets the user tick
 * entries and fill their blanks, and builds Agreement objects from the ticked ones. requestData
 * fetches page mPage: a pull-down resets to page 1 and replaces mList under a new adapter, while a
 * pull-up appends to mList. Row taps keep each AgreementSafe's select flag and mlistSelect in step
 * with the row checkbox. The inner adapter gives type 3 rows a SpansManager that holds their
 * answers. Confirm fills the blanks with matcher and logs the result as JSON.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.Agreement;
import com.gartevio.shengdachexian1.base.bean.AgreementSafe;
import com.gartevio.shengdachexian1.base.response.AgreeListResponse;
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse;
import com.gartevio.shengdachexian1.kongview.SpansManager;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SharedPreferencesHelper;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.example.netlibrary.util.JsonUtil;
import com.example.common.utils.L;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.PullToRefreshBase;
import ui.PullToRefreshListView;

public class SpecialInsuranceActivity extends BaseActivity implements View.OnClickListener{
    public final String TAG = SpecialInsuranceActivity.class.getSimpleName();
    private TitleBar titleSpecial;
    private PullToRefreshListView mPullList;
    private Button btn_confirm;
    private ListView listView;
    private SpecialInsuranceAdapter adapter;
    private OrderDetailsResponse response;
    /**
     * Page number that is sent as the page parameter; counting starts at 1.
     */
    private int mPage = 1;
    /**
     * Rows drawn by the adapter, held as AgreementSafe copies made by teant. A pull-down swaps in
     * a new list object.
     */
    private List<AgreementSafe> mList = new ArrayList<>();
    /**
     * Ticked rows. These are the same objects as in mList, so the blank answers stored on them are
     * read at confirm.
     */
    private List<AgreementSafe> mlistSelect = new ArrayList<>();
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_specialinsurance);
        titleSpecial = findViewById(R.id.titleSpecial);
        mPullList = findViewById(R.id.list_view);
        btn_confirm = findViewById(R.id.btn_confirm);
    }

    @Override
    protected void init() {
        mPullList.setPullLoadEnabled(true);
        mPullList.setScrollLoadEnabled(true);
        mPullList.setPullRefreshEnabled(true);
        listView = mPullList.getRefreshableView();
        // A transparent divider with space_10 height leaves a gap between rows without a visible
        // line.
        listView.setDivider(new ColorDrawable(0));
        listView.setVerticalScrollBarEnabled(false);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setDividerHeight((int) getResources().getDimension(R.dimen.space_10));

        mPullList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Selections are dropped because the reload rebuilds every row as a new
                // AgreementSafe, so old references would no longer be in mList.
                mlistSelect.clear();
                mPage = 1;
                requestData(Mode.PULL_DOWN);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull-up that returns nothing or fails decrements mPage again in the response
                // handler.
                mPage++;
                requestData(Mode.PULL_UP);
            }
        });
        myEvent();
        allRefresh();
    }
    private void allRefresh() {
        // The first load goes through the list's pull-down refresh rather than a direct
        // requestData call.
        mPullList.doPullRefreshing(true, 0L);
    }

    private void myEvent() {
        titleSpecial.setOnLeftClickListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on the ViewHolder tag that getView sets. The model's select flag is
                // updated with the checkbox, so getView restores the right state when the row view
                // is recycled.
                SpecialInsuranceAdapter.ViewHolder viewHolder = (SpecialInsuranceAdapter.ViewHolder) view.getTag();
                //切换选中状态并同步到数据
                viewHolder.checkBox.toggle();
                mList.get(position).setSelect(viewHolder.checkBox.isChecked());
                if (viewHolder.checkBox.isChecked()){
                    mlistSelect.add(mList.get(position));
                }else {
                    mlistSelect.remove(mList.get(position));
                }
            }
        });
        btn_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One double-tap guard covers both the back button and confirm.
        if (ButtonUtils.isFastDoubleClick(v.getId())) {
            return;
        }
        switch (v.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_confirm:
                List<Agreement> agreements= new ArrayList<>();
                if (mlistSelect.size()>0) {
                    for (AgreementSafe agreementSafe : mlistSelect) {
                        Agreement agreement = new Agreement();
                        // A type 3 item can only be ticked by tapping its visible row, and getView
                        // creates its SpansManager when the row is first shown, so getSpansManager
                        // is set here. Any empty answer stops the whole confirm with a toast, and
                        // nothing is built.
                        if (agreementSafe.getType().equals("3")){
                            for (String s:agreementSafe.getSpansManager().getMyAnswer()){
                                if (TextUtils.isEmpty(s)){
                                    T.showShort(SpecialInsuranceActivity.this,"请填写完整");
                                    return;
                                }
                            }
                            //拼接成最终的特约险
                            agreement.setAgreeContent(matcher(agreementSafe.getSpansManager().getMyAnswer(),agreementSafe.getAgreeContent()));
                        }else {
                            agreement.setAgreeContent(agreementSafe.getAgreeContent());
                        }
                        agreement.setAgreeCode(agreementSafe.getAgreeCode());
                        agreement.setAgreeName(agreementSafe.getAgreeName());
                        agreement.setType(agreementSafe.getType());
                        agreements.add(agreement);
                    }
                    L.e("解析的数据为："+JsonUtil.jsonFromObject(agreements));
                }else{
                    T.showShort(SpecialInsuranceActivity.this,"请选择特约险");
                }

                break;
        }
    }
    //拼接填空的文本
    private String matcher(List<String> myAnswer, String content) {
        // Replaces each '*' in content, from left to right, with the next answer. For example,
        // "限*公里*天" with ["50","3"] gives "限50公里3天". The content must hold at least as many '*' as
        // there are answers; otherwise indexOf returns -1 and replace throws.
        StringBuffer stringBuffer = new StringBuffer(content);
        for (String answer:myAnswer) {
            int index = stringBuffer.indexOf("*");
            stringBuffer.replace(index,index+1,"");
            //index 任然不变
            stringBuffer.insert(index,answer);
        }
        return stringBuffer.toString();
    }

    @Override
    protected String getTAG() {
        return TAG;
    }
    private void requestData(final Mode mode) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", SharedPreferencesHelper.getInstance().getToken());
        map.put("company", "PAIC");
        map.put("type", 3);
        // Company PAIC and type 3 are fixed; only page varies between requests.
        map.put("page", mPage);
        RequestCheckRsaUtil.getInstance().request(this, Contacts.agreement, AgreeListResponse.class, new NetResponse<AgreeListResponse>() {
            @Override
            public void onSuccessResponse(AgreeListResponse response) {
                // Both indicators are stopped whatever the mode, which ends whichever refresh is
                // running.
                mPullList.onPullDownRefreshComplete();
                mPullList.onPullUpRefreshComplete();
                // A null response only shows an unknown-error toast; mPage is not lowered on this
                // path.
                if (response == null) {
                    T.showLong(SpecialInsuranceActivity.this, R.string.unknown_error);
                    return;
                }
                if (response.isSuccess()) {
                    if (mode == Mode.PULL_DOWN) {
                        // mList is cleared first, so a null agreement list leaves an empty page;
                        // otherwise mList is replaced by a new list. The adapter reads the mList
                        // field on every call, so the fresh adapter sees the replaced object.
                        mList.clear();
                        if (response.getAgreements() != null)
                            mList = teant(response.getAgreements());
                        adapter = new SpecialInsuranceAdapter();
                        listView.setAdapter(adapter);
                    } else {
                        if (response.getAgreements() != null && response.getAgreements().size() > 0) {
                            mList.addAll(teant(response.getAgreements()));
                            if (adapter != null)
                                adapter.notifyDataSetChanged();
                        } else {
                            // A missing or empty page ends paging and lowers mPage back to the
                            // last page that had data.
                            mPullList.setHasMoreData(false);
                            mPage--;
                        }
                    }
                } else {
                    if (mode == Mode.PULL_UP) {
                        mPage--;
                    }
                    // An INVALID_TOKEN code opens AccountActivity; any other failure shows its
                    // description.
                    if (response.getCode().equals("INVALID_TOKEN")) {
                        Intent intent = new Intent(SpecialInsuranceActivity.this, AccountActivity.class);
                        startActivity(intent);
                    } else {
                        T.showLong(SpecialInsuranceActivity.this, response.getDesc());
                    }
                }
            }

            @Override
            public void onErrorResponse(Exception error) {
                if (mode == Mode.PULL_UP) {
                    mPage--;
                }
                mPullList.onPullDownRefreshComplete();
                mPullList.onPullUpRefreshComplete();
                T.showShort(SpecialInsuranceActivity.this, R.string.volley_error);
            }
        }, map, TAG);
    }
    /**
     * Decides whether a response replaces mList or is appended to it.
     */
    private enum Mode {PULL_DOWN, PULL_UP}

    public class SpecialInsuranceAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(SpecialInsuranceActivity.this).inflate(R.layout.layout_sepcialinsurance_item, parent, false);
                viewHolder.insuracneName = convertView.findViewById(R.id.insuracneName);
                viewHolder.tv_content = convertView.findViewById(R.id.tv_content);
                viewHolder.rl_input = convertView.findViewById(R.id.rl_input);
                viewHolder.checkBox = convertView.findViewById(R.id.checkBox);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final AgreementSafe agreementSafe = mList.get(position);
            if (agreementSafe != null) {
                viewHolder.insuracneName.setText(TextUtils.isEmpty(agreementSafe.getAgreeName())?"":agreementSafe.getAgreeName());
                // Type 3 rows show fill-in blanks. The SpansManager is created once per item and
                // kept on it, so answers survive scrolling. On later binds it is pointed at the
                // recycled row's TextView.
                if (agreementSafe.getType().equals("3")){
                    //第一次初始化填空的样式
                    if (agreementSafe.getSpansManager()==null){
                        SpansManager spansManager = new SpansManager(viewHolder.tv_content,SpecialInsuranceActivity.this);
                        spansManager.doFillBlank(TextUtils.isEmpty(agreementSafe.getAgreeContent())?"":agreementSafe.getAgreeContent());
                        agreementSafe.setSpansManager(spansManager);
                    }else{
                        agreementSafe.getSpansManager().setmTv(viewHolder.tv_content);
                    }
                }else if (agreementSafe.getType().equals("4")){
                    viewHolder.tv_content.setText(TextUtils.isEmpty(agreementSafe.getAgreeContent())?"":agreementSafe.getAgreeContent());
                }
                // The checkbox is set from the stored select flag on every bind, so a recycled row
                // never keeps another item's tick.
                viewHolder.checkBox.setChecked(agreementSafe.isSelect());
            }
            return convertView;
        }


        class ViewHolder {
            TextView insuracneName, tv_content;
            RelativeLayout rl_input;
            CheckBox checkBox;
        }
    }

    /**
     * Copies the code, name, content and type of each Agreement into a new AgreementSafe. That
     * type also carries the select flag and SpansManager used by this screen.
     */
    private List<AgreementSafe> teant(List<Agreement> agreements) {
        List<AgreementSafe> list = new ArrayList<AgreementSafe>();
        for (Agreement agreement : agreements) {
            AgreementSafe agreementSafe = new AgreementSafe();
            agreementSafe.setAgreeCode(agreement.getAgreeCode());
            agreementSafe.setAgreeName(agreement.getAgreeName());
            agreementSafe.setAgreeContent(agreement.getAgreeContent());
            agreementSafe.setType(agreement.getType());
            list.add(agreementSafe);
        }
        return list;
    }
}
