package com.gartevio.shengdachexian1.activity.order

import android.view.View
import com.example.common.utils.T
import com.example.insurance.databinding.ActivityCustomerinfoNormalBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.base.bean.RecIDCardBean
import com.gartevio.shengdachexian1.base.response.DrivingRecognitionResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.event.Recognition
import com.gartevio.shengdachexian1.ocr.RecognizeService
import com.gartevio.shengdachexian1.view.HideTextWatcher
import com.gartevio.shengdachexian1.vm.OrderViewModel

class CustomerInfoNormalActivity : BaseMvvmActivity<ActivityCustomerinfoNormalBinding, OrderViewModel>(),
    View.OnClickListener, DialogSelect.SelectDialogListener {

    var pendingIndexX = 0

    // Selects which form fields an ID card recognition result is written to
    var orderTypeCode = 0

    val beiBaoRenMobileWatcher = HideTextWatcher(14)

    /**
     * These lateinit fields throw UninitializedPropertyAccessException if read before their change
     * handler has run once.
     */
    lateinit var policyholderName: String
    lateinit var insuredName: String
    lateinit var policyholderCardId: String
    lateinit var applicantHolderName: String
    lateinit var applicantHolderIdNumber: String
    lateinit var applicantPhone: String
    lateinit var insuredPhone: String

    private fun applyRecognitionResult(res: DrivingRecognitionResponse) {
        if (res.isSuccess) {
            // pendingIndexX goes to transform unchanged. orderTypeCode is read only later, when
            // the result arrives, so a change in between redirects where the result is written.
            RecognizeService.getInstance().transform(res, pendingIndexX, object :
                RecognizeService.ServiceListener {
                override fun onError(error: String) {
                    T.showToast(error)
                }

                override fun onResult(result: Recognition) {
                    // Only RecIDCardBean results are applied. Any other Recognition subtype is
                    // dropped without a message.
                    when (result) {
                        is RecIDCardBean -> {
                            // An orderTypeCode with no branch below leaves every field unchanged
                            // and shows no message.
                            when(orderTypeCode){
                                7 -> {
                                    with(viewBinding) {
                                        edDriverName.setText(result.name)
                                        edCardId.setText(result.idNumber)
                                        edAddress.setText(result.address)
                                    }
                                }
                                8 -> {
                                    with(viewBinding) {
                                        edToubaorenName.setText(result.name)
                                        edToubaorenCardId.setText(result.idNumber)
                                        edToubaorenAddress.setText(result.address)
                                    }
                                }
                                9 -> {
                                    with(viewBinding) {
                                        edBeibaorenName.setText(result.name)
                                        edBeibaorenCardId.setText(result.idNumber)
                                        edBeibaorenAddress.setText(result.address)
                                    }
                                }
                                // Cases 16 to 19 fill only name and ID number. No address field is
                                // written for them.
                                16 -> {
                                    with(viewBinding.llHolderRootView) {
                                        edOperatorName.setText(result.name)
                                        edOperatorCardId.setText(result.idNumber)
                                    }
                                }
                                17 -> {
                                    with(viewBinding.llHolderRootView) {
                                        edOperatorNameHolder.setText(result.name)
                                        edOperatorCardIdHolder.setText(result.idNumber)
                                    }
                                }
                                18 -> {
                                    with(viewBinding.llHolderRootView) {
                                        edTouBaoRenNameHolder.setText(result.name)
                                        edTouBaoRenCardIdHolder.setText(result.idNumber)
                                    }
                                }
                                19 -> {
                                    with(viewBinding.llHolderRootView) {
                                        edBeiBaoRenNameHolder.setText(result.name)
                                        edBeiBaoRenCardIdHolder.setText(result.idNumber)
                                    }
                                }
                                // Cases 50 to 52 write only the issue date and validity views,
                                // through setIdCardValidity. Name and ID number are left as they
                                // are.
                                50 -> {
                                    with(viewBinding.llDriverIssueRootView) {
                                        setIdCardValidity(result, tvDriverDateIssue, tvDriverCertificateValidity)
                                    }
                                }
                                51 -> {
                                    with(viewBinding.llTouIssueRootView) {
                                        setIdCardValidity(result, tvToubaorenDateIssue, tvToubaorenCertificateValidity)
                                    }
                                }
                                52 -> {
                                    with(viewBinding.llBeiIssueRootView) {
                                        setIdCardValidity(result, tvBeibaorenDateIssue, tvBeibaorenCertificateValidity)
                                    }
                                }
                            }
                        }
                    }
                }
            })
        } else
            T.showToast(res.desc)
    }

    private fun onApplicantHolderIdNumberChanged(value: String) {
        applicantHolderIdNumber = value
    }

    private fun onApplicantHolderNameChanged(value: String) {
        applicantHolderName = value
    }

    // Keeps the insured phone in step with the policyholder phone while "同投保人" is selected
    private fun onApplicantPhoneChanged(s: String?) {
        // A null argument throws here before any field is touched.
        applicantPhone = s!!
        // The check compares the label's displayed text, so changing that label's wording or
        // translating it stops the phone sync.
        if (viewBinding.tvBeiSameWithDriver.text.toString() == "同投保人") {
            // The watcher is detached first so the setText below does not trigger it. It is
            // updated through setValue and then reattached.
            viewBinding.edBeibaorenMobilePhoneNo.removeTextChangedListener(beiBaoRenMobileWatcher)
            viewBinding.edBeibaorenMobilePhoneNo.setText(viewBinding.edToubaorenMobilePhoneNo.text.toString())
            insuredPhone = applicantPhone
            // The watcher's value is set before it is reattached, so it starts from the copied
            // number.
            beiBaoRenMobileWatcher.setValue(insuredPhone)
            viewBinding.edBeibaorenMobilePhoneNo.addTextChangedListener(beiBaoRenMobileWatcher)
        }
    }

    private fun onPolicyholderCardIdChanged(value: String) {
        policyholderCardId = value
    }

    private fun onPolicyholderNameChanged(value: String) {
        policyholderName = value
    }
}
