/*
 * Runs the login screen: it tracks whether the username and password fields are filled, restores a
 * saved username and optionally a saved password, and sends a login request through the view
 * model. The result comes back through a LiveData observer with success, error and loading
 * callbacks. Depending on the response code, it opens the main screen, a password-change screen or
 * a profile-completion screen, or shows the server message. Two boolean flags shared by the two
 * text watchers keep the login button and the remember checkbox enabled only while both fields
 * hold text after trimming.
 */
package com.gartevio.shengdachexian1.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import cn.jpush.android.api.JPushInterface
import com.example.common.Contacts
import com.example.common.api.ApiConfigManager
import com.example.common.sharedpreference.SpUtils
import com.example.common.single.SaveInputLicense
import com.example.common.utils.L
import com.example.common.utils.T
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.net.exception.ApiException
import com.gartevio.shengdachexian1.R
import com.gartevio.shengdachexian1.activity.ModifyPwdActivity
import com.gartevio.shengdachexian1.activity.RegisterOneActivity
import com.gartevio.shengdachexian1.activity.RegisterTwoActivity
import com.gartevio.shengdachexian1.activity.RestorePwdActivity
import com.gartevio.shengdachexian1.application.vm.SplashViewModel
import com.gartevio.shengdachexian1.base.response.LoginResponse
import com.gartevio.shengdachexian1.databinding.ActivityLoginBinding
import com.gartevio.shengdachexian1.utils.AdvancedPasswordValidator
import com.gartevio.shengdachexian1.utils.ButtonUtils
import com.gartevio.shengdachexian1.utils.LoginUtil
import com.gartevio.shengdachexian1.utils.Md5Utils

class LoginActivity : BaseMvvmActivity<ActivityLoginBinding, SplashViewModel>(), View.OnClickListener {
    /**
     * Set by the username watcher and read by the password watcher. The login button and remember
     * checkbox are enabled only when this and passwordFilled are both true.
     */
    var usernameFilled = false
    var passwordFilled = false
    /**
     * One listener is shared by both edit texts, and onFocusChanged tells them apart by view id.
     */
    private val focusChangeListener =
        View.OnFocusChangeListener { v, hasFocus -> onFocusChanged(v, hasFocus) }

    /**
     * Called by the LiveData success callback registered in addLiveDataObserver.
     */
    private fun dispatchLoginResponse(res: LoginResponse) {
        handleLoginResponse(res)
    }

    private fun showError(exception: ApiException) {
        T.showToast(exception)
    }

    /**
     * Driven by the loading callback of the observer, so the dialog follows the request's
     * progress.
     */
    private fun toggleLoadingDialog(isShow: Boolean) {
        this.setLoadingDialogVisible(isShow)
    }

    /**
     * 初始化监听事件
     */
    private fun initListeners() {
        viewBinding?.btnLogin?.setOnClickListener(this)
        viewBinding?.tvRegister?.setOnClickListener(this)
        viewBinding?.tvForgetPwd?.setOnClickListener(this)
        viewBinding?.llClearUser?.setOnClickListener(this)
        viewBinding?.llClearPassword?.setOnClickListener(this)
        // Fields holding only whitespace count as empty, because the text is trimmed before its
        // length is checked.
        viewBinding?.etUsername?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (viewBinding?.etUsername?.text.toString().trim().length > 0) {
                    viewBinding?.llClearUser?.visibility = View.VISIBLE
                    usernameFilled = true
                    // Enabling depends on the other field's flag, so typing in one field alone
                    // never enables login.
                    viewBinding?.remomber?.isEnabled = passwordFilled
                    viewBinding?.btnLogin?.isEnabled = passwordFilled
                } else {
                    viewBinding?.llClearUser?.visibility = View.GONE
                    viewBinding?.btnLogin?.isEnabled = false
                    usernameFilled = false
                    viewBinding.remomber.isEnabled = false
                }
            }
        })
        viewBinding?.etPassword?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (viewBinding?.etPassword?.text.toString().trim().length > 0) {
                    viewBinding?.llClearPassword?.visibility = View.VISIBLE
                    passwordFilled = true
                    viewBinding?.remomber?.isEnabled = usernameFilled
                    viewBinding?.btnLogin?.isEnabled = usernameFilled
                } else {
                    viewBinding?.llClearPassword?.visibility = View.GONE
                    passwordFilled = false
                    viewBinding?.remomber?.isEnabled = false
                    viewBinding?.btnLogin?.isEnabled = false
                }
            }
        })
        viewBinding?.etUsername?.onFocusChangeListener = focusChangeListener
        viewBinding?.etPassword?.onFocusChangeListener = focusChangeListener
        // The watchers are attached before this prefill, so setting the saved username runs
        // afterTextChanged and updates usernameFilled and the button state straight away.
        viewBinding?.etUsername?.setText(SpUtils.getInstance().user)
        // Puts the cursor after the restored username. If the text is null, the position falls
        // back to 0.
        viewBinding?.etUsername?.setSelection(viewBinding?.etUsername?.text?.length?:0)
        // 获取用户是否选中了记住密码
        val checked = SpUtils.getInstance().decodeBoolean(SpUtils.SpKey.keyChecked)
        // The saved password is restored only when the remember flag was stored as true. Otherwise
        // the field is cleared, and the watcher marks the password as unfilled.
        if (checked) {
            viewBinding?.etPassword?.setText(SpUtils.getInstance().pwd)
            viewBinding?.remomber?.isChecked = true
        } else {
            viewBinding?.etPassword?.setText("")
            viewBinding?.remomber?.isChecked = false
        }
        // The listener is attached after isChecked is set above, so restoring the checkbox state
        // does not call onRememberChanged and rewrite the stored values.
        viewBinding.remomber.setOnCheckedChangeListener { buttonView, isChecked ->
            onRememberChanged(
                buttonView,
                isChecked
            )
        }
    }

    /**
     * Checking the box saves the current trimmed password along with the flag. Unchecking only
     * stores false for the flag and leaves the earlier saved password in place. initListeners
     * ignores that password on the next launch because it checks the flag.
     */
    fun onRememberChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        //当选择框状态 改变的时候
        if (isChecked) {
            //选中
            SpUtils.getInstance()
                .encode(SpUtils.SpKey.keyPwd, viewBinding?.etPassword?.text.toString().trim())
            SpUtils.getInstance().encode(SpUtils.SpKey.keyChecked, true)
        } else {
            SpUtils.getInstance().encode(SpUtils.SpKey.keyChecked, false)
        }
    }

    /**
     * Shows a field's clear button only while that field has focus and holds non-blank text, and
     * hides it once focus leaves.
     */
    fun onFocusChanged(v: View?, hasFocus: Boolean) {
        when (v?.id) {
            R.id.et_username -> if (hasFocus) {
                if (viewBinding?.etUsername?.text.toString().trim().length > 0) {
                    viewBinding?.llClearUser?.setVisibility(View.VISIBLE)
                } else {
                    viewBinding?.llClearUser?.visibility = View.GONE
                }
            } else {
                viewBinding?.llClearUser?.visibility = View.GONE
            }

            R.id.et_password -> if (hasFocus) {
                if (viewBinding?.etPassword?.text.toString().trim().length > 0) {
                    viewBinding?.llClearPassword?.visibility = View.VISIBLE
                } else {
                    viewBinding?.llClearPassword?.visibility = View.GONE
                }
            } else {
                viewBinding?.llClearPassword?.visibility = View.GONE
            }
        }
    }

    /**
     * The three lambdas handle the success response, an ApiException, and the loading state, in
     * that order.
     */
    override fun addLiveDataObserver() {
        viewModel
            .loginResponseMutableResourceLiveData
            .observe(
                this,
                { res: LoginResponse -> this.dispatchLoginResponse(res) },
                { exception: ApiException -> this.showError(exception) },
                { isShow: Boolean -> this.toggleLoadingDialog(isShow) }
            )
    }

    /**
     * 登录成功后的页面跳转
     * 如果当前密码不规范，跳转到密码修改界面，否则直接跳到主界面
     */
    private fun navigateAfterLogin() {
        // Reads the password stored in SpUtils, not the text in the field.
        val currentPwd = SpUtils.getInstance().pwd
        // A stored password that is empty skips the check and goes to the main screen. A non-empty
        // password that fails the validator clears the login state and opens the password-change
        // screen instead.
        if (!TextUtils.isEmpty(currentPwd)
            && !AdvancedPasswordValidator.isValidPassword(currentPwd)
        ) {
            SpUtils.getInstance().setLogin(false)
            val intent = Intent(this@LoginActivity, ModifyPwdActivity::class.java)
            intent.putExtra(Contacts.intentSource, "changePwd")
            startActivity(intent)
        } else {
            startActivity(Intent(this@LoginActivity, MainActivity::class.java))
        }
        // The login screen finishes on both branches, so back navigation does not return here.
        finish()
    }

    /**
     * 登录具体逻辑。
     */
    private fun doLogin() {
        // Clears any stored input license before a new login attempt.
        SaveInputLicense.getInstance().clearInputLicense()


      // The username is sent trimmed, and the password is trimmed and then MD5-hashed. The JPush
      // registration ID is included, and the reply arrives through the observer, not as a return
      // value.
      viewModel.login(
            viewBinding?.etUsername?.text.toString().trim(),
            Md5Utils.MD5(viewBinding?.etPassword?.text.toString().trim()),
            ApiConfigManager.sourceApp,
            ApiConfigManager.os,
            JPushInterface.getRegistrationID(applicationContext)
      )
    }

    private fun handleLoginResponse(res: LoginResponse) {
        // The response code NOT_VERIFY is handled the same way as a successful response:
        // credentials are saved, then navigation runs.
        if (res.isSuccess || res.code == "NOT_VERIFY") {
            // This save runs before navigateAfterLogin, which reads the password back from
            // SpUtils.
            LoginUtil.saveLoginValue(res,
                viewBinding?.etUsername?.text.toString().trim(),
                viewBinding?.etPassword?.text.toString().trim()
            )
            // 检测密码安全
            navigateAfterLogin()
        } else if (res.code == "USERINFO_IMPERFECT") {
            val intent = Intent(this@LoginActivity, RegisterTwoActivity::class.java)
            intent.putExtra(Contacts.intentUser, viewBinding?.etUsername?.text.toString().trim())
            intent.putExtra(Contacts.intentPwd, viewBinding?.etPassword?.text.toString().trim())
            intent.putExtra(Contacts.intentCityCode, res.city)
            intent.putExtra(Contacts.perfectInformation, Contacts.information_old)
            intent.putExtra("loginRes", res)
            startActivity(intent)
        } else {
            // Any other code shows the response description as a toast.
            T.showToast(res.desc)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //初始化
        initListeners()
        // Logs the JPush registration ID that doLogin sends with the request.
        L.d("getRegistrationID:", "极光registerId为：" + JPushInterface.getRegistrationID(getApplicationContext()))
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The repeated-tap guard is keyed by the button id, so rapid repeated taps do not send
            // duplicate login requests.
            R.id.btn_login -> if (!ButtonUtils.isFastDoubleClick(R.id.btn_login)) {
                doLogin()
            }

            R.id.tv_register -> startActivity(Intent(this@LoginActivity, RegisterOneActivity::class.java))

            R.id.tv_forgetPwd -> startActivity(Intent(this@LoginActivity, RestorePwdActivity::class.java))

            // Clearing the text triggers the field's watcher, which hides the clear button, resets
            // the flag and disables login.
            R.id.ll_clearUser -> viewBinding?.etUsername?.setText("")
            R.id.ll_clearPassword -> viewBinding?.etPassword?.setText("")
            else -> {}
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): SplashViewModel {
        // The view model is scoped to this activity through ViewModelProvider.
        return ViewModelProvider(this)[SplashViewModel::class.java]
    }

}
