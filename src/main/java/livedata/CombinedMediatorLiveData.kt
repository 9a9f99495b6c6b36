package livedata

import androidx.lifecycle.MediatorLiveData

/** The result of combining several LiveData sources: its value is set from their values. */
open class CombinedMediatorLiveData<T> : MediatorLiveData<T>()
