/*
 * Relays a LocationModel from setLocation to observers of locationEmitter. The InstructionEmitter
 * stays private and is exposed only as read-only LiveData, so outside code cannot post to it
 * directly.
 */
package cyvizo.worker.viewmodel

import livedata.InstructionEmitter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import cyvizo.worker.ui.home.map.models.LocationModel

class MapViewModel : ViewModel() {
    private val locationLiveData = InstructionEmitter<LocationModel>()
    val locationEmitter: LiveData<LocationModel> = locationLiveData

    fun setLocation(locationModel: LocationModel) {
        this.locationLiveData.postValue(locationModel)
    }
}
