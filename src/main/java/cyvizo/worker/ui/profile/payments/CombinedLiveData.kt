/*
 * Merges several LiveData sources of one type into a single value computed by combine, recomputed
 * on each change once every source holds a non-null value.
 */
package cyvizo.worker.ui.profile.payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class CombinedLiveData<T, R>(
    vararg liveDatas: LiveData<T>,
    private val combine: (List<T>) -> R
) :
    MediatorLiveData<R>() {

    private val datas: MutableList<T?> =
        MutableList(liveDatas.size) { null }

    init {
        liveDatas.forEachIndexed { index, liveData ->
            super.addSource(liveData) {
                datas[index] = it
                if (datas.any { it == null }) return@addSource

                value = combine(datas.map { it!! })
            }
        }
    }
}
