/*
 * Merges LiveData sources into a MediatorLiveData that recomputes whenever either source emits,
 * reading the latest value of both. Results flow only while the mediator is observed, because it
 * subscribes to its sources only when active.
 */
package cyvizo.worker.utils.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import livedata.CombinedMediatorLiveData

fun <T, V, R> MediatorLiveData<T>.combineWithNotNull(
    liveData: LiveData<V>,
    block: (T, V) -> R
): CombinedMediatorLiveData<R> {
    val result = CombinedMediatorLiveData<R>()
    val update: () -> Unit = {
        val valueFirst = value
        val valueSecond = liveData.value
        if (valueFirst != null && valueSecond != null) {
            result.value = block(valueFirst, valueSecond)
        }
    }
    result.addSource(this) { update() }
    result.addSource(liveData) { update() }
    return result
}

fun <T, V, R> LiveData<T>.combineWithNotNull(
    liveData: LiveData<V>,
    block: (T, V) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    val update: () -> Unit = {
        val valueFirst = value
        val valueSecond = liveData.value
        if (valueFirst != null && valueSecond != null) {
            result.value = block(valueFirst, valueSecond)
        }
    }
    result.addSource(this) { update() }
    result.addSource(liveData) { update() }
    return result
}

fun <T, K, R> LiveData<T>.combineWith(
    liveData: LiveData<K>,
    block: (T?, K?) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()

    result.addSource(this) {
        // Unlike combineWithNotNull, the block runs on every emission and receives null for a
        // source that has no value yet.
        result.value = block(this.value, liveData.value)
    }
    result.addSource(liveData) {
        result.value = block(this.value, liveData.value)
    }

    return result
}

fun <T> LiveData<T>.lastValueWith(liveData: LiveData<T>): LiveData<T> {
    val result = MediatorLiveData<T>()

    // Whichever source emitted last sets the result; both sources must share one element type.
    result.addSource(this) {
        result.value = it
    }

    result.addSource(liveData) {
        result.value = it
    }

    return result
}
