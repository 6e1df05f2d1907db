/*
 * Single-method callback that takes a result of type T and returns a Boolean.
 */
package com.gartevio.shengdachexian1.listener

interface SimpleBooleanCallback<T> {
    fun callback(result: T):Boolean
}
