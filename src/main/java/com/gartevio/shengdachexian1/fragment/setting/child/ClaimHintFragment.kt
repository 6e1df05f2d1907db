/*
 * Loads insurance company information once and lists it, and tapping a row dials that company's
 * hotline. SettingViewModel.getBxInfo is called from initView, and the result reaches
 * onCompaniesLoaded through the observer, which then installs a ClaimAdapter. The title bar's
 * right icon opens a share dialog that sends a bitmap of the title bar and main scroll view to
 * WeChat, QQ or the system share sheet, and the left icon goes back.
 */
package com.gartevio.shengdachexian1.fragment.setting.child

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.lifecycle.ViewModelProvider
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.CallPhoneUtil
import com.example.common.utils.T
import com.example.insurance.R
import com.example.insurance.databinding.FragmentClaimBinding
import com.example.mvvm.base.BaseMvvmFragment
import com.example.mvvm.dao.ViewToBitmapBean
import com.example.mvvm.utils.ScreenShot
import com.gartevio.shengdachexian1.adapter.ClaimAdapter
import com.gartevio.shengdachexian1.base.bean.AllCompaniesInfoBean
import com.gartevio.shengdachexian1.base.response.AllCompaniesInfoResponse
import com.gartevio.shengdachexian1.dialog.DialogShare
import com.gartevio.shengdachexian1.utils.ShareUtil
import com.gartevio.shengdachexian1.vm.SettingViewModel

class ClaimHintFragment : BaseMvvmFragment<FragmentClaimBinding, SettingViewModel>(), View.OnClickListener {
    var adapter: ClaimAdapter? = null
    override fun addLiveDataObserver() {
        viewModel!!.allCompaniesInfoResponseMutableResourceLiveData.observe(viewLifecycleOwner, { res: AllCompaniesInfoResponse -> onCompaniesLoaded(res) }, T::showToast, null)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The request starts when the view is built; its result arrives only through the observer
        // set up in addLiveDataObserver.
        viewModel!!.getBxInfo(SpUtils.getInstance().token)
        viewBinding!!.claimTitle.setOnLeftClickListener(this)
        viewBinding!!.claimTitle.setOnRightDrableClickListener(this)
        // The adapter stays null until a successful, non-empty response arrives, so taps made
        // earlier are ignored.
        viewBinding!!.listView.onItemClickListener = AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            if (adapter != null) {
                val bean: AllCompaniesInfoBean = adapter!!.getItem(position) as AllCompaniesInfoBean
                CallPhoneUtil.dialPhone(requireActivity(), bean.companyHotline)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_next -> {
                // Each share option builds its bitmap when tapped, from the title bar and svMain,
                // so the image matches what is on screen at that moment.
                val shareDialog = DialogShare(requireActivity()) { view: View ->
                    when (view.id) {
                        R.id.ll_WeChatCrop -> ShareUtil.shareWxBitmap(
                            requireActivity(), ScreenShot.getView2ViewBitmap(
                                ViewToBitmapBean(
                                    viewBinding!!.claimTitle
                                ), ViewToBitmapBean(viewBinding!!.svMain)
                            )
                        )
                        R.id.ll_qqCrop -> ShareUtil.shareQQBitmap(
                            requireActivity(), ScreenShot.getView2ViewBitmap(
                                ViewToBitmapBean(
                                    viewBinding!!.claimTitle
                                ), ViewToBitmapBean(viewBinding!!.svMain)
                            )
                        )
                        R.id.ll_moreCrop -> ShareUtil.nativeShareBitmapMore(
                            requireActivity(), ScreenShot.getView2ViewBitmap(
                                ViewToBitmapBean(
                                    viewBinding!!.claimTitle
                                ), ViewToBitmapBean(viewBinding!!.svMain)
                            )
                        )
                    }
                }
                shareDialog.show()
            }
            R.id.rl_back -> {
                // The left title button is wired through the same listener and leaves this screen
                // via fallbackStack.
                fallbackStack()
            }
        }
    }

    fun onCompaniesLoaded(res: AllCompaniesInfoResponse) {
        if (res.isSuccess) {
            // A successful but empty or null list leaves any earlier adapter in place. A non-empty
            // list replaces the adapter entirely.
            if (res.allCompaniesInfoList != null && !res.allCompaniesInfoList!!.isEmpty()) {
                adapter = ClaimAdapter(requireActivity(), res.allCompaniesInfoList)
                viewBinding!!.listView.adapter = adapter
            }
        } else {
            T.showToast(res.desc)
        }
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        b: Boolean
    ): FragmentClaimBinding {
        return FragmentClaimBinding.inflate(inflater, container, b)
    }

    override fun createViewModel(): SettingViewModel {
        // Scoped to this fragment, so each instance fetches its own data rather than sharing it
        // with the activity.
        return ViewModelProvider(this).get(SettingViewModel::class.java)
    }
}
