/*
 * Stand-in for android-startup's com.rousetime.android_startup.StartupManager (not served by Maven
 * Central): runs startup tasks in dependency order. start() (on the main thread) runs each
 * main-thread task in turn there and hands each other task to a worker thread; every task first
 * waits for the tasks it depends on (a dependency named but not added is created from its class
 * name). await() waits, at most the configured timeout, for the worker tasks whose
 * waitOnMainThread is true. When all tasks are done the config's listener hears the main thread's
 * time and, with statistics on, each task's time.
 */
package com.rousetime.android_startup

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.rousetime.android_startup.model.CostTimesModel
import com.rousetime.android_startup.model.LoggerLevel
import com.rousetime.android_startup.model.StartupConfig
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class StartupManager private constructor(
    private val context: Context,
    private val startupList: List<AndroidStartup<*>>,
    private val config: StartupConfig,
) {
    private val finished = HashMap<String, CountDownLatch>()
    private val costTimes: MutableList<CostTimesModel> = Collections.synchronizedList(ArrayList())
    private lateinit var awaitLatch: CountDownLatch
    private lateinit var remaining: AtomicInteger
    @Volatile
    private var mainThreadCostTime = 0L

    class Builder {
        private val startups = ArrayList<AndroidStartup<*>>()
        private var config: StartupConfig? = null

        fun addStartup(startup: AndroidStartup<*>) = apply { startups.add(startup) }

        fun addAllStartup(list: List<AndroidStartup<*>>) = apply { startups.addAll(list) }

        fun setConfig(config: StartupConfig?) = apply { this.config = config }

        fun build(context: Context) = StartupManager(
            context.applicationContext ?: context,
            startups,
            config ?: StartupConfig.Builder().build(),
        )
    }

    fun start(): StartupManager {
        check(Looper.myLooper() == Looper.getMainLooper()) { "start() must be called on the main thread" }
        val startTime = SystemClock.elapsedRealtime()
        val sorted = sortByDependencies(startupList)
        sorted.forEach { finished[it.javaClass.name] = CountDownLatch(1) }
        awaitLatch = CountDownLatch(sorted.count { !it.callCreateOnMainThread() && it.waitOnMainThread() })
        // One more than the tasks: start() itself counts as the last to finish when every task
        // runs on the main thread.
        remaining = AtomicInteger(sorted.size + 1)
        for (startup in sorted) {
            if (startup.callCreateOnMainThread()) {
                run(startup)
            } else {
                executor.execute { run(startup) }
            }
        }
        mainThreadCostTime = SystemClock.elapsedRealtime() - startTime
        countDownRemaining()
        return this
    }

    fun await() {
        val startTime = SystemClock.elapsedRealtime()
        if (!awaitLatch.await(config.awaitTimeout, TimeUnit.MILLISECONDS)) {
            log(LoggerLevel.ERROR, "await timed out after ${config.awaitTimeout} ms")
        }
        mainThreadCostTime += SystemClock.elapsedRealtime() - startTime
    }

    private fun run(startup: AndroidStartup<*>) {
        val name = startup.javaClass.name
        try {
            startup.dependenciesByName()?.forEach { finished[it]?.await() }
            val startTime = SystemClock.elapsedRealtime()
            startup.create(context)
            val endTime = SystemClock.elapsedRealtime()
            if (config.openStatistics) {
                costTimes.add(
                    CostTimesModel(name, startup.callCreateOnMainThread(), startup.waitOnMainThread(), startTime, endTime)
                )
            }
            log(LoggerLevel.DEBUG, "$name done in ${endTime - startTime} ms on ${Thread.currentThread().name}")
        } catch (e: Throwable) {
            log(LoggerLevel.ERROR, "$name failed: $e")
            throw e
        } finally {
            finished[name]?.countDown()
            if (!startup.callCreateOnMainThread() && startup.waitOnMainThread()) {
                awaitLatch.countDown()
            }
            countDownRemaining()
        }
    }

    private fun countDownRemaining() {
        if (remaining.decrementAndGet() == 0) {
            config.listener?.onCompleted(mainThreadCostTime, ArrayList(costTimes))
        }
    }

    private fun log(level: LoggerLevel, message: String) {
        if (config.loggerLevel != LoggerLevel.NONE && level.ordinal <= config.loggerLevel.ordinal) {
            if (level == LoggerLevel.ERROR) Log.e(TAG, message) else Log.d(TAG, message)
        }
    }

    /**
     * The tasks with each one after its dependencies, otherwise in the order added.
     */
    private fun sortByDependencies(list: List<AndroidStartup<*>>): List<AndroidStartup<*>> {
        val byName = LinkedHashMap<String, AndroidStartup<*>>()
        list.forEach { byName[it.javaClass.name] = it }
        val sorted = ArrayList<AndroidStartup<*>>()
        val done = HashSet<String>()
        val visiting = HashSet<String>()
        fun visit(name: String) {
            if (name in done) return
            check(visiting.add(name)) { "startup dependency cycle at $name" }
            val startup = byName.getOrPut(name) {
                Class.forName(name).getDeclaredConstructor().newInstance() as AndroidStartup<*>
            }
            startup.dependenciesByName()?.forEach { visit(it) }
            visiting.remove(name)
            done.add(name)
            sorted.add(startup)
        }
        list.forEach { visit(it.javaClass.name) }
        return sorted
    }

    companion object {
        private const val TAG = "StartupTrack"
        private val executor: ExecutorService = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "startup").apply { isDaemon = true }
        }
    }
}
