/*
 * Shows a list of permission groups, each marked as granted or not, and opens this app's system
 * settings page when any row is tapped. initView builds a fixed list of SystemPermissionBean
 * entries. refreshPermissionStates then sets each entry's granted flag from hasAllPermissions, and
 * the adapter binds each entry's title and a status label. When the user comes back from settings,
 * the launcher callback recomputes the flags on the same beans and redraws the whole list.
 */
package com.gartevio.shengdachexian1.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.insurance.R
import com.example.insurance.databinding.FragmentSystemPermissionBinding
import com.example.insurance.databinding.LayoutSystemPermissionItemBinding
import com.example.mvvm.base.BaseMvvmActivity
import com.example.mvvm.base.adapter.BaseHolder
import com.example.mvvm.base.adapter.BaseViewBindingAdapter
import com.example.mvvm.vm.BaseRxjavaResponseViewModel
import com.gartevio.shengdachexian1.base.bean.SystemPermissionBean

class SystemPermissionActivity : BaseMvvmActivity<FragmentSystemPermissionBinding, BaseRxjavaResponseViewModel>(), View.OnClickListener {
    /**
     * Assigned only in setupRecyclerView; the launcher callback checks isInitialized so it cannot
     * throw if it runs before that.
     */
    private lateinit var systemAdapter: SystemAdapter
    private val permissionList = mutableListOf<SystemPermissionBean>()
    
    /**
     * Registered as a field initializer, so registration happens while the activity is
     * constructed, which the Activity Result API requires. The result code is ignored: the user
     * may have changed grants in settings either way, so the flags are always re-read.
     */
    private val permissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        refreshPermissionStates();
        if (::systemAdapter.isInitialized) {
            systemAdapter.notifyDataSetChanged()
        }
    }

    override fun createViewModel(): BaseRxjavaResponseViewModel {
        return ViewModelProvider(this).get(BaseRxjavaResponseViewModel::class.java)
    }

    override fun addLiveDataObserver() {

    }

    /**
     * Overriding finish applies the slide-out animation on every path that closes the activity,
     * not only the back button.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(com.example.common.R.anim.slide_right_in, com.example.common.R.anim.slide_right_out)
    }
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.systemTitle.setOnLeftClickListener(this)
        // Location counts as granted only if both coarse and fine are granted.
        permissionList.add(
            SystemPermissionBean("位置", arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION))
        )
        permissionList.add(SystemPermissionBean("拨打电话", arrayOf(Manifest.permission.CALL_PHONE)))
        permissionList.add(SystemPermissionBean("读取联系人", arrayOf(Manifest.permission.READ_CONTACTS)))
        permissionList.add(SystemPermissionBean("录音", arrayOf(Manifest.permission.RECORD_AUDIO)))
        permissionList.add(SystemPermissionBean("相机", arrayOf(Manifest.permission.CAMERA)))
        // An empty array makes hasAllPermissions loop zero times and return true, so this row
        // always shows as allowed.
        permissionList.add(SystemPermissionBean("相册", arrayOf()))
        // Flags must be set before the adapter is created so the first bind shows real states.
        refreshPermissionStates()

        setupRecyclerView()
    }
    private fun setupRecyclerView() {
        systemAdapter = SystemAdapter(permissionList)
        // Every row opens the same settings page; the clicked item and position are ignored.
        systemAdapter.setOnItemClickListener { _, _ ->
            openAppSettings()
        }
        viewBinding.rySystem.layoutManager = LinearLayoutManager(this)
        viewBinding.rySystem.adapter = systemAdapter
    }

    /**
     * 刷新每项权限的授权状态。
     */
    fun refreshPermissionStates() {
        // Updates the beans in place and does not notify the adapter; callers that need the list
        // redrawn must do that themselves.
        for (item in permissionList) {
            item.isPermissionGranted = hasAllPermissions(item.permissions)
        }
    }

    /**
     * 只有当列表里的所有权限都已授予时，返回 true。
     */
    fun hasAllPermissions(permissions: Array<String>): Boolean {
        // Returns false at the first denied permission. Example: coarse location granted but fine
        // denied gives false.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    override fun onClick(v: View) {
        if(v.id == R.id.rl_back){
            handleOnBackPressedCallback()
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): FragmentSystemPermissionBinding {
       return FragmentSystemPermissionBinding.inflate(layoutInflater)
    }
    /**
     * 打开本应用的设置页面
     */
    fun openAppSettings() {
        val intent = Intent().apply {
            action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            data = Uri.fromParts("package", packageName, null)
        }
        // Launched through permissionLauncher rather than startActivity so that returning from
        // settings triggers the refresh.
        permissionLauncher.launch(intent)
    }

    inner class SystemAdapter(permissions: List<SystemPermissionBean>) :
        BaseViewBindingAdapter<SystemPermissionBean, LayoutSystemPermissionItemBinding>(permissions) {
        override fun onBindingData(
            holder: BaseHolder<LayoutSystemPermissionItemBinding>,
            systemPermissionBean: SystemPermissionBean,
            position: Int
        ) {
            holder.viewBinding.tvTitle.text = systemPermissionBean.title
            holder.viewBinding.tvPermission.text = if (systemPermissionBean.isPermissionGranted) "允许访问" else "不允许访问"
        }

        override fun onBindingView(layoutInflater: LayoutInflater, parent: ViewGroup): LayoutSystemPermissionItemBinding {
            return LayoutSystemPermissionItemBinding.inflate(layoutInflater, parent, false)
        }
    }
}
