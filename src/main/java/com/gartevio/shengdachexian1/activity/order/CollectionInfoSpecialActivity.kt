/*
 * Collects identity-card details for one insurance order, requests an SMS code for them, checks
 * the code the user types and then hands the order on to payment. initView reads the order from
 * the intent, and fillInsuredInfo copies its users into the form and picks collectUser, which
 * saveCollectFields later overwrites from the form before requestIdentityCollect serialises it.
 * Every network call goes through PayViewModel, and the observers in addLiveDataObserver route
 * each result to a handle method, chaining collect, identity check, pay check and then navigation,
 * a pay SMS dialog or a DQ dialog. pickTarget is shared state that decides which panel a nation
 * pick or a camera recognition writes into. Two CountDownTimers throttle the code button and the
 * submit button.
 */
package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import com.example.common.Contacts
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.CallPhoneUtil
import com.example.common.utils.FileUtils
import com.example.common.utils.T
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.insurance.R
import com.example.insurance.databinding.ActivityCollectionSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.dao.ViewToBitmapBean
import com.example.mvvm.dialog.DialogTool
import com.example.mvvm.net.exception.ApiException
import com.example.mvvm.net.response.APIResponse
import com.example.netlibrary.util.JsonUtil
import com.example.ocr_ui.CameraActivity
import com.example.ocr_ui.bean.PictureInfo
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gartevio.shengdachexian1.activity.NationSelectorActivity
import com.gartevio.shengdachexian1.activity.pay.SelectPayTypeActivity
import com.gartevio.shengdachexian1.base.bean.PayObject
import com.gartevio.shengdachexian1.base.bean.RecIDCardBean
import com.gartevio.shengdachexian1.base.bean.User
import com.gartevio.shengdachexian1.base.response.DrivingRecognitionResponse
import com.gartevio.shengdachexian1.base.response.GetPayCertIdResponse
import com.gartevio.shengdachexian1.base.response.IdentityCollectResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.OrderStatusResponse
import com.gartevio.shengdachexian1.dialog.DialogOneWheel
import com.gartevio.shengdachexian1.dialog.DialogPayPaic
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate
import com.gartevio.shengdachexian1.event.Recognition
import com.gartevio.shengdachexian1.event.RefreshEvent
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig
import com.gartevio.shengdachexian1.ocr.RecognizeService
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.DialogInsuranceTool
import com.gartevio.shengdachexian1.utils.IntentUtil
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.vm.PayViewModel
import com.therouter.TheRouter

import java.io.File
import java.util.Locale

/**
 * Acts as the click listener for every control wired in bindClickListeners; onClick picks the
 * action by view id.
 */
class CollectionInfoSpecialActivity : BaseMvvmActivity<ActivityCollectionSpecialBinding, PayViewModel>(),
    View.OnClickListener {
    /**
     * Set only in onClick, before a picker or the camera is launched: 1 or 2 route a nation pick
     * to the toubaoren or beibaoren field, and 9 or 19 route an ID-card recognition and decide
     * identityCode. A result is always read against whatever value the latest click left here.
     */
    private var pickTarget: Int = 0
    /**
     * Null until initView reads the intent extra. Most methods dereference it with !!, and they
     * are reachable only because initView returns before binding any click listener when it is
     * missing. Its isIdentityCollect and verificationExpiryDate are changed in place as the flow
     * advances.
     */
    private var orderDetails: OrderDetailsResponse? = null
    /**
     * The users entry whose role matches isIdentityCollect: role "3" when it is 1, role "2" when
     * it is 2. It is the same object as the entry in orderDetails.users, so saveCollectFields
     * edits the order's own user before it is sent as JSON.
     */
    private var collectUser: User? = null
    /**
     * Picture type reported by RecognizeService for the latest upload. It is sent with the upload
     * and passed back to transform, so the reply is parsed as that type.
     */
    private var recognizeId: Int = 0
    /**
     * Kept in a field so the confirm lambda can read the dialog's chosen time and dismiss it.
     */
    private var registerDateDialog: DialogRegisterDate? = null
    /**
     * Registered as a property initializer, so registration happens while the activity is being
     * created, as the Activity Result API requires.
     */
    private val nationLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onNationSelected(result)
    }
    /**
     * Kept in a field so the wheel's click lambda can read stringValue and dismiss the dialog.
     */
    private var wheelDialog: DialogOneWheel? = null


    /**
     * Camera results arrive here and go to onCameraResult for recognition and upload.
     */
    private val cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> onCameraResult(result) }

    private fun onSendDqResponse(res: APIResponse) {
        handleSendDqResult(res)
    }

    private fun onSendDqError(exception: ApiException) {
        T.showToast(exception)
    }

    private fun onSendDqLoading(isLoading: Boolean) {
        setLoadingDialogVisible(isLoading)
    }

    private fun onRecognitionResponse(res: DrivingRecognitionResponse) {
        handleRecognitionResult(res)
    }

    private fun onRecognitionError(exception: ApiException) {
        T.showToast(exception)
    }

    private fun onRecognitionLoading(isLoading: Boolean) {
        setLoadingDialogVisible(isLoading)
    }

    private fun onIdentityCheckResponse(res: APIResponse) {
        handleIdentityCheckResult(res)
    }

    private fun onOrderStatusResponse(res: OrderStatusResponse) {
        handleOrderStatusResult(res)
    }

    /**
     * The identity-check LiveData is observed with a null loading callback, so the dialog opened
     * in requestIdentityCheck has to be closed here by hand.
     */
    private fun onIdentityCheckError(e: ApiException) {
        setLoadingDialogVisible(false)
        T.showToast(e)
    }

    private fun onOrderStatusError(exception: ApiException) {
        T.showToast(exception)
    }


    /**
     * Only ever hides the dialog. The order-status request runs under a dialog that was shown by
     * requestPayCheck(true) or left open by the collect or check step before it, and this closes
     * it when the request ends.
     */
    private fun onOrderStatusLoading(isLoading: Boolean) {
        if (!isLoading) {
            setLoadingDialogVisible(false)
        }
    }

    private fun onPayCertResponse(res: GetPayCertIdResponse) {
        handlePayCertResult(res)
    }

    private fun onPayCertError(exception: ApiException) {
        T.showToast(exception)
    }

    private fun onPayCertLoading(isLoading: Boolean) {
        setLoadingDialogVisible(isLoading)
    }

    /**
     * 短信验证后发起支付
     */
    private fun onPayConfirm(name: String, phone: String) {
        // Called from the DialogPayPaic opened for the MESSAGE_PAY code, with the name and phone
        // chosen in that dialog.
        requestPay(name, phone)
    }

    /**
     * Called from the DialogPayPaic opened for the NEED_DQ code.
     */
    private fun onDqConfirm(name: String, phone: String) {
        sendDqMessage(name, phone)
    }

    /**
     * Runs 60 000 ms in 1 000 ms ticks. It is started by handleSendDqResult after the DQ message
     * succeeds, and it keeps the submit button disabled until it finishes and restores the label.
     */
    private val submitCountDown: CountDownTimer = object : CountDownTimer(
        (1000 * 60).toLong(),  //总时长
        (1000 * 1).toLong()
    ) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division drops the remainder, so 59 400 ms left shows as "59秒".
            viewBinding.btnSubmitAndCheck.text = java.lang.String.format(
                Locale.SIMPLIFIED_CHINESE,
                "%d秒",
                millisUntilFinished / 1000
            )
            viewBinding.btnSubmitAndCheck.isEnabled = false
        }

        override fun onFinish() {
            cancel()
            viewBinding.btnSubmitAndCheck.isEnabled = true
            viewBinding.btnSubmitAndCheck.text = "提交信息并支付"
        }
    }

    /**
     * Both timers are stopped here so that no later onTick writes to viewBinding after the screen
     * has been destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        checkCodeCountDown.cancel()
        submitCountDown.cancel()
    }

    /**
     * 验证码的倒计时
     */
    private val checkCodeCountDown: CountDownTimer = object : CountDownTimer(
        (1000 * 60 * 3).toLong(),  //总时长
        (1000 * 1).toLong()        //计时时间间隔
    ) {
        override fun onTick(millisUntilFinished: Long) {
            viewBinding.tvGetCheckCode.text = java.lang.String.format(
                Locale.SIMPLIFIED_CHINESE,
                "%d秒",
                millisUntilFinished / 1000
            )
            viewBinding.tvGetCheckCode.setTextColor(
                UIUtils.getColor(com.example.common.R.color.c_888888)
            )
            viewBinding.tvGetCheckCode.isEnabled = false
        }

        override fun onFinish() {
            resetCheckCodeButton()
        }
    }

    /**
     * 证件识别类型：投保人为2，被保人为3
     */
    private val identityCode: String
        get() {
            if (this.pickTarget == 9) {
                return "2"
            } else if (this.pickTarget == 19) {
                return "3"
            }
            return ""
        }

    /**
     * The timer is cancelled first so that a pending tick cannot put the seconds text back after
     * the label has been reset.
     */
    private fun resetCheckCodeButton() {
        checkCodeCountDown.cancel()
        viewBinding.tvGetCheckCode.text = "获取验证码"
        viewBinding.tvGetCheckCode.setTextColor(
            UIUtils.getColor(com.example.common.R.color.c_3D95FC)
        )
        viewBinding.tvGetCheckCode.isEnabled = true
    }

    /**
     * Walks every user and skips those with an empty role. Role "2" fills the toubaoren views and
     * role "3" fills the beibaoren views, so a later entry with the same role overwrites an
     * earlier one, and collectUser ends up as the last matching entry. Each value falls back to ""
     * when empty and is trimmed. Names and ID numbers go through the UIUtils display helpers
     * before they are shown.
     */
    private fun fillInsuredInfo() {
        orderDetails?.let { orderDetails ->

            if (orderDetails.users != null && orderDetails.users.size > 0) {
                for (member in orderDetails.users) {
                    if (TextUtils.isEmpty(member.role)) continue

                    if (member.role == "2") {
                        //投保人
                        if (orderDetails.isIdentityCollect == 2) {
                            collectUser = member
                        }

                        //投被保人姓名
                        val userName = if (TextUtils.isEmpty(member.insuredName)) "" else member.insuredName.trim()
                        viewBinding.edToubaorenName.setText(
                            UIUtils.getDisplayFirstName(userName)
                        )

                        //投被保人证件号码
                        var identityNumber = if(TextUtils.isEmpty(member.identifyNumber)) "" else member.identifyNumber.trim()
                        viewBinding.edToubaorenCardId.setText(
                            UIUtils.getDisplayIdCard(identityNumber.uppercase(Locale.getDefault()))
                        )

                        //投被保人地址
                        val address = if (TextUtils.isEmpty(member.insuredAddress)) "" else member.insuredAddress.trim()
                        viewBinding.edToubaorenAddress.setText(address)

                        //投被保人民族
                        val nation = if (TextUtils.isEmpty(member.nation)) "" else member.nation.trim()
                        viewBinding.tvToubaorenCountry.setText(nation)


                        //投被保人签发机关
                        val issuingAgency = if (TextUtils.isEmpty(member.issuingAgency)) "" else member.issuingAgency.trim()
                        viewBinding.edToubaorenSign.setText(issuingAgency)

                        //投被保人有效日期
                        val effectiveDate = if (TextUtils.isEmpty(member.effectiveDateBefore)) "" else member.effectiveDateBefore.trim()
                        viewBinding.tvToubaorenDateIssue.setText(effectiveDate)

                        // Shows the validity text that DateUtils.getYearTwoDate builds from the
                        // stored start and end dates. saveCollectFields turns the shown text back
                        // into effectiveDateEnd with DateUtils.getNextYearDate.
                        viewBinding.tvToubaorenCertificateValidity.setText(
                            DateUtils.getYearTwoDate(
                                member.effectiveDateBefore,
                                member.effectiveDateEnd
                            )
                        )
                    }

                    if (member.role == "3") {
                        //被保人
                        if (orderDetails.isIdentityCollect == 1) {
                            collectUser = member
                        }

                        //投被保人姓名
                        val userName = if (TextUtils.isEmpty(member.insuredName)) "" else member.insuredName.trim()
                        viewBinding.edBeibaorenName.setText(
                            UIUtils.getDisplayFirstName(userName)
                        )

                        //投被保人证件号码
                        val identityNumber = if(TextUtils.isEmpty(member.identifyNumber)) "" else member.identifyNumber.trim()
                        viewBinding.edBeibaorenCardId.setText(
                            UIUtils.getDisplayIdCard(identityNumber.uppercase(Locale.getDefault()))
                        )

                        //投被保人地址
                        val address = if (TextUtils.isEmpty(member.insuredAddress)) "" else member.insuredAddress.trim()
                        viewBinding.edBeibaorenAddress.setText(address.trim())

                        //投被保人民族
                        val nation = if (TextUtils.isEmpty(member.nation)) "" else member.nation.trim()
                        viewBinding.tvBeibaorenCountry.setText(nation.trim())


                        //投被保人签发机关
                        val issuingAgency = if (TextUtils.isEmpty(member.issuingAgency)) "" else member.issuingAgency.trim()
                        viewBinding.edBeibaorenSign.setText(issuingAgency.trim())

                        //投被保人有效日期
                        val effectiveDate = if (TextUtils.isEmpty(member.effectiveDateBefore)) "" else member.effectiveDateBefore.trim()
                        viewBinding.tvBeibaorenDateIssue.setText(effectiveDate.trim())

                        viewBinding.tvBeibaorenCertificateValidity.setText(
                            DateUtils.getYearTwoDate(
                                member.effectiveDateBefore,
                                member.effectiveDateEnd
                            )
                        )
                    }
                }
            }
            // A value of 1 shows only the beibaoren panel and 2 shows only the toubaoren panel.
            // Any other value leaves both panels as the layout sets them, which is what
            // validateCollectionFields then checks.
            if (orderDetails.isIdentityCollect == 1) {
                viewBinding.llInfoBeibaoren.visibility = View.VISIBLE
                viewBinding.llInfoToubaoren.visibility = View.GONE
            }else if (orderDetails.isIdentityCollect == 2) {
                viewBinding.llInfoToubaoren.visibility = View.VISIBLE
                viewBinding.llInfoBeibaoren.visibility = View.GONE
            }

            // The phone that the code is sent to comes from collectUser; it is empty when no user
            // matched.
            viewBinding.tvCheckPhone.text = collectUser?.phone?: ""
        }
    }

    /**
     * Ignores a missing result and one without data, and acts only on RESULT_OK. The name passes
     * through StringUtils.trimNull and goes to the panel picked by pickTarget 1 or 2; any other
     * pickTarget drops it.
     */
    private fun onNationSelected(result: ActivityResult?) {
        if (result == null || result.data == null) {
            return
        }
        if (result.resultCode == RESULT_OK) {
            val intent = result.data
            val nation = StringUtils.trimNull(intent!!.getStringExtra("nationName"))
            if (this.pickTarget == 1) viewBinding.tvToubaorenCountry.setText(nation)
            else if (this.pickTarget == 2) viewBinding.tvBeibaorenCountry.setText(nation)
        }
    }

    /**
     * 识别拍照结果
     */
    private fun onCameraResult(result: ActivityResult?) {
        if(result == null || result.data == null)return
        if (result.resultCode == RESULT_OK) {
            RecognizeService.getInstance()
                .recognize(
                    result.data
                ) { info: PictureInfo, pType: Int ->
                    uploadRecognizeImage(info, pType)
                }
        }
    }

    /**
     * 上传图片并识别
     */
    private fun uploadRecognizeImage(pictureInfo: PictureInfo, type: Int) {
        this.recognizeId = type
        viewModel.uploadAndRecognize(
            recognizeId.toString(),
            File(pictureInfo.compressPath),
            identityCode,
            orderDetails!!.vin,
            orderDetails!!.licenseNo
        )
    }

    /**
     * With no order in the intent the method returns before filling the form or binding clicks, so
     * the screen then reacts to nothing. The llCollection section is hidden when
     * hideCollectionForPhone is true for the company. The collection fields are disabled when
     * NoEnableCollection is true for the city and company.
     */
    override fun initView(savedInstanceState: Bundle?) {
        if (intent != null) {
            orderDetails = intent.getParcelableExtra(Contacts.detailResponse)
        }
        if (orderDetails == null) return
        viewBinding.titleCustomerInfo.setCenterText(orderDetails!!.licenseNo + "-信息采集")
        viewBinding.llCollection.visibility =
            if (InsuranceConfig.hideCollectionForPhone(orderDetails!!.companyCode)) View.GONE else View.VISIBLE
        //1.设置Fields的状态
        setFieldsEnabled(!InsuranceConfig.NoEnableCollection(orderDetails!!.city, orderDetails!!.companyCode))
        //2.将投被保人的姓名、证件号码、电话号码等信息填入
        fillInsuredInfo()
        bindClickListeners()
    }

    /**
     * Every control routes to this activity's onClick.
     */
    private fun bindClickListeners() {

        viewBinding.titleCustomerInfo.setOnLeftClickListener(this)
        viewBinding.tvToubaoreninput.setOnClickListener(this)
        viewBinding.tvBeibaoreninput.setOnClickListener(this)
        viewBinding.tvToubaorenDateIssue.setOnClickListener(this)
        viewBinding.tvToubaorenCountry.setOnClickListener(this)
        viewBinding.tvToubaorenCertificateValidity.setOnClickListener(this)
        viewBinding.tvBeibaorenDateIssue.setOnClickListener(this)
        viewBinding.tvBeibaorenCountry.setOnClickListener(this)
        viewBinding.tvBeibaorenCertificateValidity.setOnClickListener(this)
        viewBinding.btnSubmitAndCheck.setOnClickListener(this)
        viewBinding.tvGetCheckCode.setOnClickListener(this)
    }

    /**
     * Each observe call takes a success, an error and a loading callback. The identity-collect and
     * identity-check streams pass null for loading, so their dialogs are opened and closed by hand
     * in the request and handle methods.
     */
    override fun addLiveDataObserver() {
        viewModel.identityCollectResponseMutableResourceLiveData.observe(
            this,
            { res: IdentityCollectResponse ->
                onIdentityCollectResponse(
                    res
                )
            },
            { e: ApiException ->
                onIdentityCollectError(
                    e
                )
            },
            null)
        viewModel.identityCheckResponseMutableResourceLiveData.observe(
            this,
            { res: APIResponse -> onIdentityCheckResponse(res) },
            { e: ApiException ->
                onIdentityCheckError(
                    e
                )
            },
            null)
        viewModel.orderStatusResponseMutableResourceLiveData.observe(
            this,
            { res: OrderStatusResponse -> onOrderStatusResponse(res) },
            { e: ApiException ->
                onOrderStatusError(
                    e
                )
            },
            { isLoading: Boolean ->
                onOrderStatusLoading(
                    isLoading
                )
            })
        viewModel.payResponseMutableResourceLiveData.observe(
            this,
            { res: GetPayCertIdResponse ->
                onPayCertResponse(
                    res
                )
            },
            { e: ApiException ->
                onPayCertError(
                    e
                )
            }, { isLoading: Boolean -> onPayCertLoading(isLoading) })
        viewModel.sendDQResponseMutableResourceLiveData.observe(
            this,
            { res: APIResponse -> onSendDqResponse(res) },
            { exception: ApiException ->
                onSendDqError(
                    exception
                )
            }, { isLoading: Boolean -> onSendDqLoading(isLoading) })
        viewModel.recognitionResponseMutableResourceLiveData.observe(
            this,
            { res: DrivingRecognitionResponse ->
                onRecognitionResponse(
                    res
                )
            },
            { exception: ApiException ->
                onRecognitionError(
                    exception
                )
            }
        ) { isLoading: Boolean ->
            onRecognitionLoading(
                isLoading
            )
        }
    }

    /**
     * Each branch matches one view id. The nation and camera branches set pickTarget before
     * launching, because the result callbacks read it. Both camera buttons request "IDCardBack",
     * and recognition fills only the issuing authority and the dates.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.tv_toubaorenCountry) {
            this.pickTarget = 1
            openNationSelector()
        } else if (id == R.id.tv_beibaorenCountry) {
            this.pickTarget = 2
            openNationSelector()
        } else if (id == R.id.rl_back) {
            handleOnBackPressedCallback()
        } else if (id == R.id.tv_toubaorenCertificateValidity) {
            showValidityWheel(viewBinding.tvToubaorenCertificateValidity)
        } else if (id == R.id.tv_toubaorenDateIssue) {
            showDatePicker(viewBinding.tvToubaorenDateIssue)
        } else if (id == R.id.tv_beibaorenCertificateValidity) {
            showValidityWheel(viewBinding.tvBeibaorenCertificateValidity)
        } else if (id == R.id.tv_beibaorenDateIssue) {
            showDatePicker(viewBinding.tvBeibaorenDateIssue)
        } else if (id == R.id.tv_toubaoreninput) {
            pickTarget = 9
            openIdCardCamera("IDCardBack")
        } else if (id == R.id.tv_beibaoreninput) {
            pickTarget = 19
            openIdCardCamera("IDCardBack")
        } else if (id == R.id.tv_getCheckCode) {
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_getCheckCode)) {
                // Sent without a loading dialog; progress shows instead on the countdown, which
                // requestIdentityCollect starts.
                submitIdentityCollect(false)
            }
        } else if (id == R.id.btn_submitAndCheck) {
            if (!ButtonUtils.isFastDoubleClick(R.id.btn_submitAndCheck)) {
                // With the code section hidden and collection still required, the screenshot is
                // taken and the collection is sent with a loading dialog. On success
                // handleIdentityCollectResult goes straight on to the pay check.
                if (InsuranceConfig.hideCollectionForPhone(orderDetails!!.companyCode) && orderDetails!!.isIdentityCollect != 0) {
                    captureCollectionScreen()
                    submitIdentityCollect(true)
                } else {
                    // Covers both the case where no collection is needed and the normal path with
                    // a typed code.
                    checkAndSubmitCode()
                }
            }
        }
    }

    /**
     * Options come from the IdCard_CertificateValidity string array. A new dialog replaces the
     * field on each call, and the chosen string is written into the target view.
     */
    fun showValidityWheel(validityTextView: TextView?) {
        val pattern = resources.getStringArray(com.example.common.R.array.IdCard_CertificateValidity)
        this.wheelDialog = DialogOneWheel(this, pattern)
        wheelDialog!!.setWheelOnclickListener { _: View ->
            validityTextView?.text = wheelDialog!!.stringValue

            wheelDialog!!.dismiss()
        }
        wheelDialog!!.show()
    }

    /**
     * The dialog starts from the field's current text. When DateUtils.isPastNowDate returns true
     * for the chosen yyyy-MM-dd time, a toast is shown and the dialog stays open so the user can
     * pick again.
     */
    fun showDatePicker(dateTextView: TextView?) {
        val time = dateTextView?.text?.toString()?:""
        registerDateDialog = DialogRegisterDate(this, time)
        registerDateDialog!!.setWheelOnclickListener { _: View ->
            if (DateUtils.isPastNowDate(registerDateDialog!!.time, "yyyy-MM-dd")) {
                T.showToast("发证日期不能大于当前日期")
                return@setWheelOnclickListener
            }

            dateTextView?.text = registerDateDialog!!.time

            registerDateDialog!!.dismiss()
        }
        registerDateDialog!!.show()
    }

    /**
     * Passes the app storage path as the output location and the card side as contentType. The
     * result returns through cameraLauncher.
     */
    fun openIdCardCamera(type: String) {
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra("outputFilePath", FileUtils.getAppStoragePath())
        intent.putExtra("contentType", type)
        cameraLauncher.launch(intent)
    }

    fun openNationSelector() {
        nationLauncher.launch(
            Intent(
                this,
                NationSelectorActivity::class.java
            )
        )
    }

    /**
     * Checks only visible panels, and only when NoEnableCollection is false. In each panel the
     * fields are checked in the order nation, issuing authority, issue date and validity. The
     * first field that is empty after trimming characters up to space shows its toast and returns
     * false. With both panels hidden, the method returns true.
     */
    private fun validateCollectionFields(): Boolean {
        // 投保人校验
        if (viewBinding.llInfoToubaoren.visibility == View.VISIBLE) {
            if (!InsuranceConfig.NoEnableCollection(
                    orderDetails!!.city,
                    orderDetails!!.companyCode
                )
            ) {
                // 民族
                var sequence = viewBinding.tvToubaorenCountry.text.toString()
                if (TextUtils.isEmpty(sequence.trim { it <= ' ' })) {
                    T.showToast("请选择民族")
                    return false
                }
                // 签发机关
                sequence = viewBinding.edToubaorenSign.text.toString()
                if (TextUtils.isEmpty(sequence.trim { it <= ' ' })) {
                    T.showToast("请输入签发机关")
                    return false
                }
                // 发证日期
                sequence = viewBinding.tvToubaorenDateIssue.text.toString()
                if (TextUtils.isEmpty(sequence.trim { it <= ' ' })) {
                    T.showToast("请选择发证日期")
                    return false
                }
                //证件有效期
                sequence = viewBinding.tvToubaorenCertificateValidity.text.toString()
                if (TextUtils.isEmpty(sequence.trim { it <= ' ' })) {
                    T.showToast("请选择证件有效期")
                    return false
                }
            }
        }

        // 被保人校验
        if (viewBinding.llInfoBeibaoren.visibility == View.VISIBLE) {
            if (!InsuranceConfig.NoEnableCollection(
                    orderDetails!!.city,
                    orderDetails!!.companyCode
                )
            ) {
                // 民族
                var sequence = viewBinding.tvBeibaorenCountry.text.toString()
                if (TextUtils.isEmpty(sequence.trim { it <= ' ' })) {
                    T.showToast("请选择民族")
                    return false
                }
                // 签发机关
                sequence = viewBinding.edBeibaorenSign.text.toString()
                if (TextUtils.isEmpty(sequence.trim { it <= ' ' })) {
                    T.showToast("请输入签发机关")
                    return false
                }
                // 发证日期
                sequence = viewBinding.tvBeibaorenDateIssue.text.toString()
                if (TextUtils.isEmpty(sequence.trim { it <= ' ' })) {
                    T.showToast("请选择发证日期")
                    return false
                }
                //证件有效期
                sequence = viewBinding.tvBeibaorenCertificateValidity.text.toString()
                if (TextUtils.isEmpty(sequence.trim { it <= ' ' })) {
                    T.showToast("请选择证件有效期")
                    return false
                }
            }
        }
        return true
    }

    /**
     * 设置采集信息是否可编辑
     */
    fun setFieldsEnabled(enable: Boolean) {
        viewBinding.tvToubaorenCountry.isEnabled = enable
        viewBinding.edToubaorenSign.isEnabled = enable
        viewBinding.tvToubaorenDateIssue.isEnabled = enable
        viewBinding.tvToubaorenCertificateValidity.isEnabled = enable
        viewBinding.tvBeibaorenCountry.isEnabled = enable
        viewBinding.edBeibaorenSign.isEnabled = enable
        viewBinding.tvBeibaorenDateIssue.isEnabled = enable
        viewBinding.tvBeibaorenCertificateValidity.isEnabled = enable

        viewBinding.tvToubaoreninput.visibility = if (enable) View.VISIBLE else View.GONE
        viewBinding.tvBeibaoreninput.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * The dialog button carries its Dialog in the view tag; it is cast and dismissed.
     */
    fun dismissTagDialogOnCheck(v: View) {
        val dialog = v.tag as Dialog
        dialog.dismiss()
    }

    fun dismissTagDialogOnError(v: View) {
        val dialog = v.tag as Dialog
        dialog.dismiss()
    }

    /**
     * Sets isIdentityCollect to 0 on the local order, so checkAndSubmitCode skips collection on
     * the next submit, and posts a COLLECTION refresh. In the dialog, the left button only closes
     * it and the right button starts the pay check.
     */
    fun showNotNeedVerificationDialog() {
        orderDetails!!.isIdentityCollect = 0
        LiveEventBus.get(Contacts.EVENT_COLLECTION, RefreshEvent::class.java)
            .post(RefreshEvent("COLLECTION"))

        DialogTool.createTwoButErrorStyleTwo(
            this,
            4,
            "提示",
            false,
            getString(com.example.common.R.string.ndentycollection_tip),
            Gravity.LEFT or Gravity.START,
            com.example.common.R.color.c_333333,
            "确定",
            "立即支付",
            { v: View -> dismissDialogSafe(v) }
        ) { v: View -> onPayNowClicked(v) }
    }

    /**
     * Captures the title bar and the scroll view, the latter on a c_F4F4F4 background, and files
     * them under the order number with the current time as an IDENTITY_COLLECTION image. It is
     * called just before a collect or check request, so the image holds the values being sent.
     */
    private fun captureCollectionScreen() {

        val views: MutableList<ViewToBitmapBean> =
            ArrayList()
        // 截取APP标题
        views.add(ViewToBitmapBean(viewBinding.titleCustomerInfo))
        // 截取信息正文
        views.add(ViewToBitmapBean(viewBinding.scrollView).setColor(UIUtils.getColor(com.example.common.R.color.c_F4F4F4)))

        OperationProcessImage.newBuilder()
            .orderNo(orderDetails!!.order)
            .screenshotTime(System.currentTimeMillis())
            .processImages(ProcessImages.IDENTITY_COLLECTION)
            .build()
            .processView(views)
    }

    /**
     * 点击前往支付
     */
    fun onPayNowClicked(v: View) {
        requestPayCheck(true)
        val dialog = v.tag as? Dialog
        dialog?.dismiss()
    }

    /**
     * The gates run in order. With isIdentityCollect at 0 it goes straight to the pay check.
     * Otherwise the fields must validate, verificationExpiryDate must be set and pass
     * DateUtils.isPastNowDay, and a code must be typed. Only then is the screen captured and the
     * check sent. The expiry date is written by handleIdentityCollectResult, so a code has to be
     * requested first unless the order arrived with one.
     */
    fun checkAndSubmitCode() {

        if (orderDetails!!.isIdentityCollect == 0) {
            //不用收采
            requestPayCheck(true)
            return
        }

        if (!validateCollectionFields()) {
            return
        }

        if(TextUtils.isEmpty(orderDetails!!.verificationExpiryDate)){
            T.showToast("请获取验证码")
            return
        }

        val codeValid = DateUtils.isPastNowDay(orderDetails!!.verificationExpiryDate)
        if (!codeValid) {
            T.showToast("请获取验证码")
            return
        }

        val code = viewBinding.edCheckCode.text.toString()
        if (TextUtils.isEmpty(code.trim { it <= ' ' })) {
            T.showToast("请输入验证码")
            return
        }

        captureCollectionScreen()
        requestIdentityCheck()
    }

    /**
     * Callers pass false when a loading dialog is already open from the collect or check step;
     * that dialog then stays up until the order-status loading ends. The token comes from SpUtils.
     */
    fun requestPayCheck(showLoading: Boolean) {
        if (showLoading) {
            setLoadingDialogVisible(true)
        }

        viewModel.payCheck(SpUtils.getInstance().token, orderDetails!!.order)
    }

    /**
     * Sends the order, a fixed "204" argument, the order's payPremium and the name and phone
     * chosen in the pay dialog.
     */
    fun requestPay(name: String, phone: String) {
        viewModel.pay(
            SpUtils.getInstance().token,
            orderDetails!!.order,
            "204",
            orderDetails!!.payPremium,
            name,
            phone
        )
    }

    /**
     * The loading dialog opened here is closed by onIdentityCheckError or by the failure branch of
     * handleIdentityCheckResult. On success it stays open for the pay check.
     */
    fun requestIdentityCheck() {
        setLoadingDialogVisible(true)
        viewModel.identityCheck(
            SpUtils.getInstance().token,
            orderDetails!!.order,
            viewBinding.edCheckCode.text.toString()
        )
    }

    /**
     * The countdown starts before the reply arrives; onIdentityCollectError and the failure
     * branches stop it again. collectUser is sent as JSON, or as "" when it is null.
     */
    fun requestIdentityCollect() {
        checkCodeCountDown.start()
        viewModel.getIdentityCollect(
            SpUtils.getInstance().token,
            orderDetails!!.order,
            if ((collectUser == null)) "" else JsonUtil.jsonFromObject(collectUser)
        )
    }

    /**
     * 发送短信信息
     */
    fun sendDqMessage(name: String, phone: String) {
        viewModel.sendDQMessage(
            SpUtils.getInstance().token,
            orderDetails!!.order, phone
        )
    }

    /**
     * Copies the trimmed form values of the panel matching isIdentityCollect into collectUser.
     * effectiveDateEnd is computed from the issue date and the validity text. For any other
     * isIdentityCollect value nothing is copied, but the method still returns true.
     */
    fun saveCollectFields(): Boolean {
        if (collectUser == null) {
            T.showToast("采集信息配置有误")
            return false
        }
        if (orderDetails!!.isIdentityCollect == 1) {
            collectUser!!.nation = viewBinding.tvBeibaorenCountry.text.toString().trim { it <= ' ' }
            collectUser!!.issuingAgency = viewBinding.edBeibaorenSign.text.toString().trim { it <= ' ' }
            collectUser!!.effectiveDateBefore = viewBinding.tvBeibaorenDateIssue.text.toString().trim { it <= ' ' }
            collectUser!!.effectiveDateEnd = DateUtils.getNextYearDate(
                viewBinding.tvBeibaorenDateIssue.text.toString().trim{it <= ' '},
                viewBinding.tvBeibaorenCertificateValidity.text.toString()
            )
        } else if (orderDetails!!.isIdentityCollect == 2) {
            collectUser!!.nation = viewBinding.tvToubaorenCountry.text.toString().trim { it <= ' ' }
            collectUser!!.issuingAgency = viewBinding.edToubaorenSign.text.toString().trim { it <= ' ' }
            collectUser!!.effectiveDateBefore = viewBinding.tvToubaorenDateIssue.text.toString().trim { it <= ' ' }
            collectUser!!.effectiveDateEnd = DateUtils.getNextYearDate(
                viewBinding.tvToubaorenDateIssue.text.toString().trim{it <= ' '},
                viewBinding.tvToubaorenCertificateValidity.text.toString()
            )
        }
        return true

    }

    /**
     * Validation runs before the form is copied into collectUser, so a rejected form leaves the
     * user untouched. Called with true from submit when the code section is hidden, and with false
     * from the get-code button.
     */
    fun submitIdentityCollect(showLoading: Boolean) {
        if (!validateCollectionFields()) {
            return
        }
        if (!saveCollectFields()) {
            return
        }
        if(showLoading)setLoadingDialogVisible(true)
        requestIdentityCollect()
    }

    /**
     * On success the submit button is locked for 60 s by submitCountDown; otherwise the server
     * description is shown.
     */
    fun handleSendDqResult(res: APIResponse) {
        if (res.isSuccess) {
            T.showToast("请确认电子签名成功并等待60秒后申请支付")
            submitCountDown.start()
        } else {
            T.showToast(res.getDesc())
        }
    }

    /**
     * The reply is turned into a Recognition by RecognizeService using recognizeId. Only
     * RecIDCardBean results are applied, to the toubaoren panel when pickTarget is 9 and to the
     * beibaoren panel when it is 19. The issuing authority is always written. The dates are
     * written only when both are present: an expiry containing "长期" is shown as "长期", and any
     * other expiry is normalised by strTostrymd and turned into validity text from the sign date.
     */
    private fun handleRecognitionResult(res: DrivingRecognitionResponse) {
        if (res.isSuccess) {
            RecognizeService.getInstance()
                .transform(res, recognizeId, object : RecognizeService.ServiceListener {
                    override fun onError(error: String) {
                        T.showToast(error)
                    }

                    override fun onResult(result: Recognition) {
                        if (result is RecIDCardBean) {
                            if (pickTarget == 9) {
                                viewBinding.edToubaorenSign.setText(result.issueAuthority)
                                if (result.signDate != null && result.expiryDate != null) {
                                    val signDate = DateUtils.strTostrymd(result.signDate!!)
                                    var expiryDate = result.expiryDate!!

                                    viewBinding.tvToubaorenDateIssue.setText(signDate)
                                    if (expiryDate.contains("长期")) {
                                        viewBinding.tvToubaorenCertificateValidity.setText("长期")
                                    } else {
                                        expiryDate = DateUtils.strTostrymd(expiryDate)
                                        val result =
                                            DateUtils.getYearTwoDate(signDate, expiryDate)
                                        viewBinding.tvToubaorenCertificateValidity.setText(result)
                                    }
                                }
                            } else if (pickTarget == 19) {
                                viewBinding.edBeibaorenSign.setText(result.issueAuthority)

                                if (result.signDate != null && result.expiryDate != null) {
                                    val signDate = DateUtils.strTostrymd(
                                        result.signDate!!
                                    )
                                    var expiryDate = result.expiryDate!!

                                    viewBinding.tvBeibaorenDateIssue.setText(signDate)
                                    if (expiryDate.contains("长期")) {
                                        viewBinding.tvBeibaorenCertificateValidity.setText("长期")
                                    } else {
                                        expiryDate = DateUtils.strTostrymd(expiryDate)
                                        viewBinding.tvBeibaorenCertificateValidity.setText(
                                            DateUtils.getYearTwoDate(
                                                signDate,
                                                expiryDate
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
                })
        } else {
            T.showToast(res.getDesc())
        }
    }

    /**
     * On success the pay check starts under the dialog still open from requestIdentityCheck, the
     * local order is marked as needing no collection, and a COLLECTION refresh is posted. On
     * failure the dialog closes and the description, or "", is shown.
     */
    fun handleIdentityCheckResult(res: APIResponse) {
        if (res.isSuccess) {
            requestPayCheck(false)
            orderDetails!!.isIdentityCollect = 0
            LiveEventBus.get(Contacts.EVENT_COLLECTION, RefreshEvent::class.java)
                .post(RefreshEvent("COLLECTION"))
        } else {
            setLoadingDialogVisible(false)
            DialogTool.createOneBtnErrorStyleOne(
                this,
                2, "hint", if ((TextUtils.isEmpty(res.getDesc()))) "" else res.getDesc(), "确认"
            ) { v: View -> dismissTagDialogOnCheck(v) }
        }
    }

    /**
     * A success reply with status 31 goes to navigateToPay, and any other successful status opens
     * the system-error screen. A failure with code MESSAGE_PAY opens DialogPayPaic in "pay" mode,
     * which leads to requestPay. NEED_DQ opens it in "dq" mode, which leads to sendDqMessage. Any
     * other code opens the system-error screen.
     */
    fun handleOrderStatusResult(res: OrderStatusResponse) {
        if (res.isSuccess) {
            if (res.status == 31) {
                navigateToPay(res)
            } else {
                IntentUtil.showIntentSysError(
                    this,
                    res.getDesc()
                )
            }
            return
        }
        if (res.getCode() == "MESSAGE_PAY") {
            //短信验证
            DialogPayPaic(
                this,
                orderDetails!!.users,
                "pay",
                orderDetails!!.companyCode
            )
                .setOnPayClickListener { name: String, phone: String, _: String ->
                    onPayConfirm(
                        name, phone
                    )
                }.show()
        } else if (res.getCode() == "NEED_DQ") {
            //电子签名
            DialogPayPaic(
                this,
                orderDetails!!.users,
                "dq",
                orderDetails!!.companyCode
            )
                .setOnPayClickListener { name: String, phone: String, _: String ->
                    onDqConfirm(
                        name, phone
                    )
                }
                .show()
        } else {
            IntentUtil.showIntentSysError(this, res.getDesc())
        }
    }

    /**
     * On success the new expiry date is stored on the order and broadcast as an EXPIRYDATE event,
     * which later lets checkAndSubmitCode pass. When hideCollectionForPhone is true, the pay check
     * follows at once under the same loading dialog; otherwise the dialog closes.
     * NOT_NEED_VERIFICATION opens the no-verification dialog. SYSTEM_ERROR and any other code
     * close the dialog and reset the code button, the first with a toast and the rest with an
     * error dialog.
     */
    fun handleIdentityCollectResult(res: IdentityCollectResponse) {
        if (res.isSuccess) {
            T.showToast("验证码发送成功")
            orderDetails!!.verificationExpiryDate = res.verificationExpiryDate
            LiveEventBus.get(Contacts.EVENT_COLLECTION, RefreshEvent::class.java)
                .post(RefreshEvent("EXPIRYDATE", res.verificationExpiryDate))

            if (InsuranceConfig.hideCollectionForPhone(orderDetails!!.companyCode)) {
                requestPayCheck(false)
            } else {
                setLoadingDialogVisible(false)
            }
        } else if (res.code == "NOT_NEED_VERIFICATION") {
            setLoadingDialogVisible(false)
            showNotNeedVerificationDialog()
        } else if (res.getCode() == "SYSTEM_ERROR") {
            setLoadingDialogVisible(false)
            resetCheckCodeButton()
            T.showToast("验证码发送失败，请重新获取")
        } else {
            DialogTool.createOneBtnErrorStyleOne(
                this,
                2, "hint",
                if ((TextUtils.isEmpty(res.getDesc()))) "" else res.getDesc(), "确认"
            ) { v: View -> dismissTagDialogOnError(v) }
            setLoadingDialogVisible(false)
            resetCheckCodeButton()
        }
    }

    /**
     * Dialog type 11 is shown with a success flag. On success its button only closes it; on
     * failure its button opens the order list first.
     */
    fun handlePayCertResult(res: GetPayCertIdResponse) {
        if (res.isSuccess) {
            DialogInsuranceTool.createPAICPayStatusDialog(
                this,
                11,
                true,
                ""
            ) { v: View -> dismissDialogOnConfirm(v) }
        } else {
            DialogInsuranceTool.createPAICPayStatusDialog(
                this,
                11,
                false,
                res.getDesc()
            ) { v: View -> openOrderListAndDismiss(v) }
        }
    }

    fun dismissDialogSafe(v: View) {
        val dialog = v.tag as? Dialog
        dialog?.dismiss()
    }

    fun dismissDialogOnConfirm(v: View) {
        val dialog = v.tag as Dialog
        dialog.dismiss()
    }

    /**
     * Routes to MainActivity with KEY set to "order", then closes the dialog held in the tag.
     */
    fun openOrderListAndDismiss(v: View) {
        TheRouter.build("http://therouter.com/app/MainActivity")
            .withString("KEY","order")
            .navigation(this)

        val dialog = v.tag as Dialog
        dialog.dismiss()
    }

    /**
     * Dials the sales phone saved in SpUtils, or the call_phone string resource when none is
     * saved.
     */
    fun callSalesPhone(v: View) {
        CallPhoneUtil.dialPhone(
            this, if (TextUtils.isEmpty(SpUtils.getInstance().salePhoneNo)) UIUtils.getString(
                com.example.common.R.string.call_phone
            ) else SpUtils.getInstance().salePhoneNo
        )
        val dialog = v.tag as? Dialog
        dialog?.dismiss()
    }

    /**
     * Builds a PayObject from the order with CityAndLogoUtils.convert and copies the payment
     * fields from the status reply into it. When isDirectPay is 1, a reply with isRedirect 1 opens
     * redirectUrl, and any other reply opens SelectPayTypeActivity with payInfo. Any other
     * isDirectPay shows a dialog offering to call sales.
     */
    fun navigateToPay(res: OrderStatusResponse) {
        val payInfo: PayObject =
            CityAndLogoUtils.convert(orderDetails, null)

        payInfo.apply {
            isDirectPay = res.isDirectPay
            payTypezhi = res.payType
            paymentTypes = res.paymentTypes
            biTbPolicyNo = res.biTbPolicyNo
            ciTbPolicyNo = res.ciTbPolicyNo
        }

        if (res.isDirectPay == 1) {
            if (res.isRedirect == 1) {
                IntentUtil.showIntent(this, res.redirectUrl, "支付链接", true)
            } else {
                val intent = Intent(this, SelectPayTypeActivity::class.java)
                intent.putExtra("payInfo", payInfo)
                startActivity(intent)
            }
        } else {
            DialogTool.createTwoButErrorStyleOne(
                this,
                4,
                "hint",
                false,
                UIUtils.getString(com.example.common.R.string.pay_isDirectPay),
                "暂不联系",
                "立即联系",
                { v: View -> dismissDialogSafe(v) },
                { v: View -> callSalesPhone(v) }
            )
        }
    }

    /**
     * 采集接口返回
     */
    private fun onIdentityCollectResponse(res: IdentityCollectResponse) {
        handleIdentityCollectResult(res)
    }

    /**
     * The code countdown was started before this request, so it is reset here along with the
     * loading dialog.
     */
    private fun onIdentityCollectError(e: ApiException) {
        setLoadingDialogVisible(false)
        resetCheckCodeButton()
        T.showToast(e)
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityCollectionSpecialBinding {
        return ActivityCollectionSpecialBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this activity through ViewModelProvider, so the same PayViewModel is returned
     * across configuration changes.
     */
    override fun createViewModel(): PayViewModel {
        return ViewModelProvider(this).get(PayViewModel::class.java)
    }
}
