/*
 * Fills one job card in the list from a JobModel. bind stores the model in the shared model field
 * and then calls the helpers in a fixed order: text, salary and logo; colours; tag chips; the time
 * block; and last the distance. The private helpers read that field instead of taking a parameter,
 * so they do nothing until a model has been assigned. recalculateData takes the model as an
 * argument, so the distance line can be refreshed on its own.
 */
package cyvizo.worker.ui.home.map.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cyvizo.worker.GlideApp
import cyvizo.worker.R
import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.databinding.ItemJobsInListBinding
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.job.TagModel
import cyvizo.worker.ui.view.CustomTypefaceSpan
import cyvizo.worker.utils.TimeZonedDateFormat
import cyvizo.worker.utils.extensions.distanceToInMeters
import cyvizo.worker.utils.extensions.formatToKmOrMeter
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.getTypeface
import cyvizo.worker.utils.extensions.deleteTint
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.setTint
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.salary.JobSalaryHelper

/**
 * bridge supplies the device location for the distance line; when bridge is null, the distance is
 * always hidden.
 */
open class JobListViewHolder(itemView: View, private val bridge: IGeoLocationBridge?) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Set only by bind; fillInTags, setCommonFields, setDateTimeFields and colorize return without
     * changes while it is null.
     */
    var model: JobModel? = null

    val binding: ItemJobsInListBinding = ItemJobsInListBinding.bind(itemView)

    private val context = itemView.context

    /**
     * Each call attaches a new TagAdapter and a new horizontal LinearLayoutManager to rvTags, then
     * submits tags in this order: contest, surcharge, then exactly one group of type or date tags.
     */
    private fun fillInTags() {
        model?.let { jobModel ->
            val adapter = TagAdapter()
            binding.rvTags.adapter = adapter
            binding.rvTags.layoutManager = LinearLayoutManager(context).also {
                it.orientation = RecyclerView.HORIZONTAL
            }
            val tags = mutableListOf<TagModel>()
            val atWork = jobModel.isActive
            val fullTime = jobModel.jobType == JobModel.JobType.FULL_TIMER
            if (jobModel.isContest) {
                tags.add(
                    TagModel(
                        context.getString(R.string.tag_summer_contest),
                        tagTextColor = context.getContextCompatColor(R.color.light_black),
                        tagBackgroundColor = context.getContextCompatColor(R.color.yellow)
                    )
                )
            }
            val maxNum = jobModel.salaryMax
            // Every "#" in the localized template is replaced with the surcharge amount's toString
            // text.
            if (jobModel.amountOfContestSurcharge != null) {
                tags.add(
                    TagModel(
                        context.getString(
                            R.string.tag_up_to_rate
                        ).replace("#", jobModel.amountOfContestSurcharge.toString()),
                        tagTextColor = context.getContextCompatColor(R.color.light_black),
                        tagBackgroundColor = context.getContextCompatColor(R.color.yellow)
                    )
                )
            }
            // Full-time takes priority over activity, so a full-time job gets only the full-time
            // tag even when it is not active; an inactive job that is not full-time gets the
            // instant-pay tag; only an active job that is not full-time reaches the date branch.
            if (fullTime) {
                tags.add(
                    TagModel(
                        context.getString(R.string.tag_full_time),
                        tagTextColor = context.getContextCompatColor(R.color.white),
                        tagBackgroundColor = context.getContextCompatColor(R.color.green)
                    )
                )
            } else if (!atWork) {
                tags.add(
                    TagModel(
                        context.getString(R.string.tag_instant_pay),
                        tagTextColor = context.getContextCompatColor(R.color.white),
                        tagBackgroundColor = context.getContextCompatColor(R.color.green)
                    )
                )
            } else {
                // first() throws on an empty list, so this branch requires at least one entry in
                // dateTimes.
                val firstDay = jobModel.dateTimes.first()
                // The days after the first are only counted. For example, three dateTimes give a
                // tailDays of size 2, which becomes the count in the scheduled_days tag.
                val tailDays = if (jobModel.dateTimes.size > 1) {
                    jobModel.dateTimes.subList(1, jobModel.dateTimes.size)
                } else {
                    emptyList()
                }
                var text = ""
                // The night prefix is added only to the date tag below, so it is dropped when the
                // first day has no start date.
                if (firstDay.isNight) {
                    text += context.getString(R.string.tag_night) + " "
                }
                // When startTimeZonedDate is null, no date tag is added at all. The scheduled-days
                // tag can still appear.
                firstDay.startTimeZonedDate?.also {
                    text += if (it.isToday()) {
                        context.getString(R.string.tag_today)
                    } else if (it.isTomorrow()) {
                        context.getString(R.string.tag_tomorrow)
                    } else {
                        // Formats in the job's own time zone as a two-digit day followed by the
                        // full month name, so the date shown matches the job's zone rather than
                        // the device's zone.
                        TimeZonedDateFormat("dd MMMM", it.timeZone)
                            .format(it.date)
                    }
                    tags.add(
                        TagModel(
                            text,
                            tagTextColor = context.getContextCompatColor(R.color.white),
                            tagBackgroundColor = context.getContextCompatColor(R.color.green)
                        )
                    )
                }
                if (tailDays.isNotEmpty()) {
                    tags.add(
                        TagModel(
                            context.getString(
                                R.string.scheduled_days,
                                tailDays.size
                            ),
                            tagTextColor = context.getContextCompatColor(R.color.white),
                            tagBackgroundColor = context.getContextCompatColor(R.color.green)
                        )
                    )
                }
            }
            adapter.submitList(tags)
        }
    }

    private fun setCommonFields() {
        val binding = this@JobListViewHolder.binding
        // Returns early without clearing fields, so a holder keeps whatever it showed before if
        // model is null.
        val jobModel = model ?: return
        val workplace = jobModel.workplace
        // A custom job name overrides the workplace title.
        binding.txtJobTitleInList.text = jobModel.customName ?: workplace.title
        // clientName • full address; the client name part gets its own colour and font
        val txtToClientNameAddress =
            context.getString(
                R.string.client_name_address,
                workplace.client.title,
                workplace.address.fullAddress()
            )
        // The client part ends where the " • " separator starts. When the separator is missing,
        // the whole string counts as the client part. Example: "Ab • Cd 1" gives firstPart 2, so
        // "Ab" gets dark grey and the medium font, and " • Cd 1" gets the regular font.
        val firstPart = txtToClientNameAddress.indexOf(" \u2022 ").let {
            if (it < 0) null else it
        } ?: txtToClientNameAddress.length

        binding.txtToClientNameAddress.text =
            SpannableString(txtToClientNameAddress).apply {
                setSpan(
                    ForegroundColorSpan(context.getContextCompatColor(R.color.dark_grey)),
                    0, firstPart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                setSpan(
                    CustomTypefaceSpan(
                        "",
                        context.getTypeface(R.font.poppins_medium)
                    ), 0, firstPart, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
                // This range starts at the separator, so the bullet uses the address styling. It
                // is empty when no separator was found.
                setSpan(
                    CustomTypefaceSpan(
                        "",
                        context.getTypeface(R.font.poppins_regular)
                    ), firstPart, txtToClientNameAddress.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }
        // salary
        binding.txtTotalSalary.text = context.getString(
            R.string.to_calculated_salary,
            JobSalaryHelper(JobSalaryHelper.JobSalaryMode.MaxDateTimes(jobModel))
                .getSalaryString(isHoursNeeded = false)
        )
        // logo
        binding.imgClientLogoInList.setImageDrawable(null)
        // The image is cleared first so a recycled card does not show the previous job's logo
        // while Glide loads. The placeholder covers both the loading time and a null brandModel or
        // logoUrl.
        GlideApp.with(this@JobListViewHolder.context)
            .load(jobModel.brandModel?.logoUrl)
            .placeholder(R.drawable.mgig_logo)
            .into(binding.imgClientLogoInList)
    }

    private fun setDateTimeFields() {
        val binding = binding
        val jobModel = model ?: return
        val atWork = jobModel.isActive
        val fullTime = jobModel.jobType == JobModel.JobType.FULL_TIMER
        // An inactive job hides the whole time container. A full-time job shows only the hours,
        // with the start–finish row hidden. Any other active job shows both the hours and the
        // start–finish row.
        if (!atWork) {
            binding.clTimeContainer.hide()
        } else {
            if (fullTime) {
                binding.txtJobHours.text =
                    jobModel.hours?.toString(true, context)
                binding.llTimeContainer.hide()
                binding.clTimeContainer.show()
            } else {
                binding.txtJobClosestTime.text = jobModel.startTime + " - " +
                        jobModel.finishTime
                binding.txtJobHours.text =
                    jobModel.hours?.toString(true, context)
                binding.llTimeContainer.show()
                binding.clTimeContainer.show()
            }
        }
    }

    /**
     * model must be assigned before the helpers run because they read the field. Distance comes
     * last and uses data directly.
     */
    open fun bind(data: JobModel) {
        model = data
        setCommonFields()
        colorize()
        fillInTags()
        setDateTimeFields()
        recalculateData(data)
    }

    /**
     * Public so a caller can recolour a card after the viewed or bookmark state changes without a
     * full bind.
     */
    fun colorize() {
        val jobModel = model ?: return
        val atWork = jobModel.isActive
        val fullTime = jobModel.jobType == JobModel.JobType.FULL_TIMER
        val binding = binding
        binding.cardViewSalary.setCardBackgroundColor(
            context.getContextCompatColor(
                if (!atWork) R.color.light_grey else if (fullTime) {
                    R.color.full_time_text_color
                } else {
                    R.color.screen_primary_color
                }
            )
        )
        binding.viewedCard.setBackgroundColor(
            if (jobModel.isViewed)
                context.getContextCompatColor(R.color.job_viewed_color)
            else
                Color.TRANSPARENT
        )
        if (jobModel.isBookmark) {
            binding.imgJobFavoriteInList.setImageResource(R.drawable.ic_star_gold)
            // The gold star has its tint removed so it shows its own colours; the empty star is
            // tinted grey.
            binding.imgJobFavoriteInList.deleteTint()
        } else {
            binding.imgJobFavoriteInList.setImageResource(R.drawable.ic_star_empty)
            binding.imgJobFavoriteInList.setTint(R.color.grey)
        }
    }

    /**
     * Does not depend on model, so it can be called with fresh data whenever the known location
     * changes.
     */
    fun recalculateData(data: JobModel) {
        val latLng = bridge?.knownGeoLocation
        // The distance is hidden when no location is known yet or the workplace has no location
        // values.
        if (latLng == null || data.workplace.locationAlternative.isEmpty()) {
            binding.txtToClientClientDistance.hide()
        } else {
            binding.txtToClientClientDistance.show()
            // The first two values of locationAlternative are taken as latitude and longitude, in
            // that order.
            val (lat, lng) = data.workplace.locationAlternative
            val distance =
                latLng.distanceToInMeters(LatLng(lat, lng))
            // formatToKmOrMeter receives both the meter and the kilometre templates and picks the
            // unit from the distance.
            binding.txtToClientClientDistance.text = distance.formatToKmOrMeter(context,
                R.string.distance_line_replacer_meters, R.string.distance_line_replacer_km)
        }
    }
}
