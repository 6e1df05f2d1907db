/*
 * Limits an int to the five platform constants in ShareEm at lint time; with SOURCE retention
 * nothing of it remains at runtime.
 */
package com.example.nativesharelibrary;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ShareEm.PLA_ALL, ShareEm.PLA_WX, ShareEm.PLA_QQ, ShareEm.PLA_WX_MOMENT, ShareEm.PLA_ALIPAY})
@Retention(RetentionPolicy.SOURCE)
public @interface SharePlatform {}
