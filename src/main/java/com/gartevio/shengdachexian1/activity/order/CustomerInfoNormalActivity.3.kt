package com.gartevio.shengdachexian1.activity.order

import android.text.TextUtils
import android.view.View
import com.example.common.utils.T
import com.example.insurance.databinding.ActivityCustomerinfoNormalBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.gartevio.shengdachexian1.base.bean.AddressPropertyBean
import com.gartevio.shengdachexian1.base.bean.DocumentVerBean
import com.gartevio.shengdachexian1.dialog.DialogSelect
import com.gartevio.shengdachexian1.utils.CheckPartyUtil
import com.gartevio.shengdachexian1.utils.IdentifyUtil
import com.gartevio.shengdachexian1.utils.ValidateUtils
import com.gartevio.shengdachexian1.vm.OrderViewModel

/**
 * Customer information screen. Validates the driver, policyholder, insured,
 * operator and contacts fields.
 */
class CustomerInfoNormalActivity : BaseMvvmActivity<ActivityCustomerinfoNormalBinding, OrderViewModel>(), View.OnClickListener,
    DialogSelect.SelectDialogListener {
    /**
     * Runs the checks in a fixed order and stops at the first failure. The user only ever sees one
     * toast, for the earliest failing field, so reordering the blocks changes which message
     * appears. Returns true only when every check that applies passes, and blank optional fields
     * count as passing. Any lateinit property read by a check that is reached must already be set,
     * or the read throws UninitializedPropertyAccessException.
     */
    private fun validateInput(): Boolean {
        val tmp_driverType = viewBinding.tvDriverType.text.toString()
        val driverType = if (TextUtils.isEmpty(tmp_driverType)) {
            ""
        } else {
            kotlin.run {
                val startIndex = 0
                val endIndex = tmp_driverType.length - 1
                var startFlag = false
                var endFlag = false
                var sIndex = startIndex
                var eIndex = endIndex
                // The loop holds sIndex <= eIndex. It ends when both ends rest on visible
                // characters or when the whole text has proved blank. Every later copy of this
                // block follows the same rule.
                while (sIndex <= eIndex) {
                    // The test is true for any character with code 32 or below, which covers
                    // space, tab, newline and the other control characters. While startFlag is
                    // false it inspects sIndex from the left. Once the first visible character is
                    // found, it inspects eIndex from the right instead.
                    val startMatch = tmp_driverType[if (!startFlag) sIndex else eIndex].code <= 32
                    if (!startFlag) {
                        if (!startMatch) {
                            startFlag = true
                        } else sIndex++
                    } else {
                        if (!endFlag) {
                            if (!startMatch) {
                                endFlag = true
                            } else
                                eIndex--
                        } else break
                    }
                }
                // The end index of subSequence is exclusive, hence eIndex + 1. For " 12 3\t",
                // sIndex stops at 1 and eIndex at 4, giving "12 3", and the inner blank is kept.
                // For an all-blank input, sIndex runs past eIndex, the range is empty and the
                // result is "".
                tmp_driverType.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
            }
        }

        // The trimmed value is tested, so whitespace-only text counts as no owner type chosen. The
        // ID type on the next branch is tested untrimmed.
        if (TextUtils.isEmpty(driverType)) {
            T.showToast("请选择车主类型")
            return false
        } else if (TextUtils.isEmpty(viewBinding.tvDriverIdType.text.toString())) {
            T.showToast("请选择车主证件类型")
            return false
        } else if (!TextUtils.isEmpty(viewBinding.edDriverName.text.toString()) && driverName.contains("*")) {
            T.showToast("车主姓名不能包含*")
            return false
        }

        val tmp_driver = viewBinding.edCardId.text.toString()
        val driver = if (TextUtils.isEmpty(tmp_driver)) {
            ""
        } else {
            kotlin.run {
                val startIndex = 0
                val endIndex = tmp_driver.length - 1
                var startFlag = false
                var endFlag = false
                var sIndex = startIndex
                var eIndex = endIndex
                while (sIndex <= eIndex) {
                    val startMatch = tmp_driver[if (!startFlag) sIndex else eIndex].code <= 32
                    if (!startFlag) {
                        if (!startMatch) {
                            startFlag = true
                        } else sIndex++
                    } else {
                        if (!endFlag) {
                            if (!startMatch) {
                                endFlag = true
                            } else
                                eIndex--
                        } else break
                    }
                }
                tmp_driver.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
            }
        }
        // The trimmed card text only decides whether the check runs. The number verified is the
        // driverCardId property, checked against driverDocument. A blank field skips the check,
        // and this branch returns false without showing a toast of its own.
        if (!TextUtils.isEmpty(driver) && !IdentifyUtil.checkCertificates("车主", driverDocument, driverCardId)) {
            return false
        }

        val tmp_driverAddress = viewBinding.edAddress.text.toString()
        val driverAddress = if (TextUtils.isEmpty(tmp_driverAddress)) {
            ""
        } else {
            kotlin.run {
                val startIndex = 0
                val endIndex = tmp_driverAddress.length - 1
                var startFlag = false
                var endFlag = false
                var sIndex = startIndex
                var eIndex = endIndex
                while (sIndex <= eIndex) {
                    val startMatch = tmp_driverAddress[if (!startFlag) sIndex else eIndex].code <= 32
                    if (!startFlag) {
                        if (!startMatch) {
                            startFlag = true
                        } else sIndex++
                    } else {
                        if (!endFlag) {
                            if (!startMatch) {
                                endFlag = true
                            } else
                                eIndex--
                        } else break
                    }
                }
                tmp_driverAddress.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
            }
        }

        // The local String driverAddress shadows the property, so this.driverAddress is needed to
        // pass the AddressPropertyBean. The EditText and addressResolveMode go along with it. A
        // blank field skips the check.
        if (!TextUtils.isEmpty(driverAddress) && !CheckPartyUtil.checkAddressComplete(
                this.driverAddress,
                "车主",
                addressResolveMode,
                viewBinding.edAddress
            )
        ) {
            return false
        }

        val tmp_driverPhone = viewBinding.edDriverMobilePhoneNo.text.toString()
        val driverPhone = if (TextUtils.isEmpty(tmp_driverPhone)) {
            ""
        } else {
            kotlin.run {
                val startIndex = 0
                val endIndex = tmp_driverPhone.length - 1
                var startFlag = false
                var endFlag = false
                var sIndex = startIndex
                var eIndex = endIndex
                while (sIndex <= eIndex) {
                    val startMatch = tmp_driverPhone[if (!startFlag) sIndex else eIndex].code <= 32
                    if (!startFlag) {
                        if (!startMatch) {
                            startFlag = true
                        } else sIndex++
                    } else {
                        if (!endFlag) {
                            if (!startMatch) {
                                endFlag = true
                            } else
                                eIndex--
                        } else break
                    }
                }
                tmp_driverPhone.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
            }
        }

        // The trimmed text gates the check, and driverMobile is the value validated. Driver,
        // policyholder and insured phones use isMobileAndTel, while operator and contact phones
        // use isMobile.
        if (!TextUtils.isEmpty(driverPhone) && !ValidateUtils.isMobileAndTel(driverMobile)) {
            T.showToast("请输入正确的车主手机号码")
            return false
        }

        val tmp_driverEmail = viewBinding.edDriverEmail.text.toString()
        val driverEmail = if (TextUtils.isEmpty(tmp_driverEmail)) {
            ""
        } else {
            kotlin.run {
                val startIndex = 0
                val endIndex = tmp_driverEmail.length - 1
                var startFlag = false
                var endFlag = false
                var sIndex = startIndex
                var eIndex = endIndex
                while (sIndex <= eIndex) {
                    val startMatch = tmp_driverEmail[if (!startFlag) sIndex else eIndex].code <= 32
                    if (!startFlag) {
                        if (!startMatch) {
                            startFlag = true
                        } else sIndex++
                    } else {
                        if (!endFlag) {
                            if (!startMatch) {
                                endFlag = true
                            } else
                                eIndex--
                        } else break
                    }
                }
                tmp_driverEmail.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
            }
        }

        if (!TextUtils.isEmpty(driverEmail)) {
            // The same field is read and trimmed again, and this second result is what isEmail
            // sees. Leading or trailing blanks alone therefore never fail the format check.
            val tmp_driverEmail2 = viewBinding.edDriverEmail.text.toString()
            val driverEmail2 = if (TextUtils.isEmpty(tmp_driverEmail2)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_driverEmail2.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_driverEmail2[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_driverEmail2.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            // 检测车主邮箱格式
            if (!ValidateUtils.isEmail(driverEmail2)) {
                T.showToast("请输入正确的车主邮箱地址")
                return false
            }
        }

        //校验投保人
        if (viewBinding.tvTouSameWithDriver.text.toString() == "不同") {
            // Type, ID type, name, card and address for the policyholder are checked only when the
            // label reads "不同". With any other label none of them run. The policyholder phone and
            // email checks below run either way.
            val tmp_toubaorenType = viewBinding.tvToubaorenType.text.toString()
            val toubaorenType = if (TextUtils.isEmpty(tmp_toubaorenType)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_toubaorenType.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_toubaorenType[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_toubaorenType.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            if (TextUtils.isEmpty(toubaorenType)) {
                T.showToast("请选择投保人类型")
                return false
            }
            if (TextUtils.isEmpty(viewBinding.tvToubaorenIdType.text.toString())) {
                T.showToast("请选择投保人证件类型")
                return false
            }

            // The emptiness test reads the view, while the asterisk test reads policyholderName.
            if (!TextUtils.isEmpty(viewBinding.edToubaorenName.text.toString()) && policyholderName.contains("*")) {
                T.showToast("投保人姓名不能包含*")
                return false
            }


            val tmp_policyholder = viewBinding.edToubaorenCardId.text.toString()
            val policyholder = if (TextUtils.isEmpty(tmp_policyholder)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_policyholder.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_policyholder[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_policyholder.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            // The trimmed text gates the check. policyholderCardId is verified against
            // toubaorenDocument.
            if (!TextUtils.isEmpty(policyholder) && !IdentifyUtil.checkCertificates("投保人", toubaorenDocument, policyholderCardId)) {
                return false
            }

            val tmp_toubaorenAddress = viewBinding.edToubaorenAddress.text.toString()
            val toubaorenAddress = if (TextUtils.isEmpty(tmp_toubaorenAddress)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_toubaorenAddress.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_toubaorenAddress[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_toubaorenAddress.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            // this.toubaorenAddress passes the bean, because the local String of the same name
            // shadows it.
            if (!TextUtils.isEmpty(toubaorenAddress) && !CheckPartyUtil.checkAddressComplete(
                    this.toubaorenAddress,
                    "投保人",
                    addressResolveMode,
                    viewBinding.edToubaorenAddress
                )
            ) {
                return false
            }
        }

        // Runs whatever the policyholder's same-as label says. A blank phone passes.
        val tmp_toubaorenPhone = viewBinding.edToubaorenMobilePhoneNo.text.toString()
        val toubaorenPhone = if (TextUtils.isEmpty(tmp_toubaorenPhone)) {
            ""
        } else {
            kotlin.run {
                val startIndex = 0
                val endIndex = tmp_toubaorenPhone.length - 1
                var startFlag = false
                var endFlag = false
                var sIndex = startIndex
                var eIndex = endIndex
                while (sIndex <= eIndex) {
                    val startMatch = tmp_toubaorenPhone[if (!startFlag) sIndex else eIndex].code <= 32
                    if (!startFlag) {
                        if (!startMatch) {
                            startFlag = true
                        } else sIndex++
                    } else {
                        if (!endFlag) {
                            if (!startMatch) {
                                endFlag = true
                            } else
                                eIndex--
                        } else break
                    }
                }
                tmp_toubaorenPhone.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
            }
        }
        // applicantPhone is validated, not the trimmed text.
        if (!TextUtils.isEmpty(toubaorenPhone) && !ValidateUtils.isMobileAndTel(applicantPhone)) {
            T.showToast("请输入正确的投保人手机号码")
            return false
        }

        // 投保人邮箱非必输

        val tmp_toubaorenEmail = viewBinding.edToubaorenEmail.text.toString()
        val toubaorenEmail = if (TextUtils.isEmpty(tmp_toubaorenEmail)) {
            ""
        } else {
            kotlin.run {
                val startIndex = 0
                val endIndex = tmp_toubaorenEmail.length - 1
                var startFlag = false
                var endFlag = false
                var sIndex = startIndex
                var eIndex = endIndex
                while (sIndex <= eIndex) {
                    val startMatch = tmp_toubaorenEmail[if (!startFlag) sIndex else eIndex].code <= 32
                    if (!startFlag) {
                        if (!startMatch) {
                            startFlag = true
                        } else sIndex++
                    } else {
                        if (!endFlag) {
                            if (!startMatch) {
                                endFlag = true
                            } else
                                eIndex--
                        } else break
                    }
                }
                tmp_toubaorenEmail.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
            }
        }
        // Email is optional. It is format-checked only when non-blank after trimming.
        if (!TextUtils.isEmpty(toubaorenEmail)) {
            val tmp_toubaorenEmail2 = viewBinding.edToubaorenEmail.text.toString()
            val toubaorenEmail2 = if (TextUtils.isEmpty(tmp_toubaorenEmail2)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_toubaorenEmail2.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_toubaorenEmail2[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_toubaorenEmail2.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            // 检测投保人邮箱格式
            if (!ValidateUtils.isEmail(toubaorenEmail2)) {
                T.showToast("请输入正确的投保人邮箱地址")
                return false
            }
        }

        //校验被保人
        if (viewBinding.tvBeiSameWithDriver.text.toString() == "不同") {
            // As with the policyholder, the insured's type, ID type, name and card are checked
            // only when the label reads "不同".
            val tmp_beibaorenType = viewBinding.tvBeibaorenType.text.toString()
            val beibaorenType = if (TextUtils.isEmpty(tmp_beibaorenType)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_beibaorenType.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_beibaorenType[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_beibaorenType.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            if (TextUtils.isEmpty(beibaorenType)) {
                T.showToast("请选择被保人类型")
                return false
            }
            if (TextUtils.isEmpty(viewBinding.tvBeibaorenIdType.text.toString())) {
                T.showToast("请选择被保人证件类型")
                return false
            }

            // The emptiness test reads the view, while the asterisk test reads insuredName.
            if (!TextUtils.isEmpty(viewBinding.edBeibaorenName.text.toString()) && insuredName.contains("*")) {
                T.showToast("被保人姓名不能包含*")
                return false
            }

            val tmp_beibaoren = viewBinding.edBeibaorenCardId.text.toString()
            val beibaoren = if (TextUtils.isEmpty(tmp_beibaoren)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_beibaoren.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_beibaoren[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_beibaoren.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            // insuredCardId is verified against beibaorenDocument.
            if (!TextUtils.isEmpty(beibaoren) && !IdentifyUtil.checkCertificates("被保人", beibaorenDocument, insuredCardId)) {
                return false
            }
        }

        // Runs whatever the insured's same-as label says. A blank phone passes.
        val tmp_beibaorenPhone = viewBinding.edBeibaorenMobilePhoneNo.text.toString()
        val beibaorenPhone = if (TextUtils.isEmpty(tmp_beibaorenPhone)) {
            ""
        } else {
            kotlin.run {
                val startIndex = 0
                val endIndex = tmp_beibaorenPhone.length - 1
                var startFlag = false
                var endFlag = false
                var sIndex = startIndex
                var eIndex = endIndex
                while (sIndex <= eIndex) {
                    val startMatch = tmp_beibaorenPhone[if (!startFlag) sIndex else eIndex].code <= 32
                    if (!startFlag) {
                        if (!startMatch) {
                            startFlag = true
                        } else sIndex++
                    } else {
                        if (!endFlag) {
                            if (!startMatch) {
                                endFlag = true
                            } else
                                eIndex--
                        } else break
                    }
                }
                tmp_beibaorenPhone.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
            }
        }
        // insuredPhone is validated, not the trimmed text.
        if (!TextUtils.isEmpty(beibaorenPhone) && !ValidateUtils.isMobileAndTel(insuredPhone)) {
            T.showToast("请输入正确的被保人手机号码")
            return false
        }
        // 被保人邮箱非必输

        val tmp_beibaorenEmail = viewBinding.edBeibaorenEmail.text.toString()
        val beibaorenEmail = if (TextUtils.isEmpty(tmp_beibaorenEmail)) {
            ""
        } else {
            kotlin.run {
                val startIndex = 0
                val endIndex = tmp_beibaorenEmail.length - 1
                var startFlag = false
                var endFlag = false
                var sIndex = startIndex
                var eIndex = endIndex
                while (sIndex <= eIndex) {
                    val startMatch = tmp_beibaorenEmail[if (!startFlag) sIndex else eIndex].code <= 32
                    if (!startFlag) {
                        if (!startMatch) {
                            startFlag = true
                        } else sIndex++
                    } else {
                        if (!endFlag) {
                            if (!startMatch) {
                                endFlag = true
                            } else
                                eIndex--
                        } else break
                    }
                }
                tmp_beibaorenEmail.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
            }
        }
        if (!TextUtils.isEmpty(beibaorenEmail)) {
            val tmp_beibaorenEmail2 = viewBinding.edBeibaorenEmail.text.toString()
            val beibaorenEmail2 = if (TextUtils.isEmpty(tmp_beibaorenEmail2)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_beibaorenEmail2.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_beibaorenEmail2[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_beibaorenEmail2.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            // 检测被保人邮箱格式
            if (!ValidateUtils.isEmail(beibaorenEmail2)) {
                T.showToast("请输入正确的被保人邮箱地址")
                return false
            }
        }
        // 投保人手机持有人与投保人不同时，校验持有人证件号码
        if (viewBinding.llHolderRootView.llTouBaoRenInfoHolder.visibility == View.VISIBLE && viewBinding.llHolderRootView.tvSameWithTouBaoRen.text.toString() == "否") {
            // Runs only when the holder row is visible and its label reads "否". A hidden row skips
            // the check even if the label still says "否".
            val tmp_touBaoRenHolderCardId = viewBinding.llHolderRootView.edTouBaoRenCardIdHolder.text.toString()
            val touBaoRenHolderCardId = if (TextUtils.isEmpty(tmp_touBaoRenHolderCardId)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_touBaoRenHolderCardId.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_touBaoRenHolderCardId[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_touBaoRenHolderCardId.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            // The holder's number is always checked as an ID card through
            // getIdentifyTypeForIdCard, whatever document type the policyholder chose.
            // applicantHolderIdNumber is the value verified.
            if (!TextUtils.isEmpty(touBaoRenHolderCardId) && !IdentifyUtil.checkCertificates("投保人手机持有人", IdentifyUtil.getIdentifyTypeForIdCard(), applicantHolderIdNumber)) {
                return false
            }
        }

        if (viewBinding.llHolderRootView.llBeiBaoRenInfoHolder.visibility == View.VISIBLE && viewBinding.llHolderRootView.tvSameWithBeiBaoRen.text.toString() == "否") {
            val tmp_beiBaoRenHolderCardId = viewBinding.llHolderRootView.edBeiBaoRenCardIdHolder.text.toString()
            val beiBaoRenHolderCardId = if (TextUtils.isEmpty(tmp_beiBaoRenHolderCardId)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_beiBaoRenHolderCardId.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_beiBaoRenHolderCardId[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_beiBaoRenHolderCardId.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            // this.beiBaoRenHolderCardId refers to the property, since the local String of the
            // same name shadows it. The check always uses the ID-card type.
            if (!TextUtils.isEmpty(beiBaoRenHolderCardId) && !IdentifyUtil.checkCertificates("被保人手机持有人", IdentifyUtil.getIdentifyTypeForIdCard(), this.beiBaoRenHolderCardId)) {
                return false
            }
        }
        // 校验经办人
        if (viewBinding.llHolderRootView.llOperatorInfo.visibility == View.VISIBLE) {
            // Each "same as" choice borrows the document result of the chosen party. Any code
            // other than "1" is rejected with the ID-card toast. The operator's own card and phone
            // fields are not read in these branches.
            if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同车主") {
                if ("1" != driverDocument.code) {
                    T.showToast("经办人必须为身份证信息")
                    return false
                }
            } else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同投保人") {
                // If the policyholder copies the driver, the driver's result applies. Any other
                // policyholder label falls to toubaorenDocument.
                if (viewBinding.tvTouSameWithDriver.text.toString() == "同车主") {
                    if ("1" != driverDocument.code) {
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                } else {
                    if ("1" != toubaorenDocument.code) {
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                }
            } else if (viewBinding.llHolderRootView.tvOperatorSameWithDriver.text.toString() == "同被保人") {
                // "同车主" uses driverDocument. "同投保人" uses toubaorenDocument directly, without
                // following whether the policyholder in turn copies the driver.
                if (viewBinding.tvBeiSameWithDriver.text.toString() == "同车主") {
                    if ("1" != driverDocument.code) {
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                } else if (viewBinding.tvBeiSameWithDriver.text.toString() == "同投保人") {
                    if ("1" != toubaorenDocument.code) {
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                } else {
                    // Any other insured label, including "不同", uses the insured's own document
                    // result.
                    if ("1" != beibaorenDocument.code) {
                        T.showToast("经办人必须为身份证信息")
                        return false
                    }
                }
            } else { //非以上3中情况，经办人必须手输
                // Reached for any operator label other than the three above. Card and phone are
                // checked only when non-blank, so an operator with both fields empty passes.
                val tmp_operatorCardId = viewBinding.llHolderRootView.edOperatorCardId.text.toString()
                val operatorCardId = if (TextUtils.isEmpty(tmp_operatorCardId)) {
                    ""
                } else {
                    kotlin.run {
                        val startIndex = 0
                        val endIndex = tmp_operatorCardId.length - 1
                        var startFlag = false
                        var endFlag = false
                        var sIndex = startIndex
                        var eIndex = endIndex
                        while (sIndex <= eIndex) {
                            val startMatch = tmp_operatorCardId[if (!startFlag) sIndex else eIndex].code <= 32
                            if (!startFlag) {
                                if (!startMatch) {
                                    startFlag = true
                                } else sIndex++
                            } else {
                                if (!endFlag) {
                                    if (!startMatch) {
                                        endFlag = true
                                    } else
                                        eIndex--
                                } else break
                            }
                        }
                        tmp_operatorCardId.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                    }
                }
                // this.operatorCardId is verified as an ID card, whatever else the screen offers.
                if (!TextUtils.isEmpty(operatorCardId) && !IdentifyUtil.checkCertificates("经办人", IdentifyUtil.getIdentifyTypeForIdCard(), this.operatorCardId)) {
                    return false
                }
                val tmp_operatorPhone = viewBinding.llHolderRootView.edOperatorMobilePhoneNo.text.toString()
                val operatorPhone = if (TextUtils.isEmpty(tmp_operatorPhone)) {
                    ""
                } else {
                    kotlin.run {
                        val startIndex = 0
                        val endIndex = tmp_operatorPhone.length - 1
                        var startFlag = false
                        var endFlag = false
                        var sIndex = startIndex
                        var eIndex = endIndex
                        while (sIndex <= eIndex) {
                            val startMatch = tmp_operatorPhone[if (!startFlag) sIndex else eIndex].code <= 32
                            if (!startFlag) {
                                if (!startMatch) {
                                    startFlag = true
                                } else sIndex++
                            } else {
                                if (!endFlag) {
                                    if (!startMatch) {
                                        endFlag = true
                                    } else
                                        eIndex--
                                } else break
                            }
                        }
                        tmp_operatorPhone.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                    }
                }
                // operatorMobile is validated with isMobile, not isMobileAndTel.
                if (!TextUtils.isEmpty(operatorPhone) && !ValidateUtils.isMobile(operatorMobile)) {
                    T.showToast("请输入正确的经办人手机号码")
                    return false
                }
            }
        }
        // 经办人手机持有人与经办人不同时，校验持有人证件号码
        if (viewBinding.llHolderRootView.llOperatorInfoHolder.visibility == View.VISIBLE && viewBinding.llHolderRootView.tvSameWithOperator.text.toString() == "否") {
            // Uses the same gate as the other holder rows: visible and marked "否".
            // operatorHolderCardId is verified as an ID card.
            val tmp_operatorHolderCardIdHolder = viewBinding.llHolderRootView.edOperatorCardIdHolder.text.toString()
            val operatorHolderCardIdHolder = if (TextUtils.isEmpty(tmp_operatorHolderCardIdHolder)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_operatorHolderCardIdHolder.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_operatorHolderCardIdHolder[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_operatorHolderCardIdHolder.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            if (!TextUtils.isEmpty(operatorHolderCardIdHolder) && !IdentifyUtil.checkCertificates("经办人手机持有人", IdentifyUtil.getIdentifyTypeForIdCard(), operatorHolderCardId)) {
                return false
            }
        }

        //如果联系人可见且输入了手机号码，那么就对手机号码做校验

        if (viewBinding.llContactsRootView.llContacts.visibility == View.VISIBLE) {
            // Needs both the contacts section and the card row to be visible. The card text here
            // is not trimmed, so whitespace-only input still triggers checkCertificates with
            // contactsDocument and contactsCardId.
            if (viewBinding.llContactsRootView.llContactsCardId.visibility == View.VISIBLE && !TextUtils.isEmpty(viewBinding.llContactsRootView.edContactsCardId.text.toString())
                && !IdentifyUtil.checkCertificates(
                    "联系人", this.contactsDocument, this.contactsCardId
                )
            ) {
                return false
            }
            // The phone is checked whenever the contacts section is visible, even if the card row
            // is hidden. A blank phone passes.
            val tmp_contactPhone = viewBinding.llContactsRootView.edContactsMobilePhoneNo.text.toString()
            val contactPhone = if (TextUtils.isEmpty(tmp_contactPhone)) {
                ""
            } else {
                kotlin.run {
                    val startIndex = 0
                    val endIndex = tmp_contactPhone.length - 1
                    var startFlag = false
                    var endFlag = false
                    var sIndex = startIndex
                    var eIndex = endIndex
                    while (sIndex <= eIndex) {
                        val startMatch = tmp_contactPhone[if (!startFlag) sIndex else eIndex].code <= 32
                        if (!startFlag) {
                            if (!startMatch) {
                                startFlag = true
                            } else sIndex++
                        } else {
                            if (!endFlag) {
                                if (!startMatch) {
                                    endFlag = true
                                } else
                                    eIndex--
                            } else break
                        }
                    }
                    tmp_contactPhone.subSequence(startIndex = sIndex, endIndex = eIndex + 1).toString()
                }
            }
            // contactsMobile is validated with isMobile.
            if (!TextUtils.isEmpty(contactPhone) && !ValidateUtils.isMobile(this.contactsMobile)) {
                T.showToast("请输入正确的联系人手机号码")
                return false
            }
        }
        // Every check that applied has passed. Hidden rows and blank optional fields contributed
        // nothing.
        return true
    }

    /**
     * These name and number properties are what the checks verify, while the view text only
     * decides whether each check runs. They are lateinit, so any one read by a reached check must
     * be assigned first.
     */
    lateinit var driverName: String
    lateinit var driverCardId: String

    /**
     * Read only by the policyholder-holder check, so it must be set whenever that row is visible
     * and marked "否".
     */
    lateinit var applicantHolderIdNumber: String

    lateinit var driverMobile: String

    lateinit var driverAddress: AddressPropertyBean
    /**
     * Passed unchanged to every checkAddressComplete call. It stays 0 until assigned.
     */
    var addressResolveMode: Int = 0

    /**
     * Passed to checkCertificates for the driver's card. Its code is compared with "1" whenever
     * the operator resolves to the driver.
     */
    lateinit var driverDocument: DocumentVerBean //车主证件验证结果


    lateinit var policyholderName: String
    lateinit var policyholderCardId: String
    /**
     * Read only by the operator-holder check.
     */
    lateinit var operatorHolderCardId: String
    lateinit var applicantPhone: String
    lateinit var toubaorenAddress: AddressPropertyBean

    /**
     * Used for the policyholder's card check, and by the operator check when the operator resolves
     * to the policyholder.
     */
    lateinit var toubaorenDocument: DocumentVerBean //投保人证件验证件结果

    lateinit var insuredName: String
    lateinit var insuredCardId: String

    /**
     * Read only by the insured-holder check.
     */
    lateinit var beiBaoRenHolderCardId: String

    lateinit var insuredPhone: String

    /**
     * Used for the insured's card check, and by the operator check when the insured has their own
     * document.
     */
    lateinit var beibaorenDocument: DocumentVerBean //被保人证件验证件结果


    /**
     * Read only on the hand-entered operator branch, and only when the matching field is
     * non-blank.
     */
    lateinit var operatorCardId: String
    lateinit var operatorMobile: String
    lateinit var contactsCardId: String
    lateinit var contactsMobile: String
    /**
     * Used only when the contacts section and card row are both visible and the card text is
     * non-empty.
     */
    lateinit var contactsDocument: DocumentVerBean //联系人证件验证件结果
}
