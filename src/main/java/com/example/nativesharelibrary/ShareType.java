/*
 * Limits an int to SHARE_TEXT or SHARE_FILE at lint time; nothing of it is kept after compilation.
 */
package com.example.nativesharelibrary;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({ShareEm.SHARE_TEXT, ShareEm.SHARE_FILE})
@Retention(RetentionPolicy.SOURCE)
public @interface ShareType {}
