/*
 * Shows a checklist of specs, each row with a theme-dependent icon and a name, and keeps its own
 * list of the selected ones. It starts from the given selected specs. Toggling a checkbox sets the
 * spec's experienceSelected flag, adds the spec to selectedModels or removes it, and reports the
 * change through onFilterSelected. Tapping the row, the name or the icon toggles the checkbox, so
 * it goes down the same path. The night-mode flag is read once at construction, so icons follow
 * the theme in effect then.
 */
package cyvizo.worker.ui.filter.main

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import cyvizo.worker.AppPreferences
import cyvizo.worker.R
import cyvizo.worker.databinding.ItemFilterSpecBinding
import cyvizo.worker.domain.models.common.SpecModel
import cyvizo.worker.utils.NightModeUtils
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener

@Deprecated("Remove this in future replacing with spec list from model filter")
class FilterSpecsAdapter(
    selectedPositions: List<SpecModel>,
    private val preferences: AppPreferences,
    private val onFilterSelected: (SpecModel, Boolean) -> Unit,
) : ListAdapter<SpecModel, FilterSpecsAdapter.FilterSpecViewHolder>(diffUtils) {

    companion object {
        private val diffUtils: DiffUtil.ItemCallback<SpecModel> = object :
            DiffUtil.ItemCallback<SpecModel>() {
            override fun areItemsTheSame(
                oldItem: SpecModel,
                newItem: SpecModel,
            ): Boolean {
                // Items count as the same only when they are equal and their experienceSelected
                // flags match, so a changed flag makes DiffUtil treat them as different items.
                return oldItem == newItem && oldItem.experienceSelected == newItem.experienceSelected
            }

            override fun areContentsTheSame(
                oldItem: SpecModel,
                newItem: SpecModel,
            ): Boolean {
                return oldItem == newItem && oldItem.experienceSelected == newItem.experienceSelected
            }
        }
    }

    /**
     * Mutable copy of the starting selection; later toggles edit this copy, not the list passed
     * in.
     */
    var selectedModels = selectedPositions.toTypedArray().toMutableList()

    /**
     * Returns selectedModels itself rather than a snapshot, so readers see later toggles.
     */
    val selectedList: List<SpecModel>
        get() {
            return selectedModels
        }

    private val isNightMode = NightModeUtils.getNightMode(preferences)

    override fun onBindViewHolder(holder: FilterSpecViewHolder, position: Int) {
        val currentModel = getItem(position)
        holder.binding.apply {
            //Avoid listener recall
            chkSpecSelectedInFilter.setOnCheckedChangeListener(null)
            // The checked state comes from membership in selectedModels, compared with equals, so
            // a recycled view shows this row's own state.
            chkSpecSelectedInFilter.isChecked = selectedModels.contains(currentModel)

            chkSpecSelectedInFilter.setOnCheckedChangeListener { buttonView, isChecked ->
                currentModel.experienceSelected = isChecked
                if (isChecked) {
                    selectedModels.add(currentModel)
                } else {
                    selectedModels.remove(currentModel)
                }
                onFilterSelected(currentModel, isChecked)
            }

            txtSpecNameInAllSpecsFilter.text = currentModel.specName

            // Loads the dark or light icon string according to the night-mode flag and shows the
            // default profession drawable in the meantime.
            Glide.with(root)
                .load(
                    if (isNightMode) currentModel.iconModel.darkIconBase64
                    else
                        currentModel.iconModel.lightIconBase64
                )
                .placeholder(R.drawable.ic_profession_default)
                .into(imgSpecInAllSpecsFilter)

            // Tapping the row toggles the checkbox, which fires the listener set above just as a
            // direct check would.
            llSpeckSelectedInFilter.setSingleClickListener {
                chkSpecSelectedInFilter.toggle()
            }

            txtSpecNameInAllSpecsFilter.setSingleClickListener {
                chkSpecSelectedInFilter.toggle()
            }
            imgSpecInAllSpecsFilter.setSingleClickListener {
                chkSpecSelectedInFilter.toggle()
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterSpecViewHolder {
        val layoutStringsEntity =
            parent.context.layoutInflater().inflate(
                R.layout.item_filter_spec,
                parent,
                false,
            )
        return FilterSpecViewHolder(layoutStringsEntity)
    }


    class FilterSpecViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemFilterSpecBinding.bind(itemView)
    }
}
