/*
 * A singleton service resolved through TheRouter that answers activity-stack questions: foreground
 * state, finishing all activities and getting the top activity.
 */
package com.example.common.provider;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.therouter.inject.Singleton;

@Singleton
public interface ActivityStackService {

    void init(Context app);

    boolean isForeground();

    void finishAll();

    @NonNull
    Activity getTopActivity();
}
