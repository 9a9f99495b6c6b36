/*
 * Serves one JobInternalChildFragment page per JobModel to a ViewPager2, passing the job and the
 * redirectedFromInterview flag as fragment arguments. The page count follows the size of items.
 * changeItem replaces entries in place while holding a lock on the adapter.
 */
package cyvizo.worker.ui.home.jobs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cyvizo.worker.domain.models.job.JobModel

class JobChildAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    var items: ArrayList<JobModel>,
    private val redirectedFromInterview: Boolean,
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    fun changeItem(obj: JobModel) {
        synchronized(this) {
            // A job matches when any of its dateTimes has an id equal to obj.id. Only the first
            // match is replaced.
            val index: Int = items.indexOfFirst { job -> job.dateTimes.any { it.id == obj.id }}
            if (index != -1) {
                items[index] = obj
            }
        }
    }

    override fun createFragment(position: Int): Fragment {
        return JobInternalChildFragment().apply {
            arguments = JobInternalChildFragment.getArgs(
                items.getOrNull(position) ?: items.last(),
                redirectedFromInterview
            )
        }
    }

    override fun getItemCount(): Int = items.size
}
