/*
 * Tracks live activities and whether the app is visible. Once init receives the Application, each
 * created activity is pushed onto a stack and removed when it is destroyed. The stack top is
 * therefore the most recently created activity still alive, not necessarily the one on screen. A
 * process-wide lifecycle observer sets the foreground flag on start and clears it on stop.
 */
package com.gartevio.shengdachexian1.provider.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.example.common.provider.ActivityStackService
import com.therouter.inject.ServiceProvider
import java.util.Stack

@ServiceProvider
class ActivityStackServiceImpl : ActivityStackService {
    private val tag = ActivityStackServiceImpl::class.java.simpleName
    private val activityStack = Stack<Activity>()
    /**
     * Starts as true, so it reads as foreground until the process lifecycle reports its first
     * stop.
     */
    private var foreground = true
    fun addActivity(activity: Activity) {
        activityStack.add(activity)
        Log.e(tag, "activity is add " + activity.javaClass.simpleName)
    }

    /**
     * Stack.peek throws EmptyStackException when no activity is tracked, for example before init
     * or after every activity is destroyed.
     */
    override fun getTopActivity(): Activity {
        return activityStack.peek()
    }

    /**
     * 获取应用是否在前台
     *
     * @return 应用是否在前台
     */
    override fun isForeground(): Boolean {
        return foreground
    }

    /**
     * 结束所有Activity
     */
    override fun finishAll() {
        // The stack is not cleared here; each entry leaves it later through onActivityDestroyed.
        for (activity in activityStack) {
            activity?.finish()
        }
    }

    fun removeActivity(activity: Activity) {
        // Removes the first matching entry; an activity that is not on the stack is ignored.
        activityStack.remove(activity)
        Log.e(tag, "activity is destroyed " + activity.javaClass.simpleName)
    }

    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                addActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                removeActivity(activity)
            }
        }


    override fun init(context: Context) {
        // A context that is not an Application leaves the service without tracking, with an empty
        // stack and foreground left at true.
        if (context is Application) {
            // Unregistering first keeps a repeated init from registering the same callbacks twice.
            context.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
            context.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            //应用前后台状态监听
            ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    Log.d(tag, "应用在前台");
                    foreground = true
                }

                override fun onStop(owner: LifecycleOwner) {
                    Log.d(tag, "应用在后台")
                    foreground = false
                }
            })
            Log.d(tag, "activity stack  init ")
        }

    }
}
