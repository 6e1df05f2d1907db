/*
 * Shows a paged, searchable list of insurer inspection codes and lets the user copy one entry to
 * the clipboard. initView sets up the refresh layout, the list and the listeners, then requests
 * page one. Every request goes through loadCompanyList to the view model, and the observed
 * LiveData sends results to handleCompanyList, errors to onRequestError and loading state to the
 * dialog. pullDown and showLoading are written when a request starts and read when its response
 * arrives, so they always describe the latest request. The adapter reads companies directly, so
 * rows change only just before notifyDataSetChanged.
 */
package com.gartevio.shengdachexian1.fragment.setting.child

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.T
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.common.weiget.Divider
import com.example.insurance.R
import com.example.insurance.databinding.FragmentCompanyCodeBinding
import com.example.mvvm.base.BaseMvvmFragment
import com.example.mvvm.net.exception.ApiException
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.gartevio.shengdachexian1.base.bean.CompanyYcmBean
import com.gartevio.shengdachexian1.base.response.CompanyYcmListResponse
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.view.SearchEditText
import com.gartevio.shengdachexian1.vm.SettingViewModel

/**
 * 保司验车码
 */
class CompanyCodeFragment : BaseMvvmFragment<FragmentCompanyCodeBinding, SettingViewModel>(),
    View.OnClickListener {

    /**
     * Null until initRecyclerView runs; handleCompanyList calls it safely, so a response arriving
     * earlier only fills companies.
     */
    private var companyAdapter: CompanyCodeAdapter? = null

    //搜索关键字
    private var searchKeyword: String = ""

    //当前列表对应的关键字
    private var loadedKeyword: String = ""

    //保司
    private val companies: MutableList<CompanyYcmBean> = mutableListOf()

    /**
     * Used both as the request page size and as the threshold for deciding that no more pages
     * exist.
     */
    private val pageSize: Int = 50

    private var pullDown = true

    private var showLoading = true

    /**
     * A fresh load (isPullDown true) takes its query from searchKeyword and asks for page 1; a
     * load-more reuses loadedKeyword and works out the page from the rows already held.
     */
    private fun loadCompanyList(isPullDown: Boolean, isShowLoading: Boolean) {
        pullDown = isPullDown
        showLoading = isShowLoading
        var pageNo = 1
        if (isPullDown) {
            loadedKeyword = searchKeyword
            // Clears the no-more-data state left by an earlier short page, so paging can resume
            // for the new query.
            viewBinding.swipeRefresh.resetNoMoreData()
        } else {
            // Pages are 1-based. With 100 rows held and pageSize 50, 100 / 50 = 2, so page 3 is
            // requested.
            pageNo += companies.size / pageSize
        }
        viewModel.getYcmCompanyList(SpUtils.getInstance().city, loadedKeyword, "", pageNo, pageSize)
    }

    private fun bindListeners() {
        viewBinding.btnRefresh.setOnClickListener(this)
        viewBinding.modifyPwdTitle.setOnLeftClickListener(this)
        viewBinding.searchView.setOnSearchClickListener(object : SearchEditText.OnSearchClickListener {
            override fun afterTextChange(editable: Editable) {
                // Updated on every edit, so the next fresh load sends the current text; load-more
                // keeps the query of the list already shown.
                searchKeyword = editable.toString()
            }

            override fun onSearchClick(view: View) {
                // Checks the field's current text rather than searchKeyword, and rejects an empty
                // query instead of reloading the unfiltered list.
                if (TextUtils.isEmpty(viewBinding.searchView.text.toString())) {
                    T.showToast("请输入请输入保司名称搜索")
                    return
                }
                loadCompanyList(true, true)
            }

            override fun onFocusChange(hasFocus: Boolean) {

            }
        })
    }


    private fun handleCompanyList(res: CompanyYcmListResponse) {
        // Stops the header or footer animation on both success and server-side failure;
        // onRequestError does the same for exceptions.
        viewBinding.swipeRefresh.closeHeaderOrFooter()
        if (res.isSuccess) {
            val list = res.list
            // A missing list or a page shorter than pageSize marks the end. For example, 30 rows
            // with pageSize 50 stops further load-more.
            if (list == null || list.size < pageSize) {
                viewBinding.swipeRefresh.finishLoadMoreWithNoMoreData()
            }
            // Only a fresh load toggles the empty view and replaces the rows. A load-more appends
            // instead, so an empty later page leaves the shown rows and the empty view unchanged.
            if (pullDown) {
                if (list == null || list.isEmpty()) {
                    viewBinding.llEmpty.visibility = View.VISIBLE
                } else {
                    viewBinding.llEmpty.visibility = View.GONE
                }
                companies.clear()
            }
            list?.let {
                if (it.isNotEmpty()) {
                    companies.addAll(it)
                }
            }
            companyAdapter?.notifyDataSetChanged()
        } else {
            // On failure the rows already shown stay as they are.
            T.showToast(res.desc)
        }
    }

    private fun initRecyclerView() {
        viewBinding.ryShow.layoutManager = LinearLayoutManager(requireContext())
        viewBinding.ryShow.addItemDecoration(
            Divider.builder().height(UIUtils.getDimens(com.example.common.R.dimen.space_10))
                .color(UIUtils.getColor(com.example.common.R.color.transparent))
                .drawFirstRowTop(true).build()
        )
        companyAdapter = CompanyCodeAdapter()
        viewBinding.ryShow.adapter = companyAdapter
    }

    private fun initRefreshLayout() {
        // The pull-down gesture is off, so fresh loads come only from initView, a search or the
        // refresh button.
        viewBinding.swipeRefresh.setEnableRefresh(false)
        viewBinding.swipeRefresh.setEnableLoadMore(true)
        viewBinding.swipeRefresh.setRefreshHeader(ClassicsHeader(context))
        viewBinding.swipeRefresh.setRefreshFooter(ClassicsFooter(context))
        viewBinding.swipeRefresh.setHeaderHeight(50f)
        viewBinding.swipeRefresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadCompanyList(false, false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadCompanyList(true, false)
            }
        })
    }

    override fun addLiveDataObserver() {
        viewModel.companyYcmListResponseMutableResourceLiveData.observe(viewLifecycleOwner,
            { handleCompanyList(it) },
            { onRequestError(it) },
            { setLoadingDialogVisible(if (showLoading) it else false) })
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.searchView.setResDel(R.mipmap.icon_delete2)
        initRefreshLayout()
        initRecyclerView()
        bindListeners()
        // Runs after the adapter and listeners are in place, so the first response has somewhere
        // to show.
        loadCompanyList(true, true)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Reloads page 1 with the current search text, like a search but without the
            // empty-text check.
            R.id.btn_refresh -> loadCompanyList(true, true)
            R.id.rl_back -> fallbackStack()
        }
    }

    /**
     * Copies the company name and code as plain text. If the service is not a ClipboardManager,
     * nothing is copied and no toast is shown.
     */
    fun copyCompanyCode(companyYcmBean: CompanyYcmBean) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
        if (clipboard is ClipboardManager) {
            val text =
                "保险公司：${companyYcmBean.companyName}\n验车码：${companyYcmBean.code}"
            val clip = ClipData.newPlainText("text", text)
            clipboard.setPrimaryClip(clip)
            T.showToast("复制成功")
        }
    }

    private fun onRequestError(it: ApiException) {
        viewBinding.swipeRefresh.closeHeaderOrFooter()
        T.showToast(it)
    }

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean
    ): FragmentCompanyCodeBinding {
        return FragmentCompanyCodeBinding.inflate(inflater, container, attachToParent)
    }

    override fun createViewModel(): SettingViewModel {
        // Scoped to this fragment, so the view model and its LiveData live as long as the fragment
        // does.
        return ViewModelProvider(this)[SettingViewModel::class.java]
    }

    inner class CompanyCodeAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.layout_company_code_item,
                parent, false
            )
            return ViewHolder(view)
        }

        /**
         * Indexes companies directly; getItemCount reads the same list, so positions stay in range
         * between notifications.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ViewHolder).bindItem(companies[position])
        }

        override fun getItemCount(): Int = companies.size

        override fun getItemId(position: Int): Long = 0

         /**
          * Declared inside the adapter so binding can reach the fragment's copyCompanyCode. The
          * click listener is replaced on each bind, so a recycled row copies its current item.
          */
         fun ViewHolder.bindItem(companyYcmBean: CompanyYcmBean) {
            CityAndLogoUtils.setImageForUrl(ivLogo, companyYcmBean.companyLogo)
            tvCode.text = companyYcmBean.code
            tvName.text = companyYcmBean.companyName
            tvCopy.setOnClickListener {
                copyCompanyCode(companyYcmBean)
            }
        }

        inner class ViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            val ivLogo = itemView.findViewById<ImageView>(R.id.iv_logo)
            val tvName = itemView.findViewById<TextView>(R.id.tv_name)!!
            val tvCode = itemView.findViewById<TextView>(R.id.tv_code)!!
            val tvCopy = itemView.findViewById<TextView>(R.id.tv_copy)!!
        }
    }
}
