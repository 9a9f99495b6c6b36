package livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData for one-off events: each value set is delivered once to every observer registered when
 * it is set (a screen and the hub kept under it both get it). Observing again later doesn't repeat it.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val observers = mutableSetOf<OnceObserver<T>>()

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val once = OnceObserver(observer)
        observers.add(once)
        super.observe(owner, once)
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        val matched = observers.filter { it === observer || it.wraps(observer) }
        observers.removeAll(matched)
        for (once in matched) super.removeObserver(once)
        super.removeObserver(observer)
    }

    @MainThread
    override fun setValue(value: T?) {
        // A null clears the event (the view models' clear*LiveData): nothing is pending, nothing delivered.
        observers.forEach { it.pending.set(value != null) }
        super.setValue(value)
    }

    private class OnceObserver<T>(private val observer: Observer<in T>) : Observer<T> {
        val pending = AtomicBoolean(false)

        fun wraps(other: Observer<*>): Boolean = other === observer

        override fun onChanged(value: T) {
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }
}
