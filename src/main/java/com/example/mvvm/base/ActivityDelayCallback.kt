/*
 * Adapts a no-argument lambda to an RxJava Consumer and ignores the emitted Long.
 */
package com.example.mvvm.base

import io.reactivex.rxjava3.functions.Consumer

class ActivityDelayCallback(
    private val callback: () -> Unit
) : Consumer<Long> {
    override fun accept(t: Long) {
        callback.invoke()
    }
}
