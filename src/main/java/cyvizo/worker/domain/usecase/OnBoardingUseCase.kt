/*
 * Keeps the specialities picked during onboarding in memory and later submits them. Predefined
 * SpecModel entries and free-text CustomSpec entries sit in two separate lists. Callers add custom
 * names, replace the predefined list as a whole, delete either kind, and read a merged view.
 * sendSpecList then sends each non-empty list to the repository and reports all names to
 * analytics; neither list is cleared afterwards.
 */
package cyvizo.worker.domain.usecase

import app.analytics.events.OnboardingProfessionAddedReport
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.domain.repository.IUserRegisterRepository
import cyvizo.worker.metrica.MetricaReporter
import cyvizo.worker.ui.onboarding.model.CustomSpec
import cyvizo.worker.ui.onboarding.model.ISpecModel

class OnBoardingUseCase(
    private val userRegisterRepository: IUserRegisterRepository,
    private val metrica: MetricaReporter,
) {
    private val selectedCustomSpecList: MutableList<CustomSpec> = mutableListOf()
    var selectedSpecList: MutableList<SpecModel> = mutableListOf()
        private set

    fun addCustomSpec(specName: String) {
        selectedCustomSpecList.add(CustomSpec(specName))
    }

    /**
     * Chooses the list by runtime type; an ISpecModel that is neither CustomSpec nor SpecModel is
     * ignored.
     */
    fun deleteSpec(spec: ISpecModel) {
        if (spec is CustomSpec) {
            selectedCustomSpecList.remove(spec)
        } else if (spec is SpecModel) {
            selectedSpecList.remove(spec)
        }
    }

    /**
     * Returns the live backing list typed as read-only, so later adds and deletes show through it.
     */
    val customSpecs: List<CustomSpec>
        get() = selectedCustomSpecList

    fun updateSelectedSpecList(newList: List<SpecModel>) {
        // Copies into a fresh mutable list, so deleteSpec never changes the caller's list.
        selectedSpecList = newList.toMutableList()
    }

    fun getSelectedAndCustomSpecList(): List<ISpecModel> {
        return mutableListOf<ISpecModel>().apply {
            // Predefined entries come first, then custom ones in insertion order.
            addAll(selectedSpecList)
            addAll(selectedCustomSpecList)
        }
    }

    suspend fun sendSpecList() {
        val specs = selectedSpecList.map { it.name }
        // An empty list skips its repository call; with two predefined names and no custom ones,
        // only updateSpecs runs.
        if (specs.isNotEmpty())
            userRegisterRepository.updateSpecs(specs)
        val customSpecs = selectedCustomSpecList.map { it.specName }
        if (customSpecs.isNotEmpty())
            userRegisterRepository.updateCustomSpecs(customSpecs)

        // Report every chosen speciality, predefined and custom, as one comma-separated string
        if (specs.isNotEmpty() || customSpecs.isNotEmpty()) {
            val listSpecs = specs + customSpecs
            val specsStringList = listSpecs.joinToString(", ")
            metrica.sendReport(OnboardingProfessionAddedReport(specsStringList))
        }
    }

}
