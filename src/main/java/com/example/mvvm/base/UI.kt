package com.example.mvvm.base

/**
 * BaseUIActivity owns the dialog and keyboard handling. BaseUIFragment forwards every call to its
 * host activity.
 */
interface UI {

    /**
     *   显示等待框
     */
    fun showWaitDialog()

    /**
     * 设置进度框提示显示字段
     * @param message
     */
    fun showWaitDialog(message: String)

    /**
     * Show loading dialog with custom message
     * @param message custom messages
     */
    fun showWaitDialog(message: Array<out String>?)

    /**
     *    设置加载状态框的显示和隐藏
     *    @param show   加载状态框
     */
    fun setLoadingDialogVisible(show: Boolean)

    /**
     * 隐藏软键盘
     */
    fun hideSoftWindow()

    /**
     * 隐藏进度框
     */
    fun hideWaitDialog()
}
