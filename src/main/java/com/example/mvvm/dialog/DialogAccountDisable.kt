/*
 * Shows a dialog that cannot be cancelled and whose only way out is its OK button. Tapping OK runs
 * the optional onConfirm callback, dismisses the dialog and then logs the user out. setupView runs
 * from init, so the layout and click listener exist once the object is constructed. The Runnable
 * constructor lets Java callers pass a plain callback with no lifecycle owner.
 */
package com.example.mvvm.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.example.common.R
import com.example.common.provider.ActivityStackService
import com.example.common.sharedpreference.SpUtils
import com.example.dialog.LifecycleDialog
import com.therouter.TheRouter

class DialogAccountDisable(
    context: Context,
    private val onConfirm: (() -> Unit)? = {},
    lifecycleOwner: LifecycleOwner?
) : LifecycleDialog(context, lifecycleOwner) {

    /**
     * For Java callers without a lifecycle owner; onConfirm runs when OK is tapped.
     */
    constructor(context: Context, onConfirm: Runnable) : this(context, { onConfirm.run() }, null)

    init {
        setupView()
    }

    private fun setupView() {
        setContentView(R.layout.dialog_account_disable)
        // Back presses and outside taps cannot close it, so OK is the only exit.
        setCancelable(false)

        findViewById<View>(R.id.btn_ok)!!.setOnClickListener {
            onOkClick(it)
        }
    }

    private fun onOkClick(view: View) {
        onConfirm?.invoke()
        dismiss()
        scheduleLogout()
    }

    // This is public, so it can also be called without a tap. The 200 ms postDelayed runs the
    // logout after dismiss() has returned and the current main-thread work has finished.
    fun scheduleLogout() {
        Handler(Looper.getMainLooper()).postDelayed({
            logoutAndNavigate()
        }, 200)
    }

    private fun logoutAndNavigate() {
        SpUtils.getInstance().isLogin = false
        TheRouter.build("http://therouter.com/app/LoginActivity").navigation(context)

        // The ?. call skips finishAll when TheRouter returns no ActivityStackService.
        TheRouter.get(ActivityStackService::class.java)?.finishAll()
    }
}
