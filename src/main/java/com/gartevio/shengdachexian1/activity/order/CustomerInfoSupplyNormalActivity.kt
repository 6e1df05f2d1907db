/*
 * Loads the order passed in the intent, or an empty one, fills the owner, policyholder and insured
 * fields by role, and requests the invoice configuration for the order's city and company code.
 * The four selection pop-ups share SelectDialogItemClickListener, which tells them apart by the
 * pendingSelectType that onClick sets just before opening each dialog. Submitting validates the
 * fields, writes receipt info and a rebuilt user list into orderDetails, and asks
 * SupplyQuoteAndVerifyUtil to quote again. When that helper reports an owner name, the name field
 * is updated and the users are rebuilt. The three DocumentVerBean fields carry each party's ID
 * type from filling through validation to rebuilding.
 */
package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.example.common.Contacts
import com.example.common.R as CommonR
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.T
import com.example.insurance.R
import com.example.insurance.databinding.ActivityCustomerNormalBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.dialog.DialogTool
import com.gartevio.shengdachexian1.activity.AddSpecialActivity
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.bean.InvoiceConfigBean
import com.gartevio.shengdachexian1.base.bean.ReceiptInfo
import com.gartevio.shengdachexian1.base.bean.User
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse
import com.gartevio.shengdachexian1.dialog.DialogInputTel
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.IntentUtil
import com.gartevio.shengdachexian1.utils.RenewalUtil
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.utils.SupplyQuoteAndVerifyUtil
import com.gartevio.shengdachexian1.utils.ValidateUtils
import com.gartevio.shengdachexian1.vm.OrderViewModel

/**
 * 补充客户信息（非北京）: the twin of CustomerInfoSupplySpecialActivity for orders outside Beijing,
 * where the policyholder and the insured follow the owner ("同车主") instead of the owner following
 * the policyholder. It shows the owner, policyholder and insured of the order with their contact
 * data and the invoice choice, then quotes again with the edited users and verifies through
 * SupplyQuoteAndVerifyUtil. "跳过" (not offered when opened from the order detail) verifies the
 * order as it is.
 */
class CustomerInfoSupplyNormalActivity : BaseMvvmActivity<ActivityCustomerNormalBinding, OrderViewModel>(),
    View.OnClickListener, DialogSelect.SelectDialogListener {

    var renewalUtil: RenewalUtil? = null
    /**
     * Created in addLiveDataObserver; refreshQuote and submitOrVerify call it through ?., so those
     * calls do nothing while it is still null.
     */
    var supplyQuoteUtil: SupplyQuoteAndVerifyUtil? = null
    /**
     * Non-null once initView has run, which every later !! relies on. buildReceiptInfo and
     * buildUserList change it in place before it is handed to supplyQuoteUtil.
     */
    var orderDetails: OrderDetailsResponse? = null
    /**
     * Only the value "orderDetail" is tested, in initView, where it removes the skip option.
     */
    var intentSource = ""

    // 发票相关配置
    private var invoiceConfig: InvoiceConfigBean? = null

    // 当前弹窗对应的选择项: 4 投保人关系, 5 被保人关系, 28 开票抬头, 29 发票类型
    private var pendingSelectType = 0

    /**
     * Each starts as IdentifyUtil.getIdentifyTypeForIdCard() and is replaced by fillParty's result
     * for each role found in the order. validateParty checks numbers against it, and buildParty
     * writes its code.
     */
    private var driverDocument: DocumentVerBean = IdentifyUtil.getIdentifyTypeForIdCard()
    private var policyholderDocument: DocumentVerBean = IdentifyUtil.getIdentifyTypeForIdCard()
    private var insuredDocument: DocumentVerBean = IdentifyUtil.getIdentifyTypeForIdCard()

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityCustomerNormalBinding =
        ActivityCustomerNormalBinding.inflate(layoutInflater)

    override fun createViewModel(): OrderViewModel = ViewModelProvider(this)[OrderViewModel::class.java]

    override fun initView(savedInstanceState: Bundle?) {
        if (intent != null) {
            orderDetails = intent.getParcelableExtra(Contacts.detailResponse)
            intentSource = StringUtils.trimNull(intent.getStringExtra(Contacts.intentSource))
        }
        // Falls back to an order built with no arguments so the !! calls below do not throw;
        // bindOrderData copes with its users being null.
        if (orderDetails == null) {
            orderDetails = OrderDetailsResponse()
        }
        with(viewBinding) {
            // Joins licenseNo and company with a dash, for example "A12345-X". A null field prints
            // as "null" through String.format.
            titleCustomerInfo.setCenterText(String.format("%s-%s", orderDetails!!.licenseNo, orderDetails!!.company))
            // 从详情页进入时不能跳过
            if ("orderDetail" == intentSource) {
                titleCustomerInfo.rightTextView.text = ""
                // Blanking and disabling the right text together keep the skip dialog out of
                // reach.
                titleCustomerInfo.rightTextView.isEnabled = false
            } else {
                titleCustomerInfo.rightTextView.text = "跳过"
                titleCustomerInfo.rightTextView.isEnabled = true
            }
            // 持有人、经办人、联系人及人保/太保发票不在本页补充
            llHolderRootView.root.visibility = View.GONE
            llContactsRootView.root.visibility = View.GONE
            llCpicInvoiceRootView.root.visibility = View.GONE
            llCcicInvoiceRootView.root.visibility = View.GONE
            // llFpInfo stays hidden until the invoice-config observer in addLiveDataObserver shows
            // it.
            llFpInfo.visibility = View.GONE
            // Matches the invoice block to the checkbox's current state, since the listener set
            // below fires only on later changes.
            llFp.visibility = if (cbFp.isChecked) View.VISIBLE else View.GONE
            // An empty tag means no customer type has been remembered yet for the invoice type.
            // Case 28 of SelectDialogItemClickListener casts the tag to String, and this initial
            // value keeps that cast valid.
            tvFpStyle.tag = ""
            titleCustomerInfo.setOnLeftClickListener(this@CustomerInfoSupplyNormalActivity)
            titleCustomerInfo.setOnRightTextClickListener(this@CustomerInfoSupplyNormalActivity)
            tvTouSameWithDriver.setOnClickListener(this@CustomerInfoSupplyNormalActivity)
            tvBeiSameWithDriver.setOnClickListener(this@CustomerInfoSupplyNormalActivity)
            tvFpHeader.setOnClickListener(this@CustomerInfoSupplyNormalActivity)
            tvFpStyle.setOnClickListener(this@CustomerInfoSupplyNormalActivity)
            tvEmail.setOnClickListener(this@CustomerInfoSupplyNormalActivity)
            tvEmailDefault.setOnClickListener(this@CustomerInfoSupplyNormalActivity)
            tvDriverEmail.setOnClickListener(this@CustomerInfoSupplyNormalActivity)
            tvDriverEmailDefault.setOnClickListener(this@CustomerInfoSupplyNormalActivity)
            tvBbrEmail.setOnClickListener(this@CustomerInfoSupplyNormalActivity)
            tvBbrEmailDefault.setOnClickListener(this@CustomerInfoSupplyNormalActivity)
            btnSupplyNormal.setOnClickListener(this@CustomerInfoSupplyNormalActivity)
            cbFp.setOnCheckedChangeListener { _, checked ->
                llFp.visibility = if (checked) View.VISIBLE else View.GONE
            }
        }
        bindOrderData()
        // The result arrives through the LiveData observed in addLiveDataObserver. On failure
        // invoiceConfig stays null, and that null is what CityAndLogoUtils.getAllowInvoiceTitles
        // receives.
        viewModel.invoiceConfig(SpUtils.getInstance().token, orderDetails!!.city, orderDetails!!.companyCode)
    }

    override fun addLiveDataObserver() {
        // Only a success with a bean stores the config and shows llFpInfo; any other result leaves
        // both as they were.
        viewModel.getInvoiceConfigResponseMutableResourceLiveData().observe(this, { res ->
            // 只有配置了发票信息的保司才显示开票板块
            if (res.isSuccess && res.bean != null) {
                invoiceConfig = res.bean
                viewBinding.llFpInfo.visibility = View.VISIBLE
            }
        }, null, null)
        // Both helpers are created here, so refreshQuote and submitOrVerify rely on this having
        // run before a click.
        renewalUtil = RenewalUtil(this, this, viewModel)
        supplyQuoteUtil = SupplyQuoteAndVerifyUtil(this, this, viewModel, object : SupplyQuoteAndVerifyUtil.OnQuoteListener {
            override fun processDialogForCheckCodeAndSuggestModel(orderId: String, code: ProcessImages, dialog: Dialog) {
            }

            override fun checkDriverNameCallBack(response: SubmitOrderResponse) {
                // 按保司返回的车主姓名重新组装人员后再报价
                viewBinding.edDriverName.setText(response.owner)
                // Rebuilds the users from the fields, so the new owner name reaches the owner and
                // every party copied from the owner (同车主).
                buildUserList()
                // buildUserList has just assigned users, so the helper receives the rebuilt list.
                supplyQuoteUtil!!.setUsers(orderDetails!!.users)
            }
        })
    }

    /**
     * 按角色回填车主(1)、投保人(2)、被保人(3)
     */
    private fun bindOrderData() {
        val users = orderDetails!!.users ?: emptyList()
        with(viewBinding) {
            // Roles other than 1, 2 and 3 are skipped, and when a role appears twice the later
            // user overwrites both the fields and the document.
            for (user in users) {
                when (user.role) {
                    "1" -> {
                        driverDocument = fillParty(user, tvDriverType, tvDriverIdType, edDriverName, edCardId, edDriverMobilePhoneNo, edDriverEmail, edAddress)
                    }
                    "2" -> {
                        policyholderDocument = fillParty(user, tvToubaorenType, tvToubaorenIdType, edToubaorenName, edToubaorenCardId, edToubaorenMobilePhoneNo, edToubaorenEmail, edToubaorenAddress)
                    }
                    "3" -> {
                        insuredDocument = fillParty(user, tvBeibaorenType, tvBeibaorenIdType, edBeibaorenName, edBeibaorenCardId, edBeibaorenMobilePhoneNo, edBeibaorenEmail, edBeibaorenAddress)
                    }
                }
            }
            // 投保人、被保人与车主(投保人)证件相同时显示为同一人
            val touSame = edToubaorenCardId.text.toString() == edCardId.text.toString() && edToubaorenName.text.toString() == edDriverName.text.toString()
            // "Same" means both the ID number and the name equal the owner's as displayed. For
            // example, an order with no policyholder leaves those fields empty, which differs from
            // a filled-in owner, so 不同 shows.
            tvTouSameWithDriver.text = if (touSame) "同车主" else "不同"
            llInfoToubaoren.visibility = if (touSame) View.GONE else View.VISIBLE
            val beiCardId = edBeibaorenCardId.text.toString()
            val beiName = edBeibaorenName.text.toString()
            // The owner is tested first, so when the owner and the policyholder share a number and
            // name, the insured shows 同车主.
            tvBeiSameWithDriver.text = when {
                beiCardId == edCardId.text.toString() && beiName == edDriverName.text.toString() -> "同车主"
                beiCardId == edToubaorenCardId.text.toString() && beiName == edToubaorenName.text.toString() -> "同投保人"
                else -> "不同"
            }
            // The insured block is shown only for 不同; the other two choices take their identity
            // from another party in buildUserList.
            llInfoBeibaoren.visibility = if (tvBeiSameWithDriver.text.toString() == "不同") View.VISIBLE else View.GONE
        }
    }

    /**
     * Writes one user into its row of views and returns the ID type resolved from insuredType and
     * identifyType, which the caller keeps for validation and rebuilding.
     */
    private fun fillParty(
        user: User, type: android.widget.TextView, idType: android.widget.TextView, name: EditText, cardId: EditText,
        phone: EditText, email: EditText, address: EditText
    ): DocumentVerBean {
        val document = IdentifyUtil.getIdentifyTypeBean(user.insuredType, user.identifyType, IdentifyUtil.getIdentifyTypeList())
        // insuredType 2 shows as 企业,团体客户 and every other value as 个人客户; buildParty maps this text
        // back through CityAndLogoUtils.getDriverCode.
        type.text = if (user.insuredType == 2) "企业,团体客户" else "个人客户"
        idType.text = document.name
        name.setText(StringUtils.trimNull(user.insuredName))
        // The number is passed through getUppercase with the document code, so it matches what
        // buildParty later sends.
        cardId.setText(IdentifyUtil.getUppercase(document.code, user.identifyNumber))
        phone.setText(StringUtils.trimNull(user.phone))
        email.setText(StringUtils.trimNull(user.mailbox))
        address.setText(StringUtils.trimNull(user.insuredAddress))
        return document
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl_back -> handleOnBackPressedCallback()
            // Skipping asks for confirmation first. 跳过 then verifies without validating the input
            // or quoting again.
            R.id.tv_next -> {
                //跳过前弹窗提示
                DialogTool.createTwoButErrorStyleOne(
                    this, 4, "warn", false, "如您想要付款出单，请不要跳过！", "取消", "跳过",
                    { (it.tag as Dialog).dismiss() },
                    {
                        // submitOrVerify runs before the dismiss; each button's tag carries its
                        // Dialog.
                        submitOrVerify()
                        (it.tag as Dialog).dismiss()
                    })
            }
            R.id.tv_touSameWithDriver -> {
                // pendingSelectType must be set before the dialog opens, because the shared
                // SelectDialogItemClickListener branches on it.
                pendingSelectType = 4
                showSelectDialog(resources.getStringArray(CommonR.array.toubao_Style1))
            }
            R.id.tv_beiSameWithDriver -> {
                pendingSelectType = 5
                showSelectDialog(resources.getStringArray(CommonR.array.toubao_Style2))
            }
            R.id.tv_fpHeader -> {
                pendingSelectType = 28
                showSelectDialog(CityAndLogoUtils.getAllowInvoiceTitles(invoiceConfig))
            }
            R.id.tv_fpStyle -> {
                // Invoice types depend on the header's customer type, so a header must be chosen
                // first. A personal type gets the person list, and any other type, including
                // empty, gets the business list.
                if (TextUtils.isEmpty(viewBinding.tvFpHeader.text.toString())) {
                    T.showToast("请选择开票抬头")
                } else {
                    pendingSelectType = 29
                    val personal = headerCustomerType() == "个人客户"
                    showSelectDialog(resources.getStringArray(if (personal) CommonR.array.fp_type_person else CommonR.array.fp_type_business))
                }
            }
            // The tv_*Email buttons open the input dialog prefilled with the field's current text.
            R.id.tv_email -> showDefaultEmailDialog(viewBinding.edToubaorenEmail, "投保人邮箱")
            R.id.tv_driverEmail -> showDefaultEmailDialog(viewBinding.edDriverEmail, "车主邮箱")
            R.id.tv_bbrEmail -> showDefaultEmailDialog(viewBinding.edBeibaorenEmail, "被保人邮箱")
            // The *Default buttons copy the saved default email, or open the dialog when none is
            // saved.
            R.id.tv_emailDefault -> useDefaultEmail(viewBinding.edToubaorenEmail, "投保人邮箱")
            R.id.tv_driverEmailDefault -> useDefaultEmail(viewBinding.edDriverEmail, "车主邮箱")
            R.id.tv_bbrEmailDefault -> useDefaultEmail(viewBinding.edBeibaorenEmail, "被保人邮箱")
            R.id.btn_supplyNormal -> {
                // The double-click guard runs first, so a fast second tap neither validates nor
                // quotes.
                if (!ButtonUtils.isFastDoubleClick(v.id) && validateInput()) {
                    refreshQuote()
                }
            }
        }
    }

    override fun SelectDialogItemClickListener(item: String) {
        with(viewBinding) {
            when (pendingSelectType) {
                4 -> {
                    tvTouSameWithDriver.text = item
                    // Only 不同 shows the policyholder block; the other item folds the policyholder
                    // into the owner.
                    llInfoToubaoren.visibility = if (item == "不同") View.VISIBLE else View.GONE
                }
                5 -> {
                    tvBeiSameWithDriver.text = item
                    llInfoBeibaoren.visibility = if (item == "不同") View.VISIBLE else View.GONE
                }
                28 -> {
                    tvFpHeader.text = item
                    // 抬头对应的客户类型变化后需重新选择发票类型
                    val type = headerCustomerType()
                    // The tag holds the customer type that the current invoice type was picked
                    // for. For example, tag 个人客户 and a new header whose party is 企业,团体客户 clears
                    // the type, while an empty tag keeps the text.
                    if (!TextUtils.isEmpty(tvFpStyle.tag as String) && tvFpStyle.tag != type) {
                        tvFpStyle.text = ""
                    }
                    // The type is stored even when unchanged, so the next header change compares
                    // against it.
                    tvFpStyle.tag = type
                }
                29 -> tvFpStyle.text = item
            }
        }
    }

    /**
     * 开票抬头所指人员的客户类型
     */
    private fun headerCustomerType(): String {
        with(viewBinding) {
            val owner = tvDriverType.text.toString()
            // The policyholder's type follows the owner's when 同车主 is chosen, matching the copy
            // that buildUserList makes.
            val holder = if (tvTouSameWithDriver.text.toString() == "同车主") owner else tvToubaorenType.text.toString()
            // For example, header 被保人 with an insured set to 同投保人 and a policyholder set to 同车主
            // gives the owner's type. An unknown header gives an empty string.
            return when (tvFpHeader.text.toString()) {
                "车主" -> owner
                "投保人" -> holder
                "被保人" -> when (tvBeiSameWithDriver.text.toString()) {
                    "同车主" -> owner
                    "同投保人" -> holder
                    else -> tvBeibaorenType.text.toString()
                }
                else -> ""
            }
        }
    }

    private fun showSelectDialog(items: Array<String>) {
        val dialog = DialogSelect(this, items)
        dialog.setSelectDialogListener(this)
        dialog.show()
    }

    private fun showDefaultEmailDialog(editText: EditText, title: String) {
        val dialogInputTel = DialogInputTel(this, true)
        dialogInputTel.setOnInputTelephoneListener(SupplyNormalDefaultEmailListener(editText, this))
        dialogInputTel.show(editText.text.toString(), title, "请输入电子邮箱", "请输入正确的电子邮箱", "使用并设为默认", "仅用于本次", false)
    }

    private fun useDefaultEmail(editText: EditText, title: String) {
        // With no saved default, the dialog opens instead so one can be entered.
        if (TextUtils.isEmpty(SpUtils.getInstance().defaultEmail)) {
            showDefaultEmailDialog(editText, title)
        } else {
            editText.setText(SpUtils.getInstance().defaultEmail)
        }
    }

    /**
     * 校验车主及填写了独立信息的投保人、被保人，以及开票信息
     */
    private fun validateInput(): Boolean {
        with(viewBinding) {
            // The owner is always checked. The policyholder and the insured are checked only when
            // marked 不同, since otherwise their identity comes from another party.
            if (!validateParty("车主", driverDocument, edCardId, edDriverMobilePhoneNo, edDriverEmail)) return false
            if (tvTouSameWithDriver.text.toString() == "不同" &&
                !validateParty("投保人", policyholderDocument, edToubaorenCardId, edToubaorenMobilePhoneNo, edToubaorenEmail)) return false
            if (tvBeiSameWithDriver.text.toString() == "不同" &&
                !validateParty("被保人", insuredDocument, edBeibaorenCardId, edBeibaorenMobilePhoneNo, edBeibaorenEmail)) return false
            // Invoice fields are required only when the section is shown and the checkbox has
            // opened llFp; buildReceiptInfo uses the same test to decide whether they are sent.
            if (llFpInfo.visibility == View.VISIBLE && llFp.visibility == View.VISIBLE) {
                if (TextUtils.isEmpty(tvFpHeader.text.toString())) {
                    T.showToast("请选择开票抬头")
                    return false
                }
                if (TextUtils.isEmpty(tvFpStyle.text.toString())) {
                    T.showToast("请选择发票类型")
                    return false
                }
            }
        }
        return true
    }

    private fun validateParty(title: String, document: DocumentVerBean, cardId: EditText, phone: EditText, email: EditText): Boolean {
        val number = cardId.text.toString().trim()
        // Each value is checked only when filled in, so an empty ID, phone or email passes. For
        // the ID, checkCertificates' result alone decides.
        if (!TextUtils.isEmpty(number) && !IdentifyUtil.checkCertificates(title, document, number)) return false
        val mobile = phone.text.toString().trim()
        if (!TextUtils.isEmpty(mobile) && !ValidateUtils.isMobileAndTel(mobile)) {
            T.showToast("请输入正确的${title}手机号码")
            return false
        }
        val mail = email.text.toString().trim()
        if (!TextUtils.isEmpty(mail) && !ValidateUtils.isEmail(mail)) {
            T.showToast("请输入正确的${title}邮箱地址")
            return false
        }
        return true
    }

    /**
     * 用页面上的车主、投保人、被保人替换订单中的这三个角色，其余角色保持不变
     */
    private fun buildUserList() {
        with(viewBinding) {
            val owner = buildParty("1", tvDriverType.text.toString(), driverDocument, edDriverName, edCardId, edDriverMobilePhoneNo, edDriverEmail, edAddress)
            // 同车主 copies the owner's identity but keeps the phone and email typed in the
            // policyholder block when they are filled in.
            val holder = if (tvTouSameWithDriver.text.toString() == "同车主") {
                copyParty(owner, "2", edToubaorenMobilePhoneNo, edToubaorenEmail)
            } else {
                buildParty("2", tvToubaorenType.text.toString(), policyholderDocument, edToubaorenName, edToubaorenCardId, edToubaorenMobilePhoneNo, edToubaorenEmail, edToubaorenAddress)
            }
            // 同投保人 copies holder, which may itself already be a copy of the owner.
            val insured = when (tvBeiSameWithDriver.text.toString()) {
                "同车主" -> copyParty(owner, "3", edBeibaorenMobilePhoneNo, edBeibaorenEmail)
                "同投保人" -> copyParty(holder, "3", edBeibaorenMobilePhoneNo, edBeibaorenEmail)
                else -> buildParty("3", tvBeibaorenType.text.toString(), insuredDocument, edBeibaorenName, edBeibaorenCardId, edBeibaorenMobilePhoneNo, edBeibaorenEmail, edBeibaorenAddress)
            }
            // The new order is owner, policyholder, insured, then every user with another role
            // from the old list in its old order. For example, old roles 1, 2, 3, 4 become the new
            // 1, 2, 3 plus the old 4.
            val list: MutableList<User> = mutableListOf(owner, holder, insured)
            orderDetails!!.users?.filter { it.role != "1" && it.role != "2" && it.role != "3" }?.let { list.addAll(it) }
            // Replaces the list inside orderDetails; the quote helper sees it through setResponse
            // or setUsers.
            orderDetails!!.users = list
        }
    }

    private fun buildParty(
        role: String, type: String, document: DocumentVerBean, name: EditText, cardId: EditText,
        phone: EditText, email: EditText, address: EditText
    ): User {
        val user = User()
        user.role = role
        // The customer-type code comes from the displayed text, reversing the label that fillParty
        // wrote.
        user.insuredType = CityAndLogoUtils.getDriverCode(type)
        user.insuredName = name.text.toString().trim()
        user.identifyType = document.code
        user.identifyNumber = IdentifyUtil.getUppercase(document.code, cardId.text.toString().trim())
        user.phone = phone.text.toString().trim()
        user.mailbox = email.text.toString().trim()
        user.insuredAddress = address.text.toString().trim()
        return user
    }

    private fun copyParty(from: User, role: String, phone: EditText, email: EditText): User {
        val user = User()
        // setValue runs first, and the assignments after it set the role and identity fields
        // whatever setValue has copied.
        user.setValue(from)
        user.role = role
        user.insuredType = from.insuredType
        user.insuredName = from.insuredName
        user.identifyType = from.identifyType
        user.identifyNumber = from.identifyNumber
        user.insuredAddress = from.insuredAddress
        // Empty input falls back to the source's value; for example, a blank insured phone takes
        // the owner's phone.
        user.phone = phone.text.toString().trim().ifEmpty { from.phone }
        user.mailbox = email.text.toString().trim().ifEmpty { from.mailbox }
        return user
    }

    /**
     * 开票抬头与发票类型；页面未显示开票信息时按不开票提交
     */
    private fun buildReceiptInfo() {
        val receiptInfo = ReceiptInfo()
        // When the block is shown and checked, the chosen header and type are mapped to codes.
        // Otherwise the title type is sent empty with invoice type "0".
        if (viewBinding.llFpInfo.visibility == View.VISIBLE && viewBinding.llFp.visibility == View.VISIBLE) {
            receiptInfo.setInvoiceTitleType(CityAndLogoUtils.getAllowInvoiceCode(viewBinding.tvFpHeader.text.toString()))
            receiptInfo.setInvoiceType(CityAndLogoUtils.getInvoiceType(viewBinding.tvFpStyle.text.toString()))
        } else {
            receiptInfo.setInvoiceTitleType("")
            receiptInfo.setInvoiceType("0")
        }
        // The title name and identification number are always sent empty, with identify type "0".
        receiptInfo.setInvoiceTitleName("")
        receiptInfo.setInvoiceIdentifyNumber("")
        receiptInfo.setInvoiceIdentifyType("0")
        // Replaces any receipt info the order already carried.
        orderDetails!!.setReceiptInfo(receiptInfo)
    }

    private fun refreshQuote() {
        // Receipt info and users must be written into orderDetails before setResponse hands the
        // order to the helper.
        buildReceiptInfo()
        buildUserList()
        supplyQuoteUtil?.setResponse(orderDetails)
        supplyQuoteUtil?.quoteAgain()
    }

    private fun submitOrVerify() {
        // 有特别约定时先去选择特约
        if (orderDetails!!.agreementsExist == 1) {
            // The order goes to AddSpecialActivity as it came in, without the users or receipt
            // info edited on this page.
            IntentUtil.showIntent(this, AddSpecialActivity::class.java, orderDetails)
        } else {
            // Verifies the order without the edits on this page, since neither buildUserList nor
            // buildReceiptInfo runs on this path.
            supplyQuoteUtil?.setResponse(orderDetails)
            supplyQuoteUtil?.verify()
        }
    }
}
