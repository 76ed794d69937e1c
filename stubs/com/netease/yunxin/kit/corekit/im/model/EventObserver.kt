/*
 * Stand-in for the NetEase IM kit's event observer (the kit is not served): it hands out the SDK observer that
 * maps each raw event on a dispatcher and delivers the result to onEvent on the main thread, and gives back that
 * same observer for unregistering.
 */
package com.netease.yunxin.kit.corekit.im.model

import com.netease.nimlib.sdk.Observer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class EventObserver<T> {

    private var observerInner: Observer<*>? = null

    abstract fun onEvent(event: T?)

    fun <R> getObserverInnerSuspend(
        dispatcher: CoroutineDispatcher = Dispatchers.Default,
        map: suspend (R?) -> T?
    ): Observer<R> {
        val observer = Observer<R> { event ->
            CoroutineScope(dispatcher).launch {
                val result = map(event)
                withContext(Dispatchers.Main) { onEvent(result) }
            }
        }
        observerInner = observer
        return observer
    }

    @Suppress("UNCHECKED_CAST")
    fun <R> getObserverInner(): Observer<R>? = observerInner as Observer<R>?
}
