/*
 * Shows a paged list of score changes with a filter popup for type and time range. initView wires
 * the pull-to-refresh layout first, then seeds screenBean with defaults and triggers an automatic
 * refresh. The refresh and load-more listeners call viewModel.getScoreDetail with screenBean's
 * fields, and the observed response lands in onScoreDetailResult. The isRefresh flag, set just
 * before each request, tells that handler whether to replace or append to scoreList, which
 * DetailedAdapter reads directly. Confirming the popup replaces screenBean, rebuilds the tag chips
 * and refreshes again, while its custom-date action goes through DateSelectActivity and back into
 * the still-open popup.
 */
package com.gartevio.shengdachexian1.fragment.setting.child

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.example.common.Contacts
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.T
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.insurance.R
import com.example.insurance.databinding.FragmentDetailedBinding
import com.example.mvvm.base.BaseMvvmFragment
import com.example.mvvm.base.adapter.BaseViewBindingAdapter
import com.example.mvvm.utils.ScreenUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.gartevio.shengdachexian1.activity.DateSelectActivity
import com.gartevio.shengdachexian1.adapter.FlexBoxAdapter
import com.gartevio.shengdachexian1.base.bean.OrderScreenBean
import com.gartevio.shengdachexian1.base.bean.ScoreChangeBean
import com.gartevio.shengdachexian1.base.response.UserScoreChangeListResponse
import com.gartevio.shengdachexian1.dialog.PopupWindowSlz
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.vm.SettingViewModel
import java.util.ArrayList
import java.util.Locale

/**
 * description: 算力值
 */
class DetailedFragment : BaseMvvmFragment<FragmentDetailedBinding, SettingViewModel>(),
    View.OnClickListener {
    /**
     * Built anew on each opening by showScreenPopup; kept so a second tap can dismiss it and so a
     * date result can reach it while it is showing.
     */
    private var popupWindow: PopupWindowSlz? = null
    private var adapter: DetailedAdapter? = null
    /**
     * Backing list for DetailedAdapter; its size also decides the page number asked for on
     * load-more.
     */
    val scoreList = ArrayList<ScoreChangeBean>()

    /**
     * Current filter: its type, startTime and endTime go with every request, and the whole object
     * is replaced when the popup is confirmed.
     */
    var screenBean = OrderScreenBean()
    val pageSize = 10
    /**
     * Written by the refresh or load-more listener just before its request and read when a
     * response arrives, so each response is handled according to the last request started.
     */
    var isRefresh = true


    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started.
     */
    private val dateSelectLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            onDateSelectResult(result)
        }

    /**
     * Expects the extra as two dates joined by "~" and widens them to whole days, with 00:00:00 on
     * the start and 23:59:59 on the end. The result only goes to a popup still on screen; if it
     * was closed meanwhile, the selection is dropped and screenBean is untouched.
     */
    private fun onDateSelectResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val selectedTime = StringUtils.trimNull(data?.getStringExtra(Contacts.intentSelectDate))

            if (!TextUtils.isEmpty(selectedTime)) {
                val split = selectedTime.split("~")
                popupWindow?.let {
                    if (it.isShowing) {
                        it.setTimes("${split[0]} 00:00:00", "${split[1]} 23:59:59")
                    }
                }
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentDetailedBinding {
        return FragmentDetailedBinding.inflate(inflater, container, attachToRoot)
    }

    /**
     * Passes null where the logout screen passes its loading-dialog toggle; progress here is shown
     * by the refresh layout, which onScoreDetailResult closes.
     */
    override fun addLiveDataObserver() {
        viewModel.userScoreChangeListResponseMutableResourceLiveData.observe(
            viewLifecycleOwner,
            this::onScoreDetailResult,
            T::showToast,
            null
        )
    }

    /**
     * initRefreshLayout must run before initValue, because initValue ends in autoRefresh, which
     * needs the listener installed to issue the first request.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initRefreshLayout()
        initValue()
        adjustDetailWidth()
    }

    /**
     * Every tag, whatever its position or text, just toggles the filter popup.
     */
    private fun onTagItemClick(position: Int, tag: String) {
        showScreenPopup()
    }

    /**
     * The default filter spans today from start to end with type "1". Its timeCode "2" is not "6",
     * so updateTags shows timeName rather than a date range. The adapter is attached before
     * autoRefresh so the first response has a list to fill.
     */
    private fun initValue() {
        screenBean.apply {
            type = "1"
            typeName = "消耗"

            val todayStart = DateUtils.getTodayStart()
            val todayEnd = DateUtils.getTodayEnd()
            startTime = todayStart
            endTime = todayEnd
            timeName = "今天"
            timeCode = "2"
        }
        updateTags()
        adapter = DetailedAdapter()
        viewBinding.lvView.adapter = adapter
        autoRefresh()
        // 点击事件
        bindTitleListeners()
    }

    private fun autoRefresh() {
        viewBinding.swipeRefresh.autoRefresh()
    }


    private fun bindTitleListeners() {
        viewBinding.detailTitle.setOnLeftClickListener(this)
        viewBinding.detailTitle.setOnRightDrableClickListener(this)
    }


    private fun createFlexLayoutManager(): FlexboxLayoutManager {
        return FlexboxLayoutManager(requireContext()).apply {
            flexDirection = FlexDirection.ROW//主轴方向 水平方向
            flexWrap = FlexWrap.WRAP//一行显示不下，可以换行显示
            justifyContent = JustifyContent.FLEX_START//子元素在主轴上的对齐方式,左对齐
            alignItems = AlignItems.CENTER
        }
    }

    /**
     * Refresh always asks for page 1. Load-more derives the next page from the rows held: with
     * pageSize 10 and 20 rows, 20 / 10 + 1 requests page 3.
     */
    private fun initRefreshLayout() {
        viewBinding.swipeRefresh.apply {
            setEnableRefresh(true)//是否启用下拉刷新功能
            setEnableLoadMore(true)//是否启用上拉加载功能
            setRefreshHeader(ClassicsHeader(activity))//设置头部和尾部
            setRefreshFooter(ClassicsFooter(activity))
            setHeaderHeight(50f)//Header标准高度
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    isRefresh = false
                    viewModel.getScoreDetail(
                        SpUtils.getInstance().token,
                        screenBean.type,
                        screenBean.startTime,
                        screenBean.endTime, scoreList.size / pageSize + 1, pageSize
                    )
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    isRefresh = true
                    viewModel.getScoreDetail(
                        SpUtils.getInstance().token,
                        screenBean.type,
                        screenBean.startTime,
                        screenBean.endTime, 1, pageSize
                    )
                }
            })
        }
    }

    /**
     * 分类筛选
     */
    private fun showScreenPopup() {
        // A tap while the popup is open only closes it; otherwise a fresh popup is built from the
        // current screenBean.
        if (popupWindow != null) {
            if (popupWindow!!.isShowing) {
                popupWindow!!.dismiss()
                return
            }
        }

        popupWindow = PopupWindowSlz(requireContext(), screenBean)
        popupWindow?.setOnConfirmClickListener(object :
            PopupWindowSlz.OnConfirmClickListener {
            override fun diyClick() {
                val intent = Intent(requireActivity(), DateSelectActivity::class.java)
                // For a custom range, the current dates are passed as the first ten characters of
                // each time joined by "~", the same shape onDateSelectResult later splits.
                if (!TextUtils.isEmpty(screenBean.timeCode) && screenBean.timeCode == "6") {
                    if (!TextUtils.isEmpty(screenBean.startTime) && !TextUtils.isEmpty(screenBean.endTime)) {
                        intent.putExtra(
                            Contacts.intentEditValue,
                            screenBean.startTime.substring(
                                0,
                                10
                            ) + "~" + screenBean.endTime.substring(0, 10)
                        )
                    }
                }
                // 使用 ActivityResultLauncher 结果处理
                dateSelectLauncher.launch(intent)
            }

            // autoRefresh fires onRefresh, so the new filter is fetched from page 1 and the list
            // replaced.
            override fun onConfirmClick(orderScreenBean: OrderScreenBean) {
                screenBean = orderScreenBean
                updateTags()
                autoRefresh()
            }
        })

        popupWindow?.show(
            viewBinding.detailTitle,
            viewBinding.rlContainer.height + viewBinding.llXf.height
        )
    }

    /**
     * Builds at most two chips, time first and then type. The time chip appears only when both
     * bounds are set: a timeCode of "6" shows the date range with dashes turned into dots, and any
     * other code shows timeName. If no chip qualifies, the list is made INVISIBLE, keeping its
     * space, and the old adapter stays attached. Each call installs a new adapter and layout
     * manager.
     */
    fun updateTags() {
        val mTags = ArrayList<String>()
        //时间
        if (!TextUtils.isEmpty(screenBean.startTime) && !TextUtils.isEmpty(screenBean.endTime)) {
            //自定义日期
            if (!TextUtils.isEmpty(screenBean.timeCode) && screenBean.timeCode == "6") {
                mTags.add(
                    screenBean.startTime.substring(
                        0,
                        10
                    ).replace(
                        "-",
                        "."
                    ) + "~" + screenBean.endTime.substring(0, 10).replace("-", ".")
                )
            } else {
                mTags.add(screenBean.timeName)
            }
        }

        //类型
        if (!TextUtils.isEmpty(screenBean.type)) {
            mTags.add(screenBean.typeName)
        }
        if (mTags.isNullOrEmpty()) {
            viewBinding.ryTags.visibility = View.INVISIBLE
            return
        }

        viewBinding.ryTags.visibility = View.VISIBLE
        val adapter = FlexBoxAdapter(mTags)
        adapter.setOnItemClickListener { position, tag ->
            onTagItemClick(
                position,
                tag
            )
        }
        // 设置标签列表布局管理器和适配器
        viewBinding.ryTags.layoutManager = createFlexLayoutManager()
        viewBinding.ryTags.adapter = adapter
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_next -> showScreenPopup()
            R.id.rl_back -> fallbackStack()
        }
    }


    /**
     * No-more-data is set on the footer whenever the page is null or shorter than pageSize, for
     * example 7 rows with pageSize 10. Only a refresh toggles the empty view, clears scoreList and
     * rewrites the totals text; a load-more only appends. On failure the list and totals stay as
     * they were and res.desc is toasted.
     */
    fun onScoreDetailResult(res: UserScoreChangeListResponse) {
        viewBinding.swipeRefresh.closeHeaderOrFooter() //关闭刷新
        if (res.isSuccess) {
            val bean = res.bean
            if (null == bean || bean.size < pageSize) {
                viewBinding.swipeRefresh.finishLoadMoreWithNoMoreData() //将不会再次触发加载更多事件
            }
            if (isRefresh) {
                if (null == bean || bean.isEmpty()) {
                    viewBinding.llEmpty.visibility = View.VISIBLE
                } else {
                    viewBinding.llEmpty.visibility = View.GONE
                }

                scoreList.clear()
                viewBinding.tvDetail.text = String.format(
                    Locale.SIMPLIFIED_CHINESE,
                    "使用：%d，获得：%d",
                    res.scoreConsume,
                    res.scoreGet
                )
            }
            if (null != bean && bean.isNotEmpty()) {
                scoreList.addAll(bean)
            }
            adapter?.notifyDataSetChanged()
        } else
            T.showToast(res.desc)
    }

    /**
     * Caps tvDetail at the screen width minus the space_160 dimension, so long totals text wraps
     * within that width.
     */
    fun adjustDetailWidth() {
        // 获取屏幕宽度
        val screenWidth = ScreenUtils.getScreenWidth(requireContext())

        viewBinding.tvDetail.maxWidth =
            screenWidth - UIUtils.getDimens(com.example.common.R.dimen.space_160)
    }

    override fun createViewModel(): SettingViewModel {
        return ViewModelProvider(this)[SettingViewModel::class.java]
    }

    /**
     * Reads the fragment's scoreList live, so any change to that list must be followed by
     * notifyDataSetChanged, as onScoreDetailResult does.
     */
    inner class DetailedAdapter : BaseAdapter() {

        override fun getCount(): Int {
            return scoreList.size
        }

        override fun getItem(position: Int): Any {
            return scoreList[position]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * Reuses convertView and the ViewHolder stored in its tag, inflating only when none is
         * given. The value text is coloured c_D23838 when changeType is 1 and c_2E81F4 for any
         * other value.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: ViewHolder
            val itemView: View
            if (null == convertView) {
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_slzitem, null)
                holder = ViewHolder(itemView)
                itemView.tag = holder
            } else {
                itemView = convertView
                holder = convertView.tag as ViewHolder
            }
            val item = getItem(position) as ScoreChangeBean
            holder.titleView.text = item.changeDesc
            holder.timeView.text = item.changeDate
            holder.statusView.text = item.changeValue
            holder.statusView.setTextColor(
                UIUtils.getColor(
                    if (item.changeType == 1
                    ) com.example.common.R.color.c_D23838 else com.example.common.R.color.c_2E81F4
                )
            )
            return itemView
        }

        /**
         * Looks up the three text views once per inflated row.
         */
        inner class ViewHolder(view: View) {
            val titleView: TextView
            val statusView: TextView
            val timeView: TextView

            init {
                titleView = view.findViewById<TextView>(R.id.tv_title)!!
                statusView = view.findViewById<TextView>(R.id.tv_status)!!
                timeView = view.findViewById<TextView>(R.id.tv_time)!!
            }
        }
    }
}
