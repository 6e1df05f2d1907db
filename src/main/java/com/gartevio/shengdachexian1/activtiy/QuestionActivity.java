/*
 * Lists help questions grouped under five tabs in a grid, fetching each tab's questions from the
 * server and showing them as expandable rows. init wires the listeners, sets the empty view, then
 * builds the tab adapter and loads type 1. Tapping a tab highlights it and requests type position
 * + 1. A successful response swaps in a new question list and adapter and records shownTab; any
 * other outcome restores the highlight to shownTab. Rows toggle their answer text, with at most
 * one open at a time. The title bar's right icon opens a call dialog whose number is dialled once
 * the CALL_PHONE permission is granted.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.Manifest;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.application.SuncarApplication;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.Question;
import com.gartevio.shengdachexian1.base.response.QuestionListResponse;
import com.gartevio.shengdachexian1.dialog.DialogCall;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QuestionActivity extends BaseActivity  implements View.OnClickListener{

    private ListView lvQuestionList;
    private TitleBar questionTitle;
    private EmptyView llEmpty;
    private TabAdapter tabAdapter;
    private GridView gvTab;
    private int selectIndex;
    private final String  TAG = QuestionActivity.class.getSimpleName();
    /**
     * Tab labels in display order; tab index i is requested as type i + 1, so the first tab is
     * type 1.
     */
    private static final String[] Tabs = new String[]{"报价","核保","支付","订单","客户"};
    /**
     * Questions of the tab last loaded successfully; row taps flip each Question's showDesc flag
     * in place.
     */
    private ArrayList<Question> questions;
    private QuestionAdapter adapter;
    private int shownTab; // tab whose questions the list shows

    @Override
    public String getTAG() {
        return TAG;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    protected void initViews() {
        llEmpty = (EmptyView) findViewById(R.id.ll_empty);
        lvQuestionList = (ListView) findViewById(R.id.lv_questionList);
        questionTitle = (TitleBar)findViewById(R.id.question_title);
        gvTab = (GridView)findViewById(R.id.gvTab);
        // every view is required; report the first one missing from the layout
        int missingId = llEmpty == null ? R.id.ll_empty
                : lvQuestionList == null ? R.id.lv_questionList
                : questionTitle == null ? R.id.question_title
                : gvTab == null ? R.id.gvTab
                : 0;
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(getResources().getResourceName(missingId)));
        }
    }

    @Override
    protected void init() {
        if (getIntent()!=null){
            selectIndex = getIntent().getIntExtra("currentId",0);
        }
        // Listeners are set before the first request; the grid has no adapter until
        // initTabLayoutValue runs, so no tab tap can reach tabAdapter before it exists.
        myEvent();
        initListview();
        initTabLayoutValue();
    }

    private void myEvent() {
        gvTab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The highlight follows the tap at once, before the request for that tab's
                // questions returns; a failed request moves it back.
                tabAdapter.setIndex(position);
                SearchData(position+1);
            }
        });
        questionTitle.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        questionTitle.setOnRightDrableClickListener(this);
        lvQuestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Accordion toggle: flips the tapped row between 0 and 1 and sets every other row
                // to 0. For example, with row 2 open, tapping row 4 opens 4 and closes 2, while
                // tapping row 2 again just closes it.
                if (questions!=null&&questions.size()>0){
                    questions.get(position).setShowDesc(questions.get(position).getShowDesc()==0?1:0);
                    for (int i =0;i<questions.size();i++){
                        if (position==i){
                            continue;
                        }
                        questions.get(i).setShowDesc(0);
                    }
                    if (adapter!=null){
                        // The flags live on the shared Question objects, so a redraw of the same
                        // adapter is enough to show the change.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void initTabLayoutValue() {
        tabAdapter = new TabAdapter();
        gvTab.setAdapter(tabAdapter);
        // The first load asks for type 1, matching the TabAdapter's starting index 0 and
        // shownTab's default of 0.
        SearchData(1);
    }

    private void initListview() {
        // The ListView shows llEmpty whenever its adapter has no rows, including before the first
        // response arrives.
        lvQuestionList.setEmptyView(llEmpty);
    }

    private void SearchData(int type) {
        // Each call builds a fresh parameter map from the saved token and the 1-based type.
        Map<String,Object> params = new HashMap<>();
        params.put("token",SpUtils.getInstance().getToken());
        params.put("type",type);
        // On success each call replaces questions and sets a fresh adapter. A failed or rejected
        // response keeps the current list, shows a toast and moves the highlight back to its tab.
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.questionList, new NetResponse<QuestionListResponse>() {
            @Override
            public void onSuccessResponse(QuestionListResponse response) {
                // Every callback path hides the wait dialog before doing anything else.
                hideWaitDialog();
                if (response==null){
                    T.showToast(R.string.unknown_error);
                    // A null response is treated like a failure: the generic error toast appears
                    // and the highlight returns to the tab still on screen.
                    tabAdapter.setIndex(shownTab);
                    return;
                }
                if (response.isSuccess()){
                    questions = response.getQuestions();
                    // shownTab changes only on success and turns the 1-based type back into a tab
                    // index, so it names the tab whose questions are listed.
                    shownTab = type - 1;
                    // Setting a new adapter redraws the list from the replaced questions, with
                    // each row's expansion taken from its Question's showDesc.
                    adapter = new QuestionAdapter();
                    lvQuestionList.setAdapter(adapter);
                }else {
                    T.showToast(response.getDesc());
                    tabAdapter.setIndex(shownTab);
                }
            }

            @Override
            public void onErrorResponse(String message) {
                hideWaitDialog();
                T.showToast(message);
                tabAdapter.setIndex(shownTab);
            }
        },params,TAG);
    }


    /**
     * Tab grid adapter; index is the highlighted tab, starting at 0, and setIndex redraws the grid
     * so the highlight moves at once.
     */
    class TabAdapter extends BaseAdapter {

        private int index=0;
        public void setIndex(int i){
            index = i;
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return Tabs.length;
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
            // Inflates a new cell on every call and ignores convertView. The cell at index gets
            // white text on the bg_2e81f4_cor2 drawable; the other cells get c_222222 text on
            // white.
            convertView = LayoutInflater.from(QuestionActivity.this).inflate(R.layout.layout_question_tab,null);
            TextView tvItem = (TextView)convertView.findViewById(R.id.tvItem);
            tvItem.setText(Tabs[position]);
            if (index==position){
                tvItem.setTextColor(UIUtils.getColor(R.color.c_FFFFFF));
                tvItem.setBackgroundResource(R.drawable.bg_2e81f4_cor2);
            }else {
                tvItem.setTextColor(UIUtils.getColor(R.color.c_222222));
                tvItem.setBackgroundResource(R.color.c_FFFFFF);
            }
            return convertView;
        }
    }

    /**
     * Question row adapter with no data of its own: it reads the activity's questions field, and
     * its count is 0 while that field is null.
     */
    class QuestionAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return questions==null?0:questions.size();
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
            ViewHolder holder = null;
            if (convertView==null){
                convertView = LayoutInflater.from(QuestionActivity.this).inflate(R.layout.layout_questionitem,null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder) convertView.getTag();
            }

            Question question = questions.get(position);
            if (question!=null){
                holder.tv_title.setText(TextUtils.isEmpty(question.getTitle())?"":question.getTitle());
                holder.tv_desc.setText(!TextUtils.isEmpty(question.getMessageContent())?question.getMessageContent():"");
                // showDesc 1 expands the answer with the up arrow; any other value collapses it
                // with the down arrow. Both branches set visibility and icon, so for a non-null
                // question a recycled row never keeps an earlier row's state.
                if (question.getShowDesc()==1){
                    holder.ll_desc.setVisibility(View.VISIBLE);
                    holder.iv_tag.setImageResource(R.mipmap.icon_up1);
                }else {
                    holder.ll_desc.setVisibility(View.GONE);
                    holder.iv_tag.setImageResource(R.mipmap.icon_down1);
                }
            }

            return convertView;
        }

        /**
         * Caches the row's four views so they are looked up once per inflated row.
         */
        class ViewHolder{
            TextView tv_title,tv_desc;
            LinearLayout ll_desc;
            ImageView iv_tag;
            public ViewHolder(View view){
                tv_title = view.findViewById(R.id.tv_title);
                ll_desc = view.findViewById(R.id.ll_desc);
                tv_desc = view.findViewById(R.id.tv_desc);
                iv_tag = view.findViewById(R.id.iv_tag);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the iv_next view reacts; the double-click guard stops a quick second tap from
        // opening a second dialog.
        if (v.getId()==R.id.iv_next){
            if (!ButtonUtils.isFastDoubleClick()) {
                // The dialog offers the saved sales phone number, or the call_phone string when
                // none is saved. The chosen number is passed as params to requestPermission with
                // request code 1.
                new DialogCall(this, new DialogCall.CallPhoneListener() {
                    @Override
                    public void callPhoneclickListener(String phone) {
                        requestPermission(new String[]{Manifest.permission.CALL_PHONE},1,phone);
                    }
                },TextUtils.isEmpty(SpUtils.getInstance().getSalePhoneNo()) ? UIUtils.getString(R.string.call_phone): SpUtils.getInstance().getSalePhoneNo()).show();
            }
        }
    }

    @Override
    public void permissionSuccess(int requestCode, Object params) {
        // Request code 1 matches the CALL_PHONE request above; the number comes back as params and
        // is dialled only when it is a String.
        if (requestCode==1){
            if (params instanceof String){
                String calllString = (String)params;
                SuncarApplication.getInstance().diallPhone(QuestionActivity.this, calllString);
            }
        }
    }
}
