/*
 * Passes the id of an item to scroll to from any thread through LiveData. The initial value
 * carries a null id. ScrollToDirection is a Parcelable holding only that id.
 */
package cyvizo.worker.viewmodel.schedule

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ScrollToViewModel : ViewModel() {
    private val _liveData = MutableLiveData(ScrollToDirection(null))
    val liveData: LiveData<ScrollToDirection> get() = _liveData

    fun notifyShouldScrollToPosition(id: String) {
        _liveData.postValue(ScrollToDirection(id))
    }

    class ScrollToDirection(val id: String?) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Only the id is written, and createFromParcel reads that single string back. The write
         * and read order must stay matched.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(id)
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ScrollToDirection> =
                object : Parcelable.Creator<ScrollToDirection> {
                    override fun createFromParcel(parcel: Parcel): ScrollToDirection =
                        ScrollToDirection(parcel.readString())
                    override fun newArray(size: Int): Array<ScrollToDirection?> =
                        arrayOfNulls(size)
                }
        }
    }
}
