package com.gartevio.shengdachexian1.activity.order

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import com.example.common.R
import com.example.common.utils.T
import com.example.common.utils.UIUtils
import com.example.insurance.databinding.ActivityCustomerinfoNormalBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.dao.ViewToBitmapBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.utils.StringUtils
import com.gartevio.shengdachexian1.vm.OrderViewModel

class CustomerInfoNormalActivity : BaseMvvmActivity<ActivityCustomerinfoNormalBinding, OrderViewModel>(), View.OnClickListener, DialogSelect.SelectDialogListener {
    var orderDetails: OrderDetailsResponse? = null
    /**
     * Selects which field a returned pick applies to: 12, 13, 14 and 37 for document types, 34, 35
     * and 36 for countries. Any other value makes both handlers do nothing.
     */
    var orderTypeCode = 0

    lateinit var driverName: String;
    lateinit var operatorHolderName: String;
    lateinit var operatorHolderCardId: String;
    lateinit var contactsName: String;
    lateinit var contactsCardId: String;
    lateinit var contactsMobile: String;

    //证件信息类型
    lateinit var driverDocument: DocumentVerBean
    /**
     * Each document is assigned only in its branch of applyDocumentSelection. Reading one before
     * its role has been picked throws UninitializedPropertyAccessException.
     */
    lateinit var toubaorenDocument: DocumentVerBean
    lateinit var beibaorenDocument: DocumentVerBean
    lateinit var contactsDocument: DocumentVerBean

    /**
     * Must be assigned before launchContactPicker runs, or the lateinit read throws.
     */
    lateinit var contactPickerLauncher: ActivityResultLauncher<Void?>

    private fun captureScreenshot() {
        val viewBitmapBeans: MutableList<ViewToBitmapBean> = ArrayList()
        viewBitmapBeans.add(ViewToBitmapBean(viewBinding.titleCustomerInfo))
        viewBitmapBeans.add(ViewToBitmapBean(viewBinding.llTipRootView.tips))
        viewBitmapBeans.add(
            ViewToBitmapBean(viewBinding.scrollView).setColor(
                UIUtils.getColor(
                    R.color.c_F4F4F4
                )
            )
        )
        // orderDetails must be set by now, or the !! throws before any image is processed.
        OperationProcessImage.newBuilder()
            .orderNo(orderDetails!!.order)
            .screenshotTime(System.currentTimeMillis())
            .processImages(ProcessImages.RELATION_USER)
            .build()
            .processView(viewBitmapBeans)
    }
}

private fun CustomerInfoNormalActivity.applyDriverRelation(driverRelation: String) {
    driverName = driverRelation
}

private fun CustomerInfoNormalActivity.applyApplicantRelation(applicantRelation: String) {
    operatorHolderName = applicantRelation
}

private fun CustomerInfoNormalActivity.applyHolderRelation(holderRelation: String) {
    contactsName = holderRelation
}

private fun CustomerInfoNormalActivity.applyInsuredRelation(insuredRelation: String) {
    contactsMobile = insuredRelation
}

/**
 * Each branch stores a clone rather than the passed bean. It then passes its role code ("1"
 * driver, "2" policyholder, "3" insured) to the three visibility helpers, after
 * applyCertificateTypes.
 */
private fun CustomerInfoNormalActivity.applyDocumentSelection(documentVerBean: DocumentVerBean) {
    when (orderTypeCode) {
        13 -> {     // policyholder document type
            toubaorenDocument = documentVerBean.clone() as DocumentVerBean
            viewBinding.tvToubaorenIdType.text = toubaorenDocument.name
            // The hint is the chosen type name, then 上的, then the first two characters of the name
            // tip. substring(0, 2) throws if the tip text is shorter than two characters.
            viewBinding.edToubaorenName.hint =
                "${viewBinding.tvToubaorenIdType.text.toString()}上的${viewBinding.tvToubaorenNameTip.text.toString()
                    .substring(0, 2)}"
            viewBinding.edToubaorenCardId.hint = viewBinding.tvToubaorenIdType.text.toString()
            // The input type depends on both the customer type shown for the role and the document
            // code.
            IdentifyUtil.setEditTextType(
                viewBinding.tvToubaorenType.text.toString(),
                toubaorenDocument.code,
                viewBinding.edToubaorenCardId,
                this
            )

            applyCertificateTypes()
            showIdCardBackByRole("2", toubaorenDocument.code)
            showPassPortByRole("2", toubaorenDocument.code)
            updateIdentifyFieldsVisibility("2", toubaorenDocument.code)
        }

        14 -> {     // insured person document type
            beibaorenDocument = documentVerBean.clone() as DocumentVerBean
            viewBinding.tvBeibaorenIdType.text = beibaorenDocument.name
            viewBinding.edBeibaorenName.hint =
                "${viewBinding.tvBeibaorenIdType.text.toString()}上的${viewBinding.tvBeibaorenNameTip.text.toString()
                    .substring(0, 2)}"
            viewBinding.edBeibaorenCardId.hint = viewBinding.tvBeibaorenIdType.text.toString()
            IdentifyUtil.setEditTextType(
                viewBinding.tvBeibaorenType.text.toString(),
                beibaorenDocument.code,
                viewBinding.edBeibaorenCardId,
                this
            )

            applyCertificateTypes()
            showIdCardBackByRole("3", beibaorenDocument.code)
            showPassPortByRole("3", beibaorenDocument.code)
            updateIdentifyFieldsVisibility("3", beibaorenDocument.code)
        }

        12 -> {     // driver document type
            driverDocument = documentVerBean.clone() as DocumentVerBean
            viewBinding.tvDriverIdType.text = driverDocument.name
            viewBinding.edDriverName.hint =
                "${viewBinding.tvDriverIdType.text.toString()}上的${viewBinding.tvDriverNameTip.text.toString()
                    .substring(0, 2)}"
            viewBinding.edCardId.hint = viewBinding.tvDriverIdType.text.toString()
            IdentifyUtil.setEditTextType(
                viewBinding.tvDriverType.text.toString(),
                driverDocument.code,
                viewBinding.edCardId,
                this
            )
            applyCertificateTypes()
            showIdCardBackByRole("1", driverDocument.code)
            showPassPortByRole("1", driverDocument.code)
            updateIdentifyFieldsVisibility("1", driverDocument.code)
        }

        37 -> {     // contact person document type
            contactsDocument = documentVerBean.clone() as DocumentVerBean
            viewBinding.llContactsRootView.tvContactsIdType.text = contactsDocument.name
            // The contact has no customer-type view, so a fixed value is passed. This branch does
            // not call the role visibility helpers.
            IdentifyUtil.setEditTextType(
                "个人客户",
                contactsDocument.code,
                viewBinding.llContactsRootView.edContactsCardId,
                this
            )
        }
    }
}

private fun CustomerInfoNormalActivity.launchContactPicker() {
    contactPickerLauncher.launch(null)
}

private fun CustomerInfoNormalActivity.showNoContactPermissionToast() {
    T.showToast("暂无读取联系人权限")
}

private fun CustomerInfoNormalActivity.onCountryPicked(result: ActivityResult?) {
    // A cancelled or empty result leaves every country field unchanged.
    if (result == null || result.data == null) return
    if (result.resultCode == Activity.RESULT_OK) {
        when (orderTypeCode) {
            // A missing "countryName" extra goes through StringUtils.trimNull rather than being
            // set directly.
            34 ->
                viewBinding.tvDriverCountry.text =
                    StringUtils.trimNull(result.data!!.getStringExtra("countryName"))

            35 ->
                viewBinding.tvTbrCountry.text =
                    StringUtils.trimNull(result.data!!.getStringExtra("countryName"))

            36 ->
                viewBinding.tvBbrCountry.text =
                    StringUtils.trimNull(result.data!!.getStringExtra("countryName"))
        }
    }
}
