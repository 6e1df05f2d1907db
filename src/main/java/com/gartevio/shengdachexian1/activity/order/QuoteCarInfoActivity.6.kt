package com.gartevio.shengdachexian1.activity.order

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.example.common.R
import com.example.common.utils.UIUtils
import com.example.insurance.databinding.FragmentFillcarinfoBinding
import com.example.insurance.databinding.LayoutStickviewBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.utils.TextViewLinesUtil
import com.gartevio.shengdachexian1.dialog.DialogVehicleTypes
import com.gartevio.shengdachexian1.utils.AllCapTransformationMethod
import com.gartevio.shengdachexian1.view.DiyScrollView

class QuoteCarInfoActivity  : BaseMvvmActivity<FragmentFillcarinfoBinding, OrderViewModel>(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    var stickViewBinding: LayoutStickviewBinding? = null
    var btnId = 0
    var vehicleTypesDialog: DialogVehicleTypes? = null
    var engineNo: String = ""

    /**
     * Wires every input, watcher and scroll callback on the page. stickViewBinding must already be
     * set before this runs, because it is dereferenced with !! both here and later in the scroll
     * callback.
     */
    private fun setupViewListeners() {
        // The activity is the single click handler for all these views, so its onClick has to tell
        // them apart by view id.
        setSafeClickListener(this,
            viewBinding.tvRegisterDate,
            viewBinding.btnNext,
            viewBinding.btnPay,
            viewBinding.tvCarStyle,
            viewBinding.tvLicenseStyle,
            viewBinding.tvCarUseStyle,
            viewBinding.tvPPXH,
            viewBinding.tvGuohuDate,
            stickViewBinding!!.tvNorInfo,
            viewBinding.ivScannerDriving,
            stickViewBinding!!.tvInput,
            viewBinding.tvSeatNum,
            viewBinding.tvInvoiceDate,
            viewBinding.tvStoreType,
            viewBinding.tvStoreCity,
            viewBinding.tvIssueDate,
            viewBinding.tvExemptionReasons,
            viewBinding.tvVehicleInspection,
            viewBinding.tvProjectCode,
            viewBinding.tvTransferFlag,
            viewBinding.tvLocalUse,
            viewBinding.tvLocalLicense,
            viewBinding.tvLocalUseProof,
            viewBinding.tvTrafficVehicleType
        )
        viewBinding.fillCarInfoTitle.setOnLeftClickListener(this)
        viewBinding.etVin.transformationMethod = AllCapTransformationMethod()
        viewBinding.ckIsGuohu.setOnCheckedChangeListener(this)
        // Hides the keyboard as soon as the trimmed text reaches exactly 17 characters. A longer
        // paste that skips 17 leaves the keyboard open.
        viewBinding.etVin.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (editable.toString().trim { it <= ' ' }.length == 17) {
                    hideSoftWindow()
                }
            }
        })
        // The unit label is shown only while there is text. The right padding then grows by the
        // label's width so typed digits do not run underneath it, and it falls back to the base
        // space_30 when the field is empty.
        viewBinding.etExhaustScale.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                if (viewBinding.etExhaustScale.text.toString().trim { it <= ' ' }.isEmpty()) {
                    viewBinding.tvExhaustScale.visibility = View.GONE
                    viewBinding.etExhaustScale.setPadding(
                        0,
                        0,
                        UIUtils.getDimens(R.dimen.space_30),
                        0
                    )
                } else {
                    viewBinding.tvExhaustScale.visibility = View.VISIBLE
                    viewBinding.etExhaustScale.setPadding(
                        0,
                        0,
                        UIUtils.getDimens(R.dimen.space_30) + TextViewLinesUtil.getTextWidth(
                            viewBinding.tvExhaustScale
                        ),
                        0
                    )
                }
            }
        })
        viewBinding.etPower.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (viewBinding.etPower.text.toString().trim { it <= ' ' }.isEmpty()) {
                    viewBinding.tvPowerUnit.visibility = View.GONE
                    viewBinding.etPower.setPadding(
                        0,
                        0,
                        UIUtils.getDimens(R.dimen.space_30),
                        0
                    )
                } else {
                    viewBinding.tvPowerUnit.visibility = View.VISIBLE
                    viewBinding.etPower.setPadding(
                        0,
                        0,
                        UIUtils.getDimens(R.dimen.space_30) + TextViewLinesUtil.getTextWidth(
                            viewBinding.tvPowerUnit
                        ),
                        0
                    )
                }
            }
        })
        // Keeps the field a plain decimal with at most two fraction digits. Each setText here
        // fires this watcher again with the corrected text; that call changes nothing more, so the
        // recursion stops after one extra pass.
        viewBinding.etCurbWeight.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (charSequence.toString().startsWith(".")) {
                    //.开头的，直接变成""
                    viewBinding.etCurbWeight.setText("")
                    // setText puts the cursor at the start, so it is placed explicitly after every
                    // rewrite.
                    viewBinding.etCurbWeight.setSelection(0)
                }
                // Only a "0" followed by something other than "." is cut back to "0". For example,
                // "05" and "00" become "0", while "0.5" is kept.
                if (charSequence.toString().startsWith("0")) { //0开头的，只保留第一个0，把后面的清掉
                    if (charSequence.toString().trim { it <= ' ' }.length > 1 && !charSequence.toString()
                            .startsWith(".", 1)
                    ) {
                        viewBinding.etCurbWeight.setText(charSequence.subSequence(0, 1))
                        viewBinding.etCurbWeight.setSelection(1)
                    }
                }
                // The fraction length is the count of characters after the first dot. For
                // "12.345", the dot is at index 2, so the length is 6 - 1 - 2 = 3. That is more
                // than 2, so the text is cut to index 2 + 3 and becomes "12.34".
                if (charSequence.toString().contains(".")) {
                    val length = charSequence.length - 1 - charSequence.toString()
                        .indexOf(".")
                    if (length > 2) {
                        val textForNum =
                            charSequence.toString().subSequence(0, charSequence.toString()
                                .indexOf(".") + 3)
                        viewBinding.etCurbWeight.setText(textForNum)
                        viewBinding.etCurbWeight.setSelection(textForNum.length)
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable) {
                if (viewBinding.etCurbWeight.text.toString().trim { it <= ' ' }.isEmpty()) {
                    viewBinding.tvCurbWeight.visibility = View.GONE
                    viewBinding.etCurbWeight.setPadding(
                        0,
                        0,
                        UIUtils.getDimens(R.dimen.space_30),
                        0
                    )
                } else {
                    viewBinding.tvCurbWeight.visibility = View.VISIBLE
                    viewBinding.etCurbWeight.setPadding(
                        0,
                        0,
                        UIUtils.getDimens(R.dimen.space_30) + TextViewLinesUtil.getTextWidth(
                            viewBinding.tvCurbWeight
                        ),
                        0
                    )
                }
            }
        })
        // Same input rules as the curb weight field: a leading dot is cleared, a leading zero may
        // only be followed by a dot, and at most two decimals are allowed.
        viewBinding.etTractionQuality.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (charSequence.toString().startsWith(".")) {
                    //.开头的，直接变成""
                    viewBinding.etTractionQuality.setText("")
                    viewBinding.etTractionQuality.setSelection(0)
                }
                if (charSequence.toString().startsWith("0")) { //0开头的，只保留第一个0，把后面的清掉
                    if (charSequence.toString().trim { it <= ' ' }.length > 1 && !charSequence.toString()
                            .startsWith(".", 1)
                    ) {
                        viewBinding.etTractionQuality.setText(charSequence.subSequence(0, 1))
                        viewBinding.etTractionQuality.setSelection(1)
                    }
                }
                if (charSequence.toString().contains(".")) {
                    val length = charSequence.length - 1 - charSequence.toString()
                        .indexOf(".")
                    if (length > 2) {
                        val textForNum =
                            charSequence.toString().subSequence(0, charSequence.toString()
                                .indexOf(".") + 3)
                        viewBinding.etTractionQuality.setText(textForNum)
                        viewBinding.etTractionQuality.setSelection(textForNum.length)
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable) {
                if (viewBinding.etTractionQuality.text.toString().trim { it <= ' ' }.isEmpty()) {
                    viewBinding.tvTractionQuality.visibility = View.GONE
                    viewBinding.etTractionQuality.setPadding(
                        0,
                        0,
                        UIUtils.getDimens(R.dimen.space_30),
                        0
                    )
                } else {
                    viewBinding.tvTractionQuality.visibility = View.VISIBLE
                    viewBinding.etTractionQuality.setPadding(
                        0,
                        0,
                        UIUtils.getDimens(R.dimen.space_30) + TextViewLinesUtil.getTextWidth(
                            viewBinding.tvTractionQuality
                        ),
                        0
                    )
                }
            }
        })
        // Same input rules as the curb weight field, applied to the ton count.
        viewBinding.etTonCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (charSequence.toString().startsWith(".")) {
                    //.开头的，直接变成""
                    viewBinding.etTonCount.setText("")
                    viewBinding.etTonCount.setSelection(0)
                }
                if (charSequence.toString().startsWith("0")) { //0开头的，只保留第一个0，把后面的清掉
                    if (charSequence.toString().trim { it <= ' ' }.length > 1 && !charSequence.toString()
                            .startsWith(".", 1)
                    ) {
                        viewBinding.etTonCount.setText(charSequence.subSequence(0, 1))
                        viewBinding.etTonCount.setSelection(1)
                    }
                }
                if (charSequence.toString().contains(".")) {
                    val length = charSequence.length - 1 - charSequence.toString()
                        .indexOf(".")
                    if (length > 2) {
                        val textForNum =
                            charSequence.toString().subSequence(0, charSequence.toString()
                                .indexOf(".") + 3)
                        viewBinding.etTonCount.setText(textForNum)
                        viewBinding.etTonCount.setSelection(textForNum.length)
                    }
                }
            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(editable: Editable) {
                if (viewBinding.etTonCount.text.toString().trim { it <= ' ' }.isEmpty()) {
                    viewBinding.tvTonCount.visibility = View.GONE
                    viewBinding.etTonCount.setPadding(
                        0,
                        0,
                        UIUtils.getDimens(R.dimen.space_30),
                        0
                    )
                } else {
                    viewBinding.tvTonCount.visibility = View.VISIBLE
                    viewBinding.etTonCount.setPadding(
                        0,
                        0,
                        UIUtils.getDimens(R.dimen.space_30) + TextViewLinesUtil.getTextWidth(
                            viewBinding.tvTonCount
                        ),
                        0
                    )
                }
            }
        })
        // Same input rules as the other numeric fields. This field has no unit label, so
        // afterTextChanged has nothing to do.
        viewBinding.etInvoiceAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                if (charSequence.toString().startsWith(".")) {
                    //.开头的，直接变成""
                    viewBinding.etInvoiceAmount.setText("")
                    viewBinding.etInvoiceAmount.setSelection(0)
                }
                if (charSequence.toString().startsWith("0")) { //0开头的，只保留第一个0，把后面的清掉
                    if (charSequence.toString().trim { it <= ' ' }.length > 1 && !charSequence.toString()
                            .startsWith(".", 1)
                    ) {
                        viewBinding.etInvoiceAmount.setText(charSequence.subSequence(0, 1))
                        viewBinding.etInvoiceAmount.setSelection(1)
                    }
                }
                if (charSequence.toString().contains(".")) {
                    val length = charSequence.length - 1 - charSequence.toString()
                        .indexOf(".")
                    if (length > 2) {
                        val textForNum =
                            charSequence.toString().subSequence(0, charSequence.toString()
                                .indexOf(".") + 3)
                        viewBinding.etInvoiceAmount.setText(textForNum)
                        viewBinding.etInvoiceAmount.setSelection(textForNum.length)
                    }
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        viewBinding.rgRecoign.setOnCheckedChangeListener { group, checkedId ->
            onDocumentTypeChanged(this, group, checkedId)
        }
        // Moves the stick view between its place in the page and llStickContainer once the scroll
        // passes the top of llCarTitleContainer. The two flags make each move happen once per
        // crossing instead of on every scroll event.
        viewBinding.scrollView.setOnScrollChanged(object : DiyScrollView.OnScrollChanged {
            var stickOneTime = false
            // This starts as true, so scrolling above the threshold does nothing until the view
            // has been moved into llStickContainer once.
            var normalOneTime = true
            override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                if (t < viewBinding.llCarTitleContainer.top) {
                    stickOneTime = false
                    if (!normalOneTime) {
                        normalOneTime = true
                        val layoutParams = viewBinding.llCarTitleContainer.layoutParams
                        // Back above the threshold, the pinned height is released so the container
                        // sizes to the returned view again.
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        viewBinding.llCarTitleContainer.layoutParams = layoutParams
                        // Both containers are emptied first because a view can have only one
                        // parent; addView throws if the view is still attached elsewhere.
                        viewBinding.llCarTitleContainer.removeAllViews()
                        viewBinding.llStickContainer.removeAllViews()
                        viewBinding.llCarTitleContainer.addView(stickViewBinding!!.root)
                    }
                } else {
                    normalOneTime = false
                    if (!stickOneTime) {
                        stickOneTime = true
                        val layoutParams = viewBinding.llCarTitleContainer.layoutParams
                        // The container keeps its current height while it is empty. This stops the
                        // content below from jumping up by the height of the view that is being
                        // moved out.
                        layoutParams.height = viewBinding.llCarTitleContainer.height
                        viewBinding.llCarTitleContainer.layoutParams = layoutParams
                        viewBinding.llCarTitleContainer.removeAllViews()
                        viewBinding.llStickContainer.removeAllViews()
                        viewBinding.llStickContainer.addView(stickViewBinding!!.root)
                    }
                }
            }
        })
    }
}
