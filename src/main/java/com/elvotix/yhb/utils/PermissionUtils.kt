/*
 * Top-level helpers that ask a FragmentActivity for groups of runtime permissions through a new
 * PermissionRequester, each returning the Observable<Boolean> from its request call.
 */
package com.elvotix.yhb.utils

import app.base.common.permission.PermissionRequester

import android.Manifest

import androidx.fragment.app.FragmentActivity

import io.reactivex.Observable

/**
 * Asks for camera, both storage permissions and audio recording together in one request.
 */
fun checkFacePermission(act: FragmentActivity): Observable<Boolean> = PermissionRequester(act).request(
    Manifest.permission.CAMERA,
    Manifest.permission.WRITE_EXTERNAL_STORAGE,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.RECORD_AUDIO
)

/**
 * Asks for fine and coarse location together.
 */
fun checkLocationPermission(act: FragmentActivity): Observable<Boolean> =
    PermissionRequester(act).request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

fun checkStoragePermission(act: FragmentActivity): Observable<Boolean> = PermissionRequester(act)
    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
