/*
 * Base fragment that forwards every dialog and keyboard call to its host activity when that
 * activity implements UI, and does nothing otherwise. onViewCreated builds the back-press helper
 * against the activity, registers it with the view lifecycle owner, then checks the network.
 * fallbackStack needs that helper, so it must not run before the view exists. The forwarding calls
 * use requireActivity, so they work only while the fragment is attached.
 */
package com.example.mvvm.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.example.common.activity.NetWorkListenerActivity
import com.example.common.utils.NetUtils
import com.example.common.utils.SafeClickListener
import com.example.mvvm.utils.OnBackPressCallbackUtil

abstract class BaseUIFragment : Fragment(), UI {


    private lateinit var onBackPressCallbackUtil: OnBackPressCallbackUtil


    /**
     * Starts NetWorkListenerActivity when NetUtils reports no network, once per onViewCreated.
     */
    private fun checkNetwork() {
        if (!NetUtils.isNetworkAvailable(requireActivity())) {
            val intent = Intent(requireActivity(), NetWorkListenerActivity::class.java)
            startActivity(intent)
        }
    }

    fun fallbackStack() {
        hideSoftWindow()
        onBackPressCallbackUtil.fallbackStack()
    }

    open fun handleBackPressed(): Boolean = false

    open fun interceptBackPress() = false

    override fun hideSoftWindow() {
        if (requireActivity() is UI) {
            (requireActivity() as UI).hideSoftWindow()
        }
    }

    override fun hideWaitDialog() {
        if (requireActivity() is UI) {
            (requireActivity() as UI).hideWaitDialog()
        }
    }

    /**
     * Hides the host's shared dialog, whichever caller showed it, so it does not outlive this
     * view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hideWaitDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rebuilt on each view creation, and interceptBackPress() is read only here.
        onBackPressCallbackUtil = OnBackPressCallbackUtil(
            interceptBackPress(),
            object : OnBackPressCallbackUtil.OnBackPressedListener {
                override fun backCallBack(): Boolean {
                    return handleBackPressed()
                }

                override fun backStack() {
                    fallbackStack()
                }
            },
            requireActivity()
        ).addOnBackPressListener(viewLifecycleOwner)
        checkNetwork()
    }

    override fun setLoadingDialogVisible(show: Boolean) {
        if (show) {
            showWaitDialog()
        } else {
            hideWaitDialog()
        }
    }

    /**
     * All views share one wrapper, so a null listener makes clicks do nothing.
     */
    fun setSafeClickListener(listener: View.OnClickListener?, vararg views: View) {
        val safeClickListener = object : SafeClickListener() {
            override fun safeClick(v: View) {
                listener?.onClick(v)
            }
        }
        if (views.isNotEmpty()) {
            for (view in views) {
                view.setOnClickListener(safeClickListener)
            }
        }
    }

    override fun showWaitDialog() {
        if (requireActivity() is UI) {
            (requireActivity() as UI).showWaitDialog()
        }
    }

    override fun showWaitDialog(message: String) {
        if (requireActivity() is UI) {
            (requireActivity() as UI).showWaitDialog(message)
        }
    }

    override fun showWaitDialog(message: Array<out String>?) {
        if (requireActivity() is UI) {
            (requireActivity() as UI).showWaitDialog(message)
        }
    }

}
