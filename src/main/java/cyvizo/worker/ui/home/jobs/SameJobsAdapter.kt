/*
 * Shows a list of jobs as cards with a client logo, a salary line and a custom name, and hands a
 * tapped job to the caller after a vibration. Rows inflate through the activity's layout inflater.
 * ListAdapter compares submitted lists first by id and then by full equality to decide which rows
 * to rebind.
 */
package cyvizo.worker.ui.home.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import cyvizo.worker.GlideApp
import cyvizo.worker.R
import cyvizo.worker.databinding.ItemSameJobsBinding
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.vibrate
import cyvizo.worker.utils.salary.JobSalaryHelper

class SameJobsAdapter(
    private val activity: Activity,
    private val onTouch: (JobModel) -> Unit
) : ListAdapter<JobModel, SameJobsAdapter.SameJobViewHolder>(diffUtil) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SameJobViewHolder {
        val view = activity
            .layoutInflater()
            .inflate(R.layout.item_same_jobs, parent, false)

        return SameJobViewHolder(view)
    }

    override fun onBindViewHolder(holder: SameJobViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // The click lambda captures the item bound here, so a tap reports the job that was shown
        // at bind time.
        holder.itemView.setSingleClickListener {
            holder.itemView.context.vibrate()
            onTouch(item)
        }
    }

    class SameJobViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemSameJobsBinding.bind(itemView)

        fun bind(
            jobModel: JobModel
        ) = with(binding) {
            val brandModel = jobModel.brandModel

            // A missing brand model passes null to load, which leaves the image on the grey
            // placeholder drawable.
            GlideApp.with(itemView.context)
                .load(brandModel?.logoUrl)
                .placeholder(R.drawable.ph_grey)
                .into(imgSameJobClientLogo)
            // A list row has no picked date, so the salary always comes from MaxModel; this passes
            // true, whereas the details screen passes false.
            val txtSameJobsSalaryTxt =
                JobSalaryHelper(JobSalaryHelper.JobSalaryMode.MaxModel(jobModel)).getSalaryString(true)

            txtSameJobsSalary.text = txtSameJobsSalaryTxt
            txtSameJobsSpec.text = jobModel.customName
        }
    }

    companion object {

        /**
         * A matching id marks the same row, possibly moved; equals then decides whether that row
         * must be rebound.
         */
        private val diffUtil = object : DiffUtil.ItemCallback<JobModel>() {
            override fun areContentsTheSame(oldItem: JobModel, newItem: JobModel) = oldItem == newItem

            override fun areItemsTheSame(oldItem: JobModel, newItem: JobModel) = oldItem.id == newItem.id
        }
    }
}
