package com.gartevio.shengdachexian1.activity.order

import android.text.TextUtils
import android.view.View
import com.example.common.utils.T
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.insurance.databinding.ActivityCustomerSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.dao.ProcessImages
import com.example.mvvm.dao.ViewToBitmapBean
import com.gartevio.shengdachexian1.base.bean.InvoiceConfigBean
import com.gartevio.shengdachexian1.base.bean.RecIDCardBean
import com.gartevio.shengdachexian1.base.response.DrivingRecognitionResponse
import com.gartevio.shengdachexian1.base.response.IdentifyResponse
import com.gartevio.shengdachexian1.base.response.InvoiceConfigResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.event.Recognition
import com.gartevio.shengdachexian1.ocr.RecognizeService
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.OperationProcessImage
import com.gartevio.shengdachexian1.utils.SupplyQuoteAndVerifyUtil
import com.gartevio.shengdachexian1.vm.OrderViewModel
import java.util.ArrayList

class CustomerInfoSupplySpecialActivity : BaseMvvmActivity<ActivityCustomerSpecialBinding, OrderViewModel>(),
    DialogSelect.SelectDialogListener, View.OnClickListener {

    private var driverName: String? = null
    private var recognizeIndex = 0

    /**
     * 重置开票风格(含提示、选中状态)
     */
    private fun resetFpStyleIfChanged(customerType: String) {
        // The tag holds the customer type applied last time. The cast expects a String tag to be
        // set already.
        val oldType = viewBinding.tvFpStyle.getTag() as String
        // The invoice style text and the special-ticket tip are cleared only when an earlier type
        // exists and differs from the new one. The first call records the type and keeps whatever
        // is already entered.
        if (!TextUtils.isEmpty(oldType) && oldType != customerType) {
            viewBinding.tvFpStyle.setText("")
            viewBinding.tvSpecialTicketTip.setVisibility(View.GONE)
        }
        // The tag is written on every call, so the next call compares against this type.
        viewBinding.tvFpStyle.setTag(customerType)
    }

    /**
     * 初始化证件类型选择框
     */
    private fun initDocumentTypes(identifyResponse: IdentifyResponse) {

        // A null or empty document list from the server falls back to the local list from
        // IdentifyUtil.
        val getIdentifyTypeList =
            if (identifyResponse.getDocumentVerBean().isNullOrEmpty()) {
                IdentifyUtil.getIdentifyTypeList()
            } else {
                identifyResponse.getDocumentVerBean()
            }
        setDocumentTypes(getIdentifyTypeList)
    }

    companion object {
        /**
         * 记录选择回传的值
         */
        @JvmStatic
        fun assignPendingValue(activity: CustomerInfoSupplySpecialActivity, value: String) {
            // Only driverName is set. No view is updated here.
            activity.driverName = value
        }
    }

    private fun removeOptionalHints() {
        // 去掉签发日期与证件有效期提示中的“（选填）”
        if (insuredCertType == 1) {
            viewBinding.llDriverIssueRootView.tvDriverDateIssueHint.setText(
                viewBinding.llDriverIssueRootView.tvDriverDateIssueHint.getText().toString().replace("（选填）", "")
            )
            viewBinding.llTouIssueRootView.tvToubaorenDateIssueHint.setText(
                viewBinding.llTouIssueRootView.tvToubaorenDateIssueHint.getText().toString().replace("（选填）", "")
            )
            viewBinding.llBeiIssueRootView.tvBeibaorenDateIssueHint.setText(
                viewBinding.llBeiIssueRootView.tvBeibaorenDateIssueHint.getText().toString().replace("（选填）", "")
            )
            viewBinding.llDriverIssueRootView.tvDriverCertificateValidityHint.setText(
                viewBinding.llDriverIssueRootView.tvDriverCertificateValidityHint.getText().toString().replace("（选填）", "")
            )
            viewBinding.llTouIssueRootView.tvToubaorenCertificateValidityHint.setText(
                viewBinding.llTouIssueRootView.tvToubaorenCertificateValidityHint.getText().toString().replace("（选填）", "")
            )
            viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidityHint.setText(
                viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidityHint.getText().toString().replace("（选填）", "")
            )
        }
    }

    /**
     * 按车主、被保人与投保人的关系确定三者的客户类型
     */
    private fun updateRelationTypes() {

        if (viewBinding.tvDriverSameWithTou.getText().toString() == "同投保人") {
            if (viewBinding.tvBeiSameWithTou.getText().toString() != "不同") {
                // Arguments go in the order driver, policyholder, insured, as the last branch
                // shows. When the driver is the policyholder, the insured takes the policyholder's
                // type for every label except "不同". This includes "同车主", because the owner is then
                // the policyholder.
                applyCustomerTypes(
                    viewBinding.tvToubaorenType.getText().toString(),
                    viewBinding.tvToubaorenType.getText().toString(),
                    viewBinding.tvToubaorenType.getText().toString()
                )
            } else {
                applyCustomerTypes(
                    viewBinding.tvToubaorenType.getText().toString(),
                    viewBinding.tvToubaorenType.getText().toString(),
                    viewBinding.tvBeibaorenType.getText().toString()
                )
            }
        } else if (viewBinding.tvBeiSameWithTou.getText().toString() == "同投保人") {
            applyCustomerTypes(
                viewBinding.tvDriverType.getText().toString(),
                viewBinding.tvToubaorenType.getText().toString(),
                viewBinding.tvToubaorenType.getText().toString()
            )
        } else if (viewBinding.tvBeiSameWithTou.getText().toString() == "同车主") {
            applyCustomerTypes(
                viewBinding.tvDriverType.getText().toString(),
                viewBinding.tvToubaorenType.getText().toString(),
                viewBinding.tvDriverType.getText().toString()
            )
        } else {
            applyCustomerTypes(
                viewBinding.tvDriverType.getText().toString(),
                viewBinding.tvToubaorenType.getText().toString(),
                viewBinding.tvBeibaorenType.getText().toString()
            )
        }
    }

    /**
     * 处理开票信息是否展示
     */
    private fun handleInvoiceConfig(res: InvoiceConfigResponse) {
        // This only ever shows the invoice block. A failed response or a null bean leaves
        // invoiceConfig and the visibility as they were.
        if (res.isSuccess && res.bean != null) {
            invoiceConfig = res.bean
            viewBinding.llFpInfo.setVisibility(View.VISIBLE)
        }
    }


    private var invoiceConfig: InvoiceConfigBean? = null

    /**
     * 构建并请求投保单截图
     */
    private fun captureRelationScreenshot() {
        val viewToBitmapBeans: MutableList<ViewToBitmapBean?> = ArrayList<ViewToBitmapBean?>()
        // The title is added before the scroll view, and the scroll view is drawn on the c_F4F4F4
        // background.
        viewToBitmapBeans.add(ViewToBitmapBean(viewBinding.titleCustomerInfo))
        viewToBitmapBeans.add(
            ViewToBitmapBean(viewBinding.scrollView)
                .setColor(UIUtils.getColor(com.example.common.R.color.c_F4F4F4))
        )

        OperationProcessImage.newBuilder()
            .orderNo(orderDetails!!.getOrder())
            .screenshotTime(System.currentTimeMillis())
            .processImages(ProcessImages.VERIFY_RELATION_USER)
            .build()
            .processView(viewToBitmapBeans)
    }

    /**
     * 重新获取报价
     */
    private fun refreshQuote() {

        // The screenshot is taken before the receipt and user lists are rebuilt and before the
        // quote is requested. It records the screen as it was filled in at that moment.
        captureRelationScreenshot()


        buildReceiptInfo()
        buildUserList()
        // Without supplyQuoteUtil the screenshot and the rebuilt lists still happen, but no quote
        // is requested.
        if (supplyQuoteUtil != null) {
            supplyQuoteUtil!!.setResponse(orderDetails)
            supplyQuoteUtil!!.quoteAgain()
        }
    }

    private var orderDetails: OrderDetailsResponse? = null
    var supplyQuoteUtil: SupplyQuoteAndVerifyUtil? = null
    private var insuredCertType = 0

    // 识别结果要回填的位置
    private var pendingSelectType = 0
    private var insuredName: String? = null

    /**
     * 处理拍照图片服务器返回的识别数据
     */
    private fun handleRecognitionResult(res: DrivingRecognitionResponse) {
        if (res.isSuccess) {
            // recognizeIndex is handed to the transform together with the response.
            RecognizeService.getInstance().transform(res, recognizeIndex, object : RecognizeService.ServiceListener {
                override fun onResult(result: Recognition) {
                    if (result is RecIDCardBean) {
                        // The code says which form the scan fills. 7, 8 and 9 fill name, ID number
                        // and address for driver, policyholder and insured. 17 and 19 to 21 fill
                        // only name and ID number in the holder section. 50 to 52 fill issue date,
                        // validity and sign through fillIdCardInfo. Any other code, or a result
                        // that is not an RecIDCardBean, changes nothing.
                        if (pendingSelectType == 7) {
                            viewBinding.edDriverName.setText(result.name)
                            viewBinding.edCardId.setText(result.idNumber)
                            viewBinding.edAddress.setText(result.address)
                        } else if (pendingSelectType == 8) {
                            viewBinding.edToubaorenName.setText(result.name)
                            viewBinding.edToubaorenCardId.setText(result.idNumber)
                            viewBinding.edToubaorenAddress.setText(result.address)
                        } else if (pendingSelectType == 9) {
                            viewBinding.edBeibaorenName.setText(result.name)
                            viewBinding.edBeibaorenCardId.setText(result.idNumber)
                            viewBinding.edBeibaorenAddress.setText(result.address)
                        } else if (pendingSelectType == 17) {
                            viewBinding.llHolderRootView.edOperatorName.setText(result.name)
                            viewBinding.llHolderRootView.edOperatorCardId.setText(result.idNumber)
                        } else if (pendingSelectType == 19) {
                            viewBinding.llHolderRootView.edTouBaoRenNameHolder.setText(result.name)
                            viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.setText(result.idNumber)
                        } else if (pendingSelectType == 20) {
                            viewBinding.llHolderRootView.edBeiBaoRenNameHolder.setText(result.name)
                            viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.setText(result.idNumber)
                        } else if (pendingSelectType == 21) {
                            viewBinding.llHolderRootView.edOperatorNameHolder.setText(result.name)
                            viewBinding.llHolderRootView.edOperatorCardIdHolder.setText(result.idNumber)
                        } else if (pendingSelectType == 50) {
                            fillIdCardInfo(
                                result,
                                viewBinding.llDriverIssueRootView.tvDriverDateIssue,
                                viewBinding.llDriverIssueRootView.tvDriverCertificateValidity,
                                viewBinding.llDriverNationSignRootView.edDriverSign
                            )
                        } else if (pendingSelectType == 51) {
                            fillIdCardInfo(
                                result,
                                viewBinding.llTouIssueRootView.tvToubaorenDateIssue,
                                viewBinding.llTouIssueRootView.tvToubaorenCertificateValidity,
                                viewBinding.llTouNationSignRootView.edTouSign
                            )
                        } else if (pendingSelectType == 52) {
                            fillIdCardInfo(
                                result,
                                viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue,
                                viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidity,
                                viewBinding.llBeiNationSignRootView.edBeiSign
                            )
                        }
                    }
                }

                override fun onError(error: String) {
                    T.showToast(error)
                }
            })
        } else {
            // A failed response shows the server's desc. Transform errors show their own message.
            T.showToast(res.desc)
        }
    }

    /**
     * 个人客户时手机号码必填，否则选填
     */
    private fun updatePhoneTip(customerType: String) {
        // Only the exact text "个人客户" makes the phone number required. Any other value, including
        // empty, marks it optional.
        if (customerType == "个人客户") {
            viewBinding.tvTbrPhoneTip.setText("手机号码")
            return
        }
        viewBinding.tvTbrPhoneTip.setText("手机号码（选填）")
    }
}
