/*
 * Lets the user re-pick the commercial (bi) and compulsory (ci) insurance periods of an order that
 * has come back as a repeat purchase, then sends it for a new quote. initView reads an
 * OrderDetailsResponse from the intent, and bindOrderData builds the screen from it. bindOrderData
 * copies the order's original times, shows the bi and ci sections according to the order type (1 =
 * ci only, 2 = bi only, 3 = both), fills the working time fields and attaches the listeners. The
 * pickers and checkboxes edit the working fields biStartTime, biEndTime, ciStartTime and
 * ciEndTime. The requote click validates them, writes them into orderDetail, may ask how to treat
 * the CLSSX amount, then captures a process screenshot and passes orderDetail to
 * ModifyQuoteAgainUtil. The quote callbacks clear the working times and run bindOrderData again,
 * so the screen always reflects the latest response.
 */
package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import com.example.common.Contacts
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.T
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.insurance.R
import com.example.insurance.databinding.ActivityRepeatinsuranceBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.dao.ViewToBitmapBean
import com.example.mvvm.dialog.DialogTool
import com.example.mvvm.utils.ScreenShot
import com.gartevio.shengdachexian1.base.bean.InstanceDetails
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse
import com.gartevio.shengdachexian1.dialog.DialogYMDHM
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.utils.ToastDialogUtil
import com.gartevio.shengdachexian1.vm.OrderViewModel
import com.therouter.TheRouter
import java.util.Date

/**
 * Activity implementing both the click listener and the checkbox listener; the two bi/ci
 * checkboxes go to onCheckedChanged, the two repeat-purchase checkboxes use their own lambdas.
 */
@Deprecated("DuplicateInsuranceActivity替代")
class OrderRepeatInsuranceActivity : BaseMvvmActivity<ActivityRepeatinsuranceBinding, OrderViewModel>(), View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {
    /**
     * Edited in place by the requote click and passed to the quote helper, so every later read
     * sees the values written there.
     */
    private var orderDetail: OrderDetailsResponse? = null
    /**
     * Type captured at bind time; the requote click uses it to put a type-3 order back to type 3
     * after an earlier click changed orderDetail.type to 1 or 2.
     */
    private var orderType = 0
    /**
     * Insurance list saved at bind time, because the ci-only branch of the requote click sets
     * orderDetail.insurances to null and a later click must restore it.
     */
    private var originInsurances: List<InstanceDetails>? = null
    /**
     * Original bi and ci times, stored as "" when the order's value is empty; the repeat-purchase
     * checkboxes restore them, and shouldConfirmCsxChange compares against the bi start.
     */
    private var originBiStartTime: String? = null
    private var originBiEndTime: String? = null
    private var originCiStartTime: String? = null
    private var originCiEndTime: String? = null
    /**
     * True while the description shows all its lines; bindOrderData resets it to false and the
     * fold toggle flips it.
     */
    private var descExpanded: Boolean = false
    private var arrowDrawable: Drawable? = null
    /**
     * Line count the description is folded to when it is longer.
     */
    private val maxDescLines = 2
    /**
     * Working period times, compared by the pickers with the pattern "yyyy-MM-dd HH:mm". They are
     * written into orderDetail only on requote and are cleared by the quote callbacks before a
     * rebind.
     */
    private var biStartTime: String? = ""
    private var biEndTime: String? = ""
    private var ciStartTime: String? = ""
    private var ciEndTime: String? = ""

    /**
     * 截取标题栏和页面内容，保存重复投保过程影像
     */
    private fun takeProcessImage() {
        // Two captures in order: the title bar first, then the whole scroll view.
        val viewToBitmapBeans: MutableList<ViewToBitmapBean> = ArrayList()
        viewToBitmapBeans.add(ViewToBitmapBean(viewBinding.titleRepeatInssurance))
        viewToBitmapBeans.add(ViewToBitmapBean(viewBinding.scrollView))
        // Needs orderDetail to be non-null, since its order number keys the saved images.
        OperationProcessImage.newBuilder()
            .orderNo(orderDetail!!.order)
            .screenshotTime(System.currentTimeMillis())
            .processImages(ProcessImages.REPEAT_INS)
            .build()
            .processView(viewToBitmapBeans)
    }

    /**
     * 校验商业险和交强险的起止时间：
     * 起止时间不能为空
     * 起保日期不能超过允许提前投保的天数
     * 生效时间不能大于到期时间
     * 结束时间不能大于开始时间一年
     *
     * @return 校验是否通过
     */
    private fun validateTimes(): Boolean {
        // The bi checks run only when both the bi time row and the bi block are visible, so an
        // unchecked or hidden bi section is never validated.
        if (viewBinding.llBiTimeZ.visibility == View.VISIBLE && viewBinding.llBibibi.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(viewBinding.tvReBiStartTime.text.toString())) {
                T.showToast("请选择商业险开始时间")
                return false
            }
            if (TextUtils.isEmpty(viewBinding.tvReBiEndTime.text.toString())) {
                T.showToast("请选择商业险结束时间")
                return false
            }
            // getDayToNow gives how far ahead the start is; a start more days ahead than the
            // configured biDays fails with an error dialog, not a toast.
            if (DateUtils.getDayToNow(biStartTime) > SpUtils.getInstance().biDays) {
                ToastDialogUtil.showTimeErrorDialog(this@OrderRepeatInsuranceActivity)
                return false
            }
            // Start and end are compared as instants; an equal start and end passes this check.
            if (DateUtils.getTimeLong(biStartTime) > DateUtils.getTimeLong(biEndTime)) {
                T.showToast("商业险生效时间不能大于商业险到期时间")
                return false
            }
            // The end may not be later than the start shifted by yearSpan years. If the start is
            // S, an end at S plus one year passes, and one minute later fails.
            if (DateUtils.ymdhmsToDate(biEndTime).time > DateUtils.ymdhmsToDate(
                    DateUtils.getUpOrNextYear(
                        biStartTime,
                        yearSpan
                    )
                ).time
            ) {
                T.showToast("商业险结束时间不能大于开始时间一年")
                return false
            }
        }
        // The ci times are checked only when the ci section, the ci block and the ci time row are
        // all visible. While sync with bi is on, the time row is hidden and these checks are
        // skipped, because the requote click then copies the bi times.
        if (viewBinding.llCiTimeZ.visibility == View.VISIBLE) {
            if (viewBinding.llCicici.visibility == View.VISIBLE && viewBinding.llCiTime.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(viewBinding.tvReCiStartTime.text.toString())) {
                    T.showToast("请选择交强险开始时间")
                    return false
                }
                if (TextUtils.isEmpty(viewBinding.tvReCiEndTime.text.toString())) {
                    T.showToast("请选择交强险结束时间")
                    return false
                }
                // Same advance-days limit as bi, but against the configured ciDays.
                if (DateUtils.getDayToNow(ciStartTime) > SpUtils.getInstance().ciDays) {
                    ToastDialogUtil.showTimeErrorDialog(this@OrderRepeatInsuranceActivity)
                    return false
                }
                if (DateUtils.getTimeLong(ciStartTime) > DateUtils.getTimeLong(ciEndTime)) {
                    T.showToast("交强险生效时间不能大于交强险到期时间")
                    return false
                }
                if (DateUtils.ymdhmsToDate(ciEndTime).time > DateUtils.ymdhmsToDate(
                        DateUtils.getUpOrNextYear(
                            ciStartTime,
                            yearSpan
                        )
                    ).time
                ) {
                    T.showToast("交强险结束时间不能大于开始时间一年")
                    return false
                }
            }
        }
        return true
    }

    /**
     * Each picker is created again whenever its field is tapped; the field only lets the wheel
     * callback reach the current instance.
     */
    private var biStartDialog: DialogYMDHM? = null
    private var biEndDialog: DialogYMDHM? = null
    private var ciStartDialog: DialogYMDHM? = null
    private var ciEndDialog: DialogYMDHM? = null
    /**
     * Number of years used by getUpOrNextYear wherever a period end is derived or capped.
     */
    private val yearSpan = 1

    /**
     * 判断所选时间是否早于当前时间
     *
     * @param dateWheel
     * @return true是,false不是
     */
    private fun isTimeEarlierThanNow(dateWheel: DialogYMDHM): Boolean {
        // Compares the picked time with the current instant; as a side effect it shows the warning
        // toast when it returns true.
        val mDate = Date()
        //转成时间比较
        if (DateUtils.ymdhmsToDate(dateWheel.getTime()).time < mDate.time) {
            T.showToast("所选时间不能早于当前时间!")
            return true
        }
        return false
    }

    /**
     * 重新报价
     */
    private fun requoteAgain() {
        // The screenshot is taken first, so it records the screen as the user submitted it. If
        // quoteUtil is still null, only the screenshot happens and no quote is requested.
        takeProcessImage()
        //调报价接口
        if (quoteUtil != null) {
            quoteUtil!!.setResponse(orderDetail)
            quoteUtil!!.setCheckDriverName(false)
            quoteUtil!!.setRepeatActivity(true)
            quoteUtil!!.quoteAgain()
        }
    }

    /**
     * 报价工具类对象
     */
    private var quoteUtil: ModifyQuoteAgainUtil? = null

    /**
     * 绑定重复投保数据
     */
    private fun bindOrderData() {
        // A rebind always starts from the folded state.
        descExpanded = false
        if (null != orderDetail) {
            if (!TextUtils.isEmpty(orderDetail!!.resDesc)) {
                viewBinding.tvDesc.text = orderDetail!!.resDesc.trim { it <= ' ' }
            }
        }
        // The line limit is lifted and the fold check is posted, so updateDescFold reads lineCount
        // after layout from the full text, not from the previous folded state.
        viewBinding.tvDesc.maxLines = Int.MAX_VALUE
        viewBinding.tvDesc.post { updateDescFold() }
        // These snapshots are taken on every bind, so after a quote callback they reflect the new
        // response, not the first one.
        originBiStartTime = if (TextUtils.isEmpty(orderDetail!!.biStartTime)) "" else orderDetail!!.biStartTime
        originBiEndTime = if (TextUtils.isEmpty(orderDetail!!.biEndTime)) "" else orderDetail!!.biEndTime
        originCiStartTime = if (TextUtils.isEmpty(orderDetail!!.ciStartTime)) "" else orderDetail!!.ciStartTime
        originCiEndTime = if (TextUtils.isEmpty(orderDetail!!.ciEndTime)) "" else orderDetail!!.ciEndTime
        orderType = orderDetail!!.type
        originInsurances = orderDetail!!.insurances
        // Type 1 shows only ci, 2 only bi, and 3 both. Other values leave visibility as it was,
        // and only the listeners get attached.
        when (orderDetail!!.type) {
            // For a ci-only order the sync-with-bi option is hidden, since there are no bi times
            // to copy.
            1 -> {
                viewBinding.llCiTimeZ.visibility = View.VISIBLE
                viewBinding.llBiTimeZ.visibility = View.GONE
                viewBinding.llSameWithBi.visibility = View.GONE
                viewBinding.rlCi.visibility = View.GONE
                viewBinding.tvRepeat.visibility = View.VISIBLE
                initCiTime()
                setRepeatCiVisibility()
                updateTaxCheck()
            }

            2 -> {
                viewBinding.llBiTimeZ.visibility = View.VISIBLE
                viewBinding.llCiTimeZ.visibility = View.GONE
                viewBinding.rlBi.visibility = View.GONE
                viewBinding.tvRepeat.visibility = View.VISIBLE
                initBiTime()
                setRepeatBiVisibility()
            }

            // ci is initialised before bi here; the sync check below needs both sets of working
            // times filled.
            3 -> {
                viewBinding.llCiTimeZ.visibility = View.VISIBLE
                viewBinding.llBiTimeZ.visibility = View.VISIBLE
                viewBinding.tvRepeat.visibility = View.VISIBLE
                initCiTime()
                initBiTime()
                setRepeatCiVisibility()
                setRepeatBiVisibility()
                updateTaxCheck()
                //类型为商业险+交强险时才判断交强险与商业险时间是否一致
                if (ciStartTime == biStartTime && ciEndTime == biEndTime) {
                    viewBinding.ckIsWithBi.isChecked = true
                    viewBinding.llCiTime.visibility = View.GONE
                } else {
                    viewBinding.ckIsWithBi.isChecked = false
                    viewBinding.llCiTime.visibility = View.VISIBLE
                }
                setCiTimeVisible(viewBinding.ckIsWithBi.isChecked)
            }
        }
        // Runs after the visibility and checkbox setup above. On the first bind, those
        // programmatic checkbox changes therefore do not reach onCheckedChanged; on later binds
        // the listeners are already attached and do fire. Setting a listener again replaces the
        // earlier one.
        setClickListeners()
    }

    /**
     * 设置点击和选中监听
     */
    private fun setClickListeners() {
        viewBinding.titleRepeatInssurance.setOnLeftClickListener(this)
        viewBinding.titleRepeatInssurance.setOnRightTextClickListener(this)
        viewBinding.tvReBiStartTime.setOnClickListener(this)
        viewBinding.tvReBiEndTime.setOnClickListener(this)
        viewBinding.tvReCiStartTime.setOnClickListener(this)
        viewBinding.tvReCiEndTime.setOnClickListener(this)
        viewBinding.tvChanel.setOnClickListener(this)
        viewBinding.tvRequote.setOnClickListener(this)
        viewBinding.ckIsWithBi.setOnClickListener(this)
        viewBinding.cbBinstanceToubao.setOnCheckedChangeListener(this)
        viewBinding.cbCinstanceToubao.setOnCheckedChangeListener(this)
        viewBinding.tvShaw.setOnClickListener(this)
        // Checking a repeat-purchase box restores the order's original bi times; unchecking it
        // keeps whatever is currently shown.
        viewBinding.cbBinstanceRepeatToubao.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                biStartTime = originBiStartTime
                viewBinding.tvReBiStartTime.text = DateUtils.strToDateToChstr(biStartTime)
                biEndTime = originBiEndTime
                viewBinding.tvReBiEndTime.text = DateUtils.strToDateToChstr(biEndTime)
            }
        }
        // Same restore for the ci times.
        viewBinding.cbCinstanceRepeatToubao.setOnCheckedChangeListener { _: CompoundButton, isChecked: Boolean ->
            if (isChecked) {
                ciStartTime = originCiStartTime
                viewBinding.tvReCiStartTime.text = DateUtils.strToDateToChstr(ciStartTime)
                ciEndTime = originCiEndTime
                viewBinding.tvReCiEndTime.text = DateUtils.strToDateToChstr(ciEndTime)
            }
        }
    }

    /**
     * 初始化交强险时间
     */
    private fun initCiTime() {
        // A previous ci end time takes priority over the order's own ci times.
        if (!TextUtils.isEmpty(orderDetail!!.lastCiEndTime)) {
            // When isPastNowDay accepts the previous end, the new period starts there. If that
            // start is more than ciDays ahead, ci is unchecked and hidden for orders that also
            // carry bi. A ci-only order keeps it, so its requote button is not switched off.
            if (DateUtils.isPastNowDay(orderDetail!!.lastCiEndTime)) {
                // 上次投保的交强险结束时间距今天数大于允许提前投保的天数时,取消勾选交强险
                if (DateUtils.getDayToNow(orderDetail!!.lastCiEndTime) > SpUtils.getInstance().ciDays) {
                    if (orderDetail!!.type != 1) {
                        viewBinding.cbCinstanceToubao.isChecked = false
                        viewBinding.llCicici.visibility = View.GONE
                    }
                }
                ciStartTime = orderDetail!!.lastCiEndTime
            } else {
                // Otherwise the period starts on the following day.
                ciStartTime = DateUtils.getNextDay(DateUtils.getStringDateShort(), "1") // 当前时间的后一天
            }
            viewBinding.tvReCiStartTime.text = DateUtils.strToDateToChstr(ciStartTime)
            // The end is derived as start plus yearSpan years, so a derived period is always
            // exactly one year.
            ciEndTime = DateUtils.getUpOrNextYear(ciStartTime, yearSpan)
        } else {
            // Without a previous end, the order's own ci start and end are shown unchanged.
            ciStartTime = orderDetail!!.ciStartTime
            viewBinding.tvReCiStartTime.text = DateUtils.strToDateToChstr(ciStartTime)
            ciEndTime = orderDetail!!.ciEndTime
        }
        viewBinding.tvReCiEndTime.text = DateUtils.strToDateToChstr(ciEndTime)
    }

    /**
     * 是否显示交强险投保时间
     */
    private fun setCiTimeVisible(isCheck: Boolean) {
        // Checked means ci follows bi, so its own time row is hidden.
        if (isCheck) {
            viewBinding.llCiTime.visibility = View.GONE
        } else {
            viewBinding.llCiTime.visibility = View.VISIBLE
        }
    }

    /**
     * repeatBuy == 1 时展示商业险重复投保复选框
     */
    private fun setRepeatBiVisibility() {
        // Only the value 1 shows the box; any other value hides it. The requote click writes
        // repeatBuy back only while the box is visible.
        if (orderDetail!!.repeatBuy == 1) {
            viewBinding.cbBinstanceRepeatToubao.visibility = View.VISIBLE
        } else {
            viewBinding.cbBinstanceRepeatToubao.visibility = View.GONE
        }
    }

    /**
     * repeatCiBuy == 1 时展示交强险重复投保复选框
     */
    private fun setRepeatCiVisibility() {
        if (orderDetail!!.repeatCiBuy == 1) {
            viewBinding.cbCinstanceRepeatToubao.visibility = View.VISIBLE
        } else {
            viewBinding.cbCinstanceRepeatToubao.visibility = View.GONE
        }
    }

    /**
     * Shows or hides the tax row; updateTaxCheck decides which.
     */
    private fun setTaxVisible(isShow: Boolean) {
        if (isShow) {
            viewBinding.rlTax.visibility = View.VISIBLE
        } else {
            viewBinding.rlTax.visibility = View.GONE
        }
    }

    /**
     * Builds the quote helper with this activity and the view model. The listener keeps the screen
     * in step with quote results, and the last argument is passed as null.
     */
    override fun addLiveDataObserver() {
        quoteUtil = ModifyQuoteAgainUtil(this@OrderRepeatInsuranceActivity, this@OrderRepeatInsuranceActivity, viewModel, object : ModifyQuoteAgainUtil.OnQuoteListener {
            override fun checkDriverNameCallBack(res: SubmitOrderResponse) {}
            // The response replaces orderDetail entirely. The working times are cleared first, so
            // the insurance type that the new order lacks is left empty rather than stale.
            override fun isCompareRepeatActivityCallBack(res: OrderDetailsResponse) {
                // 报价结束后需要重新设置商业险和交强险的起止时间
                biStartTime = ""
                biEndTime = ""
                ciStartTime = ""
                ciEndTime = ""
                orderDetail = res
                bindOrderData()
            }

            // Here the submit response is merged into the existing orderDetail, then the screen is
            // rebuilt the same way.
            override fun isRepeatActivityCallBack(res: SubmitOrderResponse) {
                biStartTime = ""
                biEndTime = ""
                ciStartTime = ""
                ciEndTime = ""
                orderDetail!!.setSubmitOrderResponse(res)
                bindOrderData()
            }

            override fun processDialogForCheckCodeAndSuggestModel(
                order: String,
                processImages: ProcessImages,
                dialog: Dialog
            ) {
                // The dialog is captured only while it is showing, and the image is saved under
                // the order number and process type the helper supplies.
                if (dialog.isShowing) {
                    val bitmap = ScreenShot.takeDialogScreenShot(this@OrderRepeatInsuranceActivity, dialog, Gravity.CENTER)
                    OperationProcessImage.newBuilder().orderNo(order).screenshotTime(System.currentTimeMillis()).processImages(
                        processImages
                    ).build().processView(bitmap)
                }
            }
        }, null)
    }

    /**
     * Returns true as soon as any insurance in the order has insCode CLSSX.
     */
    private fun hasCsxInsurance(): Boolean {
        for (insurance in orderDetail!!.insurances) {
            if (insurance.insCode == "CLSSX") {
                return true
            }
        }
        return false
    }

    /**
     * The tax row appears only when companyInfo is present and its isSupportCiSolo is 1. An
     * isBuyTax value other than 0 or 1 leaves the tax checkbox as it was.
     */
    private fun updateTaxCheck() {
        if (orderDetail!!.companyInfo != null) {
            setTaxVisible(orderDetail!!.companyInfo.isSupportCiSolo == 1)
        } else {
            setTaxVisible(false)
        }
        if (orderDetail!!.isBuyTax == 0) {
            viewBinding.cbTaxToubao.isChecked = false
        } else if (orderDetail!!.isBuyTax == 1) {
            viewBinding.cbTaxToubao.isChecked = true
        }
    }

    /**
     * Cleared when the user picks recalculate in the CLSSX dialog, so later requotes on this
     * screen go straight to the quote.
     */
    private var csxChangeAllowed = true

    /**
     * 是否需要提示选择车损险保额的处理方式, 条件：
     * 1. 订单包含商业险
     * 2. 订单已购买车损险
     * 3. 保险公司开启 changeCSX 且尚未选择重新计算
     * 4. 原起保时间为空或与新起保时间不一致
     */
    private fun shouldConfirmCsxChange(): Boolean {
        // The dialog applies only to orders carrying bi (type 2 or 3) that contain CLSSX, whose
        // company has changeCSX set to 1, and where recalculate has not been chosen yet.
        if (orderDetail!!.type != 2 && orderDetail!!.type != 3) {
            return false
        }
        if (!hasCsxInsurance()) {
            return false
        }
        if (orderDetail!!.companyInfo == null || orderDetail!!.companyInfo.changeCSX != 1 || !csxChangeAllowed) {
            return false
        }
        // An empty original bi start counts as changed. Otherwise the two starts are compared as
        // instants, so the same moment written in a different format still counts as equal.
        return TextUtils.isEmpty(originBiStartTime) || DateUtils.ymdhmsToDate(biStartTime).time != DateUtils.ymdhmsToDate(originBiStartTime).time
    }

    /**
     * Back navigation opens the main screen with KEY set to "order", closes this one, and reports
     * the press as handled.
     */
    override fun handleBackPressed(): Boolean {
        TheRouter.build("http://therouter.com/app/MainActivity").withString("KEY", "order").navigation(this)
        finish()
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The order arrives as a Parcelable under Contacts.detailResponse.
        if (intent != null) orderDetail = intent.getParcelableExtra(Contacts.detailResponse)
        //高亮部分文字
        val spanText = SpannableStringBuilder(resources.getString(com.example.common.R.string.repeat_string))
        // Colour and bold cover characters 28 up to but not including 43, so the string resource
        // must be at least 43 characters long or setSpan throws.
        spanText.setSpan(ForegroundColorSpan(UIUtils.getColor(com.example.common.R.color.call)), 28, 43, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spanText.setSpan(StyleSpan(Typeface.BOLD), 28, 43, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        viewBinding.tvRepeat.text = spanText
        // Without an order, only the banner text is set; no times are filled and no listeners are
        // attached.
        if (null == orderDetail) return
        bindOrderData()
    }

    /**
     * The requote button stays enabled while at least one of bi and ci is checked. For example, bi
     * off and ci on leaves it enabled, while both off disables it.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) { //商业险选择
        when (buttonView.id) {
            R.id.cb_Binstance_toubao -> {
                if (isChecked) {
                    viewBinding.llBibibi.visibility = View.VISIBLE
                    viewBinding.llSameWithBi.visibility = View.VISIBLE
                    viewBinding.tvRequote.isEnabled = true
                } else {
                    viewBinding.llBibibi.visibility = View.GONE
                    // A hidden ci time row means ci is synced to bi; once bi is dropped, sync is
                    // turned off and the ci row is shown so ci keeps times of its own.
                    if (viewBinding.llCiTime.visibility == View.GONE) {
                        // 交强险时间与商业险同步时,取消同步并显示交强险时间
                        viewBinding.ckIsWithBi.isChecked = false
                        setCiTimeVisible(viewBinding.ckIsWithBi.isChecked)
                    }
                    viewBinding.llSameWithBi.visibility = View.GONE
                    // 如果商业险没选中,交强险选中状态则按钮可触发
                    viewBinding.tvRequote.isEnabled = false
                    if (viewBinding.cbCinstanceToubao.isChecked) viewBinding.tvRequote.isEnabled = true
                }
            }

            R.id.cb_Cinstance_toubao -> {
                if (isChecked) {
                    // 只要交强险有选中时 重新报价按钮有效
                    viewBinding.tvRequote.isEnabled = true
                    viewBinding.llCicici.visibility = View.VISIBLE
                } else { // 交强险没选中时, 仅在商业险选中时按钮可触发
                    viewBinding.llCicici.visibility = View.GONE
                    viewBinding.tvRequote.isEnabled = false
                    if (viewBinding.cbBinstanceToubao.isChecked) viewBinding.tvRequote.isEnabled = true
                }
            }
        }
    }

    /**
     * Called after layout; the toggle and its gradient overlay appear only when the text exceeds
     * maxDescLines.
     */
    private fun updateDescFold() {
        if (viewBinding.tvDesc.lineCount > maxDescLines) {
            viewBinding.tvDesc.maxLines = maxDescLines
            viewBinding.tvShaw.background = UIUtils.getDrawable(com.example.common.R.drawable.repeat_gradient)
            viewBinding.tvShaw.visibility = View.VISIBLE
            viewBinding.tvShouHeZhan.text = "展开"
            arrowDrawable = UIUtils.getDrawable(R.mipmap.icon_zhankai)
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // intrinsic minimum size first.
            arrowDrawable!!.setBounds(0, 0, arrowDrawable!!.minimumWidth, arrowDrawable!!.minimumHeight)
            viewBinding.tvShouHeZhan.setCompoundDrawables(null, null, arrowDrawable, null)
        } else {
            viewBinding.tvShaw.visibility = View.GONE
            viewBinding.tvShouHeZhan.text = ""
        }
    }

    override fun onClick(v: View) {
        //返回
        if (v.id == R.id.rl_back || v.id == R.id.tv_chanel) {
            // Cancel behaves the same as the title's back button.
            handleOnBackPressedCallback()
        } else if (v.id == R.id.tv_next) { //首页
            TheRouter.build("http://therouter.com/app/MainActivity").navigation(this)
            finish()
        } else if (v.id == R.id.tv_shaw) {
            // Expanding removes the gradient overlay; folding puts it back along with the expand
            // label and arrow.
            descExpanded = !descExpanded
            if (descExpanded) {
                viewBinding.tvDesc.maxLines = Int.MAX_VALUE
                viewBinding.tvShouHeZhan.text = "收起"
                arrowDrawable = UIUtils.getDrawable(R.mipmap.icon_shouqi)
                arrowDrawable!!.setBounds(0, 0, arrowDrawable!!.minimumWidth, arrowDrawable!!.minimumHeight)
                viewBinding.tvShouHeZhan.setCompoundDrawables(null, null, arrowDrawable, null)
                viewBinding.tvShaw.background = null
            } else {
                viewBinding.tvDesc.maxLines = maxDescLines
                viewBinding.tvShouHeZhan.text = "展开"
                arrowDrawable = UIUtils.getDrawable(R.mipmap.icon_zhankai)
                arrowDrawable!!.setBounds(0, 0, arrowDrawable!!.minimumWidth, arrowDrawable!!.minimumHeight)
                viewBinding.tvShouHeZhan.setCompoundDrawables(null, null, arrowDrawable, null)
                viewBinding.tvShaw.background = UIUtils.getDrawable(com.example.common.R.drawable.repeat_gradient)
            }
        } else if (v.id == R.id.tv_reBiStartTime) {
            showBiStartDialog()
        } else if (v.id == R.id.tv_reBiEndTime) {
            // An end can only be picked after a start, because the end picker measures against
            // biStartTime.
            if (TextUtils.isEmpty(biStartTime)) {
                T.showToast("请选择商业险开始时间")
                return
            }
            showBiEndDialog()
        } else if (v.id == R.id.tv_reCiStartTime) {
            showCiStartDialog()
        } else if (v.id == R.id.tv_reCiEndTime) {
            if (TextUtils.isEmpty(ciStartTime)) {
                T.showToast("请选择交强险开始时间")
                return
            }
            showCiEndDialog()
        } else if (v.id == R.id.tv_requote) {
            // Repeated taps in quick succession are dropped before any validation.
            if (ButtonUtils.isFastDoubleClick(R.id.tv_requote)) return
            //校验
            if (!validateTimes()) return
            // Puts a type-3 order back to its full form, so a previous click that reduced it to
            // type 1 or 2 does not carry over.
            if (orderType == 3) {
                orderDetail!!.type = 3
                orderDetail!!.insurances = originInsurances
            }
            // Each branch writes only the fields of the insurance being bought. The repeat flags
            // are written only when their checkbox is visible; otherwise the order's value is
            // kept.
            if (orderDetail!!.type == 1) {
                orderDetail!!.ciStartTime = ciStartTime
                orderDetail!!.ciEndTime = ciEndTime
                if (viewBinding.cbTaxToubao.isChecked) {
                    orderDetail!!.isBuyTax = 1
                } else {
                    orderDetail!!.isBuyTax = 0
                }
                if (viewBinding.cbCinstanceRepeatToubao.visibility == View.VISIBLE) {
                    orderDetail!!.repeatCiBuy = if (viewBinding.cbCinstanceRepeatToubao.isChecked) 1 else 0
                }
            } else if (orderDetail!!.type == 2) {
                orderDetail!!.biStartTime = biStartTime
                orderDetail!!.biEndTime = biEndTime
                orderDetail!!.isBuyTax = 0
                if (viewBinding.cbBinstanceRepeatToubao.visibility == View.VISIBLE) {
                    orderDetail!!.repeatBuy = if (viewBinding.cbBinstanceRepeatToubao.isChecked) 1 else 0
                }
            } else if (orderDetail!!.type == 3) {
                // Only ci chosen: the order becomes type 1, the bi times are cleared, and the bi
                // insurance list is dropped.
                if (!viewBinding.cbBinstanceToubao.isChecked && viewBinding.cbCinstanceToubao.isChecked) {
                    //类型变交强险
                    orderDetail!!.type = 1
                    //清空商业险的生效时间
                    orderDetail!!.biStartTime = ""
                    orderDetail!!.biEndTime = ""
                    orderDetail!!.ciStartTime = ciStartTime
                    orderDetail!!.ciEndTime = ciEndTime
                    // 清掉商业险的其他信息
                    orderDetail!!.insurances = null
                    if (viewBinding.cbTaxToubao.isChecked) {
                        orderDetail!!.isBuyTax = 1
                    } else {
                        orderDetail!!.isBuyTax = 0
                    }
                    if (viewBinding.cbCinstanceRepeatToubao.visibility == View.VISIBLE) {
                        orderDetail!!.repeatCiBuy = if (viewBinding.cbCinstanceRepeatToubao.isChecked) 1 else 0
                    }
                }
                // Only bi chosen: the order becomes type 2, the ci times are cleared, and tax is
                // set to not bought.
                if (viewBinding.cbBinstanceToubao.isChecked && !viewBinding.cbCinstanceToubao.isChecked) {
                    orderDetail!!.type = 2
                    //不购买交强险,交强险时间置空
                    orderDetail!!.ciStartTime = ""
                    orderDetail!!.ciEndTime = ""
                    orderDetail!!.biStartTime = biStartTime
                    orderDetail!!.biEndTime = biEndTime
                    orderDetail!!.isBuyTax = 0
                    if (viewBinding.cbBinstanceRepeatToubao.visibility == View.VISIBLE) {
                        orderDetail!!.repeatBuy = if (viewBinding.cbBinstanceRepeatToubao.isChecked) 1 else 0
                    }
                }
                if (viewBinding.cbBinstanceToubao.isChecked && viewBinding.cbCinstanceToubao.isChecked) {
                    // With sync on, ci is given exactly the bi start and end, ignoring the ci
                    // working times.
                    if (viewBinding.ckIsWithBi.isChecked) {
                        orderDetail!!.ciStartTime = biStartTime
                        orderDetail!!.ciEndTime = biEndTime
                    } else {
                        orderDetail!!.ciStartTime = ciStartTime
                        orderDetail!!.ciEndTime = ciEndTime
                    }
                    orderDetail!!.biStartTime = biStartTime
                    orderDetail!!.biEndTime = biEndTime
                    if (viewBinding.cbTaxToubao.isChecked) {
                        orderDetail!!.isBuyTax = 1
                    } else {
                        orderDetail!!.isBuyTax = 0
                    }
                    if (viewBinding.cbCinstanceRepeatToubao.visibility == View.VISIBLE) {
                        orderDetail!!.repeatCiBuy = if (viewBinding.cbCinstanceRepeatToubao.isChecked) 1 else 0
                    }
                    if (viewBinding.cbBinstanceRepeatToubao.visibility == View.VISIBLE) {
                        orderDetail!!.repeatBuy = if (viewBinding.cbBinstanceRepeatToubao.isChecked) 1 else 0
                    }
                }
            }
            // Runs after orderDetail has been updated, so both dialog choices use the new times.
            if (shouldConfirmCsxChange()) {
                DialogTool.createTwoButErrorStyleOne(this@OrderRepeatInsuranceActivity, 4, "hint", false, "起保时间已发生变化，是否保留之前的车损险保额进行报价？", "保留", "重新计算", { button ->
                    val intent = Intent(this@OrderRepeatInsuranceActivity, QuoteSelectInsuranceActivity::class.java)
                    intent.putExtra(Contacts.detailResponse, orderDetail)
                    startActivity(intent)
                    (button.tag as Dialog).dismiss()
                }) { button ->
                    csxChangeAllowed = false
                    // Recalculate: the dialog is not offered again, the CLSSX amounts are set to
                    // "0", and the quote runs.
                    zeroCsxAmountAndRequote()
                    (button.tag as Dialog).dismiss()
                }
            } else {
                requoteAgain()
            }
        } else if (v.id == R.id.ck_isWithBi) {
            if (viewBinding.ckIsWithBi.isChecked) {
                // Sync is refused when the bi end is earlier than start plus one year. For
                // example, with start S and end S plus one year minus one day, the box is
                // unchecked again.
                if (DateUtils.getHTimeLong(
                        biEndTime,
                        "yyyy-MM-dd HH:mm"
                    ) < DateUtils.getHTimeLong(
                        DateUtils.getUpOrNextYear(biStartTime, yearSpan),
                        "yyyy-MM-dd HH:mm"
                    )
                ) {
                    T.showToast("交强险投保期限不能小于一年")
                    viewBinding.ckIsWithBi.isChecked = false
                }
            }
            setCiTimeVisible(viewBinding.ckIsWithBi.isChecked)
        }
    }

    /**
     * The picker opens on the current bi start when one is shown, or on its own default otherwise.
     */
    private fun showBiStartDialog() {
        biStartDialog =
            if (TextUtils.isEmpty(viewBinding.tvReBiStartTime.text.toString())) DialogYMDHM(this@OrderRepeatInsuranceActivity) else DialogYMDHM(
                this@OrderRepeatInsuranceActivity, biStartTime
            )
        // A start earlier than now, or more than biDays ahead, is rejected and the picker stays
        // open.
        biStartDialog!!.setWheelOnclickListener { v: View? ->
            if (isTimeEarlierThanNow(biStartDialog!!)) return@setWheelOnclickListener
            //校验: 起始时间不能超过允许提前投保的天数
            if (DateUtils.getDayToNow(biStartDialog!!.getTime()) > SpUtils.getInstance().biDays) {
                T.showToast("商业险仅能提前" + SpUtils.getInstance().biDays + "天投保")
                return@setWheelOnclickListener
            }
            biStartTime = biStartDialog!!.getTime()
            viewBinding.tvReBiStartTime.text = DateUtils.strToDateToChstr(biStartTime)
            // Choosing a start always resets the end to start plus one year, discarding any end
            // picked before.
            biEndTime = DateUtils.getUpOrNextYear(biStartTime, yearSpan)
            viewBinding.tvReBiEndTime.text = DateUtils.strToDateToChstr(biEndTime)
            biStartDialog!!.dismiss()
        }
        biStartDialog!!.show()
    }

    private fun showBiEndDialog() {
        biEndDialog =
            if (TextUtils.isEmpty(viewBinding.tvReBiEndTime.text.toString())) DialogYMDHM(this@OrderRepeatInsuranceActivity) else DialogYMDHM(
                this@OrderRepeatInsuranceActivity, biEndTime
            )
        // The end must be strictly after the start and no later than start plus one year.
        biEndDialog!!.setWheelOnclickListener { v: View? ->
            val endTimeSelect = biEndDialog!!.getTime()
            if (DateUtils.getHTimeLong(
                    endTimeSelect,
                    "yyyy-MM-dd HH:mm"
                ) <= DateUtils.getHTimeLong(biStartTime, "yyyy-MM-dd HH:mm")
            ) {
                T.showToast("商业险投保结束时间不能小于起始时间")
                return@setWheelOnclickListener
            }
            if (DateUtils.getHTimeLong(
                    endTimeSelect,
                    "yyyy-MM-dd HH:mm"
                ) > DateUtils.getHTimeLong(DateUtils.getUpOrNextYear(biStartTime, yearSpan), "yyyy-MM-dd HH:mm")
            ) {
                T.showToast("商业险投保期限不能大于一年")
                return@setWheelOnclickListener
            }
            // Unless InsuranceConfig.isModifyEndTime allows it for this city and isNew, an end
            // earlier than start plus one year is also refused. Together with the upper bound,
            // this accepts only an end exactly one year after the start, at minute resolution.
            if (!InsuranceConfig.isModifyEndTime(orderDetail!!.city, orderDetail!!.isNew)) if (DateUtils.getHTimeLong(
                    endTimeSelect,
                    "yyyy-MM-dd HH:mm"
                ) < DateUtils.getHTimeLong(DateUtils.getUpOrNextYear(biStartTime, yearSpan), "yyyy-MM-dd HH:mm")
            ) {
                T.showToast("商业险投保期限不能小于一年")
                return@setWheelOnclickListener
            }
            biEndTime = endTimeSelect
            viewBinding.tvReBiEndTime.text = DateUtils.strToDateToChstr(biEndTime)
            biEndDialog!!.dismiss()
            // Runs after the new end is stored, so a shortened bi period turns ci sync off.
            resetWithBiIfInvalid()
        }
        biEndDialog!!.show()
    }

    private fun showCiStartDialog() {
        ciStartDialog =
            if (TextUtils.isEmpty(viewBinding.tvReCiStartTime.text.toString())) DialogYMDHM(this@OrderRepeatInsuranceActivity) else DialogYMDHM(
                this@OrderRepeatInsuranceActivity, ciStartTime
            )
        // Same start rules as bi, with ciDays as the advance limit.
        ciStartDialog!!.setWheelOnclickListener { v: View? ->
            if (isTimeEarlierThanNow(ciStartDialog!!)) return@setWheelOnclickListener
            //校验: 起始时间不能超过允许提前投保的天数
            if (DateUtils.getDayToNow(ciStartDialog!!.getTime()) > SpUtils.getInstance().ciDays) {
                T.showToast("交强险仅能提前" + SpUtils.getInstance().ciDays + "天投保")
                return@setWheelOnclickListener
            }
            ciStartTime = ciStartDialog!!.getTime()
            viewBinding.tvReCiStartTime.text = DateUtils.strToDateToChstr(ciStartTime)
            ciEndTime = DateUtils.getUpOrNextYear(ciStartTime, yearSpan)
            viewBinding.tvReCiEndTime.text = DateUtils.strToDateToChstr(ciEndTime)
            ciStartDialog!!.dismiss()
        }
        ciStartDialog!!.show()
    }

    private fun showCiEndDialog() {
        ciEndDialog =
            if (TextUtils.isEmpty(viewBinding.tvReCiEndTime.text.toString())) DialogYMDHM(this@OrderRepeatInsuranceActivity) else DialogYMDHM(
                this@OrderRepeatInsuranceActivity, ciEndTime
            )
        // The ci end has no config exception. The upper bound below and the lower bound after it
        // leave exactly start plus one year, at minute resolution, as the only accepted end.
        ciEndDialog!!.setWheelOnclickListener { v: View? ->
            val endTimeSelect = ciEndDialog!!.getTime()
            if (DateUtils.getHTimeLong(
                    endTimeSelect,
                    "yyyy-MM-dd HH:mm"
                ) <= DateUtils.getHTimeLong(ciStartTime, "yyyy-MM-dd HH:mm")
            ) {
                T.showToast("交强险投保结束时间不能小于起始时间")
                return@setWheelOnclickListener
            }
            if (DateUtils.getHTimeLong(
                    endTimeSelect,
                    "yyyy-MM-dd HH:mm"
                ) > DateUtils.getHTimeLong(DateUtils.getUpOrNextYear(ciStartTime, yearSpan), "yyyy-MM-dd HH:mm")
            ) {
                T.showToast("交强险投保期限不能大于一年")
                return@setWheelOnclickListener
            }
            if (DateUtils.getHTimeLong(
                    endTimeSelect,
                    "yyyy-MM-dd HH:mm"
                ) < DateUtils.getHTimeLong(DateUtils.getUpOrNextYear(ciStartTime, yearSpan), "yyyy-MM-dd HH:mm")
            ) {
                T.showToast("交强险投保期限不能小于一年")
                return@setWheelOnclickListener
            }
            ciEndTime = endTimeSelect
            viewBinding.tvReCiEndTime.text = DateUtils.strToDateToChstr(ciEndTime)
            ciEndDialog!!.dismiss()
        }
        ciEndDialog!!.show()
    }

    /**
     * 修改商业险到期时间后, 如果商业险期限小于一年,
     * 取消交强险与商业险时间同步
     */
    private fun resetWithBiIfInvalid() {
        // Acts only when the bi period is now shorter than a full year.
        if (DateUtils.getHTimeLong(
                biEndTime,
                "yyyy-MM-dd HH:mm"
            ) < DateUtils.getHTimeLong(
                DateUtils.getUpOrNextYear(biStartTime, yearSpan),
                "yyyy-MM-dd HH:mm"
            )
        ) {
            // The warning appears only when ci is being bought and sync was on; sync is turned off
            // whenever it was checked.
            if (viewBinding.cbCinstanceToubao.isChecked && viewBinding.ckIsWithBi.isChecked) T.showToast("交强险投保期限不能小于一年")
            if (viewBinding.ckIsWithBi.isChecked) {
                viewBinding.ckIsWithBi.isChecked = false
                setCiTimeVisible(viewBinding.ckIsWithBi.isChecked)
            }
        }
    }

    /**
     * 初始化商业险时间
     */
    private fun initBiTime() {
        // Same rule as initCiTime: the previous end or the following day becomes the start, and
        // the end is one year on. There is no advance-days check here; that check runs in
        // validateTimes.
        if (!TextUtils.isEmpty(orderDetail!!.lastBiEndTime)) {
            biStartTime = if (DateUtils.isPastNowDay(orderDetail!!.lastBiEndTime)) {
                orderDetail!!.lastBiEndTime
            } else {
                DateUtils.getNextDay(DateUtils.getStringDateShort(), "1") // 当前时间+1
            }
            viewBinding.tvReBiStartTime.text = DateUtils.strToDateToChstr(biStartTime)
            biEndTime = DateUtils.getUpOrNextYear(biStartTime, yearSpan)
        } else {
            biStartTime = orderDetail!!.biStartTime
            viewBinding.tvReBiStartTime.text = DateUtils.strToDateToChstr(biStartTime)
            biEndTime = orderDetail!!.biEndTime
        }
        viewBinding.tvReBiEndTime.text = DateUtils.strToDateToChstr(biEndTime)
    }

    /**
     * Sets the amount of every CLSSX entry to "0" before the quote, so the quote does not keep the
     * earlier amount.
     */
    private fun zeroCsxAmountAndRequote() {
        for (insurance in orderDetail!!.insurances) {
            if (insurance.insCode == "CLSSX") {
                insurance.setAmount("0")
            }
        }
        requoteAgain()
    }

    /**
     * The binding inflated here is the viewBinding that every method above reads.
     */
    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityRepeatinsuranceBinding {
        return ActivityRepeatinsuranceBinding.inflate(layoutInflater)
    }

    /**
     * The view model is scoped to this activity and is passed to ModifyQuoteAgainUtil in
     * addLiveDataObserver.
     */
    override fun createViewModel(): OrderViewModel {
        return ViewModelProvider(this).get(OrderViewModel::class.java)
    }

    override fun interceptBackPress(): Boolean {
        return true
    }
}
