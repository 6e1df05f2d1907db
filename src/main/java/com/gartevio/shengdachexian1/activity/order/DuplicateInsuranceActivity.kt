/*
 * Lets the user re-quote an order that was flagged as a repeat insurance purchase by choosing new
 * periods for commercial (business/bi) and compulsory (jqx/ci) cover. The order arrives as a
 * parcelable extra. applyOrderDetails copies its old periods into a lazily created request,
 * reports whether the previous period's end time was found, and seeds the new start and end times.
 * Each seed is either the last end time plus one year, or the order's own times when no last end
 * time exists. Time pickers validate each choice and write it into the request. onSubmit validates
 * the request, copies the chosen type and periods back onto orderDetails, and passes that object
 * to ModifyQuoteAgainUtil. The util's repeat callbacks clear the request times, replace or update
 * the details, and run applyOrderDetails again.
 */
package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import com.example.common.Contacts
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.T
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.insurance.R
import com.example.insurance.databinding.ActivityDuplicateInsuranceBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.dialog.DialogTool
import com.gartevio.shengdachexian1.base.request.DuplicateInsuranceRequest
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse
import com.gartevio.shengdachexian1.dialog.DialogYMDHM
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig
import com.gartevio.shengdachexian1.listener.SimpleBooleanCallback
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.gartevio.shengdachexian1.utils.DateTimeExtractor
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.InsuranceUtil
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.utils.ToastDialogUtil
import com.gartevio.shengdachexian1.vm.OrderViewModel
import com.therouter.TheRouter
import java.util.Date

/**
 * The request holds the working values the user edits, and orderDetails is the object that is
 * finally sent on. The screen keeps the two in step through applyOrderDetails on load and through
 * onSubmit on the way out.
 */
class DuplicateInsuranceActivity :
    BaseMvvmActivity<ActivityDuplicateInsuranceBinding, OrderViewModel>(),
    View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Created on the first getRequest() call and kept for the activity's lifetime, so the pickers,
     * the checkbox handlers and the quote callbacks all edit the same old and new period fields.
     */
    val requestLazy = lazy { DuplicateInsuranceRequest() }
    /**
     * Assigned in addLiveDataObserver. While it is still null, requoteWithResponse does nothing,
     * because it only runs through quoteUtil?.let.
     */
    var quoteUtil: ModifyQuoteAgainUtil? = null
    /**
     * Read from the intent in initView, or replaced wholesale by isCompareRepeatActivityCallBack.
     * onSubmit mutates this object in place before it is handed to quoteUtil.
     */
    var orderDetails: OrderDetailsResponse? = null
    /**
     * Only one picker is kept: showTimePicker dismisses the previous dialog before it creates a
     * new one.
     */
    var timeDialog: DialogYMDHM? = null
    /**
     * Becomes false once the user picks recalculation in the reset dialog, so later submits in
     * this activity requote without asking again.
     */
    var showResetPrompt = true

    fun getRequest(): DuplicateInsuranceRequest = requestLazy.value

    override fun createViewBinding(inflater: LayoutInflater): ActivityDuplicateInsuranceBinding {
        return ActivityDuplicateInsuranceBinding.inflate(inflater)
    }

    override fun createViewModel(): OrderViewModel {
        return ViewModelProvider(this)[OrderViewModel::class.java]
    }

    override fun addLiveDataObserver() {
        // Only the two repeat callbacks do anything. Both blank all four chosen times before
        // reapplying the details, so that a policy kind not shown under the new type stays empty
        // instead of keeping an earlier pick.
        quoteUtil = ModifyQuoteAgainUtil(this, this, viewModel, object : ModifyQuoteAgainUtil.OnQuoteListener {
            override fun checkDriverNameCallBack(submitOrderResponse: SubmitOrderResponse) {}

            override fun isRepeatActivityCallBack(submitOrderResponse: SubmitOrderResponse) {
                getRequest().biStartTime = ""
                getRequest().biEndTime = ""
                getRequest().ciStartTime = ""
                getRequest().ciEndTime = ""
                // Updates the current details in place with the submit response, which needs
                // orderDetails to be set already.
                orderDetails!!.setSubmitOrderResponse(submitOrderResponse)
                applyOrderDetails()
            }

            override fun isCompareRepeatActivityCallBack(response: OrderDetailsResponse) {
                getRequest().biStartTime = ""
                getRequest().biEndTime = ""
                getRequest().ciStartTime = ""
                getRequest().ciEndTime = ""
                // Replaces the details with the freshly compared response before they are
                // reapplied.
                orderDetails = response
                applyOrderDetails()
            }

            override fun processDialogForCheckCodeAndSuggestModel(
                response: String, processImages: ProcessImages, dialog: Dialog
            ) {}
        }, null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.viewTitle.setOnLeftClickListener(this)
        viewBinding.viewTitle.setOnRightTextClickListener(this)
        viewBinding.cbBusinessTb.setOnCheckedChangeListener(this)
        viewBinding.cbDupBusinessTb.setOnCheckedChangeListener(this)
        viewBinding.cbJqxTb.setOnCheckedChangeListener(this)
        viewBinding.tvBusinessStartTime.setOnClickListener(this)
        viewBinding.tvBusinessEndTime.setOnClickListener(this)
        viewBinding.tvJqxStartTime.setOnClickListener(this)
        viewBinding.tvJqxEndTime.setOnClickListener(this)
        viewBinding.btnCancel.setOnClickListener(this)
        viewBinding.btnSubmit.setOnClickListener(this)

        if (intent != null) {
            // If the extra is absent, orderDetails stays null and applyOrderDetails below does
            // nothing.
            orderDetails = intent.getParcelableExtra<OrderDetailsResponse>(Contacts.KEY1)
        }

        // Highlights a fixed character range of the tip text
        val spanText = SpannableStringBuilder(resources.getString(com.example.common.R.string.repeat_string))
        // The fixed span range needs the string resource to be at least 43 characters long, or
        // setSpan throws an IndexOutOfBoundsException.
        spanText.setSpan(
            ForegroundColorSpan(UIUtils.getColor(com.example.common.R.color.call)),
            28, 43,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spanText.setSpan(
            StyleSpan(Typeface.BOLD),
            28, 43,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        viewBinding.tvDuplicateTip.text = spanText

        // Must come after orderDetails is read from the intent, because the method is a no-op
        // while it is null.
        applyOrderDetails()
    }

    /**
     * Copies the old periods and the tax flag into the request, shows the previous response
     * description and the parse status, then shows the sections for the type and seeds its times.
     * A type other than 1, 2 or 3 leaves both sections at their layout visibility and seeds no
     * times.
     */
    private fun applyOrderDetails() {
        if (orderDetails != null) {
            // The request's type is what isInsuranceTypeSelected and onSubmit later branch on, so
            // it must mirror the order here.
            getRequest().type = orderDetails?.type ?: 0
            getRequest().oldBiStartTime = orderDetails?.biStartTime
            getRequest().oldBiEndTime = orderDetails?.biEndTime
            getRequest().oldCiStartTime = orderDetails?.ciStartTime
            getRequest().oldCiEndTime = orderDetails?.ciEndTime
            getRequest().isBuyTax = orderDetails?.isBuyTax ?: 0
            // Empty descriptions skip showResDesc, so text from an earlier apply stays on screen
            // after a reapply whose description is empty.
            if (!orderDetails?.resDesc.isNullOrEmpty()) {
                showResDesc(orderDetails?.resDesc)
            }
            // The type falls back to 3 only for this call, which then shows both status panels.
            showLastPeriodStatus(
                orderDetails?.type ?: 3,
                orderDetails?.lastCiEndTime,
                orderDetails?.lastBiEndTime
            )
            // 1: compulsory only, 2: commercial only, 3: both
            val policyType = orderDetails?.type
            when (policyType) {
                1 -> {
                    viewBinding.viewBusinessBx.visibility = View.GONE
                    viewBinding.viewJqBx.visibility = View.VISIBLE
                    applyCompulsoryPeriod()
                }
                2 -> {
                    viewBinding.viewBusinessBx.visibility = View.VISIBLE
                    viewBinding.viewJqBx.visibility = View.GONE
                    // This depends on the business checkbox's state at this moment. The
                    // repeat-purchase box only appears if the business box is already checked.
                    updateDupBusinessCheckVisibility()
                    resetBusinessPeriod()
                }
                3 -> {
                    viewBinding.viewBusinessBx.visibility = View.VISIBLE
                    viewBinding.viewJqBx.visibility = View.VISIBLE
                    updateDupBusinessCheckVisibility()
                    resetBusinessPeriod()
                    applyCompulsoryPeriod()
                }
            }
        }
    }

    /**
     * The repeat-purchase box is shown only when the order has repeatBuy == 1 and the business box
     * is checked. It runs on every load and on every business toggle.
     */
    fun updateDupBusinessCheckVisibility() {
        if (orderDetails?.repeatBuy == 1 && viewBinding.cbBusinessTb.isChecked) {
            viewBinding.cbDupBusinessTb.visibility = View.VISIBLE
        } else {
            viewBinding.cbDupBusinessTb.visibility = View.GONE
        }
    }

    /**
     * Without a last business end time, the period falls back to the order's old times, which
     * applyOrderDetails must already have copied into the request. Otherwise it starts at that
     * last end time L and ends at getUpOrNextYear(L, 1), one year on.
     */
    fun resetBusinessPeriod() {
        getRequest().also {
            if (orderDetails?.lastBiEndTime.isNullOrEmpty()) {
                it.biStartTime = it.oldBiStartTime
                it.biEndTime = it.oldBiEndTime
            } else {
                it.biStartTime = orderDetails!!.lastBiEndTime
                it.biEndTime = DateUtils.getUpOrNextYear(it.biStartTime, 1)
            }
        }
        updateBusinessTimeViews()
    }

    /**
     * Formats both stored business times for display. The request keeps the raw strings that the
     * pickers and validation parse.
     */
    fun updateBusinessTimeViews() {
        viewBinding.tvBusinessStartTime.text = DateUtils.strToDateToChstr(getRequest().biStartTime)
        viewBinding.tvBusinessEndTime.text = DateUtils.strToDateToChstr(getRequest().biEndTime)
    }

    /**
     * Same seeding rule as resetBusinessPeriod, but the fallback reads the order's ci times
     * directly, and the labels are refreshed here.
     */
    fun applyCompulsoryPeriod() {
        getRequest().also {
            if (orderDetails?.lastCiEndTime.isNullOrEmpty()) {
                it.ciStartTime = orderDetails?.ciStartTime
                it.ciEndTime = orderDetails?.ciEndTime
            } else {
                it.ciStartTime = orderDetails?.lastCiEndTime
                it.ciEndTime = DateUtils.getUpOrNextYear(it.ciStartTime, 1)
            }
        }
        viewBinding.tvJqxStartTime.text = DateUtils.strToDateToChstr(getRequest().ciStartTime)
        viewBinding.tvJqxEndTime.text = DateUtils.strToDateToChstr(getRequest().ciEndTime)
    }

    /**
     * For each kind the type covers, a missing last end time shows the failure icon and colour. A
     * present one shows success and the range L to L plus one year, which is the same range that
     * resetBusinessPeriod and applyCompulsoryPeriod seed. The text is not refreshed when the user
     * later changes the times.
     */
    fun showLastPeriodStatus(type: Int, lastCiEndTime: String?, lastBiEndTime: String?) {
        if (type == 1 || type == 3) {
            if (lastCiEndTime.isNullOrEmpty()) {
                viewBinding.ivJqxJx.setImageResource(R.mipmap.icon_dup_jx_fail)
                viewBinding.tvJqxJx.setTextColor(UIUtils.getColor(com.example.common.R.color.c_fc4c4f))
                viewBinding.tvJqxJx.text = "交强险投保期限：解析失败，请手动确认或调整时间"
            } else {
                val ciEnd = DateUtils.getUpOrNextYear(lastCiEndTime, 1)
                viewBinding.ivJqxJx.setImageResource(R.mipmap.icon_dup_jx_success)
                viewBinding.tvJqxJx.setTextColor(UIUtils.getColor(com.example.common.R.color.c_2E81F4))
                viewBinding.tvJqxJx.text = "交强险投保期限：解析成功，时间已初始化为${lastCiEndTime}至${ciEnd}，请手动确认或调整时间"
            }
        }
        if (type == 2 || type == 3) {
            if (lastBiEndTime.isNullOrEmpty()) {
                viewBinding.ivBusinessJx.setImageResource(R.mipmap.icon_dup_jx_fail)
                viewBinding.tvBusinessJx.setTextColor(UIUtils.getColor(com.example.common.R.color.c_fc4c4f))
                viewBinding.tvBusinessJx.text = "商业险投保期限：解析失败，请手动确认或调整时间"
            } else {
                val biEnd = DateUtils.getUpOrNextYear(lastBiEndTime, 1)
                viewBinding.ivBusinessJx.setImageResource(R.mipmap.icon_dup_jx_success)
                viewBinding.tvBusinessJx.setTextColor(UIUtils.getColor(com.example.common.R.color.c_2E81F4))
                viewBinding.tvBusinessJx.text = "商业险投保期限：解析成功，时间已初始化为${lastBiEndTime}至${biEnd}，请手动确认或调整时间"
            }
        }
        // Any type other than 1 or 2 shows both status panels.
        when (type) {
            1 -> {
                viewBinding.viewBusinessJx.visibility = View.GONE
                viewBinding.viewJqxJx.visibility = View.VISIBLE
            }
            2 -> {
                viewBinding.viewBusinessJx.visibility = View.VISIBLE
                viewBinding.viewJqxJx.visibility = View.GONE
            }
            else -> {
                viewBinding.viewBusinessJx.visibility = View.VISIBLE
                viewBinding.viewJqxJx.visibility = View.VISIBLE
            }
        }
    }

    /**
     * DateTimeExtractor yields the start and end offsets of each match. Each matched range gets
     * the failure colour and bold. EXCLUSIVE_EXCLUSIVE keeps the spans from growing if text is
     * inserted at their edges.
     */
    fun showResDesc(resDesc: String?) {
        if (resDesc.isNullOrEmpty()) {
            viewBinding.tvBxBackContent.text = ""
            return
        }
        val matches = DateTimeExtractor().extract(resDesc)
        val spannable = SpannableStringBuilder(resDesc)
        for (match in matches) {
            spannable.setSpan(
                ForegroundColorSpan(UIUtils.getColor(com.example.common.R.color.c_fc4c4f)),
                match.start,
                match.end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                match.start,
                match.end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        viewBinding.tvBxBackContent.text = spannable
    }

    /**
     * The picker opens on the current start unless the label is empty. A false return from the
     * callback keeps the dialog open, because showTimePicker only dismisses on true.
     */
    fun pickBusinessStartTime() {
        showTimePicker(
            if (TextUtils.isEmpty(viewBinding.tvBusinessStartTime.text.toString())) "" else getRequest().biStartTime,
            object : SimpleBooleanCallback<String> {
                override fun callback(time: String): Boolean {
                    // getDayToNow is compared with the configured biDays limit, so a start further
                    // ahead than that many days is refused.
                    if (DateUtils.getDayToNow(time) > SpUtils.getInstance().biDays) {
                        T.showToast("商业险仅能提前${SpUtils.getInstance().biDays}天投保")
                        return false
                    }
                    getRequest().also {
                        it.biStartTime = time
                        // Picking a start always resets the end to start plus one year, dropping
                        // any end the user chose before.
                        it.biEndTime = DateUtils.getUpOrNextYear(it.biStartTime, 1)
                    }
                    viewBinding.tvBusinessStartTime.text = DateUtils.strToDateToChstr(getRequest().biStartTime)
                    viewBinding.tvBusinessEndTime.text = DateUtils.strToDateToChstr(getRequest().biEndTime)
                    return true
                }
            })
    }

    /**
     * The end must be strictly after the start and no later than start plus one year. When
     * isModifyEndTime is false for the order's city and isNew flag, it also may not be earlier
     * than that. In that case start S accepts only exactly S plus one year.
     */
    fun pickBusinessEndTime() {
        showTimePicker(
            if (TextUtils.isEmpty(viewBinding.tvBusinessEndTime.text.toString())) "" else getRequest().biEndTime,
            object : SimpleBooleanCallback<String> {
                override fun callback(time: String): Boolean {
                    if (DateUtils.getHTimeLong(time, "yyyy-MM-dd HH:mm") <=
                        DateUtils.getHTimeLong(getRequest().biStartTime, "yyyy-MM-dd HH:mm")) {
                        T.showToast("商业险投保结束时间不能小于起始时间")
                        return false
                    }
                    if (DateUtils.getHTimeLong(time, "yyyy-MM-dd HH:mm") >
                        DateUtils.getHTimeLong(DateUtils.getUpOrNextYear(getRequest().biStartTime, 1), "yyyy-MM-dd HH:mm")) {
                        T.showToast("商业险投保期限不能大于一年")
                        return false
                    }
                    if (!InsuranceConfig.isModifyEndTime(orderDetails!!.city, orderDetails!!.isNew) &&
                        DateUtils.getHTimeLong(time, "yyyy-MM-dd HH:mm") <
                        DateUtils.getHTimeLong(DateUtils.getUpOrNextYear(getRequest().biStartTime, 1), "yyyy-MM-dd HH:mm")) {
                        T.showToast("商业险投保期限不能小于一年")
                        return false
                    }
                    getRequest().biEndTime = time
                    viewBinding.tvBusinessEndTime.text = DateUtils.strToDateToChstr(getRequest().biEndTime)
                    return true
                }
            })
    }

    /**
     * Mirrors pickBusinessStartTime, but the advance limit comes from ciDays.
     */
    fun pickCompulsoryStartTime() {
        showTimePicker(
            if (TextUtils.isEmpty(viewBinding.tvJqxStartTime.text.toString())) "" else getRequest().ciStartTime,
            object : SimpleBooleanCallback<String> {
                override fun callback(time: String): Boolean {
                    if (DateUtils.getDayToNow(time) > SpUtils.getInstance().ciDays) {
                        T.showToast("交强险仅能提前${SpUtils.getInstance().ciDays}天投保")
                        return false
                    }
                    getRequest().also {
                        it.ciStartTime = time
                        it.ciEndTime = DateUtils.getUpOrNextYear(it.ciStartTime, 1)
                    }
                    viewBinding.tvJqxStartTime.text = DateUtils.strToDateToChstr(getRequest().ciStartTime)
                    viewBinding.tvJqxEndTime.text = DateUtils.strToDateToChstr(getRequest().ciEndTime)
                    return true
                }
            })
    }

    /**
     * The third check, unlike the business version, applies to every order. Together with the
     * second, it means that start S accepts only an end of exactly S plus one year.
     */
    fun pickCompulsoryEndTime() {
        showTimePicker(
            if (TextUtils.isEmpty(viewBinding.tvJqxEndTime.text.toString())) "" else getRequest().ciEndTime,
            object : SimpleBooleanCallback<String> {
                override fun callback(time: String): Boolean {
                    if (DateUtils.getHTimeLong(time, "yyyy-MM-dd HH:mm") <=
                        DateUtils.getHTimeLong(getRequest().ciStartTime, "yyyy-MM-dd HH:mm")) {
                        T.showToast("交强险投保结束时间不能小于起始时间")
                        return false
                    }
                    if (DateUtils.getHTimeLong(time, "yyyy-MM-dd HH:mm") >
                        DateUtils.getHTimeLong(DateUtils.getUpOrNextYear(getRequest().ciStartTime, 1), "yyyy-MM-dd HH:mm")) {
                        T.showToast("交强险投保期限不能大于一年")
                        return false
                    }
                    if (DateUtils.getHTimeLong(time, "yyyy-MM-dd HH:mm") <
                        DateUtils.getHTimeLong(DateUtils.getUpOrNextYear(getRequest().ciStartTime, 1), "yyyy-MM-dd HH:mm")) {
                        T.showToast("交强险投保期限不能小于一年")
                        return false
                    }
                    getRequest().ciEndTime = time
                    viewBinding.tvJqxEndTime.text = DateUtils.strToDateToChstr(getRequest().ciEndTime)
                    return true
                }
            })
    }

    /**
     * Each wheel confirmation first refuses times before now, then runs the callback. The dialog
     * closes only when the callback accepts the time.
     */
    fun showTimePicker(defaultTime: String?, callback: SimpleBooleanCallback<String>) {
        timeDialog?.dismiss()
        timeDialog = if (defaultTime.isNullOrEmpty()) {
            DialogYMDHM(this)
        } else {
            DialogYMDHM(this, defaultTime)
        }
        timeDialog!!.setWheelOnclickListener { v ->
            if (!isTimeBeforeNow(timeDialog!!)) {
                if (callback.callback(timeDialog!!.getTime())) {
                    timeDialog!!.dismiss()
                }
            }
        }
        timeDialog!!.show()
    }

    /**
     * The order of steps matters: the double-click guard and validateInput come first, then the
     * chosen values are copied onto orderDetails, and only then is the reset check run on the
     * updated object.
     */
    fun onSubmit() {
        if (ButtonUtils.isFastDoubleClick(R.id.tv_requote) || !validateInput()) return

        // For type 3, the checkboxes decide the type actually sent. Compulsory only becomes 1,
        // with business times and insurances cleared. Business only becomes 2, with compulsory
        // times cleared and isBuyTax set to 0. Both stay 3. Neither is impossible here, because
        // validateInput requires a selection.
        when {
            getRequest().type == 1 -> {
                orderDetails?.also {
                    it.type = 1
                    it.ciStartTime = getRequest().ciStartTime
                    it.ciEndTime = getRequest().ciEndTime
                    it.isBuyTax = getRequest().isBuyTax
                }
            }
            getRequest().type == 2 -> {
                orderDetails?.also {
                    it.type = 2
                    it.biStartTime = getRequest().biStartTime
                    it.biEndTime = getRequest().biEndTime
                    it.isBuyTax = 0
                    // repeatBuy is overwritten only while the repeat-purchase box is visible.
                    // Otherwise the order's original value is kept.
                    if (viewBinding.cbDupBusinessTb.visibility == View.VISIBLE) {
                        it.repeatBuy = if (viewBinding.cbDupBusinessTb.isChecked) 1 else 0
                    }
                }
            }
            getRequest().type == 3 -> {
                if (!viewBinding.cbBusinessTb.isChecked && viewBinding.cbJqxTb.isChecked) {
                    orderDetails?.also {
                        it.type = 1
                        it.biStartTime = ""
                        it.biEndTime = ""
                        it.ciStartTime = getRequest().ciStartTime
                        it.ciEndTime = getRequest().ciEndTime
                        it.insurances = null
                        it.isBuyTax = getRequest().isBuyTax
                    }
                }
                if (viewBinding.cbBusinessTb.isChecked && !viewBinding.cbJqxTb.isChecked) {
                    orderDetails?.also {
                        it.type = 2
                        it.biStartTime = getRequest().biStartTime
                        it.biEndTime = getRequest().biEndTime
                        it.ciStartTime = ""
                        it.ciEndTime = ""
                        it.isBuyTax = 0
                        if (viewBinding.cbDupBusinessTb.visibility == View.VISIBLE) {
                            it.repeatBuy = if (viewBinding.cbDupBusinessTb.isChecked) 1 else 0
                        }
                    }
                }
                if (viewBinding.cbBusinessTb.isChecked && viewBinding.cbJqxTb.isChecked) {
                    orderDetails?.also {
                        it.type = 3
                        it.biStartTime = getRequest().biStartTime
                        it.biEndTime = getRequest().biEndTime
                        it.ciStartTime = getRequest().ciStartTime
                        it.ciEndTime = getRequest().ciEndTime
                        it.isBuyTax = getRequest().isBuyTax
                        if (viewBinding.cbDupBusinessTb.visibility == View.VISIBLE) {
                            it.repeatBuy = if (viewBinding.cbDupBusinessTb.isChecked) 1 else 0
                        }
                    }
                }
            }
        }

        // The check runs with the type as already rewritten above and compares the old and new
        // business start times. The prompt shows only when it returns true and showResetPrompt is
        // still set. Otherwise the order is requoted directly.
        if (InsuranceUtil.isResetQuote(
                orderDetails?.type ?: 3,
                orderDetails?.insurances,
                orderDetails?.companyInfo?.changeCSX ?: 0,
                getRequest().oldBiStartTime,
                getRequest().biStartTime
            ) && showResetPrompt
        ) {
            // The dialog asks whether to keep the earlier vehicle-damage amount now that the start
            // time has changed. Keep goes to onKeepOriginalClick and recalculate goes to
            // onRecalcClick.
            DialogTool.createTwoButErrorStyleOne(
                this, 4, "hint", false, "起保时间已发生变化，是否保留之前的车损险保额进行报价？", "保留", "重新计算",
                { v -> onKeepOriginalClick(v) },
                { v -> onRecalcClick(v) }
            )
        } else {
            requoteWithResponse()
        }
    }

    /**
     * Keeping the amount does not requote here. It opens QuoteSelectInsuranceActivity with the
     * updated details. The cast requires DialogTool to store the Dialog as the button's tag.
     */
    private fun onKeepOriginalClick(v: View) {
        val intent = Intent(this@DuplicateInsuranceActivity, QuoteSelectInsuranceActivity::class.java)
        intent.putExtra(Contacts.detailResponse, orderDetails)
        startActivity(intent)
        (v.tag as Dialog).dismiss()
    }

    /**
     * The flag is cleared before requoting, so a later submit from this screen skips the prompt.
     * The vehicle-damage amount in the insurance list is reset first.
     */
    private fun onRecalcClick(v: View) {
        showResetPrompt = false
        InsuranceUtil.resetVehicleDamageAmount(orderDetails?.insurances)
        requoteWithResponse()
        (v.tag as Dialog).dismiss()
    }

    /**
     * The util is reconfigured on every call: the updated details, no driver-name check, and
     * repeat-activity mode. Its results come back through the listener set up in
     * addLiveDataObserver.
     */
    private fun requoteWithResponse() {
        quoteUtil?.let {
            it.setResponse(orderDetails)
            it.setCheckDriverName(false)
            it.setRepeatActivity(true)
            it.quoteAgain()
        }
    }

    /**
     * Each kind is checked only when both its section and its time panel are visible, meaning the
     * type covers it and its checkbox is checked. The checks run in order: empty start, empty end,
     * start too far ahead (a dialog rather than a toast), start after end, and end beyond start
     * plus one year.
     */
    fun validateInput(): Boolean {
        if (!isInsuranceTypeSelected()) {
            T.showToast("请选择投保类型")
            return false
        }
        if (viewBinding.viewBusinessBx.visibility == View.VISIBLE &&
            viewBinding.viewBusinessTime.visibility == View.VISIBLE) {
            if (getRequest().biStartTime.isNullOrEmpty()) {
                T.showToast("请选择商业险开始时间")
                return false
            }
            if (getRequest().biEndTime.isNullOrEmpty()) {
                T.showToast("请选择商业险结束时间")
                return false
            }
            if (DateUtils.getDayToNow(getRequest().biStartTime) > SpUtils.getInstance().biDays) {
                ToastDialogUtil.showTimeErrorDialog(this)
                return false
            }
            if (DateUtils.getTimeLong(getRequest().biStartTime) > DateUtils.getTimeLong(getRequest().biEndTime)) {
                T.showToast("商业险生效时间不能大于商业险到期时间")
                return false
            }
            if (DateUtils.ymdhmsToDate(getRequest().biEndTime).time >
                DateUtils.ymdhmsToDate(DateUtils.getUpOrNextYear(getRequest().biStartTime, 1)).time) {
                T.showToast("商业险结束时间不能大于开始时间一年")
                return false
            }
        }
        if (viewBinding.viewJqBx.visibility == View.VISIBLE &&
            viewBinding.viewJqxTime.visibility == View.VISIBLE) {
            if (getRequest().ciStartTime.isNullOrEmpty()) {
                T.showToast("请选择交强险开始时间")
                return false
            }
            if (getRequest().ciEndTime.isNullOrEmpty()) {
                T.showToast("请选择交强险结束时间")
                return false
            }
            if (DateUtils.getDayToNow(getRequest().ciStartTime) > SpUtils.getInstance().ciDays) {
                ToastDialogUtil.showTimeErrorDialog(this)
                return false
            }
            if (DateUtils.getTimeLong(getRequest().ciStartTime) > DateUtils.getTimeLong(getRequest().ciEndTime)) {
                T.showToast("交强险生效时间不能大于交强险到期时间")
                return false
            }
            if (DateUtils.ymdhmsToDate(getRequest().ciEndTime).time >
                DateUtils.ymdhmsToDate(DateUtils.getUpOrNextYear(getRequest().ciStartTime, 1)).time) {
                T.showToast("交强险结束时间不能大于开始时间一年")
                return false
            }
        }
        return true
    }

    /**
     * The listener only fires on changes, so panel visibility and the repeat-purchase box before
     * the first toggle come from the layout and from applyOrderDetails.
     */
    override fun onCheckedChanged(btn: CompoundButton, isChecked: Boolean) {
        when (btn.id) {
            R.id.cb_business_tb -> {
                if (isChecked) {
                    viewBinding.viewBusinessTime.visibility = View.VISIBLE
                    viewBinding.viewBusinessPh.visibility = View.GONE
                } else {
                    viewBinding.viewBusinessTime.visibility = View.GONE
                    viewBinding.viewBusinessPh.visibility = View.VISIBLE
                }
                updateDupBusinessCheckVisibility()
                updateSubmitEnabled()
            }
            // Checking the repeat-purchase box restores the order's original business period.
            // Unchecking it reseeds the period from the last end time through resetBusinessPeriod.
            R.id.cb_dup_business_tb -> {
                if (isChecked) {
                    getRequest().biStartTime = getRequest().oldBiStartTime
                    getRequest().biEndTime = getRequest().oldBiEndTime
                    updateBusinessTimeViews()
                } else {
                    resetBusinessPeriod()
                }
            }
            R.id.cb_jqx_tb -> {
                if (isChecked) {
                    viewBinding.viewJqxTime.visibility = View.VISIBLE
                    viewBinding.viewJqxPh.visibility = View.GONE
                } else {
                    viewBinding.viewJqxTime.visibility = View.GONE
                    viewBinding.viewJqxPh.visibility = View.VISIBLE
                }
                updateSubmitEnabled()
            }
        }
    }

    /**
     * This is called only from the checkbox handlers, so the button's enabled state before any
     * toggle comes from the layout.
     */
    fun updateSubmitEnabled() {
        viewBinding.btnSubmit.isEnabled = isInsuranceTypeSelected()
    }

    /**
     * Type 1 needs the compulsory box and type 2 needs the business box. Any other type accepts
     * either one. For example, type 3 with only business checked returns true.
     */
    fun isInsuranceTypeSelected(): Boolean {
        val jqxSelected = viewBinding.cbJqxTb.isChecked
        val businessSelected = viewBinding.cbBusinessTb.isChecked
        return when (getRequest().type) {
            1 -> jqxSelected
            2 -> businessSelected
            else -> jqxSelected || businessSelected
        }
    }

    /**
     * Compares the selected time with the current time at the moment of the click. A true result
     * means rejected, with a toast already shown.
     */
    private fun isTimeBeforeNow(dateWheel: DialogYMDHM): Boolean {
        val now = Date()
        val selected = DateUtils.ymdhmsToDate(dateWheel.getTime())
        if (selected.time < now.time) {
            T.showToast("所选时间不能早于当前时间!")
            return true
        }
        return false
    }

    /**
     * Back and cancel share handleOnBackPressedCallback. tv_next navigates to the main activity
     * and finishes this one. A null view matches no branch.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rl_back, R.id.btn_cancel -> handleOnBackPressedCallback()
            R.id.tv_next -> {
                TheRouter.build("http://therouter.com/app/MainActivity").navigation(this)
                finish()
            }
            R.id.tv_business_start_time -> pickBusinessStartTime()
            R.id.tv_business_end_time -> pickBusinessEndTime()
            R.id.tv_jqx_start_time -> pickCompulsoryStartTime()
            R.id.tv_jqx_end_time -> pickCompulsoryEndTime()
            R.id.btn_submit -> onSubmit()
        }
    }
}
