/*
 * Shows a team's insurance sales analysis for one insurer and one date range: a header with totals
 * and filter tags, and a list of members with their premiums. initView adds the header, sets the
 * current month as the default range and sends the first query through SettingViewModel. Results
 * come back through a LiveData observer; showResponse and bindAnalysis refill the header and
 * teamList, then attach a new YjAdapter. Tapping a tag, or a fragment result with position 1,
 * opens DialogYunYingSelectDate, whose callback stores the new filter and queries again. Invite
 * and share buttons from the fragment and its share dialog all go through onClick.
 */
package com.gartevio.shengdachexian1.fragment.setting.child

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import com.example.common.Contacts
import com.example.common.api.ApiConfigManager
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.L
import com.example.common.utils.NumberUtil
import com.example.common.utils.SafeClickListener
import com.example.common.utils.T
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.insurance.R
import com.gartevio.shengdachexian1.databinding.FragmentTeamBinding
import com.example.insurance.databinding.LayoutTeamHeaderBinding
import com.example.mvvm.base.BaseMvvmFragment
import com.example.mvvm.dialog.DialogTool
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gartevio.shengdachexian1.activity.ShareBitmapActivity
import com.gartevio.shengdachexian1.activity.UserCenterSettingActivity
import com.gartevio.shengdachexian1.adapter.FlexBoxAdapter
import com.gartevio.shengdachexian1.base.bean.AnalysisTeamBean
import com.gartevio.shengdachexian1.base.bean.BXCompany
import com.gartevio.shengdachexian1.base.response.AnalysisResponse
import com.gartevio.shengdachexian1.dialog.DialogShareEWM
import com.gartevio.shengdachexian1.dialog.DialogShareUrl_Bitmap
import com.gartevio.shengdachexian1.dialog.DialogYunYingSelectDate
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.ShareUtil
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.vm.SettingViewModel

class TeamFragment : BaseMvvmFragment<FragmentTeamBinding, SettingViewModel>(), View.OnClickListener {
    /**
     * Set in onAttach by casting the context, so this fragment can only be attached to a
     * UserCenterSettingActivity; any other host throws ClassCastException.
     */
    lateinit var activity: UserCenterSettingActivity
    /**
     * Range mode shared with the date dialog and bindTags; 2 builds a single-day tag from
     * startTime, and initValue starts at 4.
     */
    private var dayStyle = 0
    /**
     * Index into getList(), kept so the date dialog reopens on the last chosen insurer and
     * onDateSelected can look up its code and name.
     */
    private var companyIndex = 0

    private var shareDialog: DialogShareUrl_Bitmap? = null
    /**
     * Invitation link built once in initShareUrl, with the token read at that moment; used by the
     * link and picture share options.
     */
    private var shareUrl : String? = null
    private var shareEwmDialog: DialogShareEWM? = null
    private lateinit var headerBinding : LayoutTeamHeaderBinding

    /**
     * Current filter. queryAnalysis writes these, and they are reused by removeMember, the date
     * dialog and the member detail screen.
     */
    private var startTime = ""
    private var endTime = ""
    /**
     * Insurer code sent to the server; empty when all insurers are selected.
     */
    private var company = ""
    /**
     * Backing data for YjAdapter and the share text, replaced on each successful response.
     */
    private val teamList: MutableList<AnalysisTeamBean> = ArrayList()
    /**
     * Two entries, the insurer label and the date range text, shown as tags and included in the
     * share message.
     */
    private val tagList: MutableList<String> = ArrayList()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as UserCenterSettingActivity
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The header must be inflated before initValue, because queryAnalysis calls bindTags,
        // which writes into headerBinding; reversing the order would hit an uninitialised
        // lateinit.
        headerBinding = LayoutTeamHeaderBinding.inflate(layoutInflater)
        viewBinding.lvTeam.addHeaderView(headerBinding.root)
        initValue()
        initShareUrl()
        setClickListeners()
    }

    fun initValue() {
        // bindTags takes the first 10 characters of startTime and endTime, so both strings must be
        // at least that long.
        startTime = DateUtils.getFirstDayThisMonth() + " 00:00:00"
        endTime = DateUtils.dateToStrLong(java.util.Date())
        dayStyle = 4
        companyIndex = 0
        // "ALL" becomes an empty company code in queryAnalysis, "所有" is only the tag label, and
        // index 4 matches dayStyle.
        queryAnalysis("ALL", "所有", startTime, endTime, 4)
    }
    private fun initShareUrl(){
            val baseUrl = ApiConfigManager.apiInvitationUrl + "?"
            shareUrl =  baseUrl + "token=" + SpUtils.getInstance().token
            // Logs only the base URL, without the token.
            L.d("shareURL", baseUrl)
    }

    private fun setClickListeners() {
        viewBinding.btnInvitation.setOnClickListener(this)
        headerBinding.ivShare.setOnClickListener(this)

    }


    override fun addLiveDataObserver() {
        // The response goes to showResponse, the second callback shows errors as toasts, and the
        // boolean toggles the loading dialog.
        viewModel.analysisResponseMutableResourceLiveData.observe(viewLifecycleOwner,
            { res: AnalysisResponse -> showResponse(res) }, T::showToast
        ) { loading: Boolean -> this.setLoadingDialogVisible(loading) }
        // Registered on the parent's manager with this fragment as lifecycle owner. Results under
        // requestKeyTeam open the date picker only when intentPosition is 1; other values are
        // ignored.
        parentFragmentManager.setFragmentResultListener(Contacts.requestKeyTeam, this
        ) { key: String, bundle: Bundle -> this.onFragmentResult(key, bundle) }
    }

    private fun onFragmentResult(key: String, bundle: Bundle) {
        if (bundle.getInt(Contacts.intentPosition) == 1) {
            showDatePicker()
        }
    }

    private fun showResponse(res: AnalysisResponse) {
        if (res.isSuccess) {
            // The empty placeholder is attached only after a successful response, so it cannot
            // appear while the first query is still loading.
            viewBinding.lvTeam.setEmptyView(viewBinding.llEmpty)
            bindAnalysis(res)
        } else {
            T.showToast(res.desc)
        }
    }

    /**
     * 填充数值
     */
    private fun bindAnalysis(response: AnalysisResponse) {
        // Null counts are shown as empty text rather than "null".
        headerBinding.commonHeader.tvQuoteNum.text = response.count ?: ""
        headerBinding.commonHeader.tvUnderWritingAmount.text = response.verifyCount ?: ""
        headerBinding.commonHeader.tvToBePaid.text = response.waitPayCount ?: ""
        headerBinding.commonHeader.tvPaid.text = response.payCount ?: ""
        headerBinding.commonHeader.tvBiPremium.text = StringUtils.getPremiumSpannable(NumberUtil.formattedPremium(response.biAmount))
        headerBinding.commonHeader.tvCiPremium.text = StringUtils.getPremiumSpannable(NumberUtil.formattedPremium(response.ciAmount))
        headerBinding.commonHeader.tvTax.text = StringUtils.getPremiumSpannable(NumberUtil.formattedPremium(response.taxAmount))
        headerBinding.commonHeader.tvNon.text = StringUtils.getPremiumSpannable(NumberUtil.formattedPremium(response.noninsAmount))
        headerBinding.commonHeader.tvPremium.text = StringUtils.getPremiumSpannable("纯保费：", NumberUtil.formattedPremium(response.pureAmount))
        headerBinding.commonHeader.tvTotalPremium.text = StringUtils.getPremiumSpannable("总保费：", NumberUtil.formattedPremium(response.payAmount))

        teamList.clear()
        // A null or empty teamBean leaves teamList empty, so the list falls back to llEmpty.
        if (response.teamBean != null && !response.teamBean.isEmpty()) {
            teamList.addAll(response.teamBean)
        }

        // A fresh adapter is attached on every response instead of notifying the old one, so the
        // list is rebuilt from teamList.
        viewBinding.lvTeam.adapter = YjAdapter()
    }


    private fun queryAnalysis(
        companyQuery: String,
        company: String,
        startTime: String,
        endTime: String,
        index: Int
    ) {
        // These must be stored before bindTags, which reads the fields and not the parameters. The
        // company parameter is the display label, while this.company holds the code.
        this.startTime = startTime
        this.endTime = endTime
        // The "ALL" sentinel is sent as an empty string; any other value is passed through as the
        // insurer code.
        this.company = if (companyQuery == "ALL") "" else companyQuery
        bindTags(company, index)
        viewModel.getPersonAnalysis(
            SpUtils.getInstance().token, 1, this.company, this.startTime,
            this.endTime
        )
    }

    private fun bindTags(company: String, dayStyle: Int) {
        headerBinding.commonHeader.ryTags.visibility = View.VISIBLE
        var datePicker: String
        // In mode 2 both ends come from startTime, so "yyyy-MM-dd HH:mm:ss" becomes
        // "yyyy.MM.dd~yyyy.MM.dd" with the same day twice; in other modes the right side comes
        // from endTime.
        if (dayStyle == 2) {
            val date = startTime.substring(0, 10).replace("-", ".")
            datePicker = date + "~" + startTime.substring(
                0, 10
            ).replace("-", ".")
        } else {
            val date = startTime.substring(0, 10).replace("-", ".")
            datePicker = date + "~" + endTime.substring(0, 10).replace("-", ".")
        }
        // The list object is reused, so the share lambdas built earlier still read the latest
        // tags.
        tagList.clear()
        tagList.add(company)
        tagList.add(datePicker)
        // A new adapter and layout manager are created for every query.
        val adapter = FlexBoxAdapter(tagList)
        adapter.setOnItemClickListener { position: Int, value: String ->
            onTagClick(position, value)
        }
        headerBinding.commonHeader.ryTags.layoutManager = createFlexLayoutManager()
        headerBinding.commonHeader.ryTags.adapter = adapter
    }

    /**
     * Every tag opens the same picker; position and value are not used.
     */
    private fun onTagClick(position: Int, value: String?) {
        showDatePicker()
    }
    private fun createFlexLayoutManager(): FlexboxLayoutManager {
        val manager = FlexboxLayoutManager(requireContext())
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        manager.justifyContent = JustifyContent.FLEX_START
        manager.alignItems = AlignItems.CENTER
        return manager
    }

    fun getList(): ArrayList<BXCompany> {
        // The cast requires this fragment to be nested in a YunYingFragment, otherwise it throws
        // ClassCastException. The insurer list comes from that parent.
        val yunYingFragment = parentFragment as YunYingFragment
        return yunYingFragment.list
    }

    private fun showDatePicker() {
        val list = getList()
        // The dialog opens with the current range, mode and insurer index preselected.
        val date = DialogYunYingSelectDate(
            getActivity(), list, startTime, endTime, dayStyle, companyIndex
        )
        date.setOnCompleteSelectListener { newStartTime: String, stopTime: String, newDayStyle: Int, newCompanyIndex: Int ->
            onDateSelected(list, newStartTime, stopTime, newDayStyle, newCompanyIndex)
        }
        date.show()
    }

    private fun onDateSelected(
        list: List<BXCompany>,
        newStartTime: String,
        stopTime: String,
        newDayStyle: Int,
        newCompanyIndex: Int
    ) {
        // State is updated before querying. newCompanyIndex must be a valid index into list, or
        // the lookup below throws.
        startTime = newStartTime
        endTime = stopTime
        dayStyle = newDayStyle
        companyIndex = newCompanyIndex
        // The insurer's insCode is the query key and insName is the tag label.
        queryAnalysis(
            list[companyIndex].insCode,
            list[companyIndex].insName,
            startTime,
            endTime,
            dayStyle
        )
    }

    inner class YjAdapter : BaseAdapter() {
        /**
         * An empty label returns only the formatted amount; otherwise the result is
         * "label:amount".
         */
        private fun formatPremiumLabel(amount: String, label: String): String {
            return if (TextUtils.isEmpty(label)) {
                NumberUtil.formattedPremiumTwo(amount)
            } else "$label:${NumberUtil.formattedPremiumTwo(amount)}"
        }

        override fun getCount(): Int = teamList.size

        override fun getItem(position: Int): Any = teamList[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View{
            val holder: ViewHolder
            val view: View
            // View holder pattern: a new row is inflated only when no recycled view is available,
            // and its holder is kept in the view's tag.
            if (convertView == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_team_item, null)
                holder = ViewHolder(view)
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as ViewHolder
            }

            // ListView wraps this adapter when a header is present, so position here counts member
            // rows only and indexes teamList directly.
            val bean = teamList[position]
            holder.tvName.text = bean.name
            holder.tvNum.text = bean.count
            val pure = formatPremiumLabel(bean.pureAmount, "纯保费")
            val non = formatPremiumLabel(bean.noninsAmount, "非车险")
            holder.tvDeal.text = "$pure\n$non"
            holder.tvTotal.text = formatPremiumLabel(bean.total, "")

            // The listener is replaced on every bind so that it captures the row's current
            // position.
            holder.llOut.setOnClickListener(View.OnClickListener { _: View ->
                DialogTool.createTwoButErrorStyleTwo(
                    getActivity(), DialogTool.DIALOG_TWOBUTTON_TITLE,
                    "提示", false,
                    "是否移除队员", Gravity.CENTER, com.example.common.R.color.c_333333,
                    "确认", "取消",
                    { v: View ->
                        removeMember(position)
                        (v.tag as Dialog).dismiss()
                    }) { v: View ->
                    //取消
                    (v.tag as Dialog).dismiss()
                }
            })

            // Rows alternate between a white background and a drawable background, by even and odd
            // position.
            if (position % 2 == 0) {
                holder.llItem.setBackgroundColor(Color.WHITE)
            } else {
                holder.llItem.background = UIUtils.getDrawable(R.drawable.slide_f8f9fa_cor1)
            }

            // Opens the member's invitation screen with the current insurer list, range, mode and
            // index, so that screen starts with the same filter. The member is read from teamList
            // when the click happens.
            view.setOnClickListener(object : SafeClickListener() {
                override fun safeClick(v: View) {
                    activity.switchFragment(
                        SaleInvitationFragment.newInstance(
                            getList(),
                            teamList[position].name,
                            teamList[position].phone,
                            startTime,
                            endTime,
                            dayStyle,
                            companyIndex
                        ), true
                    )
                }
            })
            return view
        }

        internal inner class ViewHolder(view: View) {
            val tvName: TextView = view.findViewById<View>(R.id.tv_name) as TextView
            val tvNum: TextView = view.findViewById<View>(R.id.tv_num) as TextView
            val tvTotal: TextView = view.findViewById<View>(R.id.tv_total) as TextView
            val tvDeal: TextView = view.findViewById<View>(R.id.tv_deal) as TextView
            val llOut: LinearLayout = view.findViewById<View>(R.id.ll_out) as LinearLayout
            val llItem: LinearLayout = view.findViewById<View>(R.id.ll_item) as LinearLayout
        }
    }

    /**
     * Sends the member's phone with the stored company code, not the label, and the current range
     * to the view model.
     */
    fun removeMember(position: Int) {
        viewModel.subClearAndGetAnalysis(SpUtils.getInstance().token,
            teamList[position].phone, 1, company, startTime, endTime)
    }


    /**
     * Handles clicks from this fragment's own views and from DialogShareUrl_Bitmap, which receives
     * this fragment as its listener, so the dialog item ids are routed here too.
     */
    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.btn_invitation -> {
                // The link share dialog is created on first use and reused after that.
                if (shareDialog == null) {
                    shareDialog = DialogShareUrl_Bitmap(activity,this)
                }
                shareDialog?.show()
            }

            R.id.ll_WX ->
            {
                // Each share option closes the dialog before sharing shareUrl with the shared
                // title and content strings.
                shareDialog?.dismiss()
                ShareUtil.shareWXUrl(activity, UIUtils.getString(com.example.common.R.string.share_title), UIUtils.getString(com.example.common.R.string.share_content), shareUrl)
            }
            R.id.ll_WXmoment ->
            {
                shareDialog?.dismiss()
                ShareUtil.shareWechatMomentsUrl(activity, UIUtils.getString(com.example.common.R.string.share_title), UIUtils.getString(com.example.common.R.string.share_content), shareUrl)
            }
            R.id.ll_QQ ->
            {
                shareDialog?.dismiss()
                ShareUtil.shareQQUrl(activity, UIUtils.getString(com.example.common.R.string.share_title), UIUtils.getString(com.example.common.R.string.share_content), shareUrl)
            }
            R.id.ll_tupian ->
            {
                shareDialog?.dismiss()
                val intent = Intent(activity, ShareBitmapActivity::class.java)
                // The picture option hands shareUrl to ShareBitmapActivity instead of sharing a
                // link.
                intent.putExtra(Contacts.intentShareUrl, shareUrl)
                startActivity(intent)
            }
            R.id.iv_share ->{
                if (shareEwmDialog == null) {
                    // The QR dialog is created once. Its lambda builds the message from teamList
                    // and tagList at click time, so it always shares the latest loaded data.
                    shareEwmDialog =
                        DialogShareEWM(getActivity()) { view ->
                            when (view.id) {
                                R.id.ll_WeChat -> {
                                    ShareUtil.shareWxMessage(activity,
                                        CityAndLogoUtils.getInvitationTeamString(
                                            teamList,
                                            tagList
                                        )
                                    )
                                    shareEwmDialog?.dismiss()
                                }

                                R.id.ll_qq -> {
                                    ShareUtil.shareQQMessage(activity,
                                        CityAndLogoUtils.getInvitationTeamString(
                                            teamList,
                                            tagList
                                        )
                                    )
                                    shareEwmDialog?.dismiss()
                                }

                                R.id.ll_more -> {
                                    ShareUtil.nativeShareMessageMore(activity,
                                        CityAndLogoUtils.getInvitationTeamString(
                                            teamList,
                                            tagList
                                        )
                                    )
                                    shareEwmDialog?.dismiss()
                                }
                            }
                        }
                }
                shareEwmDialog?.show()
            }
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ) = FragmentTeamBinding.inflate(inflater, container, attach)

    override fun createViewModel(): SettingViewModel {
        // ViewModelProvider(this) scopes the view model to this fragment, not to the host
        // activity.
        return ViewModelProvider(this).get(SettingViewModel::class.java)
    }
}
