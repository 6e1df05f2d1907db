/*
 * Abstract BaseFragment subclass whose concrete children must each implement showPOP.
 */
package com.gartevio.shengdachexian1.fragment.setting.child

import com.gartevio.shengdachexian1.base.BaseFragment

abstract class AchievementBaseFragment : BaseFragment() {
    abstract fun showPOP()
}
