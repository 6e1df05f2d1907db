package com.gartevio.shengdachexian1.activity.order

import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import com.example.insurance.databinding.ActivityCustomerinfoNormalBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.utils.ScreenShot
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.SubmitOrderResponse
import com.gartevio.shengdachexian1.dialog.DialogInputTel
import com.gartevio.shengdachexian1.dialog.DialogOneWheel
import com.gartevio.shengdachexian1.dialog.DialogRegisterDate
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.dialog.DialogSelectForIdentify
import com.gartevio.shengdachexian1.utils.ModifyQuoteAgainUtil
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.utils.RenewalUtil
import com.gartevio.shengdachexian1.view.HideTextWatcher
import com.gartevio.shengdachexian1.vm.OrderViewModel

// Customer info form of an order. The helpers below fill the driver fields from the insured
// or the policyholder, show the email, select and identify dialogs, and set up the live data
// observers.
class CustomerInfoNormalActivity : BaseMvvmActivity<ActivityCustomerinfoNormalBinding, OrderViewModel>(), View.OnClickListener, DialogSelect.SelectDialogListener {
    private var registerDateDialog: DialogRegisterDate? = null
    private var oneWheelDialog: DialogOneWheel? = null

    private var modifyQuoteAgainUtil: ModifyQuoteAgainUtil? = null
    private var renewalUtil: RenewalUtil? = null
    private var orderDetails: OrderDetailsResponse? = null
    private var driverName: String? = null
    private var toubaorenName: String? = null
    private var beibaorenName: String? = null
    private var driverCardId: String? = null
    private var toubaorenCardId: String? = null
    private var beibaorenCardId: String? = null
    private var driverMobile: String? = null
    private var toubaorenMobile: String? = null
    private var beibaorenMobile: String? = null
    private val driverAddress: AddressPropertyBean
    private val toubaorenAddress: AddressPropertyBean
    private val beibaorenAddress: AddressPropertyBean
    private var driverDocument: DocumentVerBean
    private var toubaorenDocument: DocumentVerBean
    private var beibaorenDocument: DocumentVerBean
    private val driverNameWatcher: HideTextWatcher
    private val driverCardIdWatcher: HideTextWatcher
    private val driverMobileWatcher: HideTextWatcher
    val addressResolveLauncher: ActivityResultLauncher<Intent>
    val countrySelectLauncher: ActivityResultLauncher<Intent>
    val albumLauncher: ActivityResultLauncher<Intent>

    val insuranceTypeCode: String

    /**
     * Both "use" choices only write the entered text into editText. Cancelling leaves the field as
     * it was.
     */
    fun showDefaultEmailDialog(editText: EditText, title: String?, must: Boolean) {
        val dialogInputTel = DialogInputTel(this, true)
        dialogInputTel.setOnInputTelephoneListener(object : DialogInputTel.OnInputTelListener {
            override fun onUseInfo(msg: String) {
                editText.setText(msg)
            }

            override fun onUseAndSameDefault(msg: String) {
                editText.setText(msg)
            }

            override fun onCancelDialog() {}
        })
        // The current field text is passed in so the dialog opens with it.
        dialogInputTel.show(editText.text.toString(), title, "请输入电子邮箱", "请输入正确的电子邮箱", "使用并设为默认", "仅用于本次", must)
    }


        override fun addLiveDataObserver() {
        viewModel.recognitionResponseMutableResourceLiveData.observe(this,
            onSuccess = { onDrivingRecognized(this, it) },
            onError = { showApiError(it) },
            { setLoadingVisibleFromFlag(this, it) })
        viewModel.identifyResponseMutableResourceLiveData.observe(this,
            onSuccess = { onIdentifyResult(this, it) },
            onError = { onIdentifyTypeLoadFailed(this, it) },
            { onLoadingStateChanged(this, it) })
        // These helpers are created here, so they are null until addLiveDataObserver has run.
        renewalUtil = RenewalUtil(this, this, viewModel)
        modifyQuoteAgainUtil = ModifyQuoteAgainUtil(this,
            this,
            viewModel,
            object : ModifyQuoteAgainUtil.OnQuoteListener {
                override fun isCompareRepeatActivityCallBack(res: OrderDetailsResponse) {
                }

                override fun checkDriverNameCallBack(res: SubmitOrderResponse) {
                    // The driver name field takes the owner returned by the submit check, and the
                    // user list is rebuilt before the users go back to the helper.
                    viewBinding.edDriverName.setText(res.owner)
                    buildUserList()
                    // Both modifyQuoteAgainUtil and orderDetails must be set by now; either one
                    // being null makes !! throw.
                    modifyQuoteAgainUtil!!.setUsers(orderDetails!!.users)
                }

                override fun processDialogForCheckCodeAndSuggestModel(
                    order: String,
                    processImages: ProcessImages,
                    dialog: Dialog,

                ) {
                    // A screenshot is taken only while the dialog is on screen; otherwise nothing
                    // is recorded for the order.
                    if (dialog.isShowing) {
                        val bitmap = ScreenShot.takeDialogScreenShot(this@CustomerInfoNormalActivity, dialog, Gravity.CENTER)
                        OperationProcessImage.newBuilder()
                            .orderNo(order)
                            .screenshotTime(System.currentTimeMillis())
                            .processImages(processImages)
                            .build().processView(bitmap)
                    }
                }

                override fun isRepeatActivityCallBack(res: SubmitOrderResponse) {
                }


            }, null
        )
    }

        fun fillDriverFromInsured() {
        // Each driver watcher is detached while its field is set from code, so this setText is not
        // taken as typing. setValue then gives the watcher the stored field value before it is
        // reattached.
        viewBinding.edDriverName.removeTextChangedListener(driverNameWatcher)
        viewBinding.edDriverName.setText(viewBinding.edBeibaorenName.text.toString())
        driverName = beibaorenName
        driverNameWatcher.setValue(driverName)
        viewBinding.edDriverName.addTextChangedListener(driverNameWatcher)
        viewBinding.edCardId.removeTextChangedListener(driverCardIdWatcher)
        viewBinding.edCardId.setText(viewBinding.edBeibaorenCardId.text.toString())
        driverCardId = beibaorenCardId
        driverCardIdWatcher.setValue(driverCardId)
        viewBinding.edCardId.addTextChangedListener(driverCardIdWatcher)
        viewBinding.edDriverMobilePhoneNo.removeTextChangedListener(driverMobileWatcher)
        viewBinding.edDriverMobilePhoneNo.setText(viewBinding.edBeibaorenMobilePhoneNo.text.toString())
        driverMobile = beibaorenMobile
        driverMobileWatcher.setValue(driverMobile)
        viewBinding.edDriverMobilePhoneNo.addTextChangedListener(driverMobileWatcher)
        viewBinding.tvDriverType.setText(viewBinding.tvBeibaorenType.text.toString())
        viewBinding.edAddress.setText(viewBinding.edBeibaorenAddress.text.toString())
        viewBinding.edDriverEmail.setText(viewBinding.edBeibaorenEmail.text.toString())
        // The driver gets the object returned by clone() instead of the insured's reference, so a
        // later reassignment of one document does not replace the other.
        driverDocument = beibaorenDocument.clone() as DocumentVerBean
        // The ID type and name tip are copied before the hints are built, because the hints below
        // read them from the driver views.
        viewBinding.tvDriverIdType.setText(viewBinding.tvBeibaorenIdType.text.toString())
        viewBinding.tvDriverNameTip.setText(viewBinding.tvBeibaorenNameTip.text.toString())
        viewBinding.tvAddressTip.setText(viewBinding.tvBeibaorenAddressTip.text.toString())
        // The hint needs at least two characters of tip text; a shorter tip makes substring throw.
        // For ID type "X" and tip "AB…", the hint is "X" + "上的" + "AB".
        viewBinding.edDriverName.setHint(viewBinding.tvDriverIdType.text.toString() + "上的" + viewBinding.tvDriverNameTip.text.toString()
            .substring(0, 2))
        // Same rule: the address tip needs at least two characters, and only its first two follow
        // the fixed prefix.
        viewBinding.edAddress.setHint("车主" + viewBinding.tvAddressTip.text.toString().substring(0, 2))
        viewBinding.edCardId.hint = viewBinding.tvDriverIdType.text.toString()
        viewBinding.tvDriverBirthDay.setText(viewBinding.tvBbrBirthDay.text.toString())
        viewBinding.tvDriverSex.setText(viewBinding.tvBbrSex.text.toString())
        viewBinding.tvDriverCountry.setText(viewBinding.tvBbrCountry.text.toString())
        viewBinding.llDriverIssueRootView.tvDriverDateIssue.setText(viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue.text.toString())
        viewBinding.llDriverIssueRootView.tvDriverCertificateValidity.setText(viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidity.text.toString())
        // driverAddress is a val, so it is updated in place from the insured's address rather than
        // replaced.
        driverAddress.setValueAndAddress(beibaorenAddress)
    }

        /**
         * arrayId must name a string-array resource. The chosen item comes back through this
         * activity's SelectDialogListener.
         */
        fun showSelectDialog(arrayId: Int) {
        val stringArray = resources.getStringArray(arrayId)
        val dialogSelect = DialogSelect(this,  stringArray)
        dialogSelect.setSelectDialogListener(this)
        dialogSelect.show()
    }

        fun fillDriverFromPolicyholder() {
        // Mirrors fillDriverFromInsured step for step, reading the policyholder views and fields.
        // The same watcher order and two-character tip rule apply.
        viewBinding.edDriverName.removeTextChangedListener(driverNameWatcher)
        viewBinding.edDriverName.setText(viewBinding.edToubaorenName.text.toString())
        driverName = toubaorenName
        driverNameWatcher.setValue(driverName)
        viewBinding.edDriverName.addTextChangedListener(driverNameWatcher)
        viewBinding.edCardId.removeTextChangedListener(driverCardIdWatcher)
        viewBinding.edCardId.setText(viewBinding.edToubaorenCardId.text.toString())
        driverCardId = toubaorenCardId
        driverCardIdWatcher.setValue(driverCardId)
        viewBinding.edCardId.addTextChangedListener(driverCardIdWatcher)
        viewBinding.edDriverMobilePhoneNo.removeTextChangedListener(driverMobileWatcher)
        viewBinding.edDriverMobilePhoneNo.setText(viewBinding.edToubaorenMobilePhoneNo.text.toString())
        driverMobile = toubaorenMobile
        driverMobileWatcher.setValue(driverMobile)
        viewBinding.edDriverMobilePhoneNo.addTextChangedListener(driverMobileWatcher)
        viewBinding.tvDriverType.setText(viewBinding.tvToubaorenType.text.toString())
        viewBinding.edAddress.setText(viewBinding.edToubaorenAddress.text.toString())
        viewBinding.edDriverEmail.setText(viewBinding.edToubaorenEmail.text.toString())
        // The driver again receives a clone() result rather than the policyholder's reference.
        driverDocument = toubaorenDocument.clone() as DocumentVerBean
        viewBinding.tvDriverIdType.setText(viewBinding.tvToubaorenIdType.text.toString())
        viewBinding.tvDriverNameTip.setText(viewBinding.tvToubaorenNameTip.text.toString())
        viewBinding.tvAddressTip.setText(viewBinding.tvToubaorenAddressTip.text.toString())
        viewBinding.edDriverName.setHint(viewBinding.tvDriverIdType.text.toString() + "上的" + viewBinding.tvDriverNameTip.text.toString()
            .substring(0, 2))
        viewBinding.edAddress.setHint("车主" + viewBinding.tvAddressTip.text.toString().substring(0, 2))
        viewBinding.edCardId.hint = viewBinding.tvDriverIdType.text.toString()
        viewBinding.tvDriverBirthDay.setText(viewBinding.tvTbrBirthDay.text.toString())
        viewBinding.tvDriverSex.setText(viewBinding.tvTbrSex.text.toString())
        viewBinding.tvDriverCountry.setText(viewBinding.tvTbrCountry.text.toString())
        viewBinding.llDriverIssueRootView.tvDriverDateIssue.setText(viewBinding.llTouIssueRootView.tvToubaorenDateIssue.text.toString())
        viewBinding.llDriverIssueRootView.tvDriverCertificateValidity.setText(viewBinding.llTouIssueRootView.tvToubaorenCertificateValidity.text.toString())
        // driverAddress is a val, so it is updated in place from the policyholder's address.
        driverAddress.setValueAndAddress(toubaorenAddress)
    }

        fun showIdentifyDialog(documentVerBeanList: List<DocumentVerBean>) {
        val dialogSelectForIdentify = DialogSelectForIdentify(this, documentVerBeanList)
        // The chosen document is handed to applyDocumentSelection.
        dialogSelectForIdentify.setSelectDialogListener { document: DocumentVerBean -> applyDocumentSelection(this, document) }
        dialogSelectForIdentify.show()
    }

}
