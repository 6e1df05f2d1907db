/*
 * Shows a customer's memo records as a paged list with pull-to-refresh and load-more, and lets the
 * user open, add or delete a record. init reads the Memo extra, subscribes to the refresh event,
 * wires the refresh layout and title bar, then allRefresh loads page 1. requestData sends token,
 * customerId and the shared mPage; the reply either replaces the list and adapter (PULL_DOWN) or
 * appends to it (PULL_UP). A confirmed delete runs deleteItem, whose success posts a "CAR"
 * RefreshEvent that this activity observes and answers with allRefresh, so the list reloads from
 * page 1.
 */
package com.gartevio.shengdachexian1.activtiy;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.gartevio.shengdachexian1.Contacts;
import com.gartevio.shengdachexian1.R;
import com.gartevio.shengdachexian1.adapter.ShowRemarkItemAdapter;
import com.gartevio.shengdachexian1.base.BaseActivity;
import com.gartevio.shengdachexian1.base.bean.Memo;
import com.gartevio.shengdachexian1.base.bean.RemarkResult;
import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.response.RemarkInfoResponse;
import com.gartevio.shengdachexian1.event.MemoEvent;
import com.gartevio.shengdachexian1.event.RefreshEvent;
import com.gartevio.shengdachexian1.net.NetResponse;
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil;
import com.gartevio.shengdachexian1.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.utils.ButtonUtils;
import com.gartevio.shengdachexian1.utils.DialogTool;
import com.example.common.utils.T;
import com.gartevio.shengdachexian1.view.EmptyView;
import com.gartevio.shengdachexian1.view.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户备忘记录
 */
public class ShowRemarkActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Returned by getTAG and passed as the tag of every request this screen sends.
     */
    private final String TAG = ShowRemarkActivity.class.getSimpleName();
    private EmptyView llEmpty;
    private ListView lvOrder;
    private TitleBar showRemarkTitle;
    private SmartRefreshLayout swipeRefresh;

    private ShowRemarkItemAdapter adapter;

    /**
     * Replaced on each pull-down reply and grown on each load-more reply; item clicks and
     * deleteItem read it by list position, so it must match what the adapter shows.
     */
    private List<RemarkResult> mList;

    /**
     * Comes from the "memo" intent extra and supplies the customerId for requests and new records;
     * stays null when no extra was given.
     */
    private Memo memo;

    @Override
    public String getTAG() {
        return TAG;
    }

    /**
     * Finds the four views in order and returns once all exist. missingId is moved forward before
     * each lookup, so the exception names the first view not found: if lv_order is absent, the
     * message names lv_order.
     */
    @Override
    protected void initViews() {
        //记录缺失的控件id，用于异常信息
        int missingId = R.id.ll_empty;
        llEmpty = findViewById(R.id.ll_empty);
        if (llEmpty != null) {
            missingId = R.id.lv_order;
            lvOrder = findViewById(R.id.lv_order);
            if (lvOrder != null) {
                missingId = R.id.showRemark_title;
                showRemarkTitle = findViewById(R.id.showRemark_title);
                if (showRemarkTitle != null) {
                    missingId = R.id.swipe_refresh;
                    swipeRefresh = findViewById(R.id.swipe_refresh);
                    if (swipeRefresh != null) {
                        return;
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    protected void init() {
        // Without the extra, memo stays null and requestData sends an empty customerId.
        if(getIntent()!=null){
            memo = getIntent().getParcelableExtra("memo");
        }
        // Subscribed before the first load, so a delete's RefreshEvent reaches this screen while
        // it is active.
        registerLiveDateBus();

        initSwipeRefresh();

        showRemarkTitle.setOnLeftClickListener(this);
        showRemarkTitle.setOnRightTextClickListener(this);
        allRefresh();
    }

    private void registerLiveDateBus() {
        LiveEventBus
                .get().with(Contacts.EVENT_SAVECUSTOMERSUCCESS, RefreshEvent.class)
                .observe(this, new Observer<RefreshEvent>() {
                    @Override
                    public void onChanged(RefreshEvent bean) {
                        // Only the "CAR" type reloads; that is the type deleteItem posts after a
                        // successful delete.
                        if (bean.type.equals("CAR"))
                            allRefresh();
                    }
                });
    }

    private void initSwipeRefresh() {
        //初始化下拉刷新和上拉加载
        swipeRefresh.setEnableRefresh(true);
        swipeRefresh.setEnableLoadMore(true);
        swipeRefresh.setRefreshHeader(new ClassicsHeader(this));
        swipeRefresh.setRefreshFooter(new ClassicsFooter(this));
        swipeRefresh.setHeaderHeight(50);
        swipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down restarts from page 1, and its reply replaces the whole list.
                mPage = 1;
                requestData(Mode.PULL_DOWN);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. An empty reply or a failed request
                // undoes this.
                mPage++;
                requestData(Mode.PULL_UP);
            }
        });
        // Builds a new Memo from the clicked record rather than passing the record itself. The
        // first flag is true only at position 0, the record also posted on EVENT_MEMO.
        lvOrder.setOnItemClickListener((parent, view, position, id) -> {
            // Ignores a second tap that follows too quickly, so the edit screen is not opened
            // twice.
            if (ButtonUtils.isFastDoubleClick())
                return;
            Intent intent = new Intent(ShowRemarkActivity.this, AddRemarkActivity.class);
            Memo memo = new Memo();
            memo.setCustomerId(this.memo.getCustomerId());
            memo.setFirst(position == 0);
            memo.setUuid(mList.get(position).getUuid());
            memo.setMark(mList.get(position).getMark());
            memo.setIsRemind(mList.get(position).getIsRemind());
            memo.setRemindDate(mList.get(position).getRemindDate());
            memo.setMarkTag(mList.get(position).getMarkTag());
            intent.putExtra("memo", memo);
            startActivity(intent);
        });
    }

    /**
     * resetNoMoreData clears the no-more-data state set by an empty load-more, so paging works
     * again after the reload. The wait dialog shown here is hidden by either response callback.
     */
    private void allRefresh() {
        swipeRefresh.resetNoMoreData();
        showWaitDialog();
        mPage = 1;
        requestData(Mode.PULL_DOWN);
    }

    /**
     * One-based page number shared by all requests. Example: after two load-mores that return
     * records it is 3; a third load-more makes it 4, and an empty reply steps it back to 3.
     */
    private int mPage = 1;

    private void requestData(Mode mode) {

        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("customerId", memo == null ? "" : memo.getCustomerId());
        map.put("page", mPage);
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.searchMark, new NetResponse<RemarkInfoResponse>() {
            @Override
            public void onSuccessResponse(RemarkInfoResponse response) {
                hideWaitDialog();
                // The empty view is attached only after a reply, so it is not shown while the
                // first load is running.
                lvOrder.setEmptyView(llEmpty);
                hideSwipeRefresh();
                if (null == response) {
                    T.showToast(R.string.unknown_error);
                    return;
                }
                if (response.isSuccess()) {
                    // A pull-down reply builds a new adapter over the new list; a null marks field
                    // becomes an empty list.
                    if (mode == Mode.PULL_DOWN) {
                        //下拉刷新
                        mList = response.marks != null ? response.marks : new ArrayList<>();

                        adapter = new ShowRemarkItemAdapter(ShowRemarkActivity.this, mList,memo);
                        adapter.setOnDeleteClickListener(new ShowRemarkItemAdapter.DeleteClickListener() {
                            @Override
                            public void deleteClick(RemarkResult result, int position) {
                                DialogTool.createTwoButErrorStyleTwo(
                                        ShowRemarkActivity.this, 11, "删除备忘记录", false,
                                        "是否确认删除该条备忘记录，一旦删除无法找回", 17, R.color.c_333333,
                                        "确认删除", "取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // position is the index passed in when the delete
                                                // button was pressed, and deleteItem looks the
                                                // record up in mList by that index.
                                                deleteItem(position);
                                                ((Dialog) v.getTag()).dismiss();
                                            }
                                        }, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ((Dialog) v.getTag()).dismiss();
                                            }
                                        });
                            }
                        });
                        lvOrder.setAdapter(adapter);

                        // Posts the newest record's mark and dates on EVENT_MEMO, or
                        // MemoEvent(true) when the list is empty, so other screens can show the
                        // latest memo.
                        if(mList!=null && mList.size()>0){
                            Memo memo = new Memo();
                            memo.setMark(mList.get(0).getMark());
                            memo.setInDate(mList.get(0).getInDate());
                            memo.setRemindDate(mList.get(0).getRemindDate());
                            LiveEventBus.get().with(Contacts.EVENT_MEMO, MemoEvent.class).post(new MemoEvent(memo));
                        }else {
                            LiveEventBus.get().with(Contacts.EVENT_MEMO, MemoEvent.class).post(new MemoEvent(true));
                        }
                    } else {
                        //加载更多
                        if (response.marks != null && response.marks.size() > 0) {
                            //有更多数据
                            mList.addAll(response.marks);
                            // The appended list is handed back to the same adapter, so earlier
                            // rows keep their positions.
                            if(adapter!=null)
                                adapter.setList(mList);
                        } else {
                            //暂无更多数据
                            swipeRefresh.finishLoadMoreWithNoMoreData();
                            mPage--;
                        }
                    }
                } else {
                    // A rejected load-more steps the page back; a rejected pull-down keeps page 1.
                    if (mode == Mode.PULL_UP) {
                        mPage--;
                    }
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String desc) {
                // On failure the list is left unchanged and a load-more's page is stepped back.
                if (mode == Mode.PULL_UP) {
                    mPage--;
                }
                hideWaitDialog();
                hideSwipeRefresh();
                T.showToast(desc);
            }
        }, map, TAG);
    }

    /**
     * Ends both animations, because the same callbacks serve both gestures.
     */
    private void hideSwipeRefresh() {
        swipeRefresh.finishRefresh();
        swipeRefresh.finishLoadMore();
    }

    /**
     * On success the wait dialog is left open; the RefreshEvent triggers allRefresh, which shows
     * it again and hides it once the reload replies.
     */
    private void deleteItem(int i) {
        showWaitDialog();
        Map<String, Object> map = new HashMap<>();
        map.put("token", SpUtils.getInstance().getToken());
        map.put("markId", mList.get(i).getUuid());
        RequestCheckRsaUtil.getInstance().requestIntercept(this, Contacts.markDelete, new NetResponse<APIResponse>() {
            @Override
            public void onSuccessResponse(APIResponse response) {
                if (null == response) {
                    hideWaitDialog();
                    T.showToast(R.string.unknown_error);
                    return;
                }
                if (response.isSuccess()) {
                    // Triggers this screen's own observer and reloads the list, so mList is not
                    // edited locally after the delete.
                    LiveEventBus.get().with(Contacts.EVENT_SAVECUSTOMERSUCCESS, RefreshEvent.class).post(new RefreshEvent("CAR"));
                    return;
                } else {
                    hideWaitDialog();
                    T.showToast(response.getDesc());
                }
            }

            @Override
            public void onErrorResponse(String desc) {
                hideWaitDialog();
                T.showToast(desc);
            }
        }, map, TAG);
    }

    @Override
    public void onClick(View v) {
        // tv_next opens AddRemarkActivity with this screen's memo as it is, to add a record;
        // rl_back closes the screen.
        switch (v.getId()){
            case R.id.tv_next:
                if(ButtonUtils.isFastDoubleClick(R.id.tv_next))
                    return;
                Intent intent = new Intent(ShowRemarkActivity.this, AddRemarkActivity.class);
                intent.putExtra("memo",memo);
                startActivity(intent);
                break;
            case R.id.rl_back:
                onBackPressed();
                break;
        }
    }
    /**
     * Tells the response handler whether to replace the list (PULL_DOWN) or append to it
     * (PULL_UP), and whether a failure should step mPage back.
     */
    private enum Mode{
        PULL_DOWN,
        PULL_UP
    }

    @Override
    protected int getLayoutId() {
        // Layout that must hold the four view ids looked up in initViews.
        return R.layout.activity_showrremark;
    }
}
