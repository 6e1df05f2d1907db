/*
 * Shows one team member's counts, premiums and order rows for a chosen insurer and period.
 * newInstance packs the filter into the arguments, and initView reads them into fields and makes
 * the first query. queryMemberData picks the insurer, redraws the filter tags and asks
 * SettingViewModel for data. The observer registered in addLiveDataObserver hands each result to
 * showResponse, which fills the summary views and refills memberList, the list read by both
 * MemberAdapter and the share text. The date dialog, opened from a tag or the title's right icon,
 * writes a new filter back into the fields and queries again.
 */
package com.gartevio.shengdachexian1.fragment.setting.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.NumberUtil
import com.example.common.utils.T
import com.example.insurance.R
import com.example.mvvm.base.BaseMvvmFragment
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gartevio.shengdachexian1.adapter.FlexBoxAdapter
import com.gartevio.shengdachexian1.base.bean.BXCompany
import com.gartevio.shengdachexian1.base.bean.MemberDataBean
import com.gartevio.shengdachexian1.base.response.MemberDataResponse
import com.gartevio.shengdachexian1.databinding.FragmentSaleinvationBinding
import com.gartevio.shengdachexian1.dialog.DialogShareEWM
import com.gartevio.shengdachexian1.dialog.DialogYunYingSelectDate
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.ShareUtil
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.vm.SettingViewModel

/**
 * 队员业绩: one team member's figures and orders over the period and insurer that the team page
 * had chosen, which the title's filter changes; the list can be shared as text.
 */
class SaleInvitationFragment : BaseMvvmFragment<FragmentSaleinvationBinding, SettingViewModel>(),
    View.OnClickListener {

    /**
     * Insurers offered by the date dialog. companyIndex points into this list, and an index past
     * its end means no insurer is chosen.
     */
    private var list: ArrayList<BXCompany> = ArrayList()
    private var name = ""
    private var phone = ""
    private var startTime = ""
    private var endTime = ""
    /**
     * Passed to the date dialog and taken back from it; this class uses it for nothing else.
     */
    private var dayStyle = 0
    private var companyIndex = 0
    /**
     * Rows of the last successful response, read by MemberAdapter and by the share text.
     */
    private val memberList: MutableList<MemberDataBean> = ArrayList()
    /**
     * Made on the first share tap and reused afterwards.
     */
    private var shareEwmDialog: DialogShareEWM? = null

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // With an empty list, no insurer can be chosen for an index of zero or more, so the
            // query sends an empty insurer code.
            list = it.getParcelableArrayList(ARG_COMPANIES) ?: ArrayList()
            name = StringUtils.trimNull(it.getString(ARG_NAME))
            phone = StringUtils.trimNull(it.getString(ARG_PHONE))
            startTime = StringUtils.trimNull(it.getString(ARG_START))
            endTime = StringUtils.trimNull(it.getString(ARG_END))
            // Bundle.getInt gives 0 for a missing key, so both of these default to 0.
            dayStyle = it.getInt(ARG_DAY_STYLE)
            companyIndex = it.getInt(ARG_COMPANY_INDEX)
        }
        viewBinding.saleTitle.setCenterText(name)
        viewBinding.saleTitle.setOnLeftClickListener(this)
        viewBinding.saleTitle.setOnRightDrableClickListener(this)
        viewBinding.btnShare.setOnClickListener(this)
        // The empty view shows while memberList is empty: before the first response and after a
        // response with no rows.
        viewBinding.lvView.emptyView = viewBinding.llEmpty
        viewBinding.lvView.adapter = MemberAdapter()
        queryMemberData()
    }

    override fun addLiveDataObserver() {
        viewModel.memberDataResponseMutableResourceLiveData.observe(viewLifecycleOwner,
            { res: MemberDataResponse -> showResponse(res) }, T::showToast
        ) { loading: Boolean -> this.setLoadingDialogVisible(loading) }
    }

    private fun queryMemberData() {
        // Range check: with three insurers and a companyIndex of 3, company is null, the tag reads
        // 所有 and the insurer code sent is empty.
        val company = if (list.size > companyIndex) list[companyIndex] else null
        bindTags(company?.insName ?: "所有")
        viewModel.getMemberData(
            SpUtils.getInstance().token, phone,
            if (company == null || company.insCode == "ALL") "" else company.insCode,
            startTime, endTime
        )
    }

    private fun showResponse(res: MemberDataResponse) {
        // On failure only the description is toasted; the figures and rows of the previous
        // response stay on screen.
        if (res.isSuccess) {
            viewBinding.llPersonCommon.apply {
                tvQuoteNum.text = res.count ?: ""
                tvUnderWritingAmount.text = res.verifyCount ?: ""
                tvToBePaid.text = res.waitPayCount ?: ""
                tvPaid.text = res.payCount ?: ""
                tvBiPremium.text = StringUtils.getPremiumSpannable(NumberUtil.formattedPremium(res.biAmount))
                tvCiPremium.text = StringUtils.getPremiumSpannable(NumberUtil.formattedPremium(res.ciAmount))
                tvTax.text = StringUtils.getPremiumSpannable(NumberUtil.formattedPremium(res.taxAmount))
                tvNon.text = StringUtils.getPremiumSpannable(NumberUtil.formattedPremium(res.noninsAmount))
                tvPremium.text = StringUtils.getPremiumSpannable("纯保费：", NumberUtil.formattedPremium(res.pureAmount))
                tvTotalPremium.text = StringUtils.getPremiumSpannable("总保费：", NumberUtil.formattedPremium(res.payAmount))
            }
            // The list is cleared first so it holds only this response's rows. A null or empty
            // bean leaves it empty and brings up llEmpty. The adapter reads memberList directly,
            // so it must be notified afterwards.
            memberList.clear()
            if (res.bean != null && res.bean.isNotEmpty()) {
                memberList.addAll(res.bean)
            }
            (viewBinding.lvView.adapter as MemberAdapter).notifyDataSetChanged()
        } else {
            T.showToast(res.desc)
        }
    }

    private fun bindTags(company: String) {
        val tags: MutableList<String> = ArrayList()
        tags.add(company)
        // Keeps the first ten characters and turns dashes into dots, so a value shaped yyyy-MM-dd
        // HH:mm:ss shows as yyyy.MM.dd; shorter values are shown unchanged.
        val from = if (startTime.length >= 10) startTime.substring(0, 10).replace("-", ".") else startTime
        val to = if (endTime.length >= 10) endTime.substring(0, 10).replace("-", ".") else endTime
        tags.add("$from~$to")
        val adapter = FlexBoxAdapter(tags)
        // Tapping either tag, insurer or period, opens the date dialog.
        adapter.setOnItemClickListener { _, _ -> showDatePicker() }
        // A new adapter and layout manager are set on every query, since bindTags runs each time
        // the filter changes.
        val manager = FlexboxLayoutManager(requireContext())
        manager.flexDirection = FlexDirection.ROW
        manager.flexWrap = FlexWrap.WRAP
        manager.justifyContent = JustifyContent.FLEX_START
        manager.alignItems = AlignItems.CENTER
        viewBinding.llPersonCommon.ryTags.visibility = View.VISIBLE
        viewBinding.llPersonCommon.ryTags.layoutManager = manager
        viewBinding.llPersonCommon.ryTags.adapter = adapter
    }

    private fun showDatePicker() {
        // The dialog opens on the current filter, so the user edits it rather than starting over.
        val date = DialogYunYingSelectDate(activity, list, startTime, endTime, dayStyle, companyIndex)
        // All four filter fields are replaced before the new query, which reads them.
        date.setOnCompleteSelectListener { newStartTime: String, stopTime: String, newDayStyle: Int, newCompanyIndex: Int ->
            startTime = newStartTime
            endTime = stopTime
            dayStyle = newDayStyle
            companyIndex = newCompanyIndex
            queryMemberData()
        }
        date.show()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_back -> fallbackStack()
            R.id.iv_next -> showDatePicker()
            R.id.btn_share -> {
                if (shareEwmDialog == null) {
                    // The share text is built when a target is tapped, so it holds the rows on
                    // screen at that moment: the name line followed by the text built from
                    // memberList.
                    shareEwmDialog = DialogShareEWM(activity) { view ->
                        val text = "$name\n" + CityAndLogoUtils.getInvitationString(memberList)
                        when (view.id) {
                            R.id.ll_WeChat -> ShareUtil.shareWxMessage(activity, text)
                            R.id.ll_qq -> ShareUtil.shareQQMessage(activity, text)
                            R.id.ll_more -> ShareUtil.nativeShareMessageMore(activity, text)
                        }
                        // The dialog is dismissed after every callback, whichever view id arrives.
                        shareEwmDialog?.dismiss()
                    }
                }
                shareEwmDialog?.show()
            }
        }
    }

    inner class MemberAdapter : BaseAdapter() {
        override fun getCount(): Int = memberList.size

        override fun getItem(position: Int): Any = memberList[position]

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Rows are recycled, and a reused view has all five texts overwritten below.
            val view = convertView
                ?: LayoutInflater.from(parent.context).inflate(R.layout.layout_saleinvitationitem, parent, false)
            val bean = memberList[position]
            view.findViewById<TextView>(R.id.tv_licenseNo)!!.text = bean.licenseNo
            view.findViewById<TextView>(R.id.tv_date)!!.text = bean.date
            view.findViewById<TextView>(R.id.tv_companyName)!!.text = bean.company
            view.findViewById<TextView>(R.id.tv_premium)!!.text = NumberUtil.formattedPremiumTwo(bean.pureAmount)
            view.findViewById<TextView>(R.id.tv_amount)!!.text = NumberUtil.formattedPremiumTwo(bean.amount)
            return view
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean
    ) = FragmentSaleinvationBinding.inflate(inflater, container, attach)

    /**
     * Scoped to this fragment, so the view model lasts as long as the fragment does.
     */
    override fun createViewModel(): SettingViewModel {
        return ViewModelProvider(this).get(SettingViewModel::class.java)
    }

    companion object {
        /**
         * Keys shared by newInstance and initView; both must use the same key for each value.
         */
        private const val ARG_COMPANIES = "companies"
        private const val ARG_NAME = "name"
        private const val ARG_PHONE = "phone"
        private const val ARG_START = "startTime"
        private const val ARG_END = "endTime"
        private const val ARG_DAY_STYLE = "dayStyle"
        private const val ARG_COMPANY_INDEX = "companyIndex"

        /**
         * Puts the filter into the fragment's arguments, which Android keeps when it recreates the
         * fragment.
         */
        @JvmStatic
        fun newInstance(
            list: ArrayList<BXCompany>,
            name: String?,
            phone: String?,
            startTime: String,
            endTime: String,
            dayStyle: Int,
            companyIndex: Int
        ): SaleInvitationFragment {
            val fragment = SaleInvitationFragment()
            val args = Bundle()
            args.putParcelableArrayList(ARG_COMPANIES, list)
            args.putString(ARG_NAME, name)
            args.putString(ARG_PHONE, phone)
            args.putString(ARG_START, startTime)
            args.putString(ARG_END, endTime)
            args.putInt(ARG_DAY_STYLE, dayStyle)
            args.putInt(ARG_COMPANY_INDEX, companyIndex)
            fragment.arguments = args
            return fragment
        }
    }
}
