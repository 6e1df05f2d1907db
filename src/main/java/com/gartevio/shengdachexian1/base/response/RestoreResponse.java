/*
 * Adds no fields of its own, carrying only what APIResponse provides.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

public class RestoreResponse extends APIResponse {
}
