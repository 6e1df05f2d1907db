/*
 * Lets the user pick an insurer and an issuing account for an order passed in by intent, and
 * optionally a repair code, then writes that choice into the order and sends it on. initView reads
 * the order and calls fetchCompanies, and handleCompanyList receives the result through the view
 * model's LiveData and builds the list in setupCompanyList. Row and account clicks keep companies,
 * companyIndex and accountIndex in step. A submit button copies the chosen company's fields into
 * orderDetails, then opens car info, requests insurance options, requotes, or runs a single-step
 * quote. addLiveDataObserver must create renewalUtil and modifyQuoteUtil before any submit,
 * because those paths call them with ?. and are skipped while they are null.
 */
package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.example.common.Contacts
import com.example.common.adapter.BaseRecyclerAdapter
import com.example.common.bean.CarKindCodeBean
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.L
import com.example.common.utils.T
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.common.weiget.Divider
import com.example.insurance.R
import com.example.insurance.databinding.ActivitySelectinstanceCompanyBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.dao.ViewToBitmapBean
import com.example.mvvm.dialog.DialogTool
import com.example.mvvm.net.exception.ApiException
import com.example.mvvm.utils.ScreenShot
import com.google.gson.JsonObject
import com.gartevio.shengdachexian1.activity.RepairCodeActivity
import com.gartevio.shengdachexian1.adapter.CompanyRecycleAdapter
import com.gartevio.shengdachexian1.base.bean.AccountAndCodeBean
import com.gartevio.shengdachexian1.base.bean.BXCompany
import com.gartevio.shengdachexian1.base.bean.InstanceDetails
import com.gartevio.shengdachexian1.base.bean.PassBean
import com.gartevio.shengdachexian1.base.response.InsuranceCompanyResponse
import com.gartevio.shengdachexian1.base.response.InsuranceConfigAppResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.InsuranceParamsUtil
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.utils.RenewalUtil
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.view.NoAlphaItemAnimator
import com.gartevio.shengdachexian1.view.RecyclerViewNoBugLinearLayoutManager
import com.gartevio.shengdachexian1.vm.OrderViewModel
import com.therouter.TheRouter

//选择保险公司启动的界面
class QuoteSelectCompanyActivity: BaseMvvmActivity<ActivitySelectinstanceCompanyBinding, OrderViewModel>(), View.OnClickListener {
    /**
     * The order being edited. It comes from the intent extra, or is an empty OrderDetailsResponse
     * when none is passed, so the later !! reads have an object. submitSelection and
     * handleConfigResponse change it before it is handed on.
     */
    private var orderDetails: OrderDetailsResponse? = null
    private var companyAdapter: CompanyRecycleAdapter? = null
    /**
     * Set only by a successful non-empty company response. Click handlers and the repair-code
     * result read it with !!, so they rely on the list having loaded first.
     */
    private var companies: MutableList<BXCompany>? = null
    /**
     * Position, within the selected company's accountList, of the account whose repair code is
     * being edited. alter sets it before RepairCodeActivity opens, and the result callback reads
     * it.
     */
    private var accountIndex = 0
    /**
     * Index of the selected company in companies. selectCompanyByCode sets it on load and a row
     * click changes it; every company-level read and write goes through it.
     */
    private var companyIndex = 0
    /**
     * The order's company code when the screen opened, with null stored as "". Later choices are
     * compared against it to tell whether the insurer changed.
     */
    var originalCompanyCode: String? = null
    var originalInsAccount: String? = null
    private var modifyQuoteUtil: ModifyQuoteAgainUtil? = null
    private var renewalUtil: RenewalUtil? = null

    /**
     * Remembers which submit button was pressed, because handleConfigResponse arrives later and
     * uses it to choose between gotoCarInfo and quoteAgain.
     */
    @JvmField
    var pendingButtonId = 0

    /**
     * When this equals "onStepCi", the next button is hidden and pay runs quoteOnStepCi instead of
     * the requote path.
     */
    private var companySource = ""

    // 送修码页面返回结果
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result != null && result.data != null && result.resultCode == RESULT_OK) {
            val data = result.data
            // The edited account comes back from RepairCodeActivity under the same key
            // gotoRepairCode used to send it.
            val accountAndCodeBean = data!!.getParcelableExtra<AccountAndCodeBean>(Contacts.intentAccountAndCodeBean)
            if (accountAndCodeBean != null) {
                // Replaces the account in place. This assumes companyIndex and accountIndex have
                // not changed while RepairCodeActivity was open.
                companies!![companyIndex].accountList[accountIndex] = accountAndCodeBean
                companyAdapter?.notifyDataSetChanged()
                // Copies the new repair fields to company level only when the edited account is
                // the selected one, because submitSelection reads the company-level fields. Null
                // or empty values become "".
                if (companies!![companyIndex].selectIndex == accountIndex) {
                    companies!![companyIndex].repairName_ = if (TextUtils.isEmpty(accountAndCodeBean.repairName_)) "" else accountAndCodeBean.repairName_
                    companies!![companyIndex].repairCode_ = if (!TextUtils.isEmpty(accountAndCodeBean.repairCode_)) accountAndCodeBean.repairCode_ else ""
                }
            }
        }
    }

    override fun addLiveDataObserver() {
        // Each observer takes a success handler, an ApiException handler and a loading flag that
        // shows or hides the loading dialog.
        viewModel.getInsuranceCompanyResponseMutableResourceLiveData().observe(this, { response: InsuranceCompanyResponse -> handleCompanyList(response) }, { e: ApiException -> showErrorMessage(e.displayMessage) }, { loading: Boolean? -> setLoadingDialogVisible(loading!!) })
        viewModel.companyOrderDetailsResponseMutableResourceLiveData.observe(this, { response: OrderDetailsResponse -> handleOrderDetails(response) }, { e: ApiException -> showOrderError(e) }, { loading: Boolean? -> setLoadingDialogVisible(loading!!) })
        viewModel.getInsuranceConfigAppResponseMutableResourceLiveData().observe(this, { response: InsuranceConfigAppResponse -> handleConfigResponse(response) }, { e: ApiException -> showConfigError(e) }, { loading: Boolean? -> setLoadingDialogVisible(loading!!) })
        // 初始化 renewalUtil 和 modifyQuoteUtil
        renewalUtil = RenewalUtil(this, this, viewModel)
        // Both quote flags are set to false before each quote in quoteOnStepCi and quoteAgain. The
        // first three listener callbacks do nothing here.
        modifyQuoteUtil = ModifyQuoteAgainUtil(this, this, viewModel, object: ModifyQuoteAgainUtil.OnQuoteListener {
            override fun checkDriverNameCallBack(res: SubmitOrderResponse) {}
            override fun isRepeatActivityCallBack(res: SubmitOrderResponse) {}
            override fun isCompareRepeatActivityCallBack(res: OrderDetailsResponse) {}
            // Records a screenshot of the check dialog only while it is still showing, tagged with
            // the order number and the current time.
            override fun processDialogForCheckCodeAndSuggestModel(order: String, processImages: ProcessImages, dialog: Dialog) {
                if (dialog.isShowing) {
                    val bitmap = ScreenShot.takeDialogScreenShot(this@QuoteSelectCompanyActivity, dialog, Gravity.CENTER)
                    OperationProcessImage.newBuilder().orderNo(order)
                        .screenshotTime(System.currentTimeMillis()).processImages(processImages).build().processView(bitmap)
                }
            }
        }, object : ModifyQuoteAgainUtil.OnCiQuoteListener {
            // Each dialog button finds the Dialog through the clicked view's tag. "继续报价" refetches
            // the order detail, whose result reaches handleOrderDetails.
            override fun goFirstQuote(order: String, desc: String) {
                DialogTool.createTwoButErrorStyleOne(this@QuoteSelectCompanyActivity, 4, "hint", false, desc, "取消", "继续报价", { v -> (v?.tag as Dialog?)!!.dismiss() }) { v ->
                    fetchOrderDetail()
                    (v?.tag as Dialog?)!!.dismiss()
                }
            }

            // The first button only closes the dialog, so the user stays on this screen and can
            // pick again. The second button calls callPhone.
            override fun jumpActivity(response: OrderDetailsResponse, desc: String) {
                DialogTool.createTwoButErrorStyleOne(this@QuoteSelectCompanyActivity, 4, "hint", true, desc, "重新选择", "联系客户经理", { v -> (v?.tag as Dialog?)!!.dismiss() }) { v ->
                    callPhone()
                    (v?.tag as Dialog?)!!.dismiss()
                }
            }
        })
    }

    override fun createViewModel(): OrderViewModel {
        return ViewModelProvider(this).get(OrderViewModel::class.java)
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivitySelectinstanceCompanyBinding {
        return ActivitySelectinstanceCompanyBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        if (intent != null) {
            orderDetails = intent.getParcelableExtra(Contacts.detailResponse)
            companySource = StringUtils.trimNull(intent.getStringExtra(Contacts.companySource))
        }
        if (orderDetails == null) orderDetails = OrderDetailsResponse()
        // The "onStepCi" source allows only the pay button. Every other source shows both buttons.
        if (!TextUtils.isEmpty(companySource) && companySource == "onStepCi") {
            viewBinding.btnNext.visibility = View.GONE
        } else {
            viewBinding.btnNext.visibility = View.VISIBLE
        }
        // The title shows the plate number of the order.
        viewBinding.instanceCompanyTitle.setCenterText(orderDetails!!.licenseNo)

        // Storing null as "" lets isCompanyChanged compare plain strings. An order without a
        // company counts as changed unless the chosen insCode is also "".
        originalCompanyCode = if (orderDetails!!.companyCode == null) "" else orderDetails!!.companyCode
        originalInsAccount = if (orderDetails!!.insAccount == null) "" else orderDetails!!.insAccount

        // Must run after orderDetails is set, because the request sends the order number.
        fetchCompanies()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        viewBinding.instanceCompanyTitle.setOnLeftClickListener(this)
        viewBinding.btnNext.setOnClickListener(this)
        viewBinding.btnPay.setOnClickListener(this)
    }

    /**
     * isFastDoubleClick is checked per button id, so a quick repeat tap on the same button does
     * not submit twice.
     */
    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.rl_back) {
            handleOnBackPressedCallback()
        } else if (id == R.id.btn_next) {
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_next)) {
                submitSelection(R.id.btn_next)
            }
        } else if (id == R.id.btn_pay) {
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_pay)) {
                submitSelection(R.id.btn_pay)
            }
        }
    }

    /**
     * Requires companies to be non-empty and the selected company to have an issuing account. It
     * copies the repair code, repair name, insurer code, insurer name and account into
     * orderDetails and records a screenshot. It then branches on the button: next fetches rule
     * info, and pay runs the single-step quote, the insurance-options request or a requote.
     */
    private fun submitSelection(btnId: Int) {
        pendingButtonId = btnId
        if (companies != null && !companies!!.isEmpty()) {
            val company = companies!![companyIndex]
            if (TextUtils.isEmpty(company.chuDanNum)) {
                T.showToast("请选择出单账号")
                return
            }
            orderDetails!!.repairCode = company.repairCode_
            // The sentinel "不使用送修码", which resetRepairNames sets, is stored as an empty repair
            // name. The repair code is copied unchanged.
            if (!TextUtils.isEmpty(company.repairName_) && company.repairName_ == "不使用送修码") {
                orderDetails!!.repairName = ""
            } else {
                orderDetails!!.repairName = company.repairName_
            }
            orderDetails!!.companyCode = company.insCode
            orderDetails!!.company = company.insName
            orderDetails!!.insAccount = company.chuDanNum
            L.d("companyName--------", "保险公司名称：" + orderDetails!!.company)
            L.d("companyCode--------", "保险公司Code：" + orderDetails!!.companyCode)
            L.d("repairCode--------", "送修码code：" + orderDetails!!.repairCode)
            L.d("repairName----------", "送修码名称：" + orderDetails!!.repairName)
            L.d("insAccount---------", "出单账号是：" + orderDetails!!.insAccount)
            L.d("agencyName---------", "机构名称是：" + company.jigouName)
            // The pre-discount is reset when either the insurer or the account differs. For
            // example, opening with insurer "A" and account "x" and then choosing "A" with account
            // "y" sets preDiscount to 0.0.
            if (isCompanyChanged(originalCompanyCode, orderDetails!!.companyCode) || originalInsAccount != orderDetails!!.insAccount) {
                orderDetails!!.preDiscount = 0.0
            }
            processScreenshot()

            if (btnId == R.id.btn_next) {
                requestRuleInfo()
            } else {
                if (!TextUtils.isEmpty(companySource) && companySource == "onStepCi") {
                    quoteOnStepCi()
                } else {
                    if (isCompanyChanged(originalCompanyCode, orderDetails!!.companyCode)) {
                        // When the insurer changed on an order whose type is above 1, the
                        // insurance-options request is sent instead of a requote.
                        if (orderDetails!!.type > 1) {
                            fetchInsuranceNest()
                            return
                        }
                    }
                    quoteAgain()
                }
            }
        } else {
            T.showToast("没有保险公司列表")
        }
    }

    /**
     * Same setup as quoteAgain, but starts the single-step quote.
     */
    private fun quoteOnStepCi() {
        modifyQuoteUtil?.setResponse(orderDetails)
        modifyQuoteUtil?.setCheckDriverName(false)
        modifyQuoteUtil?.setRepeatActivity(false)
        modifyQuoteUtil?.OnStepCiQuote()
    }

    /**
     * Uses the order's company string list and order number. The callback stores the info in
     * companyInfo before applying the same insurer-change and type rule as the pay path.
     */
    private fun requestRuleInfo() {
        renewalUtil?.getRuleInfo(orderDetails!!.companyStrings, orderDetails!!.order) { info ->
            orderDetails!!.companyInfo = info
            if (isCompanyChanged(originalCompanyCode, orderDetails!!.companyCode)) {
                if (orderDetails!!.type > 1) {
                    fetchInsuranceNest()
                    return@getRuleInfo
                }
            }
            gotoCarInfo()
        }
    }

    /**
     * Captures the title bar and the button bar together with the company list, tagged as the
     * choose-company step with the order number and the time.
     */
    private fun processScreenshot() {
        val dataList: MutableList<ViewToBitmapBean> = ArrayList()
        dataList.add(ViewToBitmapBean(viewBinding.instanceCompanyTitle))
        dataList.add(ViewToBitmapBean(viewBinding.llButton))
        OperationProcessImage.newBuilder().orderNo(orderDetails!!.order)
            .screenshotTime(System.currentTimeMillis()).processImages(ProcessImages.CHOOSE_COMPANY)
            .build().processWithRecycleView(
                viewBinding.recyCompany,
                dataList,
                1)
    }

    //region 网络请求
    private fun fetchCompanies() {
        // City and token come from SpUtils, and the order number identifies which order the list
        // is for.
        viewModel.companies(SpUtils.getInstance().city, SpUtils.getInstance().token, orderDetails!!.order)
    }

    private fun fetchOrderDetail() {
        // Sends the token and order number. The reply goes to handleOrderDetails through the
        // second observer.
        viewModel.getOrderDetail(SpUtils.getInstance().token, orderDetails!!.order, 2)
    }

    /**
     * Shown for company-list failures. The left button opens the main route and closes this
     * screen, and the right button retries fetchCompanies.
     */
    fun showErrorMessage(message: String) {
        DialogTool.createTwoButErrorStyleOne(this, 4, "hint", false, message, "返回首页", "立即重试", { v ->
            TheRouter.build("http://therouter.com/app/MainActivity").navigation(this)
            finish()
            (v?.tag as Dialog?)!!.dismiss()
        }) { v ->
            fetchCompanies()
            (v?.tag as Dialog?)!!.dismiss()
        }
    }

    /**
     * On success, packs the order's renewal data, new-car flag, plate and car kind (code plus
     * looked-up name) into a type-1 PassBean and hands it to renewalUtil.gotoNextFrame. On
     * failure, shows the server's desc.
     */
    private fun handleOrderDetails(res: OrderDetailsResponse) {
        if (res.isSuccess) {
            val bean = PassBean()
            bean.type = 1
            bean.response = res.backRenwalBean()
            bean.isNew = res.isNew
            bean.licenseNo = res.licenseNo
            val carKindCodeBean = CarKindCodeBean()
            carKindCodeBean.code = res.carKindCode
            carKindCodeBean.name = CityAndLogoUtils.getCarKindName(res.carKindCode)
            bean.carKindCodeBean = carKindCodeBean
            renewalUtil?.gotoNextFrame(bean)
        } else {
            T.showToast(res.desc)
        }
    }

    private fun showOrderError(e: ApiException) {
        T.showToast(e)
    }


    /**
     * wrapInsListParams fills the base parameters first, then the vehicle fields are added. A null
     * enrollDate or branName is sent as "", and the other fields are added as they are.
     */
    private fun fetchInsuranceNest() {
        val params = JsonObject()
        InsuranceParamsUtil.wrapInsListParams(orderDetails, params)
        params.addProperty("city", orderDetails!!.city)
        params.addProperty("carKindCode", orderDetails!!.carKindCode)
        params.addProperty("usedType", orderDetails!!.carUsedType)
        params.addProperty("vehicleKindCode", orderDetails!!.vehicleKindCode)
        params.addProperty("newCarPrice", orderDetails!!.newCarPrice)
        params.addProperty("enrollDate", if (orderDetails!!.enrollDate == null) "" else orderDetails!!.enrollDate)
        params.addProperty("brandName", if (orderDetails!!.branName == null) "" else orderDetails!!.branName)
        params.addProperty("vehicleSeat", orderDetails!!.vehicleSeat)
        params.addProperty("energyType", orderDetails!!.energyType)
        params.addProperty("energyFlag", orderDetails!!.energyFlag)
        params.addProperty("isNew", orderDetails!!.isNew)
        viewModel.insuranceNestGet(params)
    }

    //region 业务逻辑
    private fun quoteAgain() {
        // Quotes again with the edited order after turning both quote flags off.
        modifyQuoteUtil?.setResponse(orderDetails)
        modifyQuoteUtil?.setCheckDriverName(false)
        modifyQuoteUtil?.setRepeatActivity(false)
        modifyQuoteUtil?.quoteAgain()
    }

    /**
     * Replaces the order's type-3 insurances with the config's type-3 entries that have a
     * defaultModelCode. For example, order [type 1, type-3 A] and config [type-3 B with code "m",
     * type-3 C with code ""] give [type 1, B with modelCode "m"]. Then next goes to car info and
     * pay requotes. An empty config list or a failed response shows the same toast.
     */
    private fun handleConfigResponse(res: InsuranceConfigAppResponse) {
        if (res.isSuccess) {
            val configAppInsurances = res.insurances
            if (configAppInsurances != null && !configAppInsurances.isEmpty()) {
                var originInstances = orderDetails!!.insurances
                if (originInstances != null && !originInstances.isEmpty()) {
                    val iterator = originInstances.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next().type == 3) iterator.remove()
                    }
                } else {
                    // Starts a new list when the order had none, so the added entries are kept
                    // when the list is assigned back below.
                    originInstances = ArrayList()
                }
                for (value in configAppInsurances) {
                    if (value.type == 3 && !TextUtils.isEmpty(value.defaultModelCode)) {
                        val details = InstanceDetails()
                        details.insCode = value.insCode
                        details.insName = value.insName
                        details.modelCode = value.defaultModelCode
                        originInstances.add(details)
                    }
                }
                orderDetails!!.insurances = originInstances
                if (pendingButtonId == R.id.btn_next) {
                    gotoCarInfo()
                } else {
                    quoteAgain()
                }
            } else {
                T.showToast("增值服务更换异常")
            }
        } else {
            T.showToast("增值服务更换异常")
        }
    }

    private fun showConfigError(e: ApiException) {
        T.showToast(e)
    }

    /**
     * Only a successful, non-empty list is stored and shown. An empty or failed result opens the
     * retry dialog instead.
     */
    private fun handleCompanyList(res: InsuranceCompanyResponse) {
        if (res.isSuccess) {
            if (res.companies != null && res.companies!!.size > 0) {
                companies = res.companies
                setupCompanyList()
            } else {
                showErrorMessage("当前未查到可支持保险公司，请联系总部技术人员处理")
            }
        } else {
            showErrorMessage(res.desc!!)
        }
    }

    /**
     * Sets every account that offers repair codes to the "don't use repair code" sentinel with an
     * empty code, so no repair code is chosen until the user picks one.
     */
    private fun resetRepairNames() {
        for (company in companies!!) {
            if (company.accountList != null && company.accountList.size > 0) {
                for (account in company!!.accountList) {
                    if (account.repairList != null && account.repairList.size > 0) {
                        account.repairName_="不使用送修码"
                        account.repairCode_=""
                    }
                }
            }
        }
    }

    /**
     * The order matters. Repair names are reset first, then selectCompanyByCode may copy the
     * single account's fields to company level, and only then is the adapter built with the chosen
     * companyIndex.
     */
    private fun setupCompanyList() {
        resetRepairNames()
        selectCompanyByCode(companies!!, originalCompanyCode)
        companyAdapter = CompanyRecycleAdapter(this, companies!!, "", "", companyIndex)
        companyAdapter!!.setTextAlterClickListener(object : CompanyRecycleAdapter.TextAlterClickListener {
            // The edit action on an account row stores its position and opens the repair-code
            // screen.
            override fun alter(position: Int) {
                accountIndex = position
                gotoRepairCode()
            }

            // Choosing an account copies its number, agency and repair fields to company level,
            // which submitSelection reads.
            override fun itemClick(position: Int) {
                companies!![companyIndex].selectIndex = position
                companies!![companyIndex].chuDanNum = companies!![companyIndex].accountList[position].insAccount
                companies!![companyIndex].jigouName = companies!![companyIndex].accountList[position].agencyName
                companies!![companyIndex].repairCode_ = companies!![companyIndex].accountList[position].repairCode_
                companies!![companyIndex].repairName_ = companies!![companyIndex].accountList[position].repairName_
            }
        })
        // Ignores a click on the already selected company. The old selection is cleared while
        // companyIndex still points at it, then the new company is prepared and selected.
        companyAdapter!!.setOnItemClickListener(BaseRecyclerAdapter.OnItemClickListener<BXCompany> { position, _ ->
            if (companyIndex != position) {
                clearCompanySelection()
                updateAccountSelection(companies!![position])
                companyIndex = position
                companyAdapter!!.setSelectIndex(companyIndex)
            }
        })


        val linearLayoutManager = RecyclerViewNoBugLinearLayoutManager(this)
        viewBinding.recyCompany.layoutManager = linearLayoutManager
        viewBinding.recyCompany.addItemDecoration(
            Divider.builder().height(UIUtils.getDimens(com.example.common.R.dimen.space_10)).color(
                UIUtils.getColor(
                    com.example.common.R.color.transparent)).drawLastRow(true).build())
        // scrollToPosition below brings the preselected company into view.
        viewBinding.recyCompany.itemAnimator = NoAlphaItemAnimator()
        viewBinding.recyCompany.adapter = companyAdapter
        viewBinding.recyCompany.scrollToPosition(companyIndex)
    }

    /**
     * With exactly one account, that account is selected (index 0) and its fields are copied to
     * company level. With several, the list is shown but no account is chosen here, so chuDanNum
     * keeps its current value until the user taps an account. With none or a null list, the
     * account list is hidden.
     */
    private fun updateAccountSelection(company: BXCompany) {
        if (company.accountList != null && company.accountList.size != 0) {
            if (company.accountList.size == 1) {
                company.isShowAcountList = true
                company.chuDanNum = company.accountList[0].insAccount
                company.jigouName = company.accountList[0].agencyName
                company.repairCode_ = company.accountList[0].repairCode_
                company.repairName_ = company.accountList[0].repairName_
                company.selectIndex = 0
            } else {
                company.isShowAcountList = true
            }
        } else {
            company.isShowAcountList = false
        }
    }

    /**
     * Clears the company at the current companyIndex. The selectIndex of -1 matches no account
     * position, so the repair-code result callback will not copy into it.
     */
    private fun clearCompanySelection() {
        companies!![companyIndex].isShowAcountList = false
        companies!![companyIndex].selectIndex = -1
        companies!![companyIndex].chuDanNum = ""
        companies!![companyIndex].jigouName = ""
        companies!![companyIndex].repairCode_ = ""
        companies!![companyIndex].repairName_ = ""
    }

    /**
     * Picks the first company whose insCode equals the code, otherwise index 0. For example, codes
     * [P, Q, R] with "Q" give 1, and "" gives 0. The list must be non-empty, which
     * handleCompanyList checks.
     */
    private fun selectCompanyByCode(list: List<BXCompany>, companyCode: String?) {
        for (i in list.indices) {
            if (list[i].insCode == companyCode) {
                companyIndex = i
                updateAccountSelection(list[i])
                return
            }
        }
        companyIndex = 0
        updateAccountSelection(list[0])
    }

    private fun gotoRepairCode() {
        val intent = Intent(this, RepairCodeActivity::class.java)
        // Sends the selected company's account at accountIndex. The edited copy comes back through
        // resultLauncher.
        intent.putExtra(Contacts.intentAccountAndCodeBean, companies!![companyIndex].accountList[accountIndex] as Parcelable)
        resultLauncher.launch(intent)
    }

    /**
     * Plain string inequality. initView stores a null original as "", so a null is not compared
     * here.
     */
    private fun isCompanyChanged(orderCompanyCode: String?, selectCompanyCode: String): Boolean {
        return orderCompanyCode != selectCompanyCode
    }

    //region 页面跳转
    private fun gotoCarInfo() {
        // Passes the edited orderDetails under the same key this screen reads it from. This
        // activity stays open beneath the new one.
        val intent = Intent(this@QuoteSelectCompanyActivity, QuoteCarInfoActivity::class.java)
        intent.putExtra(Contacts.detailResponse, orderDetails)
        startActivity(intent)
    }
    //endregion
}
