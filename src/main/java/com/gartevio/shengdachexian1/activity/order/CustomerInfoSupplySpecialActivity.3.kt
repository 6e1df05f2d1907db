package com.gartevio.shengdachexian1.activity.order

import android.view.View
import com.example.common.utils.L
import com.example.insurance.databinding.ActivityCustomerSpecialBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.netlibrary.util.JsonUtil
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.base.bean.User
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.NationUtil
import com.gartevio.shengdachexian1.vm.OrderViewModel

class CustomerInfoSupplySpecialActivity : BaseMvvmActivity<ActivityCustomerSpecialBinding, OrderViewModel>(),
    DialogSelect.SelectDialogListener, View.OnClickListener {
    var orderDetails: OrderDetailsResponse? = null
    var driverName: String? = null
    var policyholderName: String? = null
    var insuredName: String? = null
    /**
     * These lateinit card ids and the document beans below must be assigned before buildUserList
     * reads them, or Kotlin throws UninitializedPropertyAccessException. The driver and insured
     * ones are read only when those parties are not copied from another.
     */
    lateinit var driverCardId: String
    lateinit var policyholderCardId: String
    lateinit var insuredCardId: String
    var driverPhone: String? = null
    var policyholderPhone: String? = null
    var insuredPhone: String? = null
    var operatorName: String? = null
    var operatorCardId: String? = null
    var operatorPhone: String? = null
    var policyholderHolderName: String? = null
    var insuredHolderName: String? = null
    var operatorHolderName: String? = null
    var applicantHolderCardId: String? = null
    var insuredHolderCardId: String? = null
    var operatorHolderCardId: String? = null
    /**
     * These address beans are attached to the User objects as they are, so later edits to a bean
     * show up in a list that was already built.
     */
    val driverAddressProperty = AddressPropertyBean()
    val policyholderAddress = AddressPropertyBean()
    val insuredAddressProperty = AddressPropertyBean()
    var contactsName: String? = null
    lateinit var contactsCardId: String
    var contactsPhone: String? = null
    lateinit var driverDocument: DocumentVerBean
    lateinit var policyholderDocument: DocumentVerBean
    lateinit var insuredDocument: DocumentVerBean
    lateinit var contactDocument: DocumentVerBean

    // Collects the policyholder, owner, insured, holder, operator and contact details into the order's user list.
    private fun buildUserList() {
        val users: MutableList<User> = java.util.ArrayList<User>()
        val userBaoBaoRen = User()
        val userBaoRen = User()
        val userBeiBaoRen = User()
        // The trim { it <= ' ' } used throughout strips all leading and trailing characters up to
        // the space code, control characters included, like Java's String.trim.
        userBaoBaoRen.insuredType = CityAndLogoUtils.getDriverCode(viewBinding.tvToubaorenType.getText().toString().trim { it <= ' ' })
        userBaoBaoRen.insuredName = policyholderName
        userBaoBaoRen.identifyType = policyholderDocument.code
        userBaoBaoRen.identifyNumber =
            IdentifyUtil.getUppercase(policyholderDocument.getCode(), policyholderCardId.trim { it <= ' ' })
        // Each optional field takes its value only while its row is visible. A hidden row always
        // writes "" instead of leaving the field unset, so text kept in a hidden row is never
        // sent.
        if (viewBinding.llTbrPassPortNeed.getVisibility() == View.VISIBLE) {
            userBaoBaoRen.birthday = viewBinding.tvTbrBirthDay.getText().toString()
            userBaoBaoRen.sex = NationUtil.getSexCode(viewBinding.tvTbrSex.getText().toString())
        } else {
            userBaoBaoRen.birthday = ""
            userBaoBaoRen.sex = ""
        }

        if (viewBinding.llTbrCountry.getVisibility() == View.VISIBLE) {
            userBaoBaoRen.nationality =
                NationUtil.getNationCode(viewBinding.tvTbrCountry.getText().toString())
        } else {
            userBaoBaoRen.nationality = ""
        }

        if (viewBinding.llTouIssueRootView.llTouIssueInfo.getVisibility() == View.VISIBLE) {
            userBaoBaoRen.effectiveDateBefore = viewBinding.llTouIssueRootView.tvToubaorenDateIssue.getText().toString()
            // The end date is derived from the trimmed issue date and the validity label. Both
            // come from the same issue section, so they share its visibility check.
            userBaoBaoRen.effectiveDateEnd = DateUtils.getNextYearDate(
                viewBinding.llTouIssueRootView.tvToubaorenDateIssue.getText().toString()
                    .trim { it <= ' ' },
                viewBinding.llTouIssueRootView.tvToubaorenCertificateValidity.getText().toString()
            )
        } else {
            userBaoBaoRen.effectiveDateBefore = ""
            userBaoBaoRen.effectiveDateEnd = ""
        }

        if (viewBinding.llTouPassPort.getVisibility() == View.VISIBLE) {
            userBaoBaoRen.passPort = viewBinding.edTouPassPort.getText().toString()
        } else {
            userBaoBaoRen.passPort = ""
        }

        userBaoBaoRen.insuredAddress = viewBinding.edToubaorenAddress.getText().toString().trim { it <= ' ' }
        userBaoBaoRen.phone = policyholderPhone
        userBaoBaoRen.mailbox = viewBinding.edToubaorenEmail.getText().toString().trim { it <= ' ' }
        userBaoBaoRen.value = policyholderAddress

        if (viewBinding.llTouNationSignRootView.llTouNationSignInfo.getVisibility() == View.VISIBLE) {
            if (viewBinding.llTouNationSignRootView.llTouNation.getVisibility() == View.VISIBLE) {
                userBaoBaoRen.nation =
                    viewBinding.llTouNationSignRootView.tvTouNation.getText().toString().trim { it <= ' ' }
            } else {
                userBaoBaoRen.nation = ""
            }

            if (viewBinding.llTouNationSignRootView.llTouSign.getVisibility() == View.VISIBLE) {
                userBaoBaoRen.issuingAgency =
                    viewBinding.llTouNationSignRootView.edTouSign.getText().toString().trim { it <= ' ' }
            } else {
                userBaoBaoRen.issuingAgency = ""
            }
        } else {
            userBaoBaoRen.nation = ""
            userBaoBaoRen.issuingAgency = ""
        }

        // Role "2" marks the policyholder. It is added first, so it sits at index 0 of the list.
        userBaoBaoRen.role = "2"
        users.add(userBaoBaoRen)

        // The branch depends on the exact label text "同投保人". Any change to that displayed string
        // in the layout or dialog silently changes which branch runs.
        if (viewBinding.tvDriverSameWithTou.getText().toString() != "同投保人") {
            userBaoRen.insuredType = CityAndLogoUtils.getDriverCode(viewBinding.tvDriverType.getText().toString().trim { it <= ' ' })
            userBaoRen.insuredName = driverName
            userBaoRen.identifyType = driverDocument.code
            userBaoRen.identifyNumber =
                IdentifyUtil.getUppercase(driverDocument.getCode(), driverCardId.trim { it <= ' ' })
            if (viewBinding.llDriverPassPortNeed.getVisibility() == View.VISIBLE) {
                userBaoRen.birthday = viewBinding.tvDriverBirthDay.getText().toString()
                userBaoRen.sex = NationUtil.getSexCode(viewBinding.tvDriverSex.getText().toString())
            } else {
                userBaoRen.birthday = ""
                userBaoRen.sex = ""
            }

            if (viewBinding.llDriverCountry.getVisibility() == View.VISIBLE) {
                userBaoRen.nationality =
                    NationUtil.getNationCode(viewBinding.tvDriverCountry.getText().toString())
            } else {
                userBaoRen.nationality = ""
            }

            if (viewBinding.llDriverIssueRootView.llDriverIssueInfo.getVisibility() == View.VISIBLE) {
                userBaoRen.effectiveDateBefore = viewBinding.llDriverIssueRootView.tvDriverDateIssue.getText().toString()
                userBaoRen.effectiveDateEnd = DateUtils.getNextYearDate(
                    viewBinding.llDriverIssueRootView.tvDriverDateIssue.getText().toString()
                        .trim { it <= ' ' },
                    viewBinding.llDriverIssueRootView.tvDriverCertificateValidity.getText().toString()
                )
            } else {
                userBaoRen.effectiveDateBefore = ""
                userBaoRen.effectiveDateEnd = ""
            }

            if (viewBinding.llDriverPassPort.getVisibility() == View.VISIBLE) {
                userBaoRen.passPort = viewBinding.edPassPort.getText().toString()
            } else {
                userBaoRen.passPort = ""
            }

            if (viewBinding.llDriverNationSignRootView.llDriverNationSignInfo.getVisibility() == View.VISIBLE) {
                if (viewBinding.llDriverNationSignRootView.llDriverNation.getVisibility() == View.VISIBLE) {
                    userBaoRen.nation =
                        viewBinding.llDriverNationSignRootView.tvDriverNation.getText().toString()
                            .trim { it <= ' ' }
                } else {
                    userBaoRen.nation = ""
                }

                if (viewBinding.llDriverNationSignRootView.llDriverSign.getVisibility() == View.VISIBLE) {
                    userBaoRen.issuingAgency =
                        viewBinding.llDriverNationSignRootView.edDriverSign.getText().toString()
                            .trim { it <= ' ' }
                } else {
                    userBaoRen.issuingAgency = ""
                }
            } else {
                userBaoRen.nation = ""
                userBaoRen.issuingAgency = ""
            }

            userBaoRen.insuredAddress = viewBinding.edAddress.getText().toString().trim { it <= ' ' }
            userBaoRen.phone = driverPhone
            // Email is kept as typed here. The policyholder and insured blocks trim theirs.
            userBaoRen.mailbox = viewBinding.edDriverEmail.getText().toString()
            userBaoRen.value = driverAddressProperty
        } else {
            userBaoRen.insuredType = userBaoBaoRen.insuredType
            userBaoRen.insuredName = userBaoBaoRen.insuredName
            userBaoRen.identifyType = userBaoBaoRen.identifyType
            userBaoRen.identifyNumber = userBaoBaoRen.identifyNumber
            userBaoRen.insuredAddress = userBaoBaoRen.insuredAddress
            userBaoRen.phone = userBaoBaoRen.phone
            userBaoRen.mailbox = userBaoBaoRen.mailbox

            userBaoRen.birthday = userBaoBaoRen.birthday
            userBaoRen.sex = userBaoBaoRen.sex
            userBaoRen.nationality = userBaoBaoRen.nationality

            userBaoRen.effectiveDateBefore = userBaoBaoRen.effectiveDateBefore
            userBaoRen.effectiveDateEnd = userBaoBaoRen.effectiveDateEnd
            userBaoRen.nation = userBaoBaoRen.nation
            userBaoRen.issuingAgency = userBaoBaoRen.issuingAgency
            userBaoRen.passPort = userBaoBaoRen.passPort

            // value receives the policyholder User object itself, not policyholderAddress.
            userBaoRen.value = userBaoBaoRen
        }

        // Role "1" is set after either branch, so a copied owner still keeps its own role rather
        // than the policyholder's "2".
        userBaoRen.role = "1"
        users.add(userBaoRen)

        // The insured can copy from the policyholder ("同投保人") or the owner ("同车主"). Any other
        // label text falls through to the insured's own inputs.
        if (viewBinding.tvBeiSameWithTou.getText().toString() == "同投保人") {
            userBeiBaoRen.insuredType = userBaoBaoRen.insuredType
            userBeiBaoRen.insuredName = userBaoBaoRen.insuredName
            userBeiBaoRen.identifyType = userBaoBaoRen.identifyType
            userBeiBaoRen.identifyNumber = userBaoBaoRen.identifyNumber
            userBeiBaoRen.insuredAddress = userBaoBaoRen.insuredAddress
            userBeiBaoRen.phone = userBaoBaoRen.phone
            userBeiBaoRen.mailbox = userBaoBaoRen.mailbox

            userBeiBaoRen.birthday = userBaoBaoRen.birthday
            userBeiBaoRen.sex = userBaoBaoRen.sex
            userBeiBaoRen.nationality = userBaoBaoRen.nationality

            userBeiBaoRen.effectiveDateBefore = userBaoBaoRen.effectiveDateBefore
            userBeiBaoRen.effectiveDateEnd = userBaoBaoRen.effectiveDateEnd
            userBeiBaoRen.nation = userBaoBaoRen.nation
            userBeiBaoRen.issuingAgency = userBaoBaoRen.issuingAgency
            userBeiBaoRen.passPort = userBaoBaoRen.passPort

            userBeiBaoRen.value = userBaoBaoRen
        } else if (viewBinding.tvBeiSameWithTou.getText().toString() == "同车主") {
            userBeiBaoRen.insuredType = userBaoRen.insuredType
            userBeiBaoRen.insuredName = userBaoRen.insuredName
            userBeiBaoRen.identifyType = userBaoRen.identifyType
            userBeiBaoRen.identifyNumber = userBaoRen.identifyNumber
            userBeiBaoRen.insuredAddress = userBaoRen.insuredAddress
            userBeiBaoRen.phone = userBaoRen.phone
            userBeiBaoRen.mailbox = userBaoRen.mailbox

            userBeiBaoRen.birthday = userBaoRen.birthday
            userBeiBaoRen.sex = userBaoRen.sex
            userBeiBaoRen.nationality = userBaoRen.nationality

            userBeiBaoRen.effectiveDateBefore = userBaoRen.effectiveDateBefore
            userBeiBaoRen.effectiveDateEnd = userBaoRen.effectiveDateEnd
            userBeiBaoRen.nation = userBaoRen.nation
            userBeiBaoRen.issuingAgency = userBaoRen.issuingAgency
            userBeiBaoRen.passPort = userBaoRen.passPort

            userBeiBaoRen.value = userBaoRen
        } else {
            userBeiBaoRen.insuredType = CityAndLogoUtils.getDriverCode(viewBinding.tvBeibaorenType.getText().toString().trim { it <= ' ' })
            userBeiBaoRen.insuredName = insuredName
            userBeiBaoRen.identifyType = insuredDocument.code
            userBeiBaoRen.identifyNumber =
                IdentifyUtil.getUppercase(insuredDocument.getCode(), insuredCardId.trim { it <= ' ' })
            if (viewBinding.llBbrPassPortNeed.getVisibility() == View.VISIBLE) {
                userBeiBaoRen.birthday = viewBinding.tvBbrBirthDay.getText().toString()
                userBeiBaoRen.sex = NationUtil.getSexCode(viewBinding.tvBbrSex.getText().toString())
            } else {
                userBeiBaoRen.birthday = ""
                userBeiBaoRen.sex = ""
            }

            if (viewBinding.llBbrCountry.getVisibility() == View.VISIBLE) {
                userBeiBaoRen.nationality =
                    NationUtil.getNationCode(viewBinding.tvBbrCountry.getText().toString())
            } else {
                userBeiBaoRen.nationality = ""
            }

            if (viewBinding.llBeiIssueRootView.llBeiIssueInfo.getVisibility() == View.VISIBLE) {
                userBeiBaoRen.effectiveDateBefore = viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue.getText().toString()
                userBeiBaoRen.effectiveDateEnd = DateUtils.getNextYearDate(
                    viewBinding.llBeiIssueRootView.tvBeibaorenDateIssue.getText().toString()
                        .trim { it <= ' ' },
                    viewBinding.llBeiIssueRootView.tvBeibaorenCertificateValidity.getText()
                        .toString()
                )
            } else {
                userBeiBaoRen.effectiveDateBefore = ""
                userBeiBaoRen.effectiveDateEnd = ""
            }

            if (viewBinding.llBeiPassPort.getVisibility() == View.VISIBLE) {
                userBeiBaoRen.passPort = viewBinding.edBeiPassPort.getText().toString()
            } else {
                userBeiBaoRen.passPort = ""
            }

            if (viewBinding.llBeiNationSignRootView.llBeiNationSignInfo.getVisibility() == View.VISIBLE) {
                if (viewBinding.llBeiNationSignRootView.llBeiNation.getVisibility() == View.VISIBLE) {
                    userBeiBaoRen.nation =
                        viewBinding.llBeiNationSignRootView.tvBeiNation.getText().toString()
                            .trim { it <= ' ' }
                } else {
                    userBeiBaoRen.nation = ""
                }

                if (viewBinding.llBeiNationSignRootView.llBeiSign.getVisibility() == View.VISIBLE) {
                    userBeiBaoRen.issuingAgency =
                        viewBinding.llBeiNationSignRootView.edBeiSign.getText().toString()
                            .trim { it <= ' ' }
                } else {
                    userBeiBaoRen.issuingAgency = ""
                }
            } else {
                userBeiBaoRen.nation = ""
                userBeiBaoRen.issuingAgency = ""
            }

            userBeiBaoRen.insuredAddress = viewBinding.edBeibaorenAddress.getText().toString().trim { it <= ' ' }
            userBeiBaoRen.phone = insuredPhone
            userBeiBaoRen.mailbox = viewBinding.edBeibaorenEmail.getText().toString().trim { it <= ' ' }
            userBeiBaoRen.value = insuredAddressProperty
        }

        // Role "3" for the insured is set after the copy, so the role of the copied source is
        // never carried over.
        userBeiBaoRen.role = "3"
        users.add(userBeiBaoRen)

        // The holder entries always use identify type "1" and insured type 1, whatever document
        // the party they belong to uses. Their card numbers are therefore uppercased as type "1".
        if (viewBinding.llHolderRootView.llTouBaoRenInfoHolder.getVisibility() == View.VISIBLE) {
            val userDelegate = User()
            userDelegate.identifyType = "1"
            userDelegate.insuredType = 1
            userDelegate.role = "21"
            // The match is against the exact text "是". When it matches, name, number and phone
            // come from the policyholder; otherwise the separately entered holder data is used
            // with an empty phone.
            if (viewBinding.llHolderRootView.tvSameWithTouBaoRen.getText().toString() == "是") {
                userDelegate.insuredName = userBaoBaoRen.insuredName
                userDelegate.identifyNumber = userBaoBaoRen.identifyNumber
                userDelegate.phone = userBaoBaoRen.phone
            } else {
                userDelegate.insuredName = policyholderHolderName
                userDelegate.identifyNumber =
                    IdentifyUtil.getUppercase("1", applicantHolderCardId)
                userDelegate.phone = ""
            }
            users.add(userDelegate)
        }

        // Role "31" is the insured's holder. It copies from userBeiBaoRen, which may itself be a
        // copy of the policyholder or owner.
        if (viewBinding.llHolderRootView.llBeiBaoRenInfoHolder.getVisibility() == View.VISIBLE) {
            val userDelegate = User()
            userDelegate.identifyType = "1"
            userDelegate.insuredType = 1
            userDelegate.role = "31"
            if (viewBinding.llHolderRootView.tvSameWithBeiBaoRen.getText().toString() == "是") {
                userDelegate.insuredName = userBeiBaoRen.insuredName
                userDelegate.identifyNumber = userBeiBaoRen.identifyNumber
                userDelegate.phone = userBeiBaoRen.phone
            } else {
                userDelegate.insuredName = insuredHolderName
                userDelegate.identifyNumber =
                    IdentifyUtil.getUppercase("1", insuredHolderCardId)
                userDelegate.phone = ""
            }
            users.add(userDelegate)
        }

        // The operator, role "4", can copy from the owner, the policyholder or the insured by
        // label text. With any other text it uses its own inputs, including its own phone.
        if (viewBinding.llHolderRootView.llOperatorInfo.getVisibility() == View.VISIBLE) {
            val userDelegate = User()
            userDelegate.identifyType = "1"
            userDelegate.insuredType = 1
            userDelegate.role = "4"
            if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.getText()
                    .toString() == "同车主"
            ) {
                userDelegate.insuredName = userBaoRen.insuredName
                userDelegate.identifyNumber = userBaoRen.identifyNumber
                userDelegate.phone = userBaoRen.phone
            } else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.getText()
                    .toString() == "同投保人"
            ) {
                userDelegate.insuredName = userBaoBaoRen.insuredName
                userDelegate.identifyNumber = userBaoBaoRen.identifyNumber
                userDelegate.phone = userBaoBaoRen.phone
            } else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.getText()
                    .toString() == "同被保人"
            ) {
                userDelegate.insuredName = userBeiBaoRen.insuredName
                userDelegate.identifyNumber = userBeiBaoRen.identifyNumber
                userDelegate.phone = userBeiBaoRen.phone
            } else {
                userDelegate.insuredName = operatorName
                userDelegate.identifyNumber =
                    IdentifyUtil.getUppercase("1", operatorCardId)
                userDelegate.phone = operatorPhone
            }
            users.add(userDelegate)

            // The operator's holder, role "41", is nested here. It only appears when the operator
            // row is visible, and it copies from the operator entry just built, so that entry must
            // be complete first.
            if (viewBinding.llHolderRootView.llOperatorInfoHolder.getVisibility() == View.VISIBLE) {
                val userDelegateHolder = User()
                userDelegateHolder.identifyType = "1"
                userDelegateHolder.insuredType = 1
                userDelegateHolder.role = "41"
                if (viewBinding.llHolderRootView.tvSameWithOperator.getText().toString() == "是") {
                    userDelegateHolder.insuredName = userDelegate.insuredName
                    userDelegateHolder.identifyNumber = userDelegate.identifyNumber
                    userDelegateHolder.phone = userDelegate.phone
                } else {
                    userDelegateHolder.insuredName = operatorHolderName
                    userDelegateHolder.identifyNumber =
                        IdentifyUtil.getUppercase("1", operatorHolderCardId)
                    userDelegateHolder.phone = ""
                }
                users.add(userDelegateHolder)
            }
        }
        // The contact, role "5", has no copy option. When the id-type or card-id rows are hidden,
        // those fields are left unset rather than set to "", unlike the other parties.
        if (viewBinding.llContactsRootView.llContacts.getVisibility() == View.VISIBLE) {
            val userContacts = User()
            userContacts.role = "5"
            userContacts.insuredType = 1
            if (viewBinding.llContactsRootView.llContactsIdType.getVisibility() == View.VISIBLE) {
                userContacts.identifyType = contactDocument.code
            }
            if (viewBinding.llContactsRootView.llContactsCardId.getVisibility() == View.VISIBLE) {
                userContacts.identifyNumber =
                    IdentifyUtil.getUppercase(contactDocument.getCode(), contactsCardId.trim { it <= ' ' })
            }
            userContacts.insuredName = contactsName
            userContacts.phone = contactsPhone
            users.add(userContacts)
        }
        // orderDetails must be loaded before this runs; if it is null, the !! throws
        // NullPointerException. The users list fully replaces whatever users the order held.
        val orderDetailsResponse: OrderDetailsResponse = orderDetails!!
        orderDetailsResponse.users = users
        // Logs the whole list as JSON, including names, id numbers and phones.
        L.d(JsonUtil.jsonFromObject(users))
    }
}
