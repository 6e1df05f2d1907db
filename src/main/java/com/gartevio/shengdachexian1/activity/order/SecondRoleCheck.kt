/*
 * Returns true only when the user's role equals the string "2"; a null role gives false.
 */
package com.gartevio.shengdachexian1.activity.order

import com.gartevio.shengdachexian1.base.bean.User

object SecondRoleCheck {
    fun isSecondRole(user: User): Boolean = "2" == user.role
}
