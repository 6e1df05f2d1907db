/*
 * Single-method callback that receives one value of type T and returns nothing.
 */
package com.gartevio.shengdachexian1.listener

interface SimpleCallback<T> {
    fun callback(p: T)
}
