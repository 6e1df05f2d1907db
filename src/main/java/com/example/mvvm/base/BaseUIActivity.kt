/*
 * Base activity that other screens extend. It locks portrait orientation, pins font scale to 1,
 * and hides the keyboard on taps outside a focused EditText. It also wraps fragment transactions,
 * clipboard reads and one loading dialog. onCreate must run first, because it sets the lateinit
 * back-press helper, dialog and clipboard manager that later calls use. Back events go through
 * OnBackPressCallbackUtil into the overridable handleBackPressed and fallbackStack.
 */
package com.example.mvvm.base

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.example.common.R
import com.example.common.activity.NetWorkListenerActivity
import com.example.common.utils.L
import com.example.common.utils.NetUtils
import com.example.common.utils.SafeClickListener
import com.example.common.utils.StatusBarUtil
import com.example.dialog.SyProgressDialog
import com.example.mvvm.utils.OnBackPressCallbackUtil

open class BaseUIActivity : AppCompatActivity(), UI {

    /**
     * Created in onCreate, so every show or hide call made before that throws, because the
     * property is lateinit.
     */
    private lateinit var loadingDialog: SyProgressDialog

    private lateinit var onBackPressCallbackUtil: OnBackPressCallbackUtil

    lateinit var manager: ClipboardManager

    /**
     * 初始化粘贴板
     */
    private fun initClipboardManager() {
        manager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * Replaces the content of container res only if the fragment is not yet added, tagging it with
     * its simple class name. With isBack the transaction still goes on the back stack even when no
     * replace was queued. commitAllowingStateLoss lets this run after state is saved.
     */
    fun addFragment(fragment: Fragment, isBack: Boolean, res: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        L.d("switch content and name is ${fragment.javaClass.simpleName}")
        if (!fragment.isAdded) {

            transaction.replace(res, fragment, fragment.javaClass.simpleName)
        }

        if (isBack) {
            transaction.addToBackStack(null)
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Only ACTION_DOWN is checked, so one tap hides the keyboard once. The event is always passed
     * to super, so the touched view still receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //获得当前得到焦点的View
            val view = currentFocus
            if (isTouchOutsideEditText(view, ev)) {
                hideSoftWindow()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    fun fallbackStack() {
        hideSoftWindow()
        onBackPressCallbackUtil.fallbackStack()
    }

    /**
     * Returns the first clip item coerced to text, or null when there is no clip or it has no
     * items.
     */
    fun getClipboardContent(): String? {
//得到剪贴板中的数据
        val clip = manager.primaryClip

//当剪贴板数据数量大于0条时，取出头条数据；否则返回null
        if (clip != null && clip.itemCount > 0) {
//得到剪贴板中的每条数据
            val clipItem = clip.getItemAt(0)
            //得到每条数据的值
            val addedTextString = clipItem?.coerceToText(this)
            return addedTextString?.toString()
        } else return null
    }

    open fun handleBackPressed(): Boolean {
        return false
    }

    /**
     * Runs whenever resources are read. With a system font scale of 1.3, a copy of the
     * configuration with fontScale 1 is applied, so sp-sized text renders as at default scale.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        if (res.configuration.fontScale != 1f) {//非默认值
            val newConfig = Configuration(res.configuration)
            newConfig.fontScale = 1f//设置默认
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }

    fun handleOnBackPressedCallback() {
        onBackPressCallbackUtil.handleOnBackPressedCallback()
    }

    open fun interceptBackPress(): Boolean {
        return false
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // interceptBackPress() is read once here, so overrides must return their final value by
        // this point.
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
            this
        ).addOnBackPressListener(this)
        loadingDialog = SyProgressDialog(this, this)
        initClipboardManager()
        // Runs on every creation, including recreation, starting NetWorkListenerActivity when
        // NetUtils reports no network.
        isNet()
    }

    open fun isNet() {
        if (!NetUtils.isNetworkAvailable(this)) {
            val intent = Intent(this, NetWorkListenerActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Compares the event position with the view's window-coordinate bounds, strictly on every
     * edge. For an EditText at (100, 200) sized 300x50, a touch at (150, 220) is inside and
     * returns false, while (50, 220) returns true. A focus that is null or not an EditText returns
     * false.
     */
    fun isTouchOutsideEditText(v: View?, ev: MotionEvent): Boolean {
        if (v is EditText) {
            val location = intArrayOf(0, 0)
            v.getLocationInWindow(location)
            val left = location[0]
            val top = location[1]
            val bottom = top + v.height
            val right = left + v.width
            //保留点击EditText的事件
            return !(ev.x > left && ev.x < right && ev.y > top && ev.y < bottom)
        }
        return false
    }

    override fun onStart() {
        super.onStart()
        setTranslucentStatus()
    }

    override fun setLoadingDialogVisible(show: Boolean) {
        if (show) {
            showWaitDialog()
        } else {
            hideWaitDialog()
        }
    }

    /**
     * All views share one wrapper around listener, so a null listener leaves the views clickable
     * but doing nothing.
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

    /**
     * Runs from every onStart; subclasses override it to change or skip the status bar drawable.
     */
    open fun setTranslucentStatus() {
        StatusBarUtil.setSutausImageView(
            this,
            R.drawable.jianbian_chexian
        );
    }

    /**
     * Does nothing if to is already visible. Otherwise it hides the visible fragment in container
     * resId and shows to, adding it tagged with its class name if needed. Only a fresh add goes on
     * the back stack. Animations are set first because a transaction applies them only to
     * operations queued after the call.
     */
    fun switchFragment(to: Fragment, isBack: Boolean, resId: Int) {
        if (to.isVisible) return
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        val from = fm.fragments.firstOrNull { it.id == resId && it.isVisible }
        transaction.setCustomAnimations(
            R.anim.slide_left_in, R.anim.slide_left_out,
            R.anim.slide_right_in, R.anim.slide_right_out
        )
        if (from != null) {
            transaction.hide(from)
        }
        if (to.isAdded) {

            transaction.show(to)
        } else {
            transaction.add(resId, to, to.javaClass.simpleName)
                .show(to)
            if (isBack) {
                transaction.addToBackStack(null)
            }
        }
        transaction.commitAllowingStateLoss()
    }

    /**
     * Shows first, then replaces the cleared message only when message is non-empty.
     */
    override fun showWaitDialog(message: String) {
        showWaitDialog()
        if (!TextUtils.isEmpty(message)) {
            loadingDialog.setMessage(message)
        }
    }

    /**
     * Skipped while finishing. If the dialog is already showing, nothing changes, so its current
     * message stays.
     */
    override fun showWaitDialog() {
        if (!this.isFinishing) {
            if (!loadingDialog.isShowing) {
                loadingDialog.setMessage("")
                loadingDialog.show()
            }
        }
    }


    override fun showWaitDialog(message: Array<out String>?) {
        showWaitDialog()
        if (!message.isNullOrEmpty()) {
            loadingDialog.setMessage(message)
        }
    }


    /**
     * Uses the decor view's token, so the keyboard closes whichever view holds focus.
     */
    override fun hideSoftWindow() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    override fun hideWaitDialog() {
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }


}
