/*
 * Base fragment that mirrors the activity base: it inflates a view binding in onCreateView, builds
 * the view model and observers in onViewCreated, and clears the binding in onDestroyView.
 * Intercepted API responses are not handled here but forwarded to the host activity when it
 * implements ResponseBaseHandle. The class also provides lifecycle-bound delayed callbacks and a
 * PermissionX wrapper.
 */
package com.example.mvvm.base

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import autodispose2.AutoDispose
import autodispose2.AutoDisposeConverter
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.example.mvvm.net.response.APIResponse
import com.example.mvvm.vm.BaseRxjavaResponseViewModel
import com.permissionx.guolindev.PermissionX
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

abstract class BaseMvvmFragment<VB : ViewBinding, VM : BaseRxjavaResponseViewModel> :
    BaseUIFragment(), ResponseBaseHandle {


    lateinit var viewModel: VM
    private var _viewBinding: ViewBinding? = null
    /**
     * Reading this before onCreateView or after onDestroyView throws, because _viewBinding is null
     * then; the cast to VB is unchecked.
     */
    val viewBinding: VB get() = _viewBinding!! as VB

    /**
     *  对中间件进行拦截成功
     * */
    override fun handle(responseBase: APIResponse) {
        // requireActivity throws if the fragment is detached; if the host does not implement
        // ResponseBaseHandle, the response is dropped.
        if (requireActivity() is ResponseBaseHandle) {
            (requireActivity() as ResponseBaseHandle).handle(responseBase)
        }
    }

    abstract fun createViewModel(): VM
    abstract fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        b: Boolean
    ): VB
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun addLiveDataObserver()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _viewBinding = createViewBinding(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here to drop the reference
        // to the destroyed view hierarchy.
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time a new view is created, so createViewModel is called again and viewModel
        // is reassigned on every view recreation.
        viewModel = createViewModel()
        observeInterceptData()
        addLiveDataObserver()
        initView(savedInstanceState)
    }


    /**
     * 订阅拦截数据
     * */
    private fun observeInterceptData() {
        // viewLifecycleOwner removes this observer when the view is destroyed, so a recreated view
        // does not stack duplicate observers.
        viewModel.baseInterceptLiveData.observe(viewLifecycleOwner) { responseBase ->
            handle(responseBase)
        }
    }

    /**
     * 获取Lifecycle的handle
     * */
    fun <T : Any> autoDispose() : AutoDisposeConverter<T> =
        AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))

    /**
     * 延迟回调
     * */
    fun delayTime(delay: Long, refreshInterface: (() -> Unit)) {
        // Disposal is tied to the fragment's ON_DESTROY, not the view's, so the callback can still
        // run after onDestroyView while viewBinding would throw.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .to(autoDispose())
            .subscribe(FragmentDelayCallback(refreshInterface))
    }


    /**
     * 申请权限通用方法封装
     * */
    @SuppressLint("CheckResult")
    fun requestPermission(allow: Runnable, refuse: Runnable?, vararg permissions: String) {
        PermissionX.init(this)
            .permissions(*permissions)
            .explainReasonBeforeRequest()
            .onExplainRequestReason {scope, deniedList, beforeRequest ->
                // 显示原因信息
                scope.showRequestReasonDialog(deniedList, "示例应用需要以下权限才可以运行", "允许", "取消")
            }
            .onForwardToSettings { scope, deniedList ->
                // 来到系统的设置页面
                scope.showForwardToSettingsDialog(deniedList, "请在设置权限管理中对该应用授予以下权限", "允许", "取消")
            }
            .request {allGranted, grantedList, deniedList  ->
                if (allGranted) {
                    // allow runs only when every requested permission is granted; otherwise refuse
                    // runs if it is not null.
                    allow.run()
                } else {
                    refuse?.run()
                }
            }
    }

}
