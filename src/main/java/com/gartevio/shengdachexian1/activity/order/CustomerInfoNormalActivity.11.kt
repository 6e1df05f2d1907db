package com.gartevio.shengdachexian1.activity.order

import android.Manifest
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.example.insurance.databinding.ActivityCustomerinfoNormalBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.fragment.order.isurance.InsuranceConfig
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.ResolveAddressUtil
import com.gartevio.shengdachexian1.vm.OrderViewModel

/**
 * Three people are edited here: the driver (role 1), the 投保人 (role 2) and the 被保人 (role 3). The
 * "同…" labels make one person reuse another's entries.
 */
class CustomerInfoNormalActivity : BaseMvvmActivity<ActivityCustomerinfoNormalBinding, OrderViewModel>(), View.OnClickListener, DialogSelect.SelectDialogListener {
    var orderDetails: OrderDetailsResponse? = null
    val driverAddress = AddressPropertyBean()
    val touAddress = AddressPropertyBean()
    val beiAddress = AddressPropertyBean()
    /**
     * Only 1 sends the addresses to be resolved. Any other value, including the default -1, clears
     * all three beans and quotes right away.
     */
    var addressResolveMode = -1
    var operatorHolderCardId: String? = null

    lateinit var driverDocument: DocumentVerBean
    lateinit var touBaoDocument: DocumentVerBean
    lateinit var beiBaoDocument: DocumentVerBean

    /**
     * When 投保人 is "同车主", a 被保人 of "同投保人" or "同车主" both end up with the driver's type. Only "不同"
     * uses the 被保人's own type.
     */
    fun syncTypesWithDriver() {
        if (viewBinding.tvTouSameWithDriver.text.toString()== "同车主") {
            if (viewBinding.tvBeiSameWithDriver.text.toString() != "不同") {
                this.updateContactsInfo(
                    viewBinding.tvDriverType.text.toString(),
                    viewBinding.tvDriverType.text.toString(),
                    viewBinding.tvDriverType.text.toString()
                )
            } else {
                this.updateContactsInfo(
                    viewBinding.tvDriverType.text.toString(),
                    viewBinding.tvDriverType.text.toString(),
                    viewBinding.tvBeibaorenType.text.toString()
                )
            }
        } else if (viewBinding.tvBeiSameWithDriver.text.toString() == "同投保人") {
            this.updateContactsInfo(
                viewBinding.tvDriverType.text.toString(),
                viewBinding.tvToubaorenType.text.toString(),
                viewBinding.tvToubaorenType.text.toString()
            )
        } else if (viewBinding.tvBeiSameWithDriver.text.toString() == "同车主") {
            this.updateContactsInfo(
                viewBinding.tvDriverType.text.toString(),
                viewBinding.tvToubaorenType.text.toString(),
                viewBinding.tvDriverType.text.toString()
            )
        } else {
            this.updateContactsInfo(
                viewBinding.tvDriverType.text.toString(),
                viewBinding.tvToubaorenType.text.toString(),
                viewBinding.tvBeibaorenType.text.toString()
            )
        }
    }

    /**
     * In mode 1 the quote is started only from the callback, once resolveAll is true. The early
     * return stops it from also running at once.
     */
    fun resolveAddresses() {
        if (addressResolveMode == 1) {
            val listResolve = ArrayList<AddressPropertyBean>()
            // Roles 1, 2 and 3 here must match the role checks in resolve() below, or the resolved
            // text lands in the wrong field.
            listResolve.add(driverAddress.setRole(1).setResolveAddress(viewBinding.edAddress.text.toString()))
            listResolve.add(touAddress.setRole(2).setResolveAddress(viewBinding.edToubaorenAddress.text.toString()))
            listResolve.add(beiAddress.setRole(3).setResolveAddress(viewBinding.edBeibaorenAddress.text.toString()))
            ResolveAddressUtil(this, this,object:
                ResolveAddressUtil.ResolveValueInterCompleted {
                override fun showLoading() {
                    showWaitDialog()
                }

                override fun dismissLoading() {
                    hideWaitDialog()
                }

                override fun resolve(addressPropertyBeans: AddressPropertyBean, resolveAll: Boolean) {
                    if (addressPropertyBeans.role == 1) {
                        // This reads the driver bean held by the activity, not the callback
                        // argument. Only its role is checked.
                        viewBinding.edAddress.setText(driverAddress.mergeAddress)
                        // Puts the cursor at the end of the replaced text.
                        viewBinding.edAddress.setSelection(viewBinding.edAddress.text.length)
                    }
                    if (addressPropertyBeans.role == 2) {
                        viewBinding.edToubaorenAddress.setText(touAddress.mergeAddress)
                        viewBinding.edToubaorenAddress.setSelection(viewBinding.edToubaorenAddress.text.length)
                    }
                    if (addressPropertyBeans.role == 3) {
                        viewBinding.edBeibaorenAddress.setText(beiAddress.mergeAddress)
                        viewBinding.edBeibaorenAddress.setSelection(viewBinding.edBeibaorenAddress.text.length)
                    }
                    if (resolveAll) {
                        quoteAfterModify()
                    }
                }
            })
                .checkAddress(
                    listResolve,
                    viewBinding.tvTouSameWithDriver.text.toString(),
                    viewBinding.tvBeiSameWithDriver.text.toString()
                )
            return
        }
        driverAddress.clear()
        touAddress.clear()
        beiAddress.clear()
        quoteAfterModify()
    }

    //公用表单处理
    fun setupPersonFields(sake: Boolean, cards: Boolean, recon: Boolean, place: Boolean, viewBirthdaySex: View, viewCountry: View, viewReconBtn: TextView) {
        // sake wins over cards. Country is shown only for sake, and birthday/sex for either one.
        if (sake) {
            viewBirthdaySex.visibility = View.VISIBLE
            viewCountry.visibility = View.VISIBLE
        } else if (cards) {
            viewBirthdaySex.visibility = View.VISIBLE
            viewCountry.visibility = View.GONE
        } else {
            viewBirthdaySex.visibility = View.GONE
            viewCountry.visibility = View.GONE
        }
        viewReconBtn.visibility = if (recon) View.VISIBLE else View.GONE
        // place only changes the button label. Whether the button shows comes from recon.
        if (place){
            viewReconBtn.text="头像面识别"
        }else {
            viewReconBtn.text="拍照或图片上传"
        }
    }

    /**
     * driverDocument and touBaoDocument are lateinit, so reading them before they are set throws.
     * touBaoDocument is read only when 投保人 is not "同车主", and beiBaoDocument only when 被保人 is "不同".
     */
    fun applyCertificateTypes() {
        if (viewBinding.tvTouSameWithDriver.text.toString() == "同车主") {
            this.updateTouBaoRenInfo(
                viewBinding.tvDriverType.text.toString(),
                driverDocument.code
            )
            // "同投保人" follows whoever the 投保人 copies, so it is handled in both branches. The block
            // below covers only "同车主" and "不同", so no 被保人 value is updated twice.
            if (viewBinding.tvBeiSameWithDriver.text.toString() == "同投保人") {
                this.updateBeiBaoRenInfo(
                    viewBinding.tvDriverType.text.toString(),
                    driverDocument.code
                )
            }
        } else {
            this.updateTouBaoRenInfo(
                viewBinding.tvToubaorenType.text.toString(),
                touBaoDocument.code
            )
            if (viewBinding.tvBeiSameWithDriver.text.toString() == "同投保人") {
                this.updateBeiBaoRenInfo(
                    viewBinding.tvToubaorenType.text.toString(),
                    touBaoDocument.code
                )
            }
        }
        if (viewBinding.tvBeiSameWithDriver.text.toString() == "同车主") {
            this.updateBeiBaoRenInfo(
                viewBinding.tvDriverType.text.toString(),
                driverDocument.code
            )
        } else if (viewBinding.tvBeiSameWithDriver.text.toString() == "不同") {
            this.updateBeiBaoRenInfo(
                viewBinding.tvBeibaorenType.text.toString(),
                beiBaoDocument.code
            )
        }
    }

    /**
     * Same branch table as syncTypesWithDriver, but it feeds updateOperatorInfo. Keep the two in
     * step.
     */
    fun syncBusinessTypes() {
        if (viewBinding.tvTouSameWithDriver.text.toString() == "同车主") {
            if (viewBinding.tvBeiSameWithDriver.text.toString() != "不同") {
                this.updateOperatorInfo(
                    viewBinding.tvDriverType.text.toString(),
                    viewBinding.tvDriverType.text.toString(),
                    viewBinding.tvDriverType.text.toString()
                )
            } else {
                this.updateOperatorInfo(
                    viewBinding.tvDriverType.text.toString(),
                    viewBinding.tvDriverType.text.toString(),
                    viewBinding.tvBeibaorenType.text.toString()
                )
            }
        } else if (viewBinding.tvBeiSameWithDriver.text.toString() == "同投保人") {
            this.updateOperatorInfo(
                viewBinding.tvDriverType.text.toString(),
                viewBinding.tvToubaorenType.text.toString(),
                viewBinding.tvToubaorenType.text.toString()
            )
        } else if (viewBinding.tvBeiSameWithDriver.text.toString() == "同车主") {
            this.updateOperatorInfo(
                viewBinding.tvDriverType.text.toString(),
                viewBinding.tvToubaorenType.text.toString(),
                viewBinding.tvDriverType.text.toString()
            )
        } else {
            this.updateOperatorInfo(
                viewBinding.tvDriverType.text.toString(),
                viewBinding.tvToubaorenType.text.toString(),
                viewBinding.tvBeibaorenType.text.toString()
            )
        }
    }

    fun requestContactsPermission() {
        // The first lambda runs when READ_CONTACTS is granted, the second when it is refused.
        requestPermission({
            launchContactPicker(this)
        }, {
            showNoContactPermissionToast()
        }, Manifest.permission.READ_CONTACTS)
    }

    //设置业务信息显示
    fun updateBusinessVisibility(role: String?, customerType: String?) {
        // Empty or null input does nothing, so the layouts keep their current visibility.
        if (TextUtils.isEmpty(role) || TextUtils.isEmpty(customerType)) return
        // If orderDetails is not loaded yet, city and companyCode are passed as null.
        val switchTouLayout= InsuranceConfig.showBusiness(orderDetails?.city,orderDetails?.companyCode,customerType)
        // Roles are compared as the strings "1", "2" and "3". Any other value changes nothing.
        if (role == "1") {
            setViewVisible(switchTouLayout,viewBinding.llDriverBusiness)
        }
        if (role == "2") {
            setViewVisible(switchTouLayout,viewBinding.llToubaorenBusiness)
        }
        if (role == "3") {
            setViewVisible(switchTouLayout,viewBinding.llBeibaorenBusiness)
        }
    }

    //设置证件号为自然人后的显示隐藏
    fun updateIdentifyFieldsVisibility(role: String?, identifyType: String?) {
        if (TextUtils.isEmpty(role) || TextUtils.isEmpty(identifyType)) return
        // All four flags come from identifyType alone. The role only chooses which person's views
        // receive them.
        val sake = IdentifyUtil.isShowBirthdaySexCountry(identifyType)
        val cards = IdentifyUtil.isShowBirthdaySex(identifyType)
        val recon = IdentifyUtil.isShowRecon(identifyType)
        val place = IdentifyUtil.isIdCard(identifyType)
        if (role == "1") {
            setupPersonFields(sake, cards, recon, place, viewBinding.llDriverPassPortNeed, viewBinding.llDriverCountry, viewBinding.tvDriverinput)
        }
        if (role == "2") {
            setupPersonFields(sake, cards, recon, place, viewBinding.llTbrPassPortNeed, viewBinding.llTbrCountry, viewBinding.tvToubaoreninput)
        }
        if (role == "3") {
            setupPersonFields(sake, cards, recon, place, viewBinding.llBbrPassPortNeed, viewBinding.llBbrCountry, viewBinding.tvBeibaoreninput)
        }
    }

}
