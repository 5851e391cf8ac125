/*
 * Gets a WorkManager, first through a reflective getInstance(Context) call, falling back to the
 * no-argument getInstance when that lookup or call throws.
 */
package io.bravovia.util

import android.content.Context
import androidx.work.WorkManager
import java.lang.reflect.Method

fun getWorkManager(context: Context): WorkManager = try {
    getWorkManagerInstance(context)
} catch (e: Throwable) {
    null
} ?: WorkManager.getInstance()

private fun getWorkManagerInstance(context: Context): WorkManager =
    getInstanceMethod().invoke(null, context) as WorkManager

private fun getInstanceMethod(): Method =
    WorkManager::class.java.getMethod("getInstance", Context::class.java)
