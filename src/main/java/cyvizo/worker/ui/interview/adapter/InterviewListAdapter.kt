/*
 * Shows a list of interviews in a RecyclerView, one row per InterviewModel, and passes the tapped
 * interview to the callback given to the adapter. ListAdapter uses the diff callback to match rows
 * by id and redraw them when their status changes. onBindViewHolder fills the binding held by each
 * view holder, styles the row by status and loads the client logo with Glide.
 */
package cyvizo.worker.ui.interview.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cyvizo.worker.GlideApp
import cyvizo.worker.R
import cyvizo.worker.TheApplication
import cyvizo.worker.data.entity.network.home.profile.response.InterviewState
import cyvizo.worker.data.processor.ImageModel
import cyvizo.worker.databinding.ItemInterviewInListBinding
import cyvizo.worker.domain.models.profile.InterviewModel
import cyvizo.worker.utils.extensions.grayScaleDo
import cyvizo.worker.utils.extensions.grayScaleUndo
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.setSingleClickListener

class InterviewListAdapter(private val listener: (InterviewModel) -> Unit) :
    ListAdapter<InterviewModel, InterviewListAdapter.InterviewViewHolder>(diffUtil) {
    companion object {
        val diffUtil = object : DiffUtil.ItemCallback<InterviewModel>() {
            override fun areItemsTheSame(
                oldItem: InterviewModel,
                newItem: InterviewModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: InterviewModel,
                newItem: InterviewModel
            ): Boolean {
                // Rows count as unchanged when id and status match, so a diff update whose only
                // change is in another field, such as customName or the address, does not rebind
                // the row.
                return oldItem.id == newItem.id
                        && oldItem.status == newItem.status
            }
        }
    }

    /**
     * The id is the adapter position, so it belongs to the slot, not the interview: an interview
     * moved from position 2 to 5 reports id 5.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        InterviewViewHolder(parent.context.layoutInflater().inflate(R.layout.item_interview_in_list, parent, false))

    override fun onBindViewHolder(holder: InterviewViewHolder, position: Int) {
        // The item@ label lets the click lambda pass the InterviewModel, since inside
        // binding.apply `this` is the binding.
        getItem(position).apply item@{
            holder.binding.apply {
                root.setSingleClickListener { listener(this@item) }

                if (status == InterviewState.ACTIVE) {
                    imgClientLogoInterview.grayScaleUndo()
                    txtInterviewState.setText(R.string.activ)
                    txtInterviewState.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.almost_activ
                        )
                    )
                } else {
                    imgClientLogoInterview.grayScaleDo()
                    // A status other than ARCHIVE, SUCCESS or FAILED sets no text here, so the
                    // recycled view keeps the text it had before.
                    when (status) {
                        InterviewState.ARCHIVE -> {
                            txtInterviewState.setText(R.string.archived)
                        }
                        InterviewState.SUCCESS -> {
                            txtInterviewState.setText(R.string.successful)
                        }
                        InterviewState.FAILED -> {
                            txtInterviewState.setText(R.string.failed)
                        }
                        else -> {}
                    }
                    txtInterviewState.setTextColor(ContextCompat.getColor(root.context, R.color.unactiv))
                }

                txtClientNameInInterview.text = workplace.client.title
                txtClientAddressInInterview.text = workplace.address.fullAddress()
                // When customName is null, the row shows spec instead.
                txtJobNameInInterview.text = customName ?: spec
                // The logo is cleared first so a recycled row does not show the previous client's
                // logo while the new one loads.
                imgClientLogoInterview.setImageDrawable(null)
                GlideApp.with(TheApplication.instance).load(
                    ImageModel(workplace.client.id)
                ).circleCrop().into(imgClientLogoInterview)
            }
        }
    }

    class InterviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The binding is created once per holder and reused each time the holder is bound again.
         */
        val binding = ItemInterviewInListBinding.bind(view)
    }
}
