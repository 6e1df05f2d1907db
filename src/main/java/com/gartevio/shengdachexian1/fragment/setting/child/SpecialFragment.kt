/*
 * Shows AgreementSafe items in a ListView in one of two modes, chosen by the currentItem argument.
 * With currentItem 1 the list is paged from the server through pull-to-refresh and load-more,
 * filtered by a search title. With any other value the list starts empty and grows only from
 * events. All instances keep their mList in step through LiveEventBus EVENT_MODIFY messages keyed
 * by agreeKey. Toggling a row's check posts such a message, and each observing fragment updates,
 * adds or removes that item. The host must be an AddSpecialActivity, because onAttach casts the
 * context to it.
 */
package com.gartevio.shengdachexian1.fragment.setting.child

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import com.example.common.Contacts
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.T
import com.example.insurance.R
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.gartevio.shengdachexian1.activity.AddSpecialActivity
import com.gartevio.shengdachexian1.activity.SpecialDetailActivity
import com.gartevio.shengdachexian1.adapter.SpecialInsuranceAdapter
import com.gartevio.shengdachexian1.base.BaseFragment
import com.gartevio.shengdachexian1.base.bean.AgreementSafe
import com.gartevio.shengdachexian1.base.response.AgreeListResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.event.SpecialEvent
import com.gartevio.shengdachexian1.net.NetResponse
import com.gartevio.shengdachexian1.net.RequestCheckRsaUtil
import com.gartevio.shengdachexian1.view.EmptyView
import java.util.HashMap
import java.util.Locale

/**
 * 特约列表
 */
class SpecialFragment : BaseFragment(), View.OnClickListener {
    companion object {
        private const val TAG = "SpecialFragment"

        /**
         * Packs currentItem and the possibly null response into the arguments, and onAttach reads
         * them back; a null response makes requestData send empty company and type values.
         */
        @JvmStatic
        fun newInstance(currentItem: Int, response: OrderDetailsResponse?): SpecialFragment {
            val fragment = SpecialFragment()
            val bundle = Bundle()
            bundle.putInt("currentItem", currentItem)
            bundle.putParcelable(Contacts.detailResponse, response)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onAttach by casting the context, so any other host throws ClassCastException;
     * supplies selectList for formatList and hideSoftWindow for search.
     */
    private lateinit var activity: AddSpecialActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as AddSpecialActivity
        // Without arguments, currentItem stays 0 (local mode) and response stays null.
        if (arguments != null) {
            currentItem = requireArguments().getInt("currentItem")
            response = requireArguments().getParcelable(Contacts.detailResponse)
        }
    }

    /**
     * The value 1 selects the server-backed mode with search and paging; every other value selects
     * the event-fed local mode.
     */
    private var currentItem = 0
    private var response: OrderDetailsResponse? = null
    private var llSearch: LinearLayout? = null
    private var tvNum: TextView? = null
    private var llEmpty: EmptyView? = null
    private var lvOrder: ListView? = null
    private var swipeRefresh: SmartRefreshLayout? = null
    private var etSearch: EditText? = null
    private var llClose: LinearLayout? = null

    override fun getTAG(): String {
        return TAG
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_special
    }

    /**
     * Binds views that init and the later callbacks dereference with !!, so these lookups must
     * succeed before init runs.
     */
    override fun initViews(view: View) {
        llSearch = view.findViewById(R.id.ll_search)
        tvNum = view.findViewById(R.id.tv_num)
        llEmpty = view.findViewById(R.id.ll_empty)
        lvOrder = view.findViewById(R.id.lv_order)
        swipeRefresh = view.findViewById(R.id.swipe_refresh)
        etSearch = view.findViewById(R.id.et_search)
        llClose = view.findViewById(R.id.ll_close)
    }

    private fun registerLiveDataBus() {
        // Observes with this fragment as the lifecycle owner, so delivery is tied to its
        // lifecycle; type 2 replaces a row, 1 adds one and -1 deletes one, each matched by
        // agreeKey.
        LiveEventBus
            .get(Contacts.EVENT_MODIFY, SpecialEvent::class.java)
            .observe(this, androidx.lifecycle.Observer { specialEvent ->
                val item = specialEvent.safe
                // 更新
                if (specialEvent.type == 2) {
                    // The item is marked filled before either mode stores it.
                    item.fill = true
                    // The server-backed mode only replaces existing rows, so an update never adds
                    // a row there; the local mode adds the item only if it is checked.
                    if (currentItem == 1) {
                        if (mList.size > 0) {
                            updateList(item)
                            adapter?.setAgreements(mList)
                        }
                    } else {
                        if (item.isCheck) {
                            addList(item)
                        }
                    }
                }
                // 新增
                if (specialEvent.type == 1 && currentItem != 1) {
                    // The server-backed list ignores add events; only the local list grows, and
                    // addList replaces any row with the same agreeKey instead of duplicating it.
                    addList(item)
                }
                // 删除
                if (specialEvent.type == -1) {
                    // In server mode a delete keeps the row but swaps in the event's item, which
                    // is unchecked when it was posted by the check listener below, so the row
                    // stays visible.
                    if (currentItem == 1) {
                        if (mList.size > 0) {
                            updateList(item)
                            adapter?.setAgreements(mList)
                        }
                    } else {
                        adapter?.setAgreements(removeList(item))
                    }
                }
            })
    }

    /**
     * Replaces every row whose non-empty agreeKey equals the item's and does not stop at the first
     * match; an item with an empty key matches nothing.
     */
    private fun updateList(agreementSafe: AgreementSafe) {
        val size = mList.size
        for (i in 0 until size) {
            if (!TextUtils.isEmpty(agreementSafe.agreeKey)
                && !TextUtils.isEmpty(mList[i].agreeKey)
            ) {
                if (mList[i].agreeKey == agreementSafe.agreeKey) {
                    mList[i] = agreementSafe
                }
            }
        }
    }

    /**
     * Removes through the iterator so that deleting while looping is allowed, and removes every
     * match; it returns null only if the list was empty, and otherwise returns mList itself.
     */
    private fun removeList(agreementSafe: AgreementSafe): List<AgreementSafe>? {
        if (mList.isEmpty()) return null
        val it = mList.iterator()
        while (it.hasNext()) {
            val next = it.next()
            if (!TextUtils.isEmpty(next.agreeKey)
                && !TextUtils.isEmpty(agreementSafe.agreeKey)
            ) {
                if (next.agreeKey == agreementSafe.agreeKey) {
                    it.remove()
                }
            }
        }
        return mList
    }

    /**
     * Replaces the first row with the same key, else appends. For example, keys [A,B] plus B gives
     * [A,B'] with size 2, while plus C gives [A,B,C]. An item with an empty key is always
     * appended.
     */
    private fun addList(agreementSafe: AgreementSafe) {
        val size = mList.size
        var contain = false
        //列表里已有相同agreeKey的则替换
        for (i in 0 until size) {
            if (!TextUtils.isEmpty(agreementSafe.agreeKey)
                && !TextUtils.isEmpty(mList[i].agreeKey)
            ) {
                if (mList[i].agreeKey == agreementSafe.agreeKey) {
                    mList[i] = agreementSafe
                    contain = true
                    break
                }
            }
        }
        if (!contain) {
            mList.add(agreementSafe)
        }
        adapter?.setAgreements(mList)
    }

    override fun init() {
        // Subscribes before the adapter and list are built, so events that arrive during setup
        // already reach the observer.
        registerLiveDataBus()
        adapter = SpecialInsuranceAdapter(context)
        // Position indexes mList directly, so it relies on the adapter showing mList in the same
        // order; formatList returns that same list.
        adapter?.setOnCheckClickListstener { isCheck, position ->
            mList[position].isCheck = isCheck
            if (currentItem == 1) {
                if (isCheck) {
                    //新增/更新
                    adapter!!.setAgreements(mList)
                    // This fragment's own observer ignores type 1 in server mode, while local-mode
                    // instances add the item.
                    LiveEventBus.get(Contacts.EVENT_MODIFY, SpecialEvent::class.java)
                        .post(SpecialEvent(1, position, mList[position])) //发送消息到事件订阅总栈
                    // Rows of type "4" skip the detail screen; every other checked row opens it
                    // with the item and its index.
                    if (mList[position].type != "4") {
                        val intent =
                            Intent(context, SpecialDetailActivity::class.java)
                        intent.putExtra("specialSource", "selectSpecial")
                        intent.putExtra("agreementSafe", mList[position])
                        intent.putExtra("modifyIndex", position)
                        startActivity(intent)
                    }
                } else {
                    LiveEventBus.get(Contacts.EVENT_MODIFY, SpecialEvent::class.java)
                        .post(SpecialEvent(-1, position, mList[position])) //发送删除消息到事件订阅总栈
                }
            } else {
                // In local mode any toggle, checked or not, posts a delete: local lists drop the
                // item, and server lists show it unchecked.
                LiveEventBus.get(Contacts.EVENT_MODIFY, SpecialEvent::class.java)
                    .post(SpecialEvent(-1, position, mList[position])) //发送删除消息到事件订阅总栈
            }
        }
        lvOrder!!.adapter = adapter
        // ListView shows llEmpty whenever the adapter has no rows.
        lvOrder!!.emptyView = llEmpty
        // A tap opens the detail screen with the same extras whatever the row's check state or
        // type.
        lvOrder!!.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id ->
                val intent = Intent(context, SpecialDetailActivity::class.java)
                intent.putExtra("specialSource", "selectSpecial")
                intent.putExtra("agreementSafe", mList[position])
                intent.putExtra("modifyIndex", position)
                startActivity(intent)
            }
        // Only server mode gets the search box, the gestures and an initial load; allRefresh goes
        // through onRefresh, so page 1 is loaded as a pull-down.
        if (currentItem == 1) {
            initSearch()
            initSwipeRefresh(true)
            allRefresh()
        } else {
            initSwipeRefresh(false)
        }
    }

    private fun initSwipeRefresh(clickable: Boolean) {
        // With false, both gestures are disabled and no header, footer or listener is installed.
        swipeRefresh!!.setEnableRefresh(clickable)
        swipeRefresh!!.setEnableLoadMore(clickable)
        if (clickable) {
            swipeRefresh!!.setRefreshHeader(ClassicsHeader(context))
            swipeRefresh!!.setRefreshFooter(ClassicsFooter(context))
            swipeRefresh!!.setHeaderHeight(50f) //Header标准高度(显示下拉高度>=标准高度 触发刷新)

            swipeRefresh!!.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // A refresh always starts over at page 1 and replaces the list.
                    mPage = 1
                    requestData(Mode.PULL_DOWN)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // The page advances before the request; if that page comes back empty or the
                    // request fails, it is stepped back. For example, if page 3 is empty, mPage
                    // returns to 2, so the next load-more asks for page 3 again.
                    mPage++
                    requestData(Mode.PULL_UP)
                }
            })
        }
    }

    /**
     * Decides whether a response replaces or appends to mList, and whether a failure rolls mPage
     * back.
     */
    private enum class Mode {
        PULL_DOWN, PULL_UP
    }

    private fun initSearch() {
        llSearch!!.visibility = View.VISIBLE
        tvNum!!.visibility = View.VISIBLE
        etSearch!!.addTextChangedListener(EdTextWatcher())
        // The search action or Enter reloads through autoRefresh; requestData then reads the box
        // text, and returning false leaves the editor's default handling in place.
        etSearch!!.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
            ) {
                allRefresh()
                activity.hideSoftWindow()
            }
            false
        }
        llClose!!.setOnClickListener(this)
    }

    /**
     * Only onTextChanged acts, showing the clear button while the box holds text.
     */
    private inner class EdTextWatcher : TextWatcher {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.isEmpty()) {
                llClose!!.visibility = View.GONE
            } else {
                llClose!!.visibility = View.VISIBLE
            }
        }

        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun afterTextChanged(s: Editable) {}
    }

    private fun allRefresh() {
        swipeRefresh!!.autoRefresh()
    }

    private var adapter: SpecialInsuranceAdapter? = null
    private var mList = ArrayList<AgreementSafe>()

    /**
     * 当前页码，下拉刷新时重置为1，上拉加载时递增
     */
    private var mPage = 1
    private var title = ""

    /**
     * Sends page size 20. The title is captured only on pull-down, so load-more keeps the last
     * refresh's term: refresh with "a", edit the box to "b", then scroll, and page 2 is still
     * requested with "a".
     */
    private fun requestData(mode: Mode) {
        val map = HashMap<String, Any>()
        val token = SpUtils.getInstance().token
        map["token"] = token
        map["company"] = if (response == null) "" else response!!.companyCode
        map["type"] = if (response == null) "" else response!!.type
        map["page"] = mPage.toString()
        map["pageSize"] = 20.toString()
        if (mode == Mode.PULL_DOWN) title = etSearch!!.text.toString()
        map["title"] = title
        RequestCheckRsaUtil.getInstance().requestIntercept(
            this.context,
            Contacts.agreement,
            object : NetResponse<AgreeListResponse>() {
                override fun onSuccessResponse(res: AgreeListResponse) {
                    // Both indicators are stopped whatever the outcome, before the result is
                    // handled.
                    hideSwipeRefresh()
                    if (res.isSuccess) {
                        if (mode == Mode.PULL_DOWN) { // 下拉刷新
                            // The list is cleared first, so null or empty agreements leave it
                            // empty and the empty view appears.
                            mList.clear()
                            if (res.agreements != null && !res.agreements.isEmpty()) {
                                mList.addAll(res.agreements)
                            }
                            adapter!!.setAgreements(formatList(mList))
                            // The count comes from the server total, not from mList's size, and it
                            // is set only on pull-down.
                            tvNum!!.text = String.format(
                                Locale.SIMPLIFIED_CHINESE,
                                "共有%d条特约",
                                res.total
                            )
                        } else {  // 上拉加载
                            if (res.agreements != null && !res.agreements.isEmpty()) {
                                mList.addAll(res.agreements)
                                adapter?.setAgreements(formatList(mList))
                            } else {
                                // An empty page marks that there is no more data, and the page is
                                // stepped back.
                                swipeRefresh!!.finishLoadMoreWithNoMoreData()
                                mPage--
                            }
                        }
                    } else {
                        // Rollback applies only to load-more; a failed pull-down keeps mPage at 1.
                        if (mode == Mode.PULL_UP) mPage--
                        T.showToast(res.desc)
                    }
                }

                override fun onErrorResponse(error: String) {
                    hideSwipeRefresh()
                    if (mode == Mode.PULL_UP) mPage--
                    T.showToast(error)
                }
            },
            map,
            TAG
        )
    }

    /**
     * 计价特约预覆盖
     */
    private fun formatList(list: MutableList<AgreementSafe>): MutableList<AgreementSafe> {
        // Overlays the host's selections in place. For each selected item, every row with the same
        // non-empty agreeKey is replaced, so with a selected B' the list [A,B,C] becomes [A,B',C].
        // Cost is selections times rows.
        val selectList: List<AgreementSafe>? = activity.selectList
        if (selectList != null && !selectList.isEmpty()) {
            for (agreementSafe in selectList) {
                val size = list.size
                for (i in 0 until size) {
                    if (!TextUtils.isEmpty(agreementSafe.agreeKey)
                        && !TextUtils.isEmpty(list[i].agreeKey)
                    ) {
                        if (agreementSafe.agreeKey == list[i].agreeKey) {
                            list[i] = agreementSafe
                        }
                    }
                }
            }
        }
        return list
    }


    /**
     * Stops both the refresh and load-more indicators, since a single response may end either one.
     */
    private fun hideSwipeRefresh() {
        swipeRefresh!!.finishRefresh()
        swipeRefresh!!.finishLoadMore()
    }

    override fun onClick(v: View) {
        // Only ll_close is registered in initSearch; it clears the box and reloads, so the refresh
        // sends an empty title.
        when (v.id) {
            R.id.ll_close -> {
                etSearch!!.setText("")
                allRefresh()
            }
        }
    }

    /**
     * Returns mList itself rather than a snapshot, so callers see later changes made by events and
     * paging.
     */
    fun getList(): List<AgreementSafe> {
        return mList
    }
}
