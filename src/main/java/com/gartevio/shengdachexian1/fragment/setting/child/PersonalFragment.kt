/*
 * Shows the current user's personal quote, underwriting and payment statistics for one company and
 * time range, and lets the user change that filter. initView loads the current month across all
 * companies. loadAnalysis records the range, redraws the filter tags and asks SettingViewModel for
 * the figures, and bindAnalysisData writes the LiveData response into the header and funnel views.
 * Tapping a tag, or a fragment result on Contacts.requestKeyPerson with position 0, opens
 * DialogYunYingSelectDate. The dialog's selection flows back through onDateRangeSelected into
 * loadAnalysis. The company list comes from the parent, which must be a YunYingFragment.
 */
package com.gartevio.shengdachexian1.fragment.setting.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.example.common.Contacts
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.NumberUtil
import com.example.common.utils.T
import com.example.insurance.databinding.FragmentPersionalBinding
import com.example.mvvm.base.BaseMvvmFragment
import com.example.mvvm.base.adapter.BaseViewBindingAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gartevio.shengdachexian1.adapter.FlexBoxAdapter
import com.gartevio.shengdachexian1.base.bean.BXCompany
import com.gartevio.shengdachexian1.base.response.AnalysisResponse
import com.gartevio.shengdachexian1.dialog.DialogYunYingSelectDate
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.vm.SettingViewModel
import java.util.ArrayList
import java.util.Date

class PersonalFragment : BaseMvvmFragment<FragmentPersionalBinding, SettingViewModel>() {

    /**
     * The current filter is kept here so the dialog reopens with the last selection. The first ten
     * characters of each time string are the date part the tags display.
     */
    private var startTime: String = ""
    private var endTime: String = ""
    private var dayStyle = 0
    /**
     * Index of the selected company in the parent's company list; it is 0 on first load.
     */
    private var companyIndex = 0
    /**
     * Company code sent with the request; an empty string means all companies.
     */
    private var companyCode: String = ""


    /**
     * Called by the dialog with its chosen range, dayStyle state and company index. companyIndex
     * must be a valid index into list, or the lookup throws.
     */
    private fun onDateRangeSelected(
        list: List<BXCompany>, startTime: String, stopTime: String, state: Int, companyIndex: Int
    ) {
        this.startTime = startTime
        endTime = stopTime
        this.dayStyle = state
        this.companyIndex = companyIndex
        val company = list[this.companyIndex].insCode
        val companyName = list[this.companyIndex].insName
        loadAnalysis(company, companyName, startTime, endTime, this.dayStyle)
    }

    /**
     * Only position 0 in the result opens the date dialog; any other position is ignored.
     */
    private fun onDateDialogResult(requestKey: String, result: Bundle) {
        val position = result.getInt(Contacts.intentPosition)
        if (position == 0) {
            showDateDialog()
        }
    }

    /**
     * Read fresh from the parent on every access. The cast throws if the parent is not a
     * YunYingFragment, and a null parent fails the cast too.
     */
    val list: MutableList<BXCompany>
        get() = (parentFragment as YunYingFragment).list


    fun initValue() {
        // The start is the first day of this month at midnight and the end is now, with dayStyle 4
        // and the first company. The company code "ALL" is turned into an empty string by
        // loadAnalysis.
        startTime = DateUtils.getFirstDayThisMonth() + " 00:00:00"
        endTime = DateUtils.dateToStrLong(Date())
        dayStyle = 4
        companyIndex = 0
        loadAnalysis("ALL", "所有", startTime, endTime, dayStyle)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initValue()
    }


    fun handleAnalysisResponse(res: AnalysisResponse) {
        if (res.isSuccess) {
            bindAnalysisData(res)
        } else {
            T.showToast(res.desc)
        }
    }

    fun showTags(companyName: String, state: Int) {
        viewBinding.commonHeader.ryTags.visibility = View.VISIBLE
        val data: MutableList<String> = ArrayList()
        var dayTag = ""
        // State 2 builds the tag from the start date on both sides, so the end time is not shown;
        // every other state shows start~end. Each side takes the first ten characters of the time
        // and turns hyphens into dots, so a time shorter than ten characters throws.
        if (state == 2) {
            dayTag = startTime.substring(0, 10).replace("-", ".") + "~" + startTime.substring(0, 10)
                .replace("-", ".")
        } else {
            dayTag = startTime.substring(0, 10).replace("-", ".") + "~" + endTime.substring(0, 10)
                .replace("-", ".")
        }
        data.add(companyName)
        data.add(dayTag)
        val adapter = FlexBoxAdapter(data)
        // A tap on any tag, whatever its position, opens the date dialog.
        adapter.setOnItemClickListener { position, item ->
            onTagClick(
                position,
                item
            )
        }
        // A new layout manager and adapter are set on every load, which replaces the previous
        // tags.
        viewBinding.commonHeader.ryTags.layoutManager = createTagLayoutManager()
        viewBinding.commonHeader.ryTags.adapter = adapter
    }

    /**
     * Lays the tags out left to right, wraps them onto new lines as needed and centres them
     * vertically within each line.
     */
    private fun createTagLayoutManager(): FlexboxLayoutManager {
        val linearLayoutManager = FlexboxLayoutManager(requireContext())
        linearLayoutManager.flexDirection = FlexDirection.ROW
        linearLayoutManager.flexWrap = FlexWrap.WRAP
        linearLayoutManager.justifyContent = JustifyContent.FLEX_START
        linearLayoutManager.alignItems = AlignItems.CENTER
        return linearLayoutManager
    }

    private fun onTagClick(position: Int, item: String) {
        showDateDialog()
    }


    fun bindAnalysisData(analysisResponse: AnalysisResponse) {
        viewBinding.commonHeader.apply {
            // A null count shows as empty text rather than the word null.
            tvQuoteNum.text = analysisResponse.count ?: ""
            tvUnderWritingAmount.text = analysisResponse.verifyCount ?: ""
            tvToBePaid.text = analysisResponse.waitPayCount ?: ""
            tvPaid.text = analysisResponse.payCount ?: ""
            // Each amount is formatted by NumberUtil.formattedPremium and then styled by
            // StringUtils.getPremiumSpannable; the pure and total premium rows also pass a label.
            tvBiPremium.text = StringUtils.getPremiumSpannable(
                NumberUtil.formattedPremium(
                    analysisResponse.biAmount
                )
            )
            tvCiPremium.text = StringUtils.getPremiumSpannable(
                NumberUtil.formattedPremium(
                    analysisResponse.ciAmount
                )
            )
            tvTax.text = StringUtils.getPremiumSpannable(
                NumberUtil.formattedPremium(
                    analysisResponse.taxAmount
                )
            )
            tvNon.text = StringUtils.getPremiumSpannable(
                NumberUtil.formattedPremium(
                    analysisResponse.noninsAmount
                )
            )
            tvPremium.text = StringUtils.getPremiumSpannable(
                "纯保费：",
                NumberUtil.formattedPremium(analysisResponse.pureAmount)
            )
            tvTotalPremium.text = StringUtils.getPremiumSpannable(
                "总保费：",
                NumberUtil.formattedPremium(analysisResponse.payAmount)
            )
        }

        // Each bean fills the funnel row that matches its id, and unknown ids are skipped. A null
        // ocount or scale gives empty text, and billingCount sets only a count, with no
        // percentage. If an id repeats, the last bean wins.
        if (analysisResponse.beans != null) {
            for (bean in analysisResponse.beans) {
                if (bean.id == "quoteCount") {
                    viewBinding.tvBajia.text = if (bean.ocount == null) "" else bean.ocount
                    viewBinding.tvTjhbZh.text =
                        if (bean.scale == null) "" else NumberUtil.getPercent(bean.scale)
                }
                if (bean.id == "verifyCount") {
                    viewBinding.tvHebao.text = if (bean.ocount == null) "" else bean.ocount
                    viewBinding.tvHbCg.text =
                        if (bean.scale == null) "" else NumberUtil.getPercent(bean.scale)
                }
                if (bean.id == "verifySucCount") {
                    viewBinding.tvHebaook.text = if (bean.ocount == null) "" else bean.ocount
                    viewBinding.tvHbZf.text =
                        if (bean.scale == null) "" else NumberUtil.getPercent(bean.scale)
                }
                if (bean.id == "payCount") {
                    viewBinding.tvZhifu.text = if (bean.ocount == null) "" else bean.ocount
                    viewBinding.tvZfCg.text =
                        if (bean.scale == null) "" else NumberUtil.getPercent(bean.scale)
                }
                if (bean.id == "billingCount") {
                    viewBinding.tvZhifuok.text = if (bean.ocount == null) "" else bean.ocount
                }
            }
        }
    }

    fun loadAnalysis(
        company: String,
        companyName: String,
        startTime: String,
        endTime: String,
        dayStyle: Int
    ) {
        this.startTime = startTime
        this.endTime = endTime
        // The value "ALL" becomes an empty code; any other value is sent unchanged.
        companyCode = if ("ALL" == company) "" else company
        // The tags are drawn before the request is made, so they show the new filter even if the
        // request fails.
        showTags(companyName, dayStyle)
        //个人统计，ins 传 0
        val ins = 0
        // The request carries the stored token together with this.startTime and this.endTime,
        // which were just assigned from the parameters.
        viewModel.getPersonAnalysis(
            SpUtils.getInstance().token, ins, companyCode, this.startTime, this.endTime
        )
    }

    fun showDateDialog() {
        // The list is captured once, so the listener below indexes the same list the dialog was
        // built from.
        val list = list
        val dialogYunYingSelectDate = DialogYunYingSelectDate(
            activity, list, startTime, endTime, dayStyle, companyIndex
        )
        dialogYunYingSelectDate.setOnCompleteSelectListener { startTime, stopTime, state, companyIndex ->
            onDateRangeSelected(
                list, startTime, stopTime, state, companyIndex
            )
        }
        dialogYunYingSelectDate.show()
    }


    override fun addLiveDataObserver() {
        // The callbacks handle, in this order, a delivered response, an error message and the
        // loading flag.
        viewModel.analysisResponseMutableResourceLiveData.observe(viewLifecycleOwner,
            { res -> handleAnalysisResponse(res) },
            { res -> T.showToast(res) },
            { isLoading -> setLoadingDialogVisible(isLoading) })
        // Registered on the parent fragment manager with this fragment as lifecycle owner. Results
        // sent there under Contacts.requestKeyPerson reach onDateDialogResult while this fragment
        // is at least started.
        parentFragmentManager.setFragmentResultListener(
            Contacts.requestKeyPerson, this
        )
        { resultKey: String, bundle: Bundle ->
            onDateDialogResult(
                resultKey,
                bundle
            )
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentPersionalBinding {
        return FragmentPersionalBinding.inflate(inflater, container, attachToRoot)
    }

    override fun createViewModel(): SettingViewModel {
        // Scoped to this fragment, so it is separate from any SettingViewModel that other
        // fragments hold.
        return ViewModelProvider(this).get(
            SettingViewModel::class.java
        )
    }

}
