package livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * LiveData for instructions to the screen: a value goes to the observers registered when it is set,
 * and to a later observer only while nobody has received it yet. A screen that observes again (a
 * new view, a returning fragment) therefore doesn't run an old instruction a second time.
 */
open class InstructionEmitter<T> : MutableLiveData<T>() {

    private var version = 0
    private var received = true
    private val deliveries = HashMap<Observer<in T>, Delivery<T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, deliveries.getOrPut(observer) { Delivery(this, observer) })
    }

    @MainThread
    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(deliveries.getOrPut(observer) { Delivery(this, observer) })
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // A caller holds its own observer, which was registered inside a Delivery; LiveData itself
        // passes the Delivery.
        deliveries.values.removeAll { it === observer }
        val registered: Observer<in T> = deliveries.remove(observer) ?: observer
        super.removeObserver(registered)
    }

    @MainThread
    override fun setValue(value: T?) {
        version++
        received = false
        super.setValue(value)
    }

    private class Delivery<T>(val emitter: InstructionEmitter<T>, val observer: Observer<in T>) : Observer<T> {
        private var seenVersion = if (emitter.received) emitter.version else emitter.version - 1

        override fun onChanged(value: T) {
            if (seenVersion >= emitter.version) return
            seenVersion = emitter.version
            emitter.received = true
            observer.onChanged(value)
        }
    }
}
