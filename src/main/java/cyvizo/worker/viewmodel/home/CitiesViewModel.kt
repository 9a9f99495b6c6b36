/*
 * Loads the city list through InfoUseCase and publishes it as an Outcome, and separately holds the
 * city the user has picked. getCities hands runSafety a block that posts success, plus a handler
 * that records the exception and posts failure to the same emitter. The picked city lives in its
 * own LiveData, which pickCity sets and dropCityPick clears.
 */
package cyvizo.worker.viewmodel.home

import livedata.InstructionEmitter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import cyvizo.worker.domain.models.common.CityModel
import cyvizo.worker.domain.usecase.InfoUseCase
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.viewmodel.base.BaseCatchableViewModel

class CitiesViewModel(private val infoUseCase: InfoUseCase) :
    BaseCatchableViewModel() {

    private val _citiesLiveData = InstructionEmitter<Outcome<List<CityModel>>>()
    val citiesEmitter: LiveData<Outcome<List<CityModel>>> = _citiesLiveData

    private val _cityPickLiveData = MutableLiveData<CityModel?>()
    val cityPickEmitter: LiveData<CityModel?> = _cityPickLiveData

    /**
     * Posting null means observers of cityPickEmitter see no selection; postValue allows this call
     * from any thread.
     */
    fun dropCityPick() { _cityPickLiveData.postValue(null)}

    fun getCities() {
        runSafety({
               val list= infoUseCase.getCities()
            _citiesLiveData.postValue(Outcome.success(list))
        }, CoroutineExceptionHandler { context, exception ->
            recordException(exception)
            _citiesLiveData.postValue(Outcome.failure(exception))
        })
    }


    fun pickCity(city: CityModel) {
        _cityPickLiveData.postValue(city)
    }

}
