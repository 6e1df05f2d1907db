/*
 * Returns the user's insuredName as is, which may be null.
 */
package com.gartevio.shengdachexian1.activity.order

import com.gartevio.shengdachexian1.base.bean.User

object InsuredNameSelector {
    fun insuredNameOf(user: User): String? = user.insuredName
}
