/*
 * Contract for a handler that receives an APIResponse to process.
 */
package com.example.mvvm.base

import com.example.mvvm.net.response.APIResponse

interface ResponseBaseHandle {
    fun handle(responseBase: APIResponse)
}
