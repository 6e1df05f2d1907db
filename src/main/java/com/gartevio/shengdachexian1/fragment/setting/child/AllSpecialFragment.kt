/*
 * Shows a searchable, paged list of special agreements for one order and lets the user tick or
 * open each one. Pull-to-refresh and load-more both call OrderViewModel.getAgreeList, and
 * onAgreeListResult replaces or appends to the local list depending on which gesture started the
 * request. Ticking or unticking an item posts a SpecialEvent on the EVENT_MODIFY bus, and this
 * fragment listens on that same key to swap in updated copies by agreeKey. The view model is
 * scoped to the activity, so the selected agreements and this fragment's binding are shared with
 * other code that uses it.
 */
package com.gartevio.shengdachexian1.fragment.setting.child

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.common.Contacts
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.T
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.common.weiget.Divider
import com.example.insurance.databinding.FragmentSpecialBinding
import com.example.mvvm.base.BaseMvvmFragment
import com.example.mvvm.net.exception.ApiException
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.gartevio.shengdachexian1.activity.SpecialDetailActivity
import com.gartevio.shengdachexian1.adapter.SpecialInsuranceAdapter
import com.gartevio.shengdachexian1.base.bean.AgreementSafe
import com.gartevio.shengdachexian1.base.response.AgreeListResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.event.SpecialEvent
import com.gartevio.shengdachexian1.vm.OrderViewModel
import java.util.ArrayList
import java.util.Locale

class AllSpecialFragment : BaseMvvmFragment<FragmentSpecialBinding, OrderViewModel>(),
    View.OnClickListener {
    var orderDetails: OrderDetailsResponse? = null
    lateinit var adapter: SpecialInsuranceAdapter
    /**
     * Pages loaded so far, in display order. The check and item listeners index straight into this
     * list, so it must hold the same order the adapter was last given.
     */
    private val agreements: MutableList<AgreementSafe> = ArrayList()
    /**
     * True when the pending request came from pull-to-refresh and false when it came from
     * load-more. onAgreeListResult reads it to decide between clearing the list and appending to
     * it.
     */
    private var refreshing = true
    private val pageSize = 20
    /**
     * Query captured at the last refresh. Load-more reuses it, so later pages match the first page
     * even if the search box has been edited since.
     */
    private var searchTitle = ""
    /**
     * The error branch closes the header or footer so the refresh or load indicator stops when a
     * request fails.
     */
    override fun addLiveDataObserver() {
        //获取特约
        viewModel!!.getAgreeListResponseMutableResourceLiveData().observe(viewLifecycleOwner, { res: AgreeListResponse -> onAgreeListResult(res) }, { errDesc: ApiException ->
            viewBinding!!.swipeRefresh.closeHeaderOrFooter()
            T.showToast(
                errDesc
            )
        }, null)
        // 事件监听
        liveEventSpecialChildFragment()
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = SpecialInsuranceAdapter().apply {
            // isCheck is written before the event is posted, so listeners receive the item with
            // its new state. Type 1 marks a tick and -1 an untick, and both carry the index.
            setOnCheckClickListener { checkState: Boolean, index: Int ->
                agreements[index].isCheck = checkState
                if (checkState) {
                    adapter.setAgreements(agreements)
                    //发送事件，更新相关数据状态
                    LiveEventBus.get(Contacts.EVENT_MODIFY, SpecialEvent::class.java)
                        .post(SpecialEvent(1, index, agreements[index]))
                    if (agreements[index].type != "4") { //检测类特约不需要填写内容，其他类需要填写内容
                        val intent =
                            Intent(requireActivity(), SpecialDetailActivity::class.java)
                        intent.putExtra("specialSource", "selectSpecial")
                        intent.putExtra("agreementSafe", agreements[index])
                        intent.putExtra("modifyIndex", index)
                        startActivity(intent)
                    }
                } else {
                    //取消勾选了
                    LiveEventBus.get(Contacts.EVENT_MODIFY, SpecialEvent::class.java)
                        .post(SpecialEvent(-1, index, agreements[index]))
                }
            }
            // An item tap opens the detail screen for every type, whereas the tick path skips type
            // "4".
            setOnItemClickListener { index: Int, agreementSafe: AgreementSafe? ->
                val intent =
                    Intent(requireActivity(), SpecialDetailActivity::class.java)
                intent.putExtra("specialSource", "selectSpecial")
                intent.putExtra("agreementSafe", agreements[index])
                intent.putExtra("modifyIndex", index)
                startActivity(intent)
            }
        }
        viewBinding!!.ryOrder.layoutManager = LinearLayoutManager(requireContext())
        viewBinding!!.ryOrder.addItemDecoration(
            Divider.builder().height(UIUtils.getDimens(com.example.common.R.dimen.line_height2))
                .color(UIUtils.getColor(com.example.common.R.color.c_E8E8E8)).build()
        )
        viewBinding!!.ryOrder.setAdapter(adapter)
        setViewContrl()
        initRefresh()
        refresh()
    }

    private fun initRefresh() {
        viewBinding!!.swipeRefresh.setEnableRefresh(true)
        viewBinding!!.swipeRefresh.setEnableLoadMore(true)
        viewBinding!!.swipeRefresh.setRefreshHeader(ClassicsHeader(requireContext()))
        viewBinding!!.swipeRefresh.setRefreshFooter(ClassicsFooter(requireContext()))
        viewBinding!!.swipeRefresh.setHeaderHeight(50f)
        //加载更多，下拉刷新
        viewBinding!!.swipeRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The next page number comes from what is already held. For example, 40 items
                // gives 40 / 20 + 1 = page 3.
                refreshing = false
                viewModel!!.getAgreeList(
                    SpUtils.getInstance().token,
                    orderDetails?.companyCode ?: "",
                    orderDetails?.type ?: 0,
                    searchTitle,
                    agreements.size / pageSize + 1,
                    pageSize
                )
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshing = true
                // The search box is read only here, so the search key and the clear button both
                // reload through this path. A null orderDetails sends an empty company code and
                // type 0.
                searchTitle = viewBinding!!.etSearch.text.toString()
                viewModel!!.getAgreeList(
                    SpUtils.getInstance().token,
                    orderDetails?.companyCode ?: "",
                    orderDetails?.type ?: 0,
                    searchTitle,
                    1, pageSize
                )
            }
        })
    }

    private fun liveEventSpecialChildFragment() {
        //刷新界面的监听
        LiveEventBus.get(Contacts.EVENT_MODIFY, SpecialEvent::class.java)
            .observe(this) { specialEvent: SpecialEvent ->
                val agreementSafe = specialEvent.safe
                // This observer also receives this fragment's own posts. Type 1 is ignored. Type 2
                // marks the item filled and swaps it in without re-rendering. Type -1 swaps the
                // item in and re-renders the list.
                if (specialEvent.type == 2) {
                    agreementSafe!!.isFill = true
                    if (agreements.size > 0) {
                        replaceAgreement(agreementSafe)
                    }
                }
                if (specialEvent.type == -1 && agreements.size > 0) {
                    replaceAgreement(agreementSafe!!)
                    adapter.setAgreements(agreements)
                }
            }
    }

    //用agreeKey相同的特约替换列表中的项
    fun replaceAgreement(agreementSafe: AgreementSafe) {
        // A match needs both keys to be non-empty. Every matching position is replaced, so if a
        // key appears twice, both entries get the new object.
        for (i in agreements.indices) {
            if (!TextUtils.isEmpty(agreementSafe.agreeKey)
                && !TextUtils.isEmpty(
                    agreements[i]!!.agreeKey
                )
            ) {
                if (agreements[i]!!.agreeKey == agreementSafe.agreeKey) {
                    agreements[i] = agreementSafe
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            // Reads the order that newInstance put in the arguments. This runs before initView, so
            // the first refresh already has it.
            orderDetails = requireArguments().getParcelable(Contacts.detailResponse)
        }
    }

    fun refresh() {
        // autoRefresh fires onRefresh, so every reload here goes through that callback and
        // restarts at page 1.
        viewBinding!!.swipeRefresh.autoRefresh()
    }

    fun initSpecial(agreements: MutableList<AgreementSafe>): MutableList<AgreementSafe> {
        // Selected agreements kept in the shared view model replace server items with the same
        // agreeKey, so ticked and filled state survives refresh and paging. The list passed in is
        // changed in place and returned. If two selected items share a key, the later one wins.
        val agreementSafes: List<AgreementSafe>? =
            viewModel!!.getSelectAgreementSafeMutableResourceLiveData().value
        if (agreementSafes != null && !agreementSafes.isEmpty()) {
            for (agreementSafe in agreementSafes) {
                for (i in agreements.indices) {
                    if (!TextUtils.isEmpty(agreementSafe!!.agreeKey)
                        && !TextUtils.isEmpty(
                            agreements[i]!!.agreeKey
                        )
                    ) {
                        if (agreementSafe!!.agreeKey == agreements[i]!!.agreeKey) {
                            agreements[i] = agreementSafe
                        }
                    }
                }
            }
        }
        return agreements
    }

    fun onAgreeListResult(res: AgreeListResponse) {
        viewBinding!!.swipeRefresh.closeHeaderOrFooter()
        if (res.isSuccess) {
            val list = res.agreements
            // A short page ends paging. For example, 13 items against a page size of 20 disables
            // further load-more.
            if (list == null || list.size < pageSize) {
                viewBinding!!.swipeRefresh.finishLoadMoreWithNoMoreData()
            }
            if (refreshing) {
                if (list == null || list.isEmpty()) {
                    viewBinding!!.llEmpty.visibility = View.VISIBLE
                } else {
                    viewBinding!!.llEmpty.visibility = View.GONE
                }
                // The list is cleared only on refresh. tvNum shows the server's total, not the
                // number of items loaded.
                this.agreements.clear()
                viewBinding!!.tvNum.text = String.format(
                    Locale.SIMPLIFIED_CHINESE,
                    "共有%d条特约",
                    res.total
                )
            }
            if (list != null && !list.isEmpty()) {
                val newList = initSpecial(list)
                this.agreements.addAll(newList)
            }
            adapter.setAgreements(agreements)
        } else {
            T.showToast(res.desc)
        }
    }

    fun setViewContrl() {
        viewBinding!!.llSearch.visibility = View.VISIBLE
        viewBinding!!.tvNum.visibility = View.VISIBLE
        viewBinding!!.etSearch.addTextChangedListener(SearchTextWatcher())
        viewBinding!!.etSearch.setOnEditorActionListener { tv: TextView?, i: Int, keyEvent: KeyEvent? ->
            if (i == EditorInfo.IME_ACTION_SEARCH || keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
                //刷新列表数据
                refresh()
                //隐藏键盘
                hideSoftWindow()
            }
            // Returning false leaves the editor action unconsumed, so default handling still runs.
            false
        }
        viewBinding!!.llClose.setOnClickListener(this)
        // Publishes this binding through the activity-scoped view model, so other code using the
        // same OrderViewModel can reach these views.
        viewModel!!.getFragmentSpecialBindingMutableResourceLiveData().setValue(viewBinding)
    }

    inner class SearchTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s.length == 0) {
                viewBinding!!.llClose.visibility = View.GONE
            } else {
                viewBinding!!.llClose.visibility = View.VISIBLE
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    override fun onClick(v: View) {
        if (v.id == com.example.insurance.R.id.ll_close) {
            // Clearing the text makes the watcher hide the clear button. The refresh then reloads
            // with an empty query.
            viewBinding!!.etSearch.setText("")
            refresh()
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        b: Boolean
    ): FragmentSpecialBinding {
        return FragmentSpecialBinding.inflate(inflater, container, b)
    }

    override fun createViewModel(): OrderViewModel {
        // The view model is scoped to the activity, not the fragment, which is what lets the
        // selected agreements and the binding be shared.
        return ViewModelProvider(requireActivity()).get(OrderViewModel::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance(orderDetails: OrderDetailsResponse?): AllSpecialFragment {
            val allSpecialFragment = AllSpecialFragment()
            val bundle = Bundle()
            bundle.putParcelable(Contacts.detailResponse, orderDetails)
            allSpecialFragment.arguments = bundle
            return allSpecialFragment
        }
    }
}
