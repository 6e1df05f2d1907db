/*
 * Lets the user pick compulsory cover (ci), commercial cover (bi), vehicle tax, and joint-sale
 * non-vehicle products for one order, writes those choices into the OrderDetailsResponse, and then
 * either opens a customer-info screen or re-quotes. initView runs initData, which reads the order
 * from the intent, sets the company flags, and fills the time, type and tax views. After a 200 ms
 * delay it requests the insurance config and, unless the order is a price comparison, the
 * joint-sale list. The LiveData observers route each response. The config goes to
 * initInsuranceControl and then requestActualValue, and handleActualValue sets the vehicle-damage
 * amount and its bounds. Adapter callbacks change the controllers held in the shared `insurances`
 * list. Both action buttons run validateInputs, fillOrderDetails and checkPolicyAndNavigate in
 * that order, and pendingButtonId carries the pressed button across the asynchronous policy check.
 */
package com.gartevio.shengdachexian1.activity.order

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.common.Contacts
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.L
import com.example.common.utils.NumberUtil
import com.example.common.utils.T
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.insurance.R
import com.example.insurance.databinding.ActivitySelectinstanceBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.dao.ViewToBitmapBean
import com.example.mvvm.dialog.DialogTool
import com.example.mvvm.net.exception.ApiException
import com.example.mvvm.net.response.APIResponse
import com.example.mvvm.utils.ScreenShot
import com.example.netlibrary.util.JsonUtil
import com.google.gson.JsonObject
import com.gartevio.shengdachexian1.activity.ChargingPileManagementActivity
import com.gartevio.shengdachexian1.activity.DeviceManagementActivity
import com.gartevio.shengdachexian1.activity.XLQActivity
import com.gartevio.shengdachexian1.adapter.InsuranceRecycleAdapter
import com.gartevio.shengdachexian1.adapter.NoninsaRecycleAdapter
import com.gartevio.shengdachexian1.base.bean.AppInsurance
import com.gartevio.shengdachexian1.base.bean.BuChangXianDetail
import com.gartevio.shengdachexian1.base.bean.ChargingPileBean
import com.gartevio.shengdachexian1.base.bean.InstanceDetails
import com.gartevio.shengdachexian1.base.bean.InsuranceOption
import com.gartevio.shengdachexian1.base.bean.NonInsJointSaleBean
import com.gartevio.shengdachexian1.base.bean.NoninsBeanJoin
import com.gartevio.shengdachexian1.base.response.ActualValueResponse
import com.gartevio.shengdachexian1.base.response.InsuranceConfigAppResponse
import com.gartevio.shengdachexian1.base.response.NonInsJointSaleConfigResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.bean.InsuranceExtraRule
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse
import com.gartevio.shengdachexian1.dialog.DialogCustomAmount
import com.gartevio.shengdachexian1.dialog.DialogNowEndDate
import com.gartevio.shengdachexian1.dialog.DialogSeat
import com.gartevio.shengdachexian1.dialog.DialogSelectTime
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuracneController
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceControl
import com.gartevio.shengdachexian1.fragment.order.isurance.NonInsuranceControl
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.InsuranceParamsUtil
import com.gartevio.shengdachexian1.utils.IntentUtil
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.utils.ToastDialogUtil
import com.gartevio.shengdachexian1.view.NoAlphaItemAnimator
import com.gartevio.shengdachexian1.view.RecyclerViewNoBugLinearLayoutManager
import com.gartevio.shengdachexian1.vm.OrderViewModel
import java.util.Date
import java.util.HashMap

/**
 * Implements InsuranceRecycleAdapter.InsuranceListener, so adapter rows call back with a position.
 * That position indexes the same `insurances` list the adapter was built on in
 * initInsuranceControl.
 */
class QuoteSelectInsuranceActivity : BaseMvvmActivity<ActivitySelectinstanceBinding, OrderViewModel>(), View.OnClickListener, InsuranceRecycleAdapter.InsuranceListener//提供给适配器的监听
{
    // Set from the config response in applyInsuranceConfig and passed to checkExtraRule in
    // validateInputs. It stays null until a successful config with at least one insurance arrives.
    var extraRules: List<InsuranceExtraRule>? = null
    // Built in initInsuranceControl once the config arrives. Every use null-checks it, so adapter
    // callbacks that fire before then only refresh the adapter.
    var insuranceControl: InsuranceControl? = null
    // Created only when the joint-sale config succeeds. While it is null, validateInputs skips the
    // non-vehicle time check and fillOrderDetails clears orderDetails.nonins.
    var nonInsuranceControl: NonInsuranceControl? = null//非车险
    // Comes from the intent. When it is non-empty, btnModify reads "下一步", btnPay is hidden, and
    // navigateToCustomerInfo picks the Supply variants of the customer-info screens.
    var detailSource = ""
    // Copied from companyInfo. A value of 1 shows the separate tax checkbox and lets tax be
    // unchecked while ci is chosen. Any other value makes setCiChecked force tax on together with
    // ci.
    var supportCiSolo = 0 //是否支持交强险单独投保
    // True makes handleActualValue use the fetched actual value and ignore the order's saved
    // damage amount. It is set by shouldResetDamageValue after the config arrives, and set to true
    // whenever the commercial start time changes.
    var timeChanged = false
    // Remembers which button started checkPolicyAndNavigate, so handleCheckPolicyResult can resume
    // the right path after the asynchronous check returns.
    var pendingButtonId = 0
    // Set to 1 only when companyInfo.isNewCarInstantInsurance is 1 and orderDetails.isNew is
    // non-zero. It controls whether the instant row is visible and whether instantChecked can
    // start as true.
    var newCarInstant = 0//新车即时险
    // Each of these time dialogs is rebuilt every time it is opened, so it always starts from the
    // current start or end value.
    var biStartDialog: DialogSelectTime? = null//商业险对话框
    var biEndDialog: DialogSelectTime? = null
    var ciStartDialog: DialogSelectTime? = null//交强险对话框
    var nonInsTimeDialog: DialogSelectTime? = null//非车险对话框
    // Built only once by initTaxDateDialog. Later openings reuse it with the date it was first
    // created with.
    var taxDateDialog: DialogNowEndDate? = null
    // Never null after initData, because a missing extra is replaced by an empty
    // OrderDetailsResponse. That is why the rest of the class dereferences it with !!.
    var orderDetails: OrderDetailsResponse? = null//订单信息
    var insuranceAdapter: InsuranceRecycleAdapter? = null//商业险适配器
    // Built only by showNonInsList and replaced on every call to it.
    var noninsAdapter: NoninsaRecycleAdapter? = null
    var modifyQuoteUtil: ModifyQuoteAgainUtil? = null
    // validateInputs blocks an insured damage row while this is false and offers to fetch the
    // value again. handleActualValue sets it to true on success.
    var actualValueFetched = false //车损实际价值是否获取成功
    // Taken from companyInfo and passed to initInsurance. inputCompleteListener checks the
    // per-controller changeCSX, not this field.
    var changeCSX = 0
    var nonInsJointSaleBeans: List<NonInsJointSaleBean>? = null //非车险配置
    // True when SpUtils holds a non-zero default start time. It lets initTimes and initNonInsTime
    // fill empty start times with tomorrow.
    var hasDefaultStartTime = false //是否设置了默认起保时间
    // Number of years added by getUpOrNextYear to derive an end time. It is also the upper bound
    // the commercial end-time dialog accepts.
    val yearSpan = 1 //投保年限
    // These six start/end strings are the source for the order's time fields. fillOrderDetails
    // copies them into orderDetails only when instantChecked is false.
    var biStartTime = ""//商业险开始时间
    var biEndTime = ""//结束时间
    var ciStartTime = ""//交强险起始时间
    var ciEndTime = ""//结束时间
    var nonStartTime = ""//非车-开始
    var nonEndTime = ""//结束
    // ciChecked, biChecked and taxChecked are private so they change only through setCiChecked,
    // setBiChecked and setTaxChecked. Those setters also keep the checkboxes, visibilities,
    // buttons and non-vehicle list in step.
    private var ciChecked = true//是否选择交强险
    private var biChecked = true//是否选择商业险
    private var taxChecked = true//是否选择车船税
    // When true, the ci and bi time rows are hidden, the time checks in validateInputs are
    // skipped, and fillOrderDetails writes empty policy times and sets newCarInstantInsurance to
    // 1.
    var instantChecked = true//是否是即时险

    // One list instance is passed both to insuranceControl.initInsurance and to
    // InsuranceRecycleAdapter. Changes made through its controllers therefore show after
    // notifyRecycleView.
    val insurances: MutableList<AppInsurance> = ArrayList()

    // All three launchers are registered while the activity is being constructed, since AndroidX
    // requires registration before the activity reaches STARTED. Each routes its result to the
    // matching on...Result method.
    var xlqLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? -> this.onMoneyDaysResult(result) }

    var deviceLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? -> this.onDeviceResult(result) }

    val chargingPileLauncher: ActivityResultLauncher<Intent> = registerForActivityResult<Intent, ActivityResult>(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? -> this.onChargingPileResult(result) }

    //起保时间未全部确定且设置了默认起保时间时，带入默认时间
    val defaultTimeNeeded: Boolean
        get() = (TextUtils.isEmpty(biStartTime) || TextUtils.isEmpty(ciStartTime)) && hasDefaultStartTime

    // Callback from DialogCustomAmount for a row's custom option. It stores the typed text through
    // inputValue, then runs refreshList, insuranceToutogehter and setInsuracneMpNum in the same
    // order as itemListener's insured branch. The adapter is refreshed last so the row shows every
    // change.
    private fun onCustomAmountInput(controller: InsuracneController, position: Int, text: String?) {
        controller.setShowExtruaItem(false)
        if (insuranceControl != null) {
            insuranceControl!!.inputValue(insurances[position], text)
            insuranceControl!!.refreshList(insurances)
            insuranceControl!!.insuranceToutogehter(position, insurances)
            insuranceControl!!.setInsuracneMpNum(insurances)
        }
        if (insuranceAdapter != null) {
            insuranceAdapter!!.notifyRecycleView()
        }
    }

    // Passed to checkNoninsInsurance in fillOrderDetails. fillOrderDetails later reads
    // orderDetails.nonins to decide whether the non-vehicle times are written into the order.
    private fun onNonInsListUpdated(res: List<NoninsBeanJoin>?) {
        orderDetails!!.nonins = res//添加投保的非车险
        L.d("nonJson", JsonUtil.jsonFromObject(orderDetails!!.nonins))
    }

    // Runs only for RESULT_OK with data present. The returned money and days are written into
    // every row whose controller has a code and insureSpecial 1, not only the row that opened the
    // screen. trimNull is applied to both extras.
    private fun onMoneyDaysResult(result: ActivityResult?) {
        if (result != null && result.data != null && result.resultCode == Activity.RESULT_OK) {
            for (appInsurance in insurances) {
                val mController = appInsurance.insuracneController

                if (mController != null && !TextUtils.isEmpty(mController.getmInsuranceCode())) {
                    if (mController.insureSpecial == 1) {
                        mController.moeny =
                            StringUtils.trimNull(result.data!!.getStringExtra(Contacts.intentMoney))
                        mController.days =
                            StringUtils.trimNull(result.data!!.getStringExtra(Contacts.intentDays))
                        if (insuranceAdapter != null) {
                            insuranceAdapter!!.notifyRecycleView()
                        }
                    }
                }
            }
        }
    }

    // Runs only for RESULT_OK with data present. It applies the device string to every
    // insureSpecial 2 row that has a code.
    private fun onDeviceResult(result: ActivityResult?) {
        if (result != null && result.data != null && result.resultCode == Activity.RESULT_OK) {
            val devices = StringUtils.trimNull(result.data!!.getStringExtra(Contacts.intentDevices))
            for (appInsurance in insurances) {
                val mController = appInsurance.insuracneController
                if (mController != null && !TextUtils.isEmpty(mController.getmInsuranceCode())) {
                    if (mController.insureSpecial == 2) {
                        // Example: the screen returns "无", so json becomes empty. validateInputs
                        // will then reject that row if it is insured.
                        if ("无" == devices) {
                            mController.json = ""
                        } else {
                            mController.json = devices
                        }
                        if (insuranceAdapter != null) {
                            insuranceAdapter!!.notifyRecycleView()
                        }
                        L.d("device------$devices")
                    }
                }
            }
        }
    }

    // Stores the returned pile list on the first controller with insureSpecial 6 and then stops.
    // buildInsuranceDetails later copies that list into orderDetails.
    private fun onChargingPileResult(result: ActivityResult?) {
        if (result != null && result.data != null) {
            val chargingPiles =
                result.data!!.getParcelableArrayListExtra<ChargingPileBean>(Contacts.intentChargingPiles)
            for (appInsurance in insurances) {
                val mController = appInsurance.insuracneController

                if (mController != null && mController.insureSpecial == 6) {
                    mController.chargingPiles = chargingPiles
                    if (insuranceAdapter != null) {
                        insuranceAdapter!!.notifyRecycleView()
                    }
                    break
                }
            }
        }
    }

    // Called when the user finishes typing an amount. An empty value, or a number outside the
    // controller's [min, max], is rejected and the row is left unchanged. Example: min 10000 and
    // max 200000 reject "5000".
    override fun inputCompleteListener(position: Int, value: String) {
        val mController = insurances[position].insuracneController
        if (TextUtils.isEmpty(value)) {
            T.showToast("请输入保额")
            return
        }
        if (value.toDouble() < mController.min || value.toDouble() > mController.max) {
            T.showToast("请输入正确的保额")
            return
        }
        hideSoftWindow()

        // Typing an amount marks the row as insured, using the "0" value that the 0/-1 convention
        // in touOrBuListener assigns to insured.
        mController.setCurrent(value.toDouble())
        mController.selectInsuranceName = ("投保")
        mController.selectInsuranceValue = ("0")
        mController.setShowExtruaItem(false)

        if (insuranceControl != null) {
            insuranceControl!!.refreshList(insurances)
        }
        // The row's own changeCSX flag decides whether setInsuracneMpNum runs after the list
        // refresh.
        if (mController.changeCSX == 1) {
            if (insuranceControl != null) {
                insuranceControl!!.setInsuracneMpNum(insurances)
            }
        }
        if (insuranceAdapter != null) {
            insuranceAdapter!!.notifyRecycleView()
        }
    }

    // Called when a row option is picked. The "自定义" option opens DialogCustomAmount and returns
    // before changing the selection, so the row keeps its old choice until onCustomAmountInput
    // runs.
    override fun itemListener(position: Int, value: InsuranceOption) {
        val mController = insurances[position].insuracneController

        if (value.name == "自定义") {
            DialogCustomAmount(
                this@QuoteSelectInsuranceActivity,
                { amount: String? ->
                    this.onCustomAmountInput(
                        mController,
                        position,
                        amount
                    )
                },
                insurances[position], value
            ).show()
            return
        }

        mController!!.selectInsuranceName = (value.name)
        mController.selectInsuranceValue = (value.value)

        mController.setShowExtruaItem(false)

        // "不投保" runs InsuranceConF before refreshList. Any other option runs refreshList, then
        // insuranceToutogehter and setInsuracneMpNum for that position.
        if (value.name == "不投保") {
            if (insuranceControl != null) {
                insuranceControl!!.InsuranceConF(position, insurances)
                insuranceControl!!.refreshList(insurances)
            }
        } else {
            if (insuranceControl != null) {
                insuranceControl!!.refreshList(insurances)
                insuranceControl!!.insuranceToutogehter(position, insurances)
                insuranceControl!!.setInsuracneMpNum(insurances)
            }
        }
        if (insuranceAdapter != null) {
            insuranceAdapter!!.notifyRecycleView()
        }
    }

    // Sends the company code and the row's current money and days so XLQActivity can show what is
    // already filled in. The answer comes back through xlqLauncher to onMoneyDaysResult.
    override fun jumpXlqListener(position: Int) {
        val mController = insurances[position].insuracneController
        val moeny = mController!!.moeny
        val days = mController.days
        val intent = Intent(this, XLQActivity::class.java)
        intent.putExtra(Contacts.intentCompanyCode, orderDetails!!.companyCode ?: "")
        intent.putExtra(Contacts.intentMoney, moeny ?: "")//已经填写的信息
        intent.putExtra(Contacts.intentDays, days ?: "")
        xlqLauncher.launch(intent)
    }

    // Sends the row's current device JSON, or "" when there is none. The edited value comes back
    // through deviceLauncher to onDeviceResult.
    override fun jumpXzSheBeiListener(position: Int) {
        val mController = insurances[position].insuracneController
        val json = mController!!.json
        val intent = Intent(this@QuoteSelectInsuranceActivity, DeviceManagementActivity::class.java)
        intent.putExtra(Contacts.intentDevices, json ?: "")//已经填写的信息
        deviceLauncher.launch(intent)
    }

    // Switches a row between "不投保" (value "-1") and insured (value "0"). Unlike itemListener,
    // neither branch calls setInsuracneMpNum.
    override fun touOrBuListener(position: Int, value: String) {
        val mController = insurances[position].insuracneController

        mController!!.selectInsuranceName = (value)
        if (value == "不投保") {
            mController.selectInsuranceValue = ("-1")//投保和不投保用0和-1表示

            mController.setShowExtruaItem(false)
            if (insuranceControl != null) {
                insuranceControl!!.InsuranceConF(position, insurances)
                insuranceControl!!.refreshList(insurances)
            }
        } else {
            mController.selectInsuranceValue = ("0")

            // insureSpecial 1 rows keep their extra item open when insured. This matches
            // accountListener, which also leaves insured insureSpecial 1 rows expanded.
            if (mController.insureSpecial != 1) {
                mController.setShowExtruaItem(false)
            }
            if (insuranceControl != null) {
                insuranceControl!!.refreshList(insurances)
                insuranceControl!!.insuranceToutogehter(position, insurances)
            }
        }
        if (insuranceAdapter != null) {
            insuranceAdapter!!.notifyRecycleView()
        }
    }

    // Dispatches on view id. btn_modify and btn_pay share the same pipeline: double-click guard,
    // validateInputs, fillOrderDetails, then checkPolicyAndNavigate. The first step that fails
    // stops the click.
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.rl_back) {
            handleOnBackPressedCallback()
        } else if (id == R.id.btn_modify) {
            if (ButtonUtils.isFastDoubleClick(R.id.btn_modify)) {
                return
            }
            if (!validateInputs()) {
                return
            }
            if (!fillOrderDetails()) {
                return
            }

            checkPolicyAndNavigate(R.id.btn_modify)
        } else if (id == R.id.btn_pay) {
            if (ButtonUtils.isFastDoubleClick(R.id.btn_pay)) {
                return
            }

            // Before paying, a missing vehicleKindCode sends the user to the car-info screen, and
            // nothing is validated or written.
            if (TextUtils.isEmpty(orderDetails!!.vehicleKindCode)) {
                IntentUtil.IntentToCarInfo(this@QuoteSelectInsuranceActivity, orderDetails, true)
                return
            }
            if (!validateInputs()) {
                return
            }
            if (!fillOrderDetails()) {
                return
            }

            checkPolicyAndNavigate(R.id.btn_pay)
        } else if (id == R.id.tv_JQTime) {
            showCiTimeDialog()
        } else if (id == R.id.tv_SYTime) {
            showBiStartTimeDialog()
        } else if (id == R.id.tv_SYTimeEnd) {
            // The end-time dialog compares against biStartTime, so it cannot open until a start
            // time exists.
            if (TextUtils.isEmpty(biStartTime)) {
                T.showToast("请选择商业险开始时间")
                return
            }
            showBiEndTimeDialog()
        } else if (id == R.id.tv_taxPaymentDate) {
            // The dialog is created once, but its click listener is set again on every tap. A
            // chosen date for which isPastNowDate returns true is rejected, which is the opposite
            // of the condition the policy start dialogs require.
            initTaxDateDialog()
            taxDateDialog!!.setWheelOnclickListener(View.OnClickListener { view ->
                if (DateUtils.isPastNowDate(
                        taxDateDialog!!.time,
                        "yyyy-MM-dd"
                    )
                ) {
                    T.showToast("完税凭证填发日期必须小于当前日期")
                    return@OnClickListener
                }
                viewBinding.llTaxPaymentRootView.tvTaxPaymentDate.text = taxDateDialog!!.time
                taxDateDialog!!.dismiss()
            })
            taxDateDialog!!.show()
        } else if (id == R.id.tv_taxPayType) {
            //选择缴税类型
            val dialog = DialogSeat(
                this@QuoteSelectInsuranceActivity,
                CityAndLogoUtils.getTaxPayTypeList(),
                "请选择缴税类型",
                viewBinding.llPayTaxRootView.tvTaxPayType.text.toString()
            )
            // The visible text is the service name, while the tag holds serviceCode.
            // fillOrderDetails reads the tag as a String for taxType.
            dialog.setOnItemClickListener { bean ->
                viewBinding.llPayTaxRootView.tvTaxPayType.setText(bean.serviceName)
                viewBinding.llPayTaxRootView.tvTaxPayType.setTag(bean.serviceCode)
            }
            dialog.show()
        } else if (id == R.id.cb_SYToubao) {//商业险
            // Each checkbox has already toggled when onClick runs, so its new state is passed to
            // the setter, which updates the dependent views.
            setBiChecked(viewBinding.cbSYToubao.isChecked)
        } else if (id == R.id.cb_JQtoubao) {//交强险
            setCiChecked(viewBinding.cbJQtoubao.isChecked)
        } else if (id == R.id.cb_Tax) {//车船税
            setTaxChecked(viewBinding.cbTax.isChecked)
        } else if (id == R.id.cb_instant) {//即时险
            // Re-applying the current ci and bi states is needed because their time rows depend on
            // instantChecked. Both setters also call refreshNonInsList, which rebuilds
            // noninsAdapter with the new flag before setInstant is called on it.
            instantChecked = viewBinding.cbInstant.isChecked
            setCiChecked(ciChecked)
            setBiChecked(biChecked)

            if (noninsAdapter != null) {
                noninsAdapter!!.setInstant(instantChecked)
            }
        } else if (id == R.id.tv_instant) {//即时险解释
            // The button listener expects the clicked view's tag to hold the Dialog it dismisses.
            // The same pattern appears in every DialogTool call in this class.
            DialogTool.createOneBtnErrorStyleTwo(
                this,
                2,
                "提示",
                UIUtils.getString(com.example.common.R.string.instant_hint),
                Gravity.START,
                com.example.common.R.color.c_222222,
                "确定",
                { view: View -> (view.tag as Dialog).dismiss() }
            )
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivitySelectinstanceBinding {
        return ActivitySelectinstanceBinding.inflate(layoutInflater)
    }

    // Scoped to this activity through ViewModelProvider(this), so the view model outlives
    // configuration changes.
    override fun createViewModel(): OrderViewModel {
        return ViewModelProvider(this).get(OrderViewModel::class.java)
    }

    // Nested scrolling is turned off on both lists because they sit inside scrollView. initData
    // runs before the click listeners are bound.
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.recyInsurance.setNestedScrollingEnabled(false)
        viewBinding.recyNoninsale.setNestedScrollingEnabled(false)

        initData()
        bindClickListeners()
    }

    // Order matters here. The company flags must be set before initInstantView, initTaxInfo and
    // setCiChecked read them, hasDefaultStartTime must be set before initTimes and initNonInsTime,
    // and initTypeSelection must run before initTaxInfo, which may show llTax again.
    private fun initData() {
        initScrollView()

        //数据初始化
        if (intent != null) {
            // Overwrites the orderDetails field directly, so any later null check sees exactly
            // what the intent held.
            orderDetails = intent.getParcelableExtra(Contacts.detailResponse)
            detailSource = StringUtils.trimNull(intent.getStringExtra(Contacts.detailSource))
        }

        if (orderDetails == null) {
            orderDetails = OrderDetailsResponse()
        }

        viewBinding.instanceTitle.setCenterText(String.format("%s-%s", orderDetails!!.licenseNo, orderDetails!!.company))
        if (orderDetails!!.companyInfo != null) {
            supportCiSolo = orderDetails!!.companyInfo.isSupportCiSolo
            changeCSX = orderDetails!!.companyInfo.changeCSX
            // Example: a company flag of 1 with isNew 1 gives 1. The same flag with isNew 0 gives
            // 0. Without companyInfo the value stays 0.
            newCarInstant = if ((orderDetails!!.companyInfo.isNewCarInstantInsurance == 1 && orderDetails!!.isNew != 0)
            ) 1
            else 0
        }
        hasDefaultStartTime =
            (SpUtils.getInstance().defaultStartTime != 0)

        if (!TextUtils.isEmpty(detailSource)) {
            viewBinding.btnModify.setText("下一步")
            viewBinding.btnPay.visibility = View.GONE
        } else {
            // Without a detail source, btnModify only loses its state-list animator and keeps its
            // layout text.
            viewBinding.btnModify.setStateListAnimator(null)
        }
        initInstantView()
        initTimes()
        initTypeSelection()
        initTaxInfo()
        initTaxPayment()
        initTaxPayType()
        initNonInsTime()

        // Both requests are sent after delayTime(200). A price-comparison order never requests the
        // joint-sale list, so nonInsuranceControl stays null and the non-vehicle list stays
        // hidden.
        delayTime(200) {
            requestInsuranceNest()
            if (!orderDetails!!.isPriceComparison) {
                requestJoinSaleList()
            }
        }
    }

    /**
     * 真实的车损值
     */
    fun requestActualValue() {
        // Builds the body for the vehicle actual-value request. When no commercial start time is
        // chosen yet, the body uses getNextDay(today, "1") instead. It is called after the config
        // arrives, after the start time changes, and from both retry dialogs. The answer arrives
        // in handleActualValue.
        val body = JsonObject()
        body.addProperty("token", SpUtils.getInstance().token) //Token
        body.addProperty("company", orderDetails!!.companyCode) //公司代码
        body.addProperty("licenseNo", orderDetails!!.licenseNo) //车牌号
        body.addProperty("carKindCode", orderDetails!!.carKindCode) //车辆类型
        body.addProperty("carUsedType", orderDetails!!.carUsedType) //车辆用途
        body.addProperty("enrollDate", orderDetails!!.enrollDate) //初登日期
        body.addProperty("modelCode", orderDetails!!.modelCode) //车型代码
        body.addProperty(
            "biStartTime",
            if (TextUtils.isEmpty(biStartTime)) DateUtils.getNextDay(
                DateUtils.getStringDateShort(),
                "1"
            ) else biStartTime
        ) //商业险起保时间
        body.addProperty("vehicleSeat", orderDetails!!.vehicleSeat) //座位数
        body.addProperty("insAccount", orderDetails!!.insAccount)
        body.addProperty("order", orderDetails!!.order) //订单号
        body.addProperty("energyType", orderDetails!!.energyType) //燃料类型
        body.addProperty("energyFlag", orderDetails!!.energyFlag) //能源标识
        viewModel.actualValue(body)
    }

    // The config observer's loading callback only ever turns the dialog on. On success it stays up
    // while requestActualValue runs, whose observer toggles it. The error and empty paths in
    // applyInsuranceConfig hide it themselves.
    override fun addLiveDataObserver() {
        //保险配置
        viewModel.getInsuranceConfigAppResponseMutableResourceLiveData()!!.observe(
            this,
            { res: InsuranceConfigAppResponse -> applyInsuranceConfig(res) },
            { e: ApiException ->
                this.setLoadingDialogVisible(false)
                T.showToast(e)
            },
            { show: Boolean ->
                if (show) {
                    this.setLoadingDialogVisible(true)
                }
            })

        // A failed request sets actualValueFetched to false, so the next validateInputs offers a
        // retry.
        viewModel.getActualValueResponseMutableResourceLiveData()!!.observe(
            this,
            { res: ActualValueResponse -> handleActualValue(res) },
            { e: ApiException ->
                T.showToast(e)
                actualValueFetched = false
            },
            { show: Boolean -> this.setLoadingDialogVisible(show) })

        viewModel.getNonInsJointSaleConfigResponseMutableResourceLiveData()!!.observe(
            this,
            { res: NonInsJointSaleConfigResponse -> handleNonInsConfig(res) },
            { e: ApiException -> T.showToast(e) },
            { show: Boolean -> this.setLoadingDialogVisible(show) })

        viewModel.getCheckPolicyResponseMutableResourceLiveData()!!.observe(
            this,
            { res: APIResponse -> handleCheckPolicyResult(res) },
            { e: ApiException -> T.showToast(e) },
            { show: Boolean -> this.setLoadingDialogVisible(show) })
        //初始化投保检查工具
        modifyQuoteUtil = ModifyQuoteAgainUtil(
            this,
            this,
            viewModel,
            object : ModifyQuoteAgainUtil.OnQuoteListener {
                override fun isCompareRepeatActivityCallBack(res: OrderDetailsResponse) {
                }

                override fun isRepeatActivityCallBack(res: SubmitOrderResponse) {
                }

                override fun checkDriverNameCallBack(res: SubmitOrderResponse) {
                }

                override fun processDialogForCheckCodeAndSuggestModel(
                    orderCode: String, processImages: ProcessImages, dialog: Dialog
                ) {
                    if (dialog.isShowing) {
                        val bitmap = ScreenShot.takeDialogScreenShot(
                            this@QuoteSelectInsuranceActivity, dialog,
                            Gravity.CENTER
                        )

                        OperationProcessImage.newBuilder()
                            .orderNo(orderCode)
                            .screenshotTime(System.currentTimeMillis())
                            .processImages(processImages)
                            .build()
                            .processView(bitmap)
                    }
                }
            }, null
        )
    }

    /**
     * 保险配置结果
     */
    private fun applyInsuranceConfig(res: InsuranceConfigAppResponse) {
        // Only a successful response with at least one insurance builds the list. The local
        // `insurances` shadows the field. shouldResetDamageValue runs after initInsuranceControl
        // because it scans the field list, which is built during that call.
        if (res.isSuccess) {
            if (res.getInsurances() != null && res.getInsurances()!!.size > 0) {
                this.extraRules = res.getExtraRules()
                val insurances = res.getInsurances()
                initInsuranceControl(insurances)
                timeChanged = shouldResetDamageValue()
                requestActualValue()
                return
            }
            // A successful response with no insurances leaves the list unbuilt. It only hides the
            // loading dialog, and no message is shown.
            this.setLoadingDialogVisible(false)
            return
        }
        this.setLoadingDialogVisible(false)
        T.showToast(res.getDesc())
    }

    /**
     * 车损实际价值结果
     */
    fun handleActualValue(res: ActualValueResponse) {
        // For each damage row (insureSpecial 3), a changed time always takes the fetched actual
        // value. Otherwise a positive default amount wins. Example: default 150000 and actual
        // 120000 give 150000. A default of -1, meaning the row was not in the order, gives 120000.
        if (res.isSuccess) {
            actualValueFetched = true

            for (appInsurance in insurances) {
                val mController = appInsurance.insuracneController
                if (mController != null && !TextUtils.isEmpty(mController.getmInsuranceCode()) && mController.insureSpecial == 3) {
                    if (this.timeChanged) {
                        mController.setCurrent(res.getActualValue())
                    } else {
                        mController.setCurrent(if ((appInsurance.getDefaultAmount() <= 0.0)) res.getActualValue() else appInsurance.getDefaultAmount())
                    }
                    // The response's lower and upper limits become the bounds checked by
                    // inputCompleteListener and validateInputs.
                    mController.min = res.getLowerLimit()
                    mController.max = res.getUpperLimit()
                    if (insuranceControl != null) {
                        insuranceControl!!.setInsuracneMpNum(insurances)
                    }
                    if (insuranceAdapter != null) {
                        insuranceAdapter!!.notifyRecycleView()
                    }
                }
            }
            return
        }
        // On failure the existing amounts are left as they are, and a dialog lets the user fetch
        // the value again right away.
        actualValueFetched = false //获取失败，点击下一步时提示并可重试

        DialogTool.createTwoButErrorStyleOne(
            this@QuoteSelectInsuranceActivity,
            4,
            "hint",
            false,
            res.getDesc(),
            "取消",
            "重新获取",
            { view: View ->
                (view.tag as Dialog).dismiss()
            },
            { view: View ->
                requestActualValue() //重新获取车损值
                (view.tag as Dialog).dismiss()
            })
    }

    // A new NonInsuranceControl is created on each successful response. Defaults are applied to
    // the beans before refreshNonInsList, so the adapter shows the order's saved choices. A failed
    // response changes nothing.
    fun handleNonInsConfig(res: NonInsJointSaleConfigResponse) {
        if (res.isSuccess) {
            nonInsuranceControl = NonInsuranceControl()
            nonInsJointSaleBeans = res.getNonInsJointSaleBean()

            initNonInsDefaults()//非车险默认数据
            refreshNonInsList()
        }
    }

    /**
     * 点击下一步/提交投保之前查询版本
     *
     * @param butRsId
     */
    fun checkPolicyAndNavigate(butRsId: Int) {
        captureProcessImage()

        pendingButtonId = butRsId

        if (orderDetails!!.isPriceComparison) {
            navigateToCustomerInfo(butRsId)
            return
        }
        val insugaranceVersionCheck = HashMap<String, Any?>()
        insugaranceVersionCheck["token"] = SpUtils.getInstance().token
        insugaranceVersionCheck["company"] = orderDetails!!.companyCode ?: ""
        insugaranceVersionCheck["city"] = orderDetails!!.city
        insugaranceVersionCheck["modelCode"] = orderDetails!!.modelCode ?: ""
        insugaranceVersionCheck["biInsurances"] = orderDetails!!.insurances
        insugaranceVersionCheck["licenseNo"] = orderDetails!!.licenseNo ?: ""
        insugaranceVersionCheck["vin"] = orderDetails!!.vin ?: ""
        insugaranceVersionCheck["engine"] = orderDetails!!.engine ?: ""
        insugaranceVersionCheck["carKindCode"] = orderDetails!!.carKindCode ?: ""
        insugaranceVersionCheck["carUsedType"] = orderDetails!!.carUsedType ?: ""
        insugaranceVersionCheck["enrollDate"] = orderDetails!!.enrollDate ?: ""
        insugaranceVersionCheck["brandName"] = orderDetails!!.branName ?: ""
        insugaranceVersionCheck["vehicleSeat"] = orderDetails!!.vehicleSeat
        insugaranceVersionCheck["exhaustScale"] = orderDetails!!.exhaustScale
        insugaranceVersionCheck["type"] = orderDetails!!.type
        insugaranceVersionCheck["insAccount"] = orderDetails!!.insAccount
        insugaranceVersionCheck["order"] = orderDetails!!.order
        insugaranceVersionCheck["vehicleKindCode"] = orderDetails!!.vehicleKindCode
        insugaranceVersionCheck["wholeWeight"] = orderDetails!!.wholeWeight
        insugaranceVersionCheck["haulage"] = orderDetails!!.haulage
        insugaranceVersionCheck["tonCount"] = orderDetails!!.tonCount
        insugaranceVersionCheck["ciStartTime"] = orderDetails!!.ciStartTime ?: ""
        insugaranceVersionCheck["ciEndTime"] = orderDetails!!.ciEndTime ?: ""
        insugaranceVersionCheck["biStartTime"] = orderDetails!!.biStartTime ?: ""
        insugaranceVersionCheck["biEndTime"] = orderDetails!!.biEndTime ?: ""
        insugaranceVersionCheck["chargingPiles"] = orderDetails!!.chargingPiles
        insugaranceVersionCheck["energyType"] = orderDetails!!.energyType
        insugaranceVersionCheck["energyFlag"] = orderDetails!!.energyFlag

        // The response reaches handleCheckPolicyResult. Only success continues to
        // navigateToCustomerInfo with pendingButtonId.
        viewModel.checkPolicy(insugaranceVersionCheck)
    }

    /**
     * 根据点击的按钮跳客户信息或重新报价
     *
     * @param butRsId
     */
    fun navigateToCustomerInfo(butRsId: Int) {
        if (butRsId == R.id.btn_modify) {
            hideWaitDialog()
            val intent: Intent
            if (!TextUtils.isEmpty(detailSource)) {
                intent = if (InsuranceConfig.isBeiJing(SpUtils.getInstance().city)) {
                    Intent(this@QuoteSelectInsuranceActivity, CustomerInfoSupplySpecialActivity::class.java)
                } else {
                    Intent(this@QuoteSelectInsuranceActivity, CustomerInfoSupplyNormalActivity::class.java)
                }
            } else {
                intent = if (InsuranceConfig.isBeiJing(SpUtils.getInstance().city)) {
                    Intent(this@QuoteSelectInsuranceActivity, CustomerInfoSpecialActivity::class.java)
                } else {
                    Intent(this@QuoteSelectInsuranceActivity, CustomerInfoNormalActivity::class.java)
                }
            }
            intent.putExtra(Contacts.detailResponse, orderDetails)
            startActivity(intent)
        } else if (butRsId == R.id.btn_pay) {
            submitQuote()
        }
    }

    /**
     * 重新报价
     */
    private fun submitQuote() {
        if (modifyQuoteUtil != null) {
            modifyQuoteUtil!!.setResponse(orderDetails)
            modifyQuoteUtil!!.setCheckDriverName(false)
            modifyQuoteUtil!!.setRepeatActivity(false)
            modifyQuoteUtil!!.quoteAgain()
        }
    }

    // When checkInsrance allows it, the tapped row shows or hides its extra item. Every other row
    // is collapsed, except rows sharing its code and insured insureSpecial 1 rows. All non-vehicle
    // beans are then collapsed too.
    override fun accountListener(position: Int, show: Boolean) {
        //保额

        if (insuranceControl != null) {
            if (insuranceControl!!.checkInsrance(position, insurances))
            {
                val mController = insurances[position].insuracneController

                mController!!.setShowExtruaItem(show)

                for (appInsurance in insurances) {
                    val miController = appInsurance.insuracneController ?: continue

                    if (miController.getmInsuranceCode() == mController.getmInsuranceCode()) {
                        continue
                    }
                    if ((miController.insureSpecial == 1 && miController.selectInsuranceName == "投保")) continue

                    miController.setShowExtruaItem(false)
                }
                if (insuranceAdapter != null) {
                    insuranceAdapter!!.notifyRecycleView()
                }
            }
        }

        if (noninsAdapter != null) {
            // noninsAdapter is built only through refreshNonInsList, which requires a non-empty
            // nonInsJointSaleBeans, so the list is non-null here.
            for (bean in nonInsJointSaleBeans!!) {
                bean.setShowItem(false)
            }
            noninsAdapter!!.notifyRecycleView()
        }
    }

    // A non-empty pile list is copied into a new ArrayList, so the edit screen works on its own
    // list. An empty or missing list is sent as null. The edited list returns to
    // onChargingPileResult.
    override fun addChargingPileInfo(data: AppInsurance) {//充电桩信息
        val piles = if (data.insuracneController != null && data.insuracneController.chargingPiles != null && !data.insuracneController.chargingPiles.isEmpty()) {
            ArrayList(data.insuracneController.chargingPiles)
        } else {
            null
        }
        val intent = Intent(this@QuoteSelectInsuranceActivity, ChargingPileManagementActivity::class.java)
        intent.putParcelableArrayListExtra(Contacts.intentChargingPiles, piles)
        chargingPileLauncher.launch(intent)
    }

    /**
     * 截取投保界面图
     */
    private fun captureProcessImage() {
        val list: MutableList<ViewToBitmapBean> = ArrayList()
        list.add(ViewToBitmapBean(viewBinding.instanceTitle))
        val bean = ViewToBitmapBean(viewBinding.scrollView)
            .setColor(UIUtils.getColor(com.example.common.R.color.c_F4F4F4))
        list.add(bean)

        OperationProcessImage.newBuilder()
            .orderNo(orderDetails!!.order)
            .screenshotTime(System.currentTimeMillis())
            .processImages(ProcessImages.CHOOSE_INSUARNCE)
            .build()
            .processView(list)
    }

    // The scroll view takes focus before its children, and a touch requests focus to it. The
    // listener returns false, so the touch still scrolls.
    fun initScrollView() {
        viewBinding.scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS)
        viewBinding.scrollView.setFocusable(true)
        viewBinding.scrollView.setFocusableInTouchMode(true)
        viewBinding.scrollView.setOnTouchListener { v, _ ->
            v.requestFocusFromTouch()
            false
        }
    }

    // instantChecked starts true only when instant insurance is offered (newCarInstant 1) and the
    // order already has newCarInstantInsurance 1. Example: offered but the order flag is 0, so the
    // row is visible and unchecked.
    fun initInstantView() {
        viewBinding.rlInstant.setVisibility(if (newCarInstant == 1) View.VISIBLE else View.GONE)

        instantChecked =
            newCarInstant == 1 && orderDetails!!.newCarInstantInsurance == 1// true时即时险 false普通

        viewBinding.cbInstant.setChecked(instantChecked)
    }

    // Commercial times come from the order when both are set. Otherwise, if a previous end exists,
    // the start is that end when isPastNowDay returns true for it, or tomorrow if not, and the end
    // is start plus yearSpan years. Compulsory times follow the same rules. Defaults then fill
    // whatever is still empty.
    fun initTimes() {
        //商业险
        if (!TextUtils.isEmpty(orderDetails!!.biStartTime) && !TextUtils.isEmpty(orderDetails!!.biEndTime)) {
            biStartTime = orderDetails!!.biStartTime
            biEndTime = orderDetails!!.biEndTime

            refreshBiTimeText()
        } else {
            if (!TextUtils.isEmpty(orderDetails!!.lastBiEndTime)) {//有过商业险
                biStartTime = if (DateUtils.isPastNowDay(orderDetails!!.lastBiEndTime)) {
                    orderDetails!!.lastBiEndTime
                } else {
                    DateUtils.getNextDay(DateUtils.getStringDateShort(), "1")
                }

                biEndTime = DateUtils.getUpOrNextYear(biStartTime, yearSpan)

                refreshBiTimeText()
            }
        }

        //交强险
        if (!TextUtils.isEmpty(orderDetails!!.ciStartTime) && !TextUtils.isEmpty(orderDetails!!.ciEndTime)) {
            ciStartTime = orderDetails!!.ciStartTime
            ciEndTime = orderDetails!!.ciEndTime

            viewBinding.tvJQTime.setText(
                String.format("起始：%s\n结束：%s",
                    DateUtils.strToDateToChstr(ciStartTime),
                    DateUtils.strToDateToChstr(ciEndTime))
            )
        } else {
            if (!TextUtils.isEmpty(orderDetails!!.lastCiEndTime)) { //有过交强险
                ciStartTime = if (DateUtils.isPastNowDay(orderDetails!!.lastCiEndTime)) {
                    orderDetails!!.lastCiEndTime
                } else {
                    DateUtils.getNextDay(DateUtils.getStringDateShort(), "1")
                }

                ciEndTime = DateUtils.getUpOrNextYear(ciStartTime, yearSpan)

                viewBinding.tvJQTime.setText(
                    String.format("起始：%s\n结束：%s",
                        DateUtils.strToDateToChstr(ciStartTime),
                        DateUtils.strToDateToChstr(ciEndTime))
                )
            }
        }
        // Runs only when a start time is still empty and a default start exists.
        if (defaultTimeNeeded) {
            initDefaultTimes()
        }
        // The dots are computed here from the time texts set above.
        refreshTimeDots()
    }

    /**
     * 是否勾选了车损险
     *
     * @return
     */
    fun hasBiInsuranceSelected(): Boolean {
        for (appInsurance in insurances) {
            val mController = appInsurance.insuracneController
            if (mController != null && !TextUtils.isEmpty(mController.getmInsuranceCode()) && mController.insureSpecial == 3 &&
                mController.selectInsuranceName == "投保"
            ) {
                return true
            }
        }
        return false
    }

    /**默认次日起保**/
    fun initDefaultTimes() {
        if (TextUtils.isEmpty(biStartTime)) {
            biStartTime = DateUtils.getNextDay(
                DateUtils.getStringDateShort(),
                "1"
            )
            biEndTime = DateUtils.getUpOrNextYear(biStartTime, yearSpan)
            refreshBiTimeText()
        }

        if (TextUtils.isEmpty(ciStartTime)) {
            ciStartTime = DateUtils.getNextDay(
                DateUtils.getStringDateShort(),
                "1"
            )
            ciEndTime = DateUtils.getUpOrNextYear(ciStartTime, yearSpan)
            viewBinding.tvJQTime.setText(
                String.format("起始：%s\n结束：%s",
                    DateUtils.strToDateToChstr(ciStartTime),
                    DateUtils.strToDateToChstr(ciEndTime))
            )
        }
    }

    /**
     * 车损险保额是否直接采用实际价值
     *
     * @return
     */
    fun shouldResetDamageValue(): Boolean {
        if (orderDetails!!.resetVehicleDamageValueByCarInfo != 1 && biChecked && hasBiInsuranceSelected()) {
            return false
        }
        return true
    }

    // Resets llTax and the combined title first. Type 1 chooses ci and tax, type 2 chooses bi
    // only, and type 3 chooses all three. Any other type calls no setter, so the three flags keep
    // their initial true.
    fun initTypeSelection() {
        viewBinding.llTax.setVisibility(View.GONE)
        viewBinding.tvTitleCi.setText("交强险+车船税")
        when (orderDetails!!.type) {
            1 -> {
                setCiChecked(true)
                setTaxChecked(true)
                setBiChecked(false)
            }

            2 -> {
                setCiChecked(false)
                setTaxChecked(false)
                setBiChecked(true)
            }

            3 -> {
                setCiChecked(true)
                setTaxChecked(true)
                setBiChecked(true)
            }
        }
    }

    // Only for companies with supportCiSolo 1: shows the separate tax option and retitles the
    // section. When ci is chosen, tax follows the order's isBuyTax == 1.
    fun initTaxInfo() {
        if (supportCiSolo == 1) {
            viewBinding.llTax.setVisibility(View.VISIBLE)
            viewBinding.tvTitleCi.setText("交强险")
            if (ciChecked) {
                setTaxChecked(orderDetails!!.isBuyTax == 1)
            }
        }
    }

    // Order times are used only when both are present. If both fields are still empty and a
    // default start exists, they become tomorrow and yearSpan years later.
    fun initNonInsTime() {
        if (!TextUtils.isEmpty(orderDetails!!.nonStartTime) && !TextUtils.isEmpty(orderDetails!!.nonEndTime)) {
            nonStartTime = orderDetails!!.nonStartTime
            nonEndTime = orderDetails!!.nonEndTime
        }
        if (StringUtils.isEmpty(nonStartTime) && StringUtils.isEmpty(nonEndTime)) {
            //没有非车险时间
            if (hasDefaultStartTime) {
                nonStartTime = DateUtils.getNextDay(DateUtils.getStringDateShort(), "1")
                nonEndTime = DateUtils.getUpOrNextYear(nonStartTime, yearSpan)
            }
        }
    }

    // Turns each row that has a code and whose value is not "-1" into an InstanceDetails. premium
    // and amount start at "0" and modelCode at "". The row's dataType and insureSpecial decide
    // which field carries its data. As a side effect, it also writes the charging piles into
    // orderDetails.
    fun buildInsuranceDetails(): List<InstanceDetails> {
        val insuranceList = ArrayList<InstanceDetails>()
        for (appInsurance in insurances) {
            val mController = appInsurance.insuracneController
            var details: InstanceDetails

            if (mController != null && !TextUtils.isEmpty(mController.getmInsuranceCode())) {
                if (!(mController.selectInsuranceValue == "-1")) {  //判断是否勾选

                    details = InstanceDetails()
                    details.premium = "0"
                    details.amount = "0"
                    details.insCode = mController.getmInsuranceCode()
                    details.insName = mController.getmInsuranceName()
                    details.modelCode = ""


                    if (!TextUtils.isEmpty(appInsurance.dataType) && appInsurance.dataType == "BOOLEAN") {//是否型

                        // The repair-period row stores its day and money as JSON in modelCode, and
                        // the device row stores its JSON directly.
                        if (mController.insureSpecial == 1) {//修理期补偿
                            val detail = BuChangXianDetail()
                            detail.day = mController.days
                            detail.money = (mController.moeny)
                            details.modelCode = JsonUtil.jsonFromObject(detail)
                        } else if (mController.insureSpecial == 2) {//设备险
                            details.modelCode = mController.json
                        } else if (mController.insureSpecial == 3) {//车损的amount字段
                            // The damage row's amount is current formatted by
                            // NumberUtil.getForMatDoubleTwo.
                            details.amount = NumberUtil.getForMatDoubleTwo(mController.current)
                        } else { //普通是否险

                            // A plain yes/no row with computeIns takes its amount from the insured
                            // row with that code. If several rows match, the last one wins. With
                            // no match, the amount stays "0".
                            if (!TextUtils.isEmpty(appInsurance.computeIns)) {
                                for (linkedInsurance in insurances) {
                                    val mLinkController = linkedInsurance.insuracneController

                                    if (mLinkController != null && !TextUtils.isEmpty(mLinkController.getmInsuranceCode())) {
                                        if (mLinkController.getmInsuranceCode() ==
                                            appInsurance.computeIns && mLinkController.selectInsuranceValue != "-1"
                                        ) {
                                            details.amount = (mLinkController.selectInsuranceValue)
                                        }
                                    }
                                }
                            }
                        }
                    } else if (!TextUtils.isEmpty(appInsurance.dataType) && appInsurance.dataType == "OPTION") {//选项型

                        // Scope 1 sends the chosen value as amount. Scope 2 sends it as modelCode
                        // and sets amount to sumValue only when computeIns is set. Other scopes
                        // keep the "0" defaults.
                        if (appInsurance.optionScope == 1) {
                            details.amount = (mController.selectInsuranceValue)
                        } else if (appInsurance.optionScope == 2) {
                            if (!TextUtils.isEmpty(appInsurance.computeIns)) {
                                details.amount = (mController.sumValue)
                            }
                            details.modelCode = (mController.selectInsuranceValue)
                        }
                    }
                    insuranceList.add(details)
                }
            }
        }
        // The first insureSpecial 6 row sets the order's charging piles whether or not it is
        // selected. With no such row, the piles are cleared to null.
        for (appInsurance in insurances) {
            val mController = appInsurance.insuracneController
            if (mController != null && mController.insureSpecial == 6) {//充电桩
                orderDetails!!.setChargingPiles(mController.chargingPiles)
                return insuranceList
            }
        }
        orderDetails!!.setChargingPiles(null)
        return insuranceList
    }

    // Reverses buildInsuranceDetails. It reads the order's insurances, excluding codes ending in
    // "_MP", into each row's defaults. If allNotInDefaultInsurance returns true, the defaults are
    // left alone. It is called from the initInsurance callback only when the order has insurances.
    fun applyInsuranceDetails() {
        //订单中已有的险种(不含_MP)
        val allDetailsInsurance: MutableList<InstanceDetails> =
            ArrayList()
        for (insCopy in orderDetails!!.insurances) {
            if (!TextUtils.isEmpty(insCopy.insCode) && !insCopy.insCode.endsWith("_MP")) {
                allDetailsInsurance.add(insCopy)
            }
        }
        if (insuranceControl != null) {
            if (insuranceControl!!.allNotInDefaultInsurance(allDetailsInsurance, insurances)) {
                return
            }
        }
        for (appInsurance in insurances) {
            val mController = appInsurance.insuracneController
            if (mController != null && !TextUtils.isEmpty(mController.getmInsuranceCode())) {

                var isChecked = false

                for (details in allDetailsInsurance) {
                    if (!TextUtils.isEmpty(details.insCode) && mController.getmInsuranceCode() == details.insCode) {
                        isChecked = true

                        //是否型
                        if (!TextUtils.isEmpty(appInsurance.dataType) && appInsurance.dataType == "BOOLEAN") {
                            // BOOLEAN rows: an amount present gives the damage row its own amount
                            // and every other row 0.0. A missing amount gives -1.0, which
                            // handleActualValue treats as no default.
                            if (!TextUtils.isEmpty(details.amount)) {
                                if (mController.insureSpecial == 3) {//车损险
                                    appInsurance.setDefaultAmount(details.amount.toDouble())
                                } else {
                                    appInsurance.setDefaultAmount(0.0)
                                }
                            } else {
                                appInsurance.setDefaultAmount(-1.0)
                            }
                            // Repair-period and device rows also keep their saved modelCode. It is
                            // null when the saved modelCode is empty.
                            if (mController.insureSpecial == 1 || mController.insureSpecial == 2) {//修理期补偿险 设备险
                                if (!TextUtils.isEmpty((details.modelCode))) {
                                    appInsurance.setDefaultModelCode(details.modelCode)
                                } else {
                                    appInsurance.setDefaultModelCode(null)
                                }

                            }

                            //选项型
                        } else if (!TextUtils.isEmpty(appInsurance.dataType) && appInsurance.dataType == "OPTION") {

                            // OPTION rows: scope 1 stores the amount, or -1.0 when missing. Scope
                            // 2 stores the modelCode, or "-1" when missing.
                            if (appInsurance.optionScope == 1) {
                                if (!TextUtils.isEmpty(details.amount)) {
                                    appInsurance.setDefaultAmount(details.amount.toDouble())
                                } else {
                                    appInsurance.setDefaultAmount(-1.0)
                                }
                            } else if (appInsurance.optionScope == 2) {
                                if (!TextUtils.isEmpty(details.modelCode)) {
                                    appInsurance.setDefaultModelCode(details.modelCode)
                                } else {
                                    appInsurance.setDefaultModelCode("-1")
                                }

                            }
                        }
                        break
                    }
                }


                //订单中没有该险种 等同于不投保
                if (!isChecked) {
                    appInsurance.setDefaultModelCode("-1")

                    appInsurance.setDefaultAmount(-1.0)
                }
            }
        }
    }

    // Filters the non-vehicle beans by which covers are chosen. Ci only keeps types 1 and 4, bi
    // only keeps types 2 and 4, and both keep all. Example: with ci only and types 1, 2, 3, 4, the
    // list shows types 1 and 4. With neither chosen, or an empty result, the list is hidden.
    fun refreshNonInsList() {
        if (nonInsJointSaleBeans != null && nonInsJointSaleBeans!!.isNotEmpty()) {
            if (!ciChecked && !biChecked) {
                viewBinding.recyNoninsale.setVisibility(View.GONE)
            } else {
                val nonInsJointSaleADs1: MutableList<NonInsJointSaleBean> =
                    ArrayList()
                for (bean in nonInsJointSaleBeans!!) {
                    // Every bean looked at is collapsed, including those filtered out.
                    bean.setShowItem(false)
                    if (ciChecked && !biChecked) {//只选交强险
                        if (bean.type == 1 || bean.type == 4) {
                            nonInsJointSaleADs1.add(bean)
                        }
                    }
                    if (!ciChecked && biChecked) {//只选商业险
                        if (bean.type == 2 || bean.type == 4) {
                            nonInsJointSaleADs1.add(bean)
                        }
                    }
                    if (ciChecked && biChecked) {//全选 都显示
                        nonInsJointSaleADs1.add(bean)
                    }
                }
                if (nonInsJointSaleADs1.size == 0) {
                    viewBinding.recyNoninsale.setVisibility(View.GONE)
                    return
                }
                /**  刷新数据  */
                showNonInsList(nonInsJointSaleADs1)
            }
        } else {
            viewBinding.recyNoninsale.setVisibility(View.GONE)
        }
    }

    /**
     * 展示非车险列表
     *
     * @param list
     */
    fun showNonInsList(list: List<NonInsJointSaleBean>) {
        viewBinding.recyNoninsale.setVisibility(View.VISIBLE)
        val manager =
            RecyclerViewNoBugLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.recyNoninsale.setLayoutManager(manager)
        viewBinding.recyNoninsale.setItemAnimator(NoAlphaItemAnimator())

        noninsAdapter = NoninsaRecycleAdapter(
            this,
            list, nonStartTime, nonEndTime, instantChecked
        )
        noninsAdapter!!.setNonInsuranceListener(object : NoninsaRecycleAdapter.NonInsuranceListener {
            override fun nonAccountListener() {
                if (insuranceAdapter != null) {
                    for (appInsurance in insurances) {
                        val mController = appInsurance.insuracneController
                        if (mController != null && !TextUtils.isEmpty(mController.getmInsuranceCode())) {
                            appInsurance.insuracneController.setShowExtruaItem(false)
                        }
                    }
                    insuranceAdapter!!.notifyRecycleView()
                }
            }

            override fun timeSelectListener() {
                showNonInsTimeDialog()
            }
        })
        viewBinding.recyNoninsale.setAdapter(noninsAdapter)
    }

    fun handleCheckPolicyResult(res: APIResponse) {
        if (res.isSuccess) {
            navigateToCustomerInfo(pendingButtonId)
        } else {
            T.showToast(res.getDesc())
        }
    }

    // Checks run in a fixed order, and the first failure returns false. Ci start time checks apply
    // only when ci is chosen and instant is off: the text must be non-empty, the start must not be
    // before now, and it may be at most SpUtils ciDays ahead. Example: ciDays 90 and a start 100
    // days out show the time error dialog.
    fun validateInputs(): Boolean {
        if (ciChecked && !instantChecked) {
            if (TextUtils.isEmpty(viewBinding.tvJQTime.getText().toString().trim { it <= ' ' })) {
                T.showToast("交强险生效日期不能为空")
                return false
            }

            if (DateUtils.getTimeLong(ciStartTime) < Date().time) {
                T.showToast("交强险生效时间不能小于当前时间")
                return false
            }

            if (DateUtils.getDayToNow(ciStartTime) > SpUtils.getInstance().ciDays) {
                ToastDialogUtil.showTimeErrorDialog(this)
                return false
            }
        }
        // Tax document fields are required only while their section is visible, which
        // setTaxChecked controls.
        if (viewBinding.llTaxPaymentRootView.getRoot().getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(viewBinding.llTaxPaymentRootView.etTaxPaymentNum.getText().toString().trim { it <= ' ' })) {
                T.showToast("请输入完税凭证号")
                return false
            }
            if (TextUtils.isEmpty(viewBinding.llTaxPaymentRootView.tvTaxPaymentDate.getText().toString().trim { it <= ' ' })) {
                T.showToast("请选择完税凭证填发日期")
                return false
            }
        }
        if (viewBinding.llPayTaxRootView.getRoot().getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(viewBinding.llPayTaxRootView.tvTaxPayType.getText().toString().trim { it <= ' ' })) {
                T.showToast("请选择纳税类型")
                return false
            }
        }
        // Bi checks: the time checks skip for instant, and the row checks run whenever bi is
        // chosen. Any insureSpecial 6 row needs at least one pile whatever its selection. An
        // insured damage row needs a fetched actual value and a current within [min, max]. Insured
        // repair-period and device rows need their extra data.
        if (biChecked) {
            if (!instantChecked) {
                if (TextUtils.isEmpty(viewBinding.tvSYTime.getText().toString().trim { it <= ' ' })) {
                    T.showToast("商业险生效日期不能为空")
                    return false
                }
                if (DateUtils.getTimeLong(biStartTime) < Date().time) {
                    T.showToast("商业险生效时间不能小于当前时间")
                    return false
                }
                if (DateUtils.getDayToNow(biStartTime) > SpUtils.getInstance().biDays) {
                    ToastDialogUtil.showTimeErrorDialog(this)
                    return false
                }
            }
            for (appInsurance in insurances) {
                val mController = appInsurance.insuracneController
                if (mController != null && mController.insureSpecial == 6) { //充电桩
                    if (mController.chargingPiles == null || mController.chargingPiles.isEmpty()) {
                        T.showToast("请添加充电桩信息")
                        return false
                    }
                }
                if (mController != null && !TextUtils.isEmpty(mController.getmInsuranceCode())) {
                    //车损险需已获取车辆实际价值
                    if (mController.insureSpecial == 3 &&
                        mController.selectInsuranceValue != "-1"
                    ) {
                        if (!actualValueFetched) {
                            DialogTool.createTwoButErrorStyleOne(
                                this@QuoteSelectInsuranceActivity,
                                4,
                                "hint",
                                false,
                                "车辆实际价值获取失败，是否重新获取？",
                                "取消",
                                "重新获取",
                                { view: View -> (view.tag as Dialog).dismiss() },
                                { view: View ->
                                    requestActualValue()
                                    (view.tag as Dialog).dismiss()
                                })
                            return false
                        }
                        if (mController.current < mController.min || mController.current > mController.max) {
                            T.showToast("请输入正确的车损保额")
                            return false
                        }
                    }
                    if (mController.insureSpecial == 1) { //修理期补偿险
                        if (mController.selectInsuranceValue != "-1") {
                            if (TextUtils.isEmpty(mController.moeny)) {
                                T.showToast("请输入修理期补偿险的单价")
                                return false
                            }
                            if (TextUtils.isEmpty(mController.days)) {
                                T.showToast("请输入修理期补偿险的天数")
                                return false
                            }
                        }
                    }
                    if (mController.insureSpecial == 2) {
                        if (mController.selectInsuranceValue != "-1") {
                            if (TextUtils.isEmpty(mController.json)) {
                                T.showToast("请输入设备险详情")
                                return false
                            }
                        }
                    }
                }
            }
            if (insuranceControl != null) {
                // Extra rules from the config are checked last among the bi checks.
                if (!insuranceControl!!.checkExtraRule(extraRules, insurances)) {//扩展规则校验
                    return false
                }
            }
        }
        //非车险
        if (nonInsuranceControl != null) {
            // The non-vehicle start check runs only when the control exists, the list is visible,
            // an adapter exists, and instant is on.
            if (viewBinding.recyNoninsale.getVisibility() == View.VISIBLE) {
                if (noninsAdapter != null && instantChecked) {
                    if (!nonInsuranceControl!!.checkInsureNoninsTime(
                            noninsAdapter!!.getList(),
                            nonStartTime
                        )
                    ) {//起保时间检验
                        return false
                    }
                }
            }
        }

        return true
    }

    /**
     * 将所选内容写入订单，检查是否可以进行下一步
     *
     * @return
     */
    fun fillOrderDetails(): Boolean {
        val details: MutableList<InstanceDetails> = ArrayList()

        if (biChecked && !ciChecked) { //只有商业险
            orderDetails!!.type = 2
            orderDetails!!.isBuyTax = 0
            orderDetails!!.ciStartTime = ""
            orderDetails!!.ciEndTime = ""
            orderDetails!!.biStartTime = (if (instantChecked) "" else biStartTime)
            orderDetails!!.biEndTime = (if (instantChecked) "" else biEndTime)
            details.addAll(buildInsuranceDetails())
            orderDetails!!.insurances = details
            // orderDetails.insurances has already been overwritten when this returns false for an
            // empty selection.
            if (details.isEmpty()) { //如果商业险没有勾选任何险种 就返回
                T.showToast("至少选择一条险种")
                return false
            }
        } else if (!biChecked && ciChecked) { //只有交强险车船税
            if (taxChecked) {
                orderDetails!!.isBuyTax = 1
            } else {
                orderDetails!!.isBuyTax = 0
            }
            orderDetails!!.type = 1
            orderDetails!!.biStartTime = ""
            orderDetails!!.biEndTime = ""
            orderDetails!!.ciStartTime = (if (instantChecked) "" else ciStartTime)
            orderDetails!!.ciEndTime = (if (instantChecked) "" else ciEndTime)
            // Ci only writes an empty insurance list and leaves the order's charging piles
            // unchanged.
            orderDetails!!.insurances = details
        } else if (biChecked && ciChecked) { //都有
            if (taxChecked) {
                orderDetails!!.isBuyTax = 1
            } else {
                orderDetails!!.isBuyTax = 0
            }
            orderDetails!!.type = 3
            orderDetails!!.biStartTime = (if (instantChecked) "" else biStartTime)
            orderDetails!!.biEndTime = (if (instantChecked) "" else biEndTime)
            orderDetails!!.ciStartTime = (if (instantChecked) "" else ciStartTime)
            orderDetails!!.ciEndTime = (if (instantChecked) "" else ciEndTime)
            details.addAll(buildInsuranceDetails())
            orderDetails!!.insurances = details
            if (details.isEmpty()) { //如果商业险没有勾选任何险种 就返回
                T.showToast("至少选择一条险种")
                return false
            }
        }
        // checkNoninsInsurance gets the bi details list, which is empty for ci only. When the
        // non-vehicle list is not in use, the order's nonins is cleared.
        if (nonInsuranceControl != null && viewBinding.recyNoninsale.getVisibility() == View.VISIBLE && noninsAdapter != null) {
            if (!nonInsuranceControl!!.checkNoninsInsurance(
                    noninsAdapter!!.getList(), details,
                    { res -> this.onNonInsListUpdated(res) }
                )
            ) {
                return false
            }
        } else {
            orderDetails!!.nonins = null
        }

        //完税凭证
        if (viewBinding.llTaxPaymentRootView.getRoot().getVisibility() == View.VISIBLE) {
            orderDetails!!.taxDocumentNumber =
                viewBinding.llTaxPaymentRootView.etTaxPaymentNum.getText()
                    .toString() //完税凭证号
            orderDetails!!.taxDocumentDate =
                viewBinding.llTaxPaymentRootView.tvTaxPaymentDate.getText()
                    .toString() //完税凭证填发日期
        } else {
            orderDetails!!.taxDocumentNumber = ""
            orderDetails!!.taxDocumentDate = ""
        }
        //纳税类型
        if (viewBinding.llPayTaxRootView.getRoot().getVisibility() == View.VISIBLE) {
            // The tag is set by initTaxPayType, setDefaultTaxPayType or the tax-type dialog, and
            // holds the type code.
            orderDetails!!.taxType =
                (viewBinding.llPayTaxRootView.tvTaxPayType.getTag() as String) //纳税类型
        } else {
            orderDetails!!.taxType = ""
        }

        // Non-vehicle times are written only for instant orders that have at least one non-vehicle
        // product. Otherwise they are cleared.
        if (instantChecked) {
            orderDetails!!.newCarInstantInsurance = 1
            if (orderDetails!!.nonins != null && !orderDetails!!.nonins.isEmpty()) {
                orderDetails!!.nonStartTime =
                    nonStartTime
                orderDetails!!.nonEndTime = nonEndTime
            } else {
                orderDetails!!.nonStartTime = ""
                orderDetails!!.nonEndTime = ""
            }
        } else {
            orderDetails!!.newCarInstantInsurance = 0
            orderDetails!!.nonStartTime = ""
            orderDetails!!.nonEndTime = ""
        }
        return true
    }

    // Opens at the current end, or at tomorrow when there is none. A chosen end is accepted only
    // if it is after biStartTime and no later than getUpOrNextYear(biStartTime, yearSpan). The end
    // dialog does not set timeChanged.
    private fun showBiEndTimeDialog() {
        if (TextUtils.isEmpty(biEndTime)) {
            biEndDialog = DialogSelectTime(this, DateUtils.getNextDay(DateUtils.getStringDateShort(), "1"))
        } else {
            biEndDialog = DialogSelectTime(this, biEndTime)
        }
        biEndDialog!!.setonSelectTimeClickListener { time, _ ->
            if (DateUtils.getHTimeLong(time, "yyyy-MM-dd HH:mm") <=
                DateUtils.getHTimeLong(biStartTime, "yyyy-MM-dd HH:mm")
            ) {
                T.showToast("商业险投保结束时间不能小于起始时间")
                return@setonSelectTimeClickListener
            }

            if (DateUtils.getHTimeLong(time, "yyyy-MM-dd HH:mm") >
                DateUtils.getHTimeLong(
                    DateUtils.getUpOrNextYear(
                        biStartTime,
                        yearSpan
                    ), "yyyy-MM-dd HH:mm"
                )
            ) {
                T.showToast("商业险投保期限不能大于一年")
                return@setonSelectTimeClickListener
            }
            biEndTime = time
            viewBinding.tvSYTimeEnd.setText(
                String.format("结束：%s",
                    DateUtils.strToDateToChstr(biEndTime))
            )
            biEndDialog!!.dismiss()
        }
        biEndDialog!!.show()
    }

    // Opens at the current start, or at tomorrow. A pick is accepted only if isPastNowDate returns
    // true and it is at most biDays ahead. The end becomes the dialog's second value.
    private fun showBiStartTimeDialog() {
        if (TextUtils.isEmpty(biStartTime)) {
            biStartDialog =
                DialogSelectTime(this, DateUtils.getNextDay(DateUtils.getStringDateShort(), "1"))
        } else {
            biStartDialog =
                DialogSelectTime(this, biStartTime)
        }
        biStartDialog!!.setonSelectTimeClickListener { time, hourAndMinutes ->
            if (!DateUtils.isPastNowDate(time, "yyyy-MM-dd HH:mm:ss")) {
                T.showToast("所选时间不能早于当前时间!")
                return@setonSelectTimeClickListener
            }
            if (DateUtils.getDayToNow(time) > SpUtils.getInstance().biDays) {
                T.showToast("商业险仅能提前" + SpUtils.getInstance().biDays + "天投保")
                return@setonSelectTimeClickListener
            }
            // Only a changed start refetches the actual value, because that request carries
            // biStartTime. Picking the same time just closes the dialog.
            if (time != biStartTime) {
                biStartTime = time
                biEndTime = hourAndMinutes
                refreshBiTimeText()
                timeChanged = true //起保时间变化后需重新获取车损险实际价值
                this.requestActualValue()
            }
            biStartDialog!!.dismiss()
        }
        biStartDialog!!.show()
    }

    // Builds a new InsuranceControl on the response list and has initInsurance work on
    // this.insurances. Its callback applies the order's saved insurances when there are any. The
    // adapter is then bound to the same list with this activity as its listener.
    fun initInsuranceControl(insurances: List<AppInsurance>) {
        insuranceControl = InsuranceControl(insurances)
        insuranceControl!!.initInsurance(
            this.insurances,
            changeCSX, orderDetails!!.companyCode,
            orderDetails!!.chargingPiles
        ) {
            if (orderDetails!!.insurances != null && orderDetails!!.insurances.size > 0) {
                this.applyInsuranceDetails()
            }
        } //初始化险种
        val manager =
            RecyclerViewNoBugLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.recyInsurance.setLayoutManager(manager)
        viewBinding.recyInsurance.setItemAnimator(NoAlphaItemAnimator())
        insuranceAdapter = InsuranceRecycleAdapter(
            this,
            this.insurances
        )
        viewBinding.recyInsurance.setAdapter(insuranceAdapter)
        insuranceAdapter!!.setOnInsuranceListener(this)
    }

    // Same limits as the commercial start, but against ciDays. The end becomes the dialog's second
    // value, and no refetch happens since the actual-value request does not use ci times.
    private fun showCiTimeDialog() {
        if (TextUtils.isEmpty(ciStartTime)) {
            ciStartDialog =
                DialogSelectTime(this, DateUtils.getNextDay(DateUtils.getStringDateShort(), "1"))
        } else {
            ciStartDialog =
                DialogSelectTime(this, ciStartTime)
        }
        ciStartDialog!!.setonSelectTimeClickListener { time, hourAndMinutes ->
            if (!DateUtils.isPastNowDate(time, "yyyy-MM-dd HH:mm:ss")) {
                T.showToast("所选时间不能早于当前时间!")
                return@setonSelectTimeClickListener
            }
            if (DateUtils.getDayToNow(time) > SpUtils.getInstance().ciDays) {
                T.showToast("交强险仅能提前" + SpUtils.getInstance().ciDays + "天投保")
                return@setonSelectTimeClickListener
            }
            ciStartTime = time
            ciEndTime = hourAndMinutes

            viewBinding.tvJQTime.setText(
                String.format("起始：%s\n结束：%s",
                    DateUtils.strToDateToChstr(ciStartTime),
                    DateUtils.strToDateToChstr(ciEndTime))
            )
            ciStartDialog!!.dismiss()
        }
        ciStartDialog!!.show()
    }

    // Only the not-before-now check applies here, with no days-ahead limit. New times are pushed
    // into the existing adapter.
    fun showNonInsTimeDialog() {
        if (TextUtils.isEmpty(nonStartTime)) {
            nonInsTimeDialog =
                DialogSelectTime(this, DateUtils.getNextDay(DateUtils.getStringDateShort(), "1"))
        } else {
            nonInsTimeDialog =
                DialogSelectTime(this, nonStartTime)
        }
        nonInsTimeDialog!!.setonSelectTimeClickListener { startTime, endTime ->
            if (!DateUtils.isPastNowDate(startTime, "yyyy-MM-dd HH:mm:ss")) {
                T.showToast("所选时间不能早于当前时间!")
                return@setonSelectTimeClickListener
            }
            nonStartTime =
                startTime
            nonEndTime =
                endTime

            nonInsTimeDialog!!.dismiss()

            if (noninsAdapter != null) {
                noninsAdapter!!.setTime(nonStartTime, nonEndTime)
            }
        }
        nonInsTimeDialog!!.show()
    }

    // Choosing ci shows its time row unless instant is on. It forces tax on when supportCiSolo is
    // not 1, and otherwise recomputes both tax sections. Dropping ci unchecks and disables tax,
    // and the buttons stay enabled only if bi is chosen. The non-vehicle list is rebuilt in both
    // cases.
    fun setCiChecked(ciChecked: Boolean) {
        this.ciChecked = ciChecked
        viewBinding.cbJQtoubao.setChecked(ciChecked)
        if (ciChecked) {
            if (instantChecked) {
                viewBinding.llJQInstance.setVisibility(View.GONE)
            } else {
                viewBinding.llJQInstance.setVisibility(View.VISIBLE)
            }
            if (supportCiSolo != 1) {
                setTaxChecked(true)
            } else {
                initTaxPaymentVisibility()
                updateTaxPayVisibility()
            }
            viewBinding.cbTax.setEnabled(true)
            viewBinding.btnModify.setEnabled(true)
            viewBinding.btnPay.setEnabled(true)
        } else {
            viewBinding.llJQInstance.setVisibility(View.GONE)
            setTaxChecked(false)
            viewBinding.cbTax.setEnabled(false)
            viewBinding.btnModify.setEnabled(biChecked)
            viewBinding.btnPay.setEnabled(biChecked)
        }
        refreshNonInsList()
    }

    // Choosing bi shows its section and hides the time row for instant. Dropping it leaves the
    // buttons enabled only if ci is chosen. The non-vehicle list is rebuilt.
    fun setBiChecked(biChecked: Boolean) {
        this.biChecked = biChecked
        viewBinding.cbSYToubao.setChecked(biChecked)
        if (biChecked) {
            viewBinding.llBusinessInstance.setVisibility(View.VISIBLE)
            if (instantChecked) {
                viewBinding.llBiTimeContainer.setVisibility(View.GONE)
            } else {
                viewBinding.llBiTimeContainer.setVisibility(View.VISIBLE)
            }
            viewBinding.btnModify.setEnabled(true)
            viewBinding.btnPay.setEnabled(true)
        } else {
            viewBinding.llBusinessInstance.setVisibility(View.GONE)
            viewBinding.btnModify.setEnabled(ciChecked)
            viewBinding.btnPay.setEnabled(ciChecked)
        }
        refreshNonInsList()
    }

    // Stores the flag, syncs the checkbox, and recomputes which tax sections validateInputs and
    // fillOrderDetails will see as visible.
    fun setTaxChecked(taxChecked: Boolean) {
        this.taxChecked = taxChecked
        viewBinding.cbTax.setChecked(taxChecked)

        initTaxPaymentVisibility() //是否显示完税凭证
        updateTaxPayVisibility() //纳税类型
    }

    fun initTaxDateDialog() {
        if (taxDateDialog == null) {
            if (TextUtils.isEmpty(viewBinding.llTaxPaymentRootView.tvTaxPaymentDate.getText().toString())) {
                taxDateDialog = DialogNowEndDate(this)
            } else {
                taxDateDialog = DialogNowEndDate(
                    this,
                    viewBinding.llTaxPaymentRootView.tvTaxPaymentDate.getText().toString()
                )
            }
        }
    }

    // wrapInsListParams fills the body first. The fields added after it then overwrite any keys of
    // the same name. A null enrollDate or brand name is sent as "".
    private fun requestInsuranceNest() {
        val body = JsonObject()
        InsuranceParamsUtil.wrapInsListParams(orderDetails, body)
        body.addProperty("city", orderDetails!!.city)
        body.addProperty("carKindCode", orderDetails!!.carKindCode)
        body.addProperty("usedType", orderDetails!!.carUsedType)
        body.addProperty("vehicleKindCode", orderDetails!!.vehicleKindCode)
        body.addProperty("newCarPrice", orderDetails!!.newCarPrice)
        body.addProperty("enrollDate", if (orderDetails!!.enrollDate == null) "" else orderDetails!!.enrollDate)
        body.addProperty("brandName", if (orderDetails!!.branName != null) orderDetails!!.branName else "")
        body.addProperty("vehicleSeat", orderDetails!!.vehicleSeat)
        body.addProperty("energyType", orderDetails!!.energyType)
        body.addProperty("energyFlag", orderDetails!!.energyFlag)
        body.addProperty("isNew", orderDetails!!.isNew)
        viewModel.insuranceNestGet(body)
    }

    // carKindCode "51" or "52" picks the second tax-pay type, and any other code picks the first.
    // Both the name and the code are set.
    fun setDefaultTaxPayType() {
        if (orderDetails!!.carKindCode == "51" || orderDetails!!.carKindCode == "52") {
            viewBinding.llPayTaxRootView.tvTaxPayType.setText(CityAndLogoUtils.getTaxPayTypeList()[1].serviceName) //缴税类型
            viewBinding.llPayTaxRootView.tvTaxPayType.setTag(CityAndLogoUtils.getTaxPayTypeList()[1].serviceCode) //缴税类型
        } else {
            viewBinding.llPayTaxRootView.tvTaxPayType.setText(CityAndLogoUtils.getTaxPayTypeList()[0].serviceName) //缴税类型
            viewBinding.llPayTaxRootView.tvTaxPayType.setTag(CityAndLogoUtils.getTaxPayTypeList()[0].serviceCode) //缴税类型
        }
    }

    // Sent only for orders that are not price comparisons. The answer reaches handleNonInsConfig.
    fun requestJoinSaleList() {
        val body = JsonObject()
        body.addProperty("company", orderDetails!!.companyCode)
        body.addProperty("city", orderDetails!!.city)
        body.addProperty("isNew", orderDetails!!.isNew)
        body.addProperty("licenseNo", orderDetails!!.licenseNo)
        body.addProperty("carKindCode", orderDetails!!.carKindCode)
        body.addProperty("carUsedType", orderDetails!!.carUsedType)
        body.addProperty("modelCode", orderDetails!!.modelCode)
        body.addProperty("vehicleKindCode", orderDetails!!.vehicleKindCode)
        body.addProperty("insAccount", orderDetails!!.insAccount)
        body.addProperty("vehicleSeat", orderDetails!!.vehicleSeat)
        viewModel.joinSaleList(body)
    }

    /**
     * 带入默认保费
     */
    fun initNonInsDefaults() {
        if (nonInsJointSaleBeans != null && !nonInsJointSaleBeans!!.isEmpty()) {
            if (nonInsuranceControl != null) {
                if (!nonInsuranceControl!!.allNotInDefaultNoninsInsurance(
                        orderDetails!!.nonins,
                        nonInsJointSaleBeans
                    )
                ) {
                    for (bean in nonInsJointSaleBeans!!) {
                        var isChecked = false
                        for (join in orderDetails!!.nonins) {
                            if (!TextUtils.isEmpty(bean.code) && !TextUtils.isEmpty(join.productCode)) {
                                if (bean.code == join.productCode) {
                                    isChecked = true

                                    bean.setDefaultAmount(join.insCount)
                                    bean.setDefaultVersion(join.insCode)
                                    break
                                }
                            }
                        }
                        //没有选中该选项 默认份数为0
                        if (!isChecked) {
                            bean.setDefaultAmount(0)
                            bean.setDefaultVersion("")
                        }
                    }
                }
            }
            for (bean in nonInsJointSaleBeans!!) {
                bean.setSelectNum(if (bean.getDefaultAmount() == 0) "不投保" else bean.getDefaultAmount().toString())
                bean.setSelectInsCode(bean.getDefaultVersion())
                if (bean.versions != null && !bean.versions.isEmpty()) {
                    for (version in bean.versions) {
                        if (!TextUtils.isEmpty(version.insCode) && !TextUtils.isEmpty(bean.getDefaultVersion())) {
                            if (version.insCode == bean.getDefaultVersion()) {
                                bean.setSelectInsName(if (TextUtils.isEmpty(version.insName)) "" else version.insName)
                                bean.setSelectVersionName(if (TextUtils.isEmpty(version.versionName)) "" else version.versionName)
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    //监听器
    private fun bindClickListeners() {
        viewBinding.instanceTitle.setOnLeftClickListener(this)
        viewBinding.btnPay.setOnClickListener(this)
        viewBinding.btnModify.setOnClickListener(this)

        viewBinding.tvJQTime.setOnClickListener(this)
        viewBinding.tvSYTime.setOnClickListener(this)
        viewBinding.tvSYTimeEnd.setOnClickListener(this)
        viewBinding.llTaxPaymentRootView.tvTaxPaymentDate.setOnClickListener(this)
        viewBinding.llPayTaxRootView.tvTaxPayType.setOnClickListener(this)
        viewBinding.cbJQtoubao.setOnClickListener(this)
        viewBinding.cbTax.setOnClickListener(this)
        viewBinding.cbSYToubao.setOnClickListener(this)
        viewBinding.cbInstant.setOnClickListener(this)
        viewBinding.tvInstant.setOnClickListener(this)
    }

    // When InsuranceConfig.isModifyEndTime holds for the order's city and isNew, the end time gets
    // its own tappable view. Otherwise both times share tvSYTime. Nothing is written unless both
    // times are set.
    fun refreshBiTimeText() {
        val city = orderDetails!!.city

        if (InsuranceConfig.isModifyEndTime(city, orderDetails!!.isNew)) {
            viewBinding.tvSYTimeEnd.setVisibility(View.VISIBLE)
            if (!TextUtils.isEmpty(biStartTime) && !TextUtils.isEmpty(biEndTime)) {
                viewBinding.tvSYTime.setText(
                    String.format(
                        "起始：%s",
                        DateUtils.strToDateToChstr(biStartTime)
                    )
                )
                viewBinding.tvSYTimeEnd.setText(
                    String.format(
                        "结束：%s",
                        DateUtils.strToDateToChstr(biEndTime)
                    )
                )
            }
        } else {
            viewBinding.tvSYTimeEnd.setVisibility(View.GONE)

            if (!TextUtils.isEmpty(biStartTime) && !TextUtils.isEmpty(biEndTime)) {
                viewBinding.tvSYTime.setText(
                    String.format(
                        "起始：%s\n结束：%s",
                        DateUtils.strToDateToChstr(biStartTime),
                        DateUtils.strToDateToChstr(biEndTime)
                    )
                )
            }
        }
    }

    // The tax document section is visible only when ci is chosen, tax is not, and the company
    // supports ci alone.
    fun initTaxPaymentVisibility() {
        if (!taxChecked && ciChecked) {
            if (supportCiSolo == 1) {
                viewBinding.llTaxPaymentRootView.getRoot().setVisibility(View.VISIBLE)
            } else {
                viewBinding.llTaxPaymentRootView.getRoot().setVisibility(View.GONE)
            }
        } else {
            viewBinding.llTaxPaymentRootView.getRoot().setVisibility(View.GONE)
        }
    }

    // The tax-type section is visible only when tax is chosen and InsuranceConfig.isShangHai holds
    // for the order's city.
    fun updateTaxPayVisibility() {
        if (taxChecked) {
            if (InsuranceConfig.isShangHai(orderDetails!!.city)) {
                viewBinding.llPayTaxRootView.getRoot().setVisibility(View.VISIBLE)
            } else {
                viewBinding.llPayTaxRootView.getRoot().setVisibility(View.GONE)
            }
        } else {
            viewBinding.llPayTaxRootView.getRoot().setVisibility(View.GONE)
        }
    }

    // A saved order tax type fills the name and tag. If the text is still empty,
    // setDefaultTaxPayType chooses one based on carKindCode.
    fun initTaxPayType() {
        val taxType = orderDetails!!.taxType
        if (!TextUtils.isEmpty(taxType)) {
            viewBinding.llPayTaxRootView.tvTaxPayType.setText(
                CityAndLogoUtils.getTaxPayTypeName(
                    taxType
                )
            )
            viewBinding.llPayTaxRootView.tvTaxPayType.setTag(taxType)
        }
        if (TextUtils.isEmpty(viewBinding.llPayTaxRootView.tvTaxPayType.getText().toString())) {
            setDefaultTaxPayType()
        }
    }

    // Prefills the tax document fields from the order, so validateInputs can pass without new
    // input.
    fun initTaxPayment() {
        viewBinding.llTaxPaymentRootView.etTaxPaymentNum.setText(orderDetails!!.taxDocumentNumber)
        viewBinding.llTaxPaymentRootView.tvTaxPaymentDate.setText(orderDetails!!.taxDocumentDate)
    }

    // Each dot follows whether its time text is filled. This runs only at the end of initTimes, so
    // later picks do not update the dots.
    fun refreshTimeDots() {
        if (TextUtils.isEmpty(viewBinding.tvJQTime.getText().toString())) {
            viewBinding.ciDot.setVisibility(View.GONE)
        } else {
            viewBinding.ciDot.setVisibility(View.VISIBLE)
        }
        if (TextUtils.isEmpty(viewBinding.tvSYTime.getText().toString())) {
            viewBinding.biDot.setVisibility(View.GONE)
        } else {
            viewBinding.biDot.setVisibility(View.VISIBLE)
        }
    }
}
