/*
 * Hosts the main screen: a bottom navigation bar drives a ViewPager2 whose pages come from a
 * fragment list, and both depend on whether externalAuditUser equals 1. After a short delay at
 * startup it asks the view model for a version check and two kind-code lists, and observers store
 * the results or show the update dialog. Push messages arrive through LiveEventBus and go to
 * handleJpushBundle, which either opens a screen directly or starts a view model query. The
 * observers of those queries then open the detail screens. Update downloads report progress and
 * completion back to the shared updateTool.
 */
package com.gartevio.shengdachexian1.ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.example.common.Contacts
import com.example.common.api.ApiConfigManager
import com.example.common.provider.ActivityStackService
import com.example.common.sharedpreference.SpUtils
import com.example.common.utils.FileUtils
import com.example.common.utils.StatusBarUtil
import com.example.common.utils.T
import com.gartevio.shengdachexian1.utils.UIUtils
import com.example.mvvm.base.BaseMvvmActivity
import com.example.netlibrary.util.JsonUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gartevio.shengdachexian1.R
import com.gartevio.shengdachexian1.activity.CustomerDetailActivity
import com.gartevio.shengdachexian1.activity.FeedBackActivity
import com.gartevio.shengdachexian1.application.vm.MainViewModel
import com.gartevio.shengdachexian1.base.bean.JPmessage
import com.gartevio.shengdachexian1.base.bean.Msg
import com.gartevio.shengdachexian1.base.response.CarKindCodeListResponse
import com.gartevio.shengdachexian1.base.response.CustomerDetailResponse
import com.gartevio.shengdachexian1.base.response.MessageDetailResponse
import com.gartevio.shengdachexian1.base.response.OrderDetailsResponse
import com.gartevio.shengdachexian1.base.response.UpdateResponse
import com.gartevio.shengdachexian1.base.response.VehicleKindCodeListResponse
import com.gartevio.shengdachexian1.databinding.ActivityMainBinding
import com.gartevio.shengdachexian1.event.BundleEvent
import com.gartevio.shengdachexian1.fragment.car.ShowInsuranceStatisticsFragment
import com.gartevio.shengdachexian1.fragment.chexian.CheXianFragment
import com.gartevio.shengdachexian1.fragment.order.OrderFragment
import com.gartevio.shengdachexian1.fragment.setting.MyFragment
import com.gartevio.shengdachexian1.jpush.JPMessageDetailActivity
import com.gartevio.shengdachexian1.update.ClientUpdateTool
import com.gartevio.shengdachexian1.utils.AppCacheUtil
import com.gartevio.shengdachexian1.utils.CityAndLogoUtils
import com.gartevio.shengdachexian1.utils.DateUtils
import com.gartevio.shengdachexian1.utils.DialogInsuranceTool
import com.gartevio.shengdachexian1.utils.IntentUtil
import com.gartevio.shengdachexian1.utils.StringUtils
import com.therouter.TheRouter

class MainActivity : BaseMvvmActivity<ActivityMainBinding, MainViewModel>() {
    /**
     * Created once in showUpdateDialog and reused afterwards; the download observers forward
     * events only after it exists.
     */
    var updateTool: ClientUpdateTool? = null

    // 退出确认
    var lastBackPressTime: Long = 0

    /**
     * The position of each fragment here is the page index the navigation listener selects; it is
     * filled once by initFragments.
     */
    val fragments: MutableList<Fragment> = mutableListOf()

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): MainViewModel {
        return ViewModelProvider(this)[MainViewModel::class.java]
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before setupViewPager, because the page limit and the adapter read
        // fragments.size.
        initFragments()
        setupViewPager()
        setupBottomNavigation()

        // 检查更新
        delayTime(500) {
            viewModel.checkVersion(UIUtils.getVersionName(), 0, ApiConfigManager.sourceApp)
            // Both kind-code queries send the saved token; their responses reach saveCarKindCodes
            // and saveVehicleKindCodes through the observers below.
            viewModel.queryCarKindCodes(SpUtils.getInstance().token)
            viewModel.queryVehicleKindCode(SpUtils.getInstance().token)
            AppCacheUtil.getInstance().deletePolicyFile()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Audit users (value 1) have no order page in the pager, so new intents are ignored for
        // them.
        if (SpUtils.getInstance().externalAuditUser == 1) return
        val trimNull =
            StringUtils.trimNull(intent.getStringExtra("KEY"))
        // A "KEY" extra of "order" refreshes and opens the order tab; any other value selects the
        // first tab.
        if (trimNull == "order") {
            //通知订单fragment刷新列表 切换到订单列表
            supportFragmentManager.setFragmentResult(
                "orderRefresh",
                Bundle()
            )

            // Setting selectedItemId fires the listener from setupBottomNavigation, which moves
            // the pager.
            viewBinding.bottomNavigationView.selectedItemId = R.id.menu_order
        } else {
            viewBinding.bottomNavigationView.selectedItemId =
                R.id.menu_top
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.darkMode(this, true)
    }

    override fun setTranslucentStatus() {
        StatusBarUtil.setTransparentForWindow(this@MainActivity)
    }

    override fun handleBackPressed(): Boolean {
        // Every back press goes to the double-press exit check and is reported as handled.
        exitOnDoubleBack()
        return true
    }

    override fun interceptBackPress(): Boolean = true

    override fun addLiveDataObserver() {
        // Only the first callback is given, so update check failures are not shown to the user.
        viewModel.updateResponseMutableResourceLiveData.observe(this@MainActivity, {
            processUpdateResponse(
                it
            )
        }, null, null)

        viewModel.carKindCodeListResponseMutableResourceLiveData.observe(
            this@MainActivity,
            { this.saveCarKindCodes(it) },
            null,
            null
        )

        viewModel.vehicleKindCodeListResponseMutableResourceLiveData.observe(
            this@MainActivity,
            { this.saveVehicleKindCodes(it) },
            null,
            null
        )

        // These three detail responses come from queries started in handleJpushBundle; the second
        // callback shows its value as a toast.
        viewModel.messageDetailResponseMutableResourceLiveData.observe(this@MainActivity, {
            this.openMessageDetail(
                it
            )
        }, { T.showToast(it) }, null)

        viewModel.orderDetailsResponseMutableResourceLiveData.observe(this@MainActivity, {
            this.openOrderDetail(
                it
            )
        }, { T.showToast(it) }, null)

        viewModel.customerDetailResponseMutableResourceLiveData.observe(this@MainActivity, {
            this.openCustomerDetail(
                it
            )
        }, { T.showToast(it) }, null)

        // The first callback receives the finished download, the second receives progress values;
        // both do nothing until updateTool exists.
        viewModel.mutableResourceDownLoadLiveData.observe(this@MainActivity, {
            if (updateTool != null) {
                updateTool?.downLoadSuccess(
                    it
                )
            }
        }, {
            if (updateTool != null) {
                updateTool?.inProgress(
                    it.getProgress(),
                    it.getWriteSize(),
                    it.getCurrentSize(),
                    it.getTotal()
                )
            }
        }, null, null)

        // 推送数据监听
        observeJpushMessage()
    }

    fun processUpdateResponse(updateResponse: UpdateResponse) {
        // Any code other than "HAVE_NEW_VERSION" ends here without saving anything.
        if (updateResponse.getCode() != "HAVE_NEW_VERSION") {
            return
        }

        val versionSave = SpUtils.getInstance().versionSave
        // The version is saved before the dialog shows, so each version prompts once: saved "1.2"
        // and response "1.3" saves "1.3" and shows the dialog, and a later "1.3" response shows
        // nothing.
        if (versionSave != updateResponse.getVersion()) {
            SpUtils.getInstance().encode(
                SpUtils.SpKey.keyVersionSave,
                if (TextUtils.isEmpty(updateResponse.getVersion())) "" else updateResponse.getVersion()
            )
            showUpdateDialog(updateResponse)
        }
    }

    fun showUpdateDialog(updateResponse: UpdateResponse) {
        updateTool ?: run {
            // The consumer receives the download address chosen in the dialog.
            updateTool = ClientUpdateTool(this@MainActivity, this@MainActivity)
                .setConsumer { value: String ->
                    if (TextUtils.isEmpty(value)) {
                        T.showToast("下载地址为空")
                        return@setConsumer
                    }

                    // The file name is the text after the last '/', e.g. "a/b/app.apk" gives
                    // "app.apk"; with no '/', lastIndexOf returns -1 and the whole value is used.
                    val trimNull = value.substring(value.lastIndexOf("/") + 1)
                    // The download result and progress come back through
                    // mutableResourceDownLoadLiveData to updateTool.
                    viewModel.update(
                        value,
                        FileUtils.getAppStoragePath(),
                        trimNull
                    )
                }
        }

        updateTool!!.updateClient(updateResponse, true)
    }

    fun setupBottomNavigation() {
        // The menu chosen here must match the fragment list built in initFragments, or items
        // select the wrong page.
        if (SpUtils.getInstance().externalAuditUser != 1) {
            viewBinding.bottomNavigationView.inflateMenu(R.menu.main_bottom_navigation)
        } else {
            viewBinding.bottomNavigationView.inflateMenu(R.menu.main_bottom_navigation_special)
        }

        // A null tint list keeps the icons' own colours.
        viewBinding.bottomNavigationView.itemIconTintList = null
        viewBinding.bottomNavigationView.setOnItemSelectedListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_top -> {
                    // Passing false switches pages without the smooth scroll animation.
                    viewBinding.vpContent.setCurrentItem(0, false)
                }

                R.id.menu_order -> {
                    viewBinding.vpContent.setCurrentItem(1, false)
                }

                R.id.menu_car -> {
                    viewBinding.vpContent.setCurrentItem(2, false)
                }

                R.id.menu_my -> {
                    // "My" is the last page: index 3 in the four-page list, index 1 in the audit
                    // list of CheXian and My.
                    viewBinding.vpContent.setCurrentItem(
                        if (SpUtils.getInstance().externalAuditUser != 1)
                            3
                        else
                            1,
                        false
                    )
                }
            }
            // Returning true marks the tapped item as selected.
            true
        }
    }

    /**
     * The full list is CheXian (0), Order (1), Statistics (2), My (3); for audit users it is
     * CheXian (0), My (1).
     */
    fun initFragments() {
        fragments.add(CheXianFragment())
        if (SpUtils.getInstance().externalAuditUser != 1) {
            fragments.add(OrderFragment())
            fragments.add(ShowInsuranceStatisticsFragment())
        }
        fragments.add(MyFragment()) // 我的
    }

    fun setupViewPager() {
        viewBinding.vpContent.isUserInputEnabled = false // 禁用滑动
        // A limit equal to the page count keeps every page created while switching tabs.
        viewBinding.vpContent.offscreenPageLimit = fragments.size
        viewBinding.vpContent.adapter = MainPagerAdapter(this)
    }

    inner class MainPagerAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun createFragment(position: Int): Fragment {
            // Pages come straight from the prebuilt list, so the count and order match fragments.
            return fragments[position]
        }

        override fun getItemCount(): Int {
            return fragments.size
        }
    }

    fun saveCarKindCodes(carKindCodeListResponse: CarKindCodeListResponse) {
        // Codes are stored only when the call succeeds and the list is non-empty; otherwise the
        // earlier stored codes stay.
        if (carKindCodeListResponse.isSuccess && carKindCodeListResponse.carKindCodes != null && carKindCodeListResponse.carKindCodes!!.isNotEmpty()) {
            CityAndLogoUtils.saveCarKindCodesOnServer(carKindCodeListResponse.carKindCodes)
        }
    }

    fun saveVehicleKindCodes(vehicleKindCodeListResponse: VehicleKindCodeListResponse) {
        // The leaf attribute and the code list are stored independently, so a response with an
        // empty list can still update the attribute.
        if (vehicleKindCodeListResponse.isSuccess) {
            if (vehicleKindCodeListResponse.getLeafNodeAttribute() != null) {
                CityAndLogoUtils.setLeafNodeAttribute(vehicleKindCodeListResponse.getLeafNodeAttribute())
            }
            if (vehicleKindCodeListResponse.getVehicleKindCodes() != null && vehicleKindCodeListResponse.getVehicleKindCodes().isNotEmpty()) {
                CityAndLogoUtils.setVehicleKindCodes(
                    vehicleKindCodeListResponse.getVehicleKindCodes()
                )
            }
        }
    }

    fun openCustomerDetail(response: CustomerDetailResponse) {
        if (response.isSuccess) {
            val intent = Intent(this@MainActivity, CustomerDetailActivity::class.java)
            // The whole response is passed to CustomerDetailActivity; on failure its desc is shown
            // instead.
            intent.putExtra(Contacts.intentCustomerDetail, response)
            startActivity(intent)
            return
        }

        T.showToast(response.desc)
    }

    // 消息详情
    fun openMessageDetail(messageDetailResponse: MessageDetailResponse) {
        if (messageDetailResponse.isSuccess) {
            val msg = Msg()
            // 根据返回的信息更新数据为JPush传递的数据格式
            msg.setMsgBean(messageDetailResponse)

            // 跳转到详情页
            val intent = Intent(this@MainActivity, JPMessageDetailActivity::class.java)
            // Uses the same "noticeBundle" key and Msg type as the push path, so the detail screen
            // gets the same form either way.
            intent.putExtra("noticeBundle", msg)
            startActivity(intent)
        } else {
            T.showToast(messageDetailResponse.desc)
        }
    }

    // 工单消息详情
    fun openOrderDetail(orderDetailsResponse: OrderDetailsResponse) {
        if (orderDetailsResponse.isSuccess) {
            // Success opens the order detail screen marked with the order-list source; failure
            // shows desc.
            IntentUtil.jumpOrderDetailIntent(
                this@MainActivity,
                orderDetailsResponse,
                Contacts.intentOrderListSource
            )
        } else {
            T.showToast(orderDetailsResponse.desc)
        }
    }

    // 推送消息监听
    private fun observeJpushMessage() {
        // The observer is tied to this activity's lifecycle; events with no bundle are skipped.
        LiveEventBus.get(Contacts.EVENT_JPMESSAGE, BundleEvent::class.java).observe(this) { event ->
            if (event.getBundle() != null) {
                handleJpushBundle(event.getBundle());
            }
        }
    }

    /**
     * Reads the JSON payload from "cn.jpush.android.EXTRA" and the "action" key; an empty payload,
     * a payload that does not parse, or an action other than "notify" or "message" does nothing.
     */
    fun handleJpushBundle(bundle: Bundle?) {
        if (bundle == null) return
        val message: String = StringUtils.trimNull(
            bundle.getString("cn.jpush.android.EXTRA")
        )
        val action: String = StringUtils.trimNull(bundle.getString("action"))
        if (TextUtils.isEmpty(message)) return
        val jPmessage = JsonUtil.objectFromJson(
            message,
            JPmessage::class.java
        ) ?: return

        val msgType: String = StringUtils.trimNull(jPmessage.msg_type)
        val systemMsgType: String = StringUtils.trimNull(jPmessage.messageType)
        // For a tapped notification, msg_type chooses the target; the customer query also sends
        // the order_id field.
        if (action == "notify") { // 点击通知栏通知进来
            when (msgType) {
                "order" -> {
                    // 工单消息（跳转订单详情）
                    viewModel.queryOrderDetails(
                        SpUtils.getInstance().token,
                        jPmessage.order_id
                    )
                }

                "customer" -> {
                    // 客户消息（跳转客户详情）
                    viewModel.queryCustomerDetail(
                        SpUtils.getInstance().token,
                        jPmessage.order_id
                    )
                }


                "system" -> {
                    // A system message without messageType is fetched from the server by msg_id
                    // and shown by openMessageDetail.
                    if (TextUtils.isEmpty(systemMsgType)) {
                        viewModel.queryMessageDetails(
                            SpUtils.getInstance().token,
                            jPmessage.msg_id
                        )
                        return
                    }

                    // 类型为1或2时此处不处理
                    if (if ("1" == systemMsgType) true else {
                            "2" == systemMsgType
                        }
                    ) {
                        return
                    }

                    // 进入消息详情页
                    if (!TextUtils.isEmpty(jPmessage.message)) {
                        val msg =
                            JsonUtil.objectFromJson(
                                jPmessage.message,
                                Msg::class.java
                            )
                        if (msg != null) {
                            val intent = Intent(this, JPMessageDetailActivity::class.java)
                            intent.putExtra("noticeBundle", msg)
                            startActivity(intent)
                        }
                        return
                    }

                    // With no embedded message, the server query by msg_id is the fallback.
                    viewModel.queryMessageDetails(
                        SpUtils.getInstance().token,
                        jPmessage.msg_id
                    )
                }

                "suggest" -> {
                    // 跳转意见反馈
                    (this).startActivity(
                        Intent(this, FeedBackActivity::class.java)
                    )
                }
            }
        } else if (action == "message") { // 系统自定义消息
            when (msgType) {
                "system" -> {
                    // Only types "1" and "2" continue; an empty type or "3" returns here.
                    if (TextUtils.isEmpty(systemMsgType) || (if ("1" == systemMsgType) false else "2" != systemMsgType)) {
                        return
                    }

                    // 显示弹框
                    if (TextUtils.isEmpty(jPmessage.message)) {
                        return
                    }

                    // When endTime is set, the dialog shows only if
                    // DateUtils.isPastNowDay(endTime) returns true.
                    if (!TextUtils.isEmpty(jPmessage.endTime) && !DateUtils.isPastNowDay(
                            jPmessage.endTime
                        )
                    ) {
                        return
                    }

                    val msg =
                        JsonUtil.objectFromJson(
                            jPmessage.message,
                            Msg::class.java
                        )
                    if (msg != null) {
                        // The dialog is attached to the top activity from ActivityStackService, so
                        // it appears over whichever screen is in front; if the service or the top
                        // activity is missing, no dialog is shown.
                        val activityStackService: ActivityStackService = TheRouter.get(
                            ActivityStackService::class.java
                        ) ?: return
                        val currentActivity = activityStackService.topActivity ?: return

                        // The button's click listener dismisses the Dialog held in the clicked
                        // view's tag.
                        DialogInsuranceTool.createMessage(
                            currentActivity,
                            12,
                            17,
                            msg,
                            "我知道了"
                        ) { v -> (v.tag as Dialog).dismiss() }
                    }
                }

                else -> Unit
            }
        }
    }

    // 退出确认
    fun exitOnDoubleBack() {
        val now = System.currentTimeMillis()
        // Example: a press at 10000 ms followed by one at 11500 ms (1500 apart) moves the task
        // back; a second press at 12500 ms (2500 apart) shows the hint again.
        if (now - lastBackPressTime > 2000) {
            T.showToast("再按一次退出程序")
            lastBackPressTime = now
        } else {
            // The task is moved to the background instead of finishing the activity.
            moveTaskToBack(true)
        }
    }
}
