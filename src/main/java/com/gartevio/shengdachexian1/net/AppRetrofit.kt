/*
 * Lazily creates one AppApi on first access to appApi, then reuses it.
 */
package com.gartevio.shengdachexian1.net

import com.example.mvvm.net.common.CommonRetrofit

object AppRetrofit : CommonRetrofit() {
    private val apiLazy = lazy { get(AppApi::class.java) }
    val appApi: AppApi
        get() = apiLazy.value
}
