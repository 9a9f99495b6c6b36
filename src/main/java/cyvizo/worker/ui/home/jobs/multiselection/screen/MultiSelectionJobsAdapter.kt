/*
 * Shows one row per date-time slot of a single job and lets the user select several slots that do
 * not overlap in time. Each bind formats the slot's time, weekday, salary, tax and duration, then
 * passes the slot's stored selection to updateButtonVisibility. That method first runs
 * isDifferenceTime against every selected slot in currentList, and a blocked result overrides the
 * requested state. Selection lives in the JobDateTimeModel objects themselves, so
 * getSelectedDateTimeList reads it back directly. onChangeSelection fires after each tap so the
 * owner can react.
 */
package cyvizo.worker.ui.home.jobs.multiselection.screen

import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cyvizo.worker.R
import cyvizo.worker.databinding.ItemMultiSelectionJobBinding
import cyvizo.worker.domain.models.job.DateTimeSelectionState
import cyvizo.worker.domain.models.job.JobDateTimeModel
import cyvizo.worker.domain.models.job.JobLegalType
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.job.JobSalaryType
import cyvizo.worker.utils.TimeZonedDateFormat
import cyvizo.worker.utils.extensions.formatToJobPickTime
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.isBetween
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.vibrate
import cyvizo.worker.utils.salary.JobSalaryHelper

/**
 * jobModel is shared by all rows and feeds the salary mode and the legal type check;
 * onChangeSelection takes no arguments, so callers read the new state through
 * getSelectedDateTimeList.
 */
class MultiSelectionJobsAdapter(
    private val jobModel: JobModel,
    private val onChangeSelection: () -> Unit
) : ListAdapter<JobDateTimeModel, MultiSelectionJobsAdapter.MultiSelectionViewHolder>(diffUtil) {
    /**
     * Click listeners are set on every bind and capture this position's model and binding, so a
     * recycled holder always acts on the item it currently shows.
     */
    override fun onBindViewHolder(holder: MultiSelectionViewHolder, position: Int) {
        val model = getItem(position)
        val binding = holder.binding
        val context = holder.itemView.context

        model.startTimeZonedDate?.let {
            // Missing start or finish time strings go in as empty strings, and the formatter takes
            // three interval format resources.
            binding.txtJobTime.text = it.formatToJobPickTime(
                context,
                R.string.interval_format,
                R.string.interval_without_start_format,
                R.string.interval_without_end_format,
                model.startTime ?: "",
                model.finishTime ?: ""
            )
        }
        model.startTimeZonedDate?.let {
            // The weekday uses the pattern "E" in the start date's own time zone rather than the
            // device zone.
            binding.txtDayOfWeek.text = TimeZonedDateFormat(
                "E",
                it.timeZone
            ).format(it.date)
        }
        // Re-applies the stored state, which also re-runs the overlap check, so a slot can turn
        // NotAvailable just by being bound.
        updateButtonVisibility(model.selectionState == DateTimeSelectionState.Selected, model, binding)

        //SalaryData
        val jobSalaryString =
            JobSalaryHelper(JobSalaryHelper.JobSalaryMode.MaxSelectedDay(jobModel, model))
        val salaryString = jobSalaryString.getSalaryString(false)
        binding.txtJobSalary.text =
            when (model.salaryType) {
                JobSalaryType.PIECEWORK -> salaryString
                // FULL salaries get a fixed per-shift suffix; PIECEWORK shows the helper's string
                // unchanged.
                JobSalaryType.FULL -> "$salaryString за смену"
            }
        binding.txtTaxValue.run {
            // CIVIL_LAW jobs hide the tax line; every other legal type shows it with the helper's
            // tax string.
            if (jobModel.legalType == JobLegalType.CIVIL_LAW) {
                isVisible = false
            } else {
                text = context.getString(R.string.tax_value_with_parameter, jobSalaryString.getTaxString())
                isVisible = true
            }
        }
        // For example, hours of 8 gives "8 ч.", and a null value clears the text.
        binding.txtJobDuration.text = model.hours?.hours?.let { "$it ч." } ?: ""
        binding.btnJobSelected.setOnClickListener {
            context.vibrate()
            // Unselecting also goes through the overlap check, so a blocked slot stays blocked.
            updateButtonVisibility(false, model, binding)
            onChangeSelection.invoke()
        }
        binding.btnJobNonSelected.setOnClickListener {
            context.vibrate()
            updateButtonVisibility(true, model, binding)
            onChangeSelection.invoke()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiSelectionViewHolder {
        val context = parent.context
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = context.layoutInflater().inflate(R.layout.item_multi_selection_job, parent, false)
        return MultiSelectionViewHolder(view)
    }

    /**
     * Returns true when the model's interval overlaps any currently selected item. In that case
     * the model is marked NotAvailable and the row is styled as blocked. Otherwise any earlier
     * blocked styling is undone. Items without a start or finish are never blocked.
     */
    private fun isDifferenceTime(model: JobDateTimeModel, binding: ItemMultiSelectionJobBinding): Boolean {
        val context = binding.root.context
        // Only selected slots with both ends set take part in the comparison.
        val models = currentList.filter {
            it.selectionState == DateTimeSelectionState.Selected &&
                    it.startTimeZonedDate != null &&
                    it.finishTimeZonedDate != null
        }
        val views = binding.run {
            listOf(txtDayOfWeek, txtJobTime, txtJobDuration, txtJobSalary)
        }
        model.startTimeZonedDate?.let { start ->
            model.finishTimeZonedDate?.let { finish ->
                for (atomicModel in models) {
                    // The four tests cover partial overlap at either end and full containment
                    // either way. For example, a 10:00–14:00 slot against a selected 12:00–16:00
                    // slot is blocked because 14:00 falls inside 12–16. Against a selected
                    // 09:00–18:00 slot, both ends fall inside.
                    if (start.date.isBetween(atomicModel.startTimeZonedDate!!.date, atomicModel.finishTimeZonedDate!!.date) ||
                        finish.date.isBetween(atomicModel.startTimeZonedDate!!.date, atomicModel.finishTimeZonedDate!!.date) ||
                        atomicModel.startTimeZonedDate!!.date.isBetween(start.date, finish.date) ||
                        atomicModel.finishTimeZonedDate!!.date.isBetween(start.date, finish.date)
                    ) {
                        // Mutates the shared model in place, so getSelectedDateTimeList and later
                        // binds see the blocked state.
                        model.selectionState = DateTimeSelectionState.NotAvailable
                        binding.btnJobSelected.isVisible = false
                        binding.btnJobNonSelected.isClickable = false
                        binding.btnJobNonSelected.isEnabled = false
                        binding.btnJobNonSelected.isVisible = true
                        binding.btnJobNonSelected.backgroundTintList =
                            context.getColorStateList(R.color.seedMidLightDarker)
                        val color = context.getColor(R.color.seedDarkest)
                        views.forEach {
                            it.setTextColor(color)
                        }
                        binding.txtTaxValue.setTextColor(color)
                        // The first overlap is enough, so the remaining selected slots are not
                        // checked.
                        return true
                    }
                }
            }
        }
        // Only a blocked slot is reset; Selected and NotSelected stay as they were for the caller
        // to set.
        if (model.selectionState == DateTimeSelectionState.NotAvailable)
            model.selectionState = DateTimeSelectionState.NotSelected
        binding.btnJobNonSelected.isClickable = true
        binding.btnJobNonSelected.isEnabled = true
        binding.btnJobNonSelected.backgroundTintList =
            context.getColorStateList(R.color.seedMidLight)
        val color = context.getColor(R.color.seedDark)
        views.forEach {
            it.setTextColor(color)
        }
        binding.txtTaxValue.setTextColor(context.getContextCompatColor(R.color.seedNight))
        return false
    }
    private fun updateButtonVisibility(
        isVisible: Boolean,
        model: JobDateTimeModel,
        binding: ItemMultiSelectionJobBinding
    ) {
        // A blocked result wins over the requested state, and the buttons are left as
        // isDifferenceTime styled them.
        if (isDifferenceTime(model, binding)) {
            return
        }
        // Exactly one of the two buttons is visible and enabled at a time: the selected button for
        // Selected, the other for NotSelected.
        model.selectionState = if (isVisible) DateTimeSelectionState.Selected else DateTimeSelectionState.NotSelected
        binding.btnJobSelected.isEnabled = isVisible
        binding.btnJobNonSelected.isEnabled = !isVisible
        binding.btnJobSelected.isVisible = isVisible
        binding.btnJobNonSelected.isVisible = !isVisible
    }

    class MultiSelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds once per holder, and rebinding reuses it.
         */
        val binding = ItemMultiSelectionJobBinding.bind(itemView)
    }

    /**
     * NotAvailable and NotSelected slots are both excluded.
     */
    fun getSelectedDateTimeList(): List<JobDateTimeModel> {
        return currentList.filter {
            it.selectionState == DateTimeSelectionState.Selected
        }
    }
    /**
     * Changes only the models, with no notify call here, so rows keep their look until they are
     * bound again.
     */
    fun setNonSelectionState() {
        currentList.forEach {
            it.selectionState = DateTimeSelectionState.NotSelected
        }
    }

    companion object {
        private val diffUtil = object : DiffUtil.ItemCallback<JobDateTimeModel>() {
            override fun areItemsTheSame(
                oldItem: JobDateTimeModel,
                newItem: JobDateTimeModel
            ): Boolean {
                // Because selectionState is part of identity, DiffUtil treats a state change as a
                // different item rather than a content change. Since models are mutated in place,
                // an old list holding the same objects already carries the new state.
                return oldItem.id == newItem.id && oldItem.selectionState == newItem.selectionState
            }

            override fun areContentsTheSame(
                oldItem: JobDateTimeModel,
                newItem: JobDateTimeModel
            ): Boolean {
                return oldItem.id == newItem.id && oldItem.selectionState == newItem.selectionState
            }
        }
    }
}
