/*
 * Drives a RecyclerView schedule list from a flat list of IScheduleModel rows: month headers, work
 * cards, free-date rows, a banner and loading shimmers. getItemViewType maps each row's class to
 * one of seven type codes; for free-date rows the number of dates also decides the code.
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts both holder and row
 * back to their concrete types before binding. Diffing and stable ids share one idea of identity:
 * the row's class plus a per-class key. Work cards and loading rows need their position flags set
 * before bind, so the adapter chains those setters ahead of it.
 */
package cyvizo.worker.ui.schedule

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.Date
import java.util.TimeZone
import cyvizo.worker.GlideApp
import cyvizo.worker.R
import cyvizo.worker.databinding.ItemDateSectionInScheduleBinding
import cyvizo.worker.databinding.ItemFutureAvailableSectionInScheduleBinding
import cyvizo.worker.databinding.ItemWorkCardInScheduleBinding
import cyvizo.worker.databinding.ItemYouWereRegisterInScheduleBinding
import cyvizo.worker.databinding.ShimmerScheduleBinding
import cyvizo.worker.databinding.ViewAvilableDateInScheduleBinding
import cyvizo.worker.domain.models.schedule.ScheduleModel
import cyvizo.worker.ui.schedule.helper.DateSectionScheduleModel
import cyvizo.worker.ui.schedule.helper.FutureAvailableSectionsScheduleModel
import cyvizo.worker.ui.schedule.helper.IScheduleModel
import cyvizo.worker.ui.schedule.helper.RegularScheduleModel
import cyvizo.worker.ui.schedule.helper.ScheduleBannerModel
import cyvizo.worker.ui.schedule.helper.ScheduleLoadingModel
import cyvizo.worker.ui.schedule.helper.UserRegisteredScheduleModel
import cyvizo.worker.ui.schedule.model.StatusTypeModel
import cyvizo.worker.ui.view.home.ViewAvailableDateInSchedule
import cyvizo.worker.ui.view.schedule.ViewScheduleBanner
import cyvizo.worker.utils.TimeZonedDateFormat
import cyvizo.worker.utils.extensions.dayOfMonth
import cyvizo.worker.utils.extensions.getStringByResName
import cyvizo.worker.utils.extensions.getContextCompatColor
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.utils.extensions.monthNumber
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.utils.extensions.yearNumber
import cyvizo.worker.utils.salary.ScheduleSalaryHelper
import cyvizo.worker.utils.view.CustomTypefaceSpanApplier

/**
 * The three callbacks are not called here; onCreateViewHolder hands each one to the holders that
 * fire it on a tap.
 */
class ScheduleListAdapter(
    private val onTouchFreeDate: (Date) -> Unit,
    private val onTouchRegularModel: (ScheduleModel) -> Unit,
    private val onTouchBanner: () -> Unit
) :
    ListAdapter<IScheduleModel, ScheduleListAdapter.ScheduleViewHolder<out IScheduleModel>>(
        AsyncDifferConfig.Builder(diffUtils).build()
    ) {

    companion object {

        /**
         * View type codes returned by getItemViewType and switched on in both create and bind.
         * Code 0 is also what getItemViewType returns when getItem throws, so that case is bound
         * as a user-registered row.
         */
        private val TYPE_USER_REGISTERED = 0
        private val TYPE_REGULAR_SCHEDULE = 1
        private val TYPE_DATE_SECTION = 2
        private val TYPE_FUTURE_AVAILABLE_SCHEDULE = 3
        /**
         * Shares FutureAvailableSectionsScheduleModel with TYPE_FUTURE_AVAILABLE_SCHEDULE; only
         * the size of dateRangeBetween tells them apart.
         */
        private val TYPE_SINGLE_FUTURE_AVAILABLE_SCHEDULE = 4
        private val TYPE_LOADING = 5
        private val TYPE_BANNER = 6

        /**
         * Identity rules for the differ: loading rows always match each other, work cards match by
         * schedule id, banners by state, and every other row by its date in milliseconds. Because
         * banner identity is its state, a state change shows up as a removal plus an insertion
         * rather than an in-place change.
         */
        private val diffUtils = object : DiffUtil.ItemCallback<IScheduleModel>() {
            override fun areItemsTheSame(oldItem: IScheduleModel, newItem: IScheduleModel): Boolean {
                // Rows of different classes are never the same item, and this check is what lets
                // the casts of newItem below match oldItem's type.
                if (oldItem.javaClass != newItem.javaClass) {
                    return false
                }
                return when (oldItem) {
                    is ScheduleLoadingModel -> true
                    is RegularScheduleModel -> (oldItem.scheduleModel.id == (newItem as RegularScheduleModel).scheduleModel.id)
                    is ScheduleBannerModel -> (newItem as ScheduleBannerModel).state == oldItem.state
                    else -> oldItem.date.time == newItem.date.time
                }
            }

            // Contents checks go further than identity only for work cards and multi-date free
            // rows, which compare whole models with equals. A card with the same id but a changed
            // schedule is therefore redrawn in place.
            override fun areContentsTheSame(oldItem: IScheduleModel, newItem: IScheduleModel): Boolean {
                if (oldItem.javaClass != newItem.javaClass) {
                    return false
                }
                return when (oldItem) {
                    is ScheduleLoadingModel -> true
                    is RegularScheduleModel -> (oldItem.scheduleModel == (newItem as RegularScheduleModel).scheduleModel)
                    is ScheduleBannerModel -> (newItem as ScheduleBannerModel).state == oldItem.state
                    is FutureAvailableSectionsScheduleModel -> oldItem == newItem
                    else -> oldItem.date.time == newItem.date.time
                }
            }
        }
    }

    init {
        // Ids come from getItemId below; with stable ids RecyclerView can keep a holder bound to
        // the same row across list updates.
        setHasStableIds(true)
    }

    override fun onBindViewHolder(holder: ScheduleViewHolder<out IScheduleModel>, position: Int) {
        val item = getItem(position)
        // True when a next row exists and it is not a work card, so the last card before a header
        // or free-date row gets the big padding. Example: in [header, card, card, header],
        // position 2 is followed by a header and gets big padding, while position 1 gets small.
        // The final row of the list gets false here and is flagged by setLast instead.
        val isLastInGroup = position < itemCount - 1 && getItemViewType(position + 1) != TYPE_REGULAR_SCHEDULE
        when (getItemViewType(position)) {
            TYPE_USER_REGISTERED -> {
                (holder as UserRegisteredViewHolder).bind(item as UserRegisteredScheduleModel)
            }
            // The flags must be set before bind, because bind reads them to pick padding and
            // background, and a reused holder would otherwise keep the flags of its last row.
            TYPE_REGULAR_SCHEDULE -> {
                (holder as RegularSectionViewHolder)
                    .setPaddingType(isBigPadding = isLastInGroup)
                    .setLast(position == itemCount - 1)
                    .bind(item as RegularScheduleModel)
            }
            TYPE_DATE_SECTION -> {
                (holder as DateSectionViewHolder).bind(item as DateSectionScheduleModel)
            }
            TYPE_FUTURE_AVAILABLE_SCHEDULE -> {
                (holder as FutureAvailableSectionViewHolder).bind(item as FutureAvailableSectionsScheduleModel)
            }
            TYPE_SINGLE_FUTURE_AVAILABLE_SCHEDULE -> {
                (holder as FutureSingleAvailableSectionViewHolder).bind(item as FutureAvailableSectionsScheduleModel)
            }
            // Like work cards, a loading row at the very end of the list gets the grey background
            // through setLast before bind.
            TYPE_LOADING -> {
                (holder as LoadingViewHolder).setLast(position == itemCount - 1).bind(item as ScheduleLoadingModel)
            }
            TYPE_BANNER -> {
                (holder as BannerViewHolder).bind(item as ScheduleBannerModel)
            }
            else -> throw NotImplementedError("Unknown viewType for ${item.javaClass}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder<out IScheduleModel> {
        // Some layouts are inflated through their generated binding and some by layout id; either
        // way the holder binds its own view in its constructor.
        val inflater = parent.context.layoutInflater()
        return when (viewType) {
            TYPE_USER_REGISTERED -> {
                val root = ItemYouWereRegisterInScheduleBinding.inflate(inflater, parent, false).root
                UserRegisteredViewHolder(root)
            }
            TYPE_REGULAR_SCHEDULE -> {
                val root = ItemWorkCardInScheduleBinding.inflate(inflater, parent, false).root
                RegularSectionViewHolder(root, onTouchRegularModel)
            }
            TYPE_DATE_SECTION -> {
                val root = ItemDateSectionInScheduleBinding.inflate(inflater, parent, false).root
                DateSectionViewHolder(root)
            }
            TYPE_FUTURE_AVAILABLE_SCHEDULE -> {
                val root = inflater.inflate(R.layout.item_future_available_section_in_schedule, parent, false)
                FutureAvailableSectionViewHolder(root, onTouchFreeDate)
            }
            TYPE_SINGLE_FUTURE_AVAILABLE_SCHEDULE -> {
                val root = inflater.inflate(R.layout.view_avilable_date_in_schedule, parent, false)
                FutureSingleAvailableSectionViewHolder(root, onTouchFreeDate)
            }
            TYPE_LOADING -> {
                val root = inflater.inflate(R.layout.shimmer_schedule, parent, false)
                LoadingViewHolder(root)
            }
            TYPE_BANNER -> {
                // The banner has no XML layout; its view is built in code with the parent's
                // context.
                BannerViewHolder(ViewScheduleBanner(parent.context), onTouchBanner)
            }
            else -> throw NotImplementedError("Unknown viewType $viewType")
        }
    }

    /**
     * Ids follow the differ's identity (the row's class and its key), so a row keeps its id when
     * rows before it are inserted or removed.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        // Objects.hash returns an Int, so ids span only the Int range. Every loading row hashes
        // the same class with a null key, so all loading rows share one id.
        return java.util.Objects.hash(item.javaClass, when (item) {
            is ScheduleLoadingModel -> null
            is RegularScheduleModel -> item.scheduleModel.id
            is ScheduleBannerModel -> item.state
            else -> item.date.time
        }).toLong()
    }

    /**
     * Walks every position and counts those whose type code is the work-card code, so the cost
     * grows with the list length.
     */
    fun getRegularModelsCount(): Int {
        return if (itemCount == 0) {
            0
        } else {
            (0..<itemCount).count { getItemViewType(it) == TYPE_REGULAR_SCHEDULE }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any exception from getItem, for example a position outside the current list, returns 0
        // instead of a real lookup.
        val item = try {
            getItem(position)
        } catch (e: Exception) {
            return 0
        }
        return when (item) {
            is UserRegisteredScheduleModel -> TYPE_USER_REGISTERED
            is RegularScheduleModel -> TYPE_REGULAR_SCHEDULE
            is DateSectionScheduleModel -> TYPE_DATE_SECTION
            is FutureAvailableSectionsScheduleModel -> {
                // Exactly one date selects the single-row layout; any other count, zero included,
                // selects the expandable section. Example: a range of three dates shows a
                // collapsible list of three rows, while a range of one shows just that date.
                if (item.dateRangeBetween.size == 1) {
                    TYPE_SINGLE_FUTURE_AVAILABLE_SCHEDULE
                } else {
                    TYPE_FUTURE_AVAILABLE_SCHEDULE
                }
            }
            is ScheduleLoadingModel -> TYPE_LOADING
            is ScheduleBannerModel -> TYPE_BANNER
            else -> throw UnsupportedOperationException("Unsupported type ${item.javaClass.name}")
        }
    }

    /**
     * Generic base so the adapter can hold every row kind in one holder type; the concrete model
     * type is restored by the casts in onBindViewHolder.
     */
    abstract class ScheduleViewHolder<T : IScheduleModel>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(model: T)
    }

    class BannerViewHolder(
        private val bannerView: ViewScheduleBanner,
        private val onTouchBanner: () -> Unit
    ) : ScheduleViewHolder<ScheduleBannerModel>(bannerView) {

        override fun bind(model: ScheduleBannerModel) {
            // The click listener is set again on every bind.
            bannerView.setSingleClickListener {
                onTouchBanner()
            }
            bannerView.state = model.state
        }
    }

    class UserRegisteredViewHolder(itemView: View) : ScheduleViewHolder<UserRegisteredScheduleModel>(itemView) {
        /**
         * The binding is created once per holder and reused across binds of recycled rows.
         */
        private val binding = ItemYouWereRegisterInScheduleBinding.bind(itemView)

        override fun bind(model: UserRegisteredScheduleModel) {
            binding.txtYouWereRegistered.set(model.date)
        }
    }

    class RegularSectionViewHolder(
        itemView: View,
        private val onTouchRegularModel: ((ScheduleModel) -> Unit)?
    ) : ScheduleViewHolder<RegularScheduleModel>(itemView) {
        private val binding = ItemWorkCardInScheduleBinding.bind(itemView)
        /**
         * Set by setPaddingType before every bind; chooses which of the two padding blocks is
         * shown.
         */
        private var isBigPadding: Boolean = false
        /**
         * Set by setLast before every bind; only the list's final row gets the grey background.
         */
        private var isLast: Boolean = false

        override fun bind(model: RegularScheduleModel) {
            val scheduleModel = model.scheduleModel
            val context = itemView.context
            // The lambda reads this bind's model, so a recycled holder reports the card it
            // currently shows.
            binding.cardView.setSingleClickListener {
                onTouchRegularModel?.invoke(model.scheduleModel)
            }
            binding.singleDateInSchedule.withData(model)
            binding.txtCustomNameSpecInSchedule.text = scheduleModel.customName
            val workplace = scheduleModel.workplace

            // Loads the brand logo into the card; the shop placeholder is shown until the image is
            // ready.
            GlideApp.with(context)
                .load(scheduleModel.brandModel?.logoUrl)
                .placeholder(R.drawable.ic_placeholder_shop)
                .into(binding.imgClientNameInSchedule)

            binding.txtClientAddressInSchedule.text = workplace.address.fullAddress()
            binding.txtDayFirstInSchedule.set(scheduleModel.startTimeZonedDate.date)
            // The moon icon appears only for night shifts and is removed from layout otherwise.
            binding.txtMoon.visibility = if (scheduleModel.isNight) View.VISIBLE else View.GONE

            val salaryString = ScheduleSalaryHelper(scheduleModel).getSalaryString(true)

            // Status text: completed work is shown in green and confirmed work in the primary
            // colour, each with the salary. Cancelled work from a contest rejection shows a red
            // cancelled label. Other cancelled work, and every other status, shows the bare salary
            // in two fonts.
            when (scheduleModel.status) {
                StatusTypeModel.COMPLETED -> {
                    binding.txtStateInSchedule.text = binding.root.context.getString(
                        R.string.placeholder_work_completed_amp,
                        salaryString
                    )
                    binding.txtStateInSchedule.setTextColor(binding.root.getContextCompatColor(R.color.green_text))
                }
                StatusTypeModel.CONFIRMED -> {
                    binding.txtStateInSchedule.text = binding.root.context.getString(
                        R.string.placeholder_future_work_amp,
                        salaryString
                    )
                    binding.txtStateInSchedule.setTextColor(binding.root.getContextCompatColor(R.color.primary))
                }
                StatusTypeModel.CANCELLED -> {
                    if (scheduleModel.isContestRejection) {
                        binding.txtStateInSchedule.text = binding.root.context.getString(R.string.cancelled)
                        binding.txtStateInSchedule.setTextColor(binding.root.getContextCompatColor(R.color.red))
                    } else {
                        // Finds where to switch fonts: the first slash, or the end of the string
                        // when there is none. Example: "1500/h" splits at 4, so "1500" is medium
                        // and "/h" regular; "1500" alone splits at 4, leaving the regular span
                        // empty.
                        val salaryStringSplit = salaryString.indexOf("/").let {
                            if (it >= 0) {
                                return@let it
                            } else {
                                salaryString.length
                            }
                        }
                        CustomTypefaceSpanApplier(
                            context,
                            listOf(
                                CustomTypefaceSpanApplier.TypefaceSpan(R.font.medium, 0, salaryStringSplit),
                                CustomTypefaceSpanApplier.TypefaceSpan(
                                    R.font.regular,
                                    salaryStringSplit,
                                    salaryString.length
                                )
                            )
                        ).apply(binding.txtStateInSchedule, salaryString)

                        binding.txtStateInSchedule.setTextColor(binding.root.getContextCompatColor(R.color.text))
                    }
                }
                else -> {
                    // Same split and fonts as the cancelled branch above, used for every status
                    // not matched earlier.
                    val salaryStringSplit = salaryString.indexOf("/").let {
                        if (it >= 0) {
                            return@let it
                        } else {
                            salaryString.length
                        }
                    }
                    CustomTypefaceSpanApplier(
                        context,
                        listOf(
                            CustomTypefaceSpanApplier.TypefaceSpan(R.font.medium, 0, salaryStringSplit),
                            CustomTypefaceSpanApplier.TypefaceSpan(
                                R.font.regular,
                                salaryStringSplit,
                                salaryString.length
                            )
                        )
                    ).apply(binding.txtStateInSchedule, salaryString)

                    binding.txtStateInSchedule.setTextColor(binding.root.getContextCompatColor(R.color.text))
                }
            }

            // The contest tag replaces the status text only for booked work with isContestShowing
            // set; in all other cases the text stays and the tag is hidden.
            val isContestable =
                scheduleModel.isContestShowing && scheduleModel.status == StatusTypeModel.BOOKED

            binding.txtStateInSchedule.isVisible = !isContestable
            binding.contestTag.isVisible = isContestable

            // Active work (going, delayed, waiting, in progress) gets a yellow card with accent
            // title text. Booked, doc-checked and all other statuses get white with normal text.
            // Each branch sets both colours, so a recycled card never keeps colours from an
            // earlier row.
            when (scheduleModel.status) {
                StatusTypeModel.BOOKED,
                StatusTypeModel.DOC_CHECKED,
                -> {
                    binding.cardView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.white
                        )
                    )
                    binding.txtCustomNameSpecInSchedule.setTextColor(
                        binding.root.getContextCompatColor(
                            R.color.text
                        )
                    )
                }
                StatusTypeModel.GOING,
                StatusTypeModel.DELAYED,
                StatusTypeModel.WAITING,
                StatusTypeModel.IN_PROGRESS,
                -> {
                    binding.cardView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.yellow
                        )
                    )
                    binding.txtCustomNameSpecInSchedule.setTextColor(
                        binding.root.getContextCompatColor(
                            R.color.accent
                        )
                    )
                }
                else -> {
                    binding.cardView.setCardBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.white
                        )
                    )
                    binding.txtCustomNameSpecInSchedule.setTextColor(
                        binding.root.getContextCompatColor(
                            R.color.text
                        )
                    )
                }
            }

            // Exactly one of the two padding blocks is visible at a time, chosen by the flag the
            // adapter set.
            if (isBigPadding) {
                binding.llBigPadding.show()
                binding.llSmallPadding.hide()
            } else {
                binding.llBigPadding.hide()
                binding.llSmallPadding.show()
            }
            // The list's final card gets the grey background; every other card is cleared to
            // transparent so a reused holder loses it.
            binding.container.setBackgroundColor(
                if (isLast) {
                    binding.root.getContextCompatColor(R.color.grey_bg)
                } else {
                    Color.TRANSPARENT
                }
            )
        }

        /**
         * Returns the holder so the adapter can chain setLast and bind in one expression.
         */
        fun setPaddingType(isBigPadding: Boolean): RegularSectionViewHolder {
            this.isBigPadding = isBigPadding
            return this
        }

        fun setLast(isLast: Boolean): RegularSectionViewHolder {
            this.isLast = isLast
            return this
        }
    }

    class DateSectionViewHolder(itemView: View) : ScheduleViewHolder<DateSectionScheduleModel>(itemView) {
        private val binding = ItemDateSectionInScheduleBinding.bind(itemView)

        override fun bind(model: DateSectionScheduleModel) {
            // Looks up a string resource named "month_" plus the date's month number, then appends
            // a space and the year number. For example, month number 3 reads the resource named
            // month_3.
            binding.txtScheduleDateMonth.text =
                itemView.context.getStringByResName("month_${model.date.monthNumber}") + " ${model.date.yearNumber}"
        }
    }

    class FutureAvailableSectionViewHolder(
        itemView: View,
        private val onTouchFreeDate: ((Date) -> Unit)?
    ) : ScheduleViewHolder<FutureAvailableSectionsScheduleModel>(itemView) {
        private val binding = ItemFutureAvailableSectionInScheduleBinding.bind(itemView)
        private val context = itemView.context
        /**
         * Holds the arrow rotation in progress so a new one can cancel it before starting.
         */
        private var animator: Animator? = null

        override fun bind(model: FutureAvailableSectionsScheduleModel) {
            // Seeded from the layout's current state and captured by the listener below, so it
            // persists between callbacks of this bind.
            var lastState: Int = binding.expandableAvailableDates.state
            binding.ll.setOnClickListener {
                binding.expandableAvailableDates.toggle()
            }
            // Expansion states: 0 collapsed, 1 collapsing, 2 expanding, 3 expanded
            binding.expandableAvailableDates.setOnExpansionUpdateListener { f, state ->
                when (state) {
                    3 -> {
                        model.isExpanded = true
                    }
                    0 -> {
                        model.isExpanded = false
                    }
                    2 -> {
                        if (lastState != state) {
                            lastState = state
                            animateArrow(toExpand = true)
                        }
                    }
                    1 -> {
                        if (lastState != state) {
                            lastState = state
                            animateArrow(toExpand = false)
                        }
                    }
                }
            }

            // Shows the start day of the range, a dash, then the end date formatted as day and
            // month name in a fixed time zone.
            binding.txtAvailableDatesRangeInSchedule.text = "${model.date.dayOfMonth()} –" +
                    " ${
                        TimeZonedDateFormat(
                            "dd MMMM",
                            TimeZone.getTimeZone("Europe/Moscow")
                        ).format(model.endDate)
                    }"

            // Clears the date rows of the previous bind first, otherwise a recycled section would
            // keep adding to its old rows.
            binding.llAvailableDateContainer.removeAllViewsInLayout()
            model.dateRangeBetween.forEach { date ->
                binding.llAvailableDateContainer.addView(
                    ViewAvailableDateInSchedule(context).apply {
                        dateSection.setBlack()
                        dateSection.set(date)
                        // Each row stores its date in milliseconds as the view tag; the click
                        // rebuilds a Date from that tag.
                        tag = date.time
                        setSingleClickListener {
                            onTouchFreeDate?.invoke(Date(it.tag as Long))
                        }
                    },
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }

            binding.expandableAvailableDates.setInterpolator(AccelerateInterpolator())
            // Restores the stored expansion without animating, and the arrow is then set straight
            // to the matching angle: 180 degrees expanded, 0 collapsed.
            binding.expandableAvailableDates.setExpanded(model.isExpanded, false)

            if (model.isExpanded) {
                binding.imgAvailableDateCollapse.rotation = 180f
            } else {
                binding.imgAvailableDateCollapse.rotation = 0f
            }
        }

        /**
         * Rotates the arrow over 400 ms from its current angle, so reversing halfway continues
         * from wherever the arrow is.
         */
        private fun animateArrow(toExpand: Boolean) {
            val rotationEnd = if (toExpand) {
                180f
            } else {
                0f
            }

            // Cancels any running rotation so two animators never drive the arrow at once.
            animator?.cancel()
            animator = ObjectAnimator.ofFloat(
                binding.imgAvailableDateCollapse,
                View.ROTATION,
                binding.imgAvailableDateCollapse.rotation,
                rotationEnd
            ).apply {
                duration = 400L
                start()
            }
        }
    }

    class FutureSingleAvailableSectionViewHolder(
        itemView: View,
        private val onTouchFreeDate: ((Date) -> Unit)?
    ) : ScheduleViewHolder<FutureAvailableSectionsScheduleModel>(itemView) {
        private val binding = ViewAvilableDateInScheduleBinding.bind(itemView)

        override fun bind(model: FutureAvailableSectionsScheduleModel) {
            binding.txtDateInSingleAvailableSection.setBlack()
            // first() needs a non-empty range, which holds here because getItemViewType picks this
            // holder only when dateRangeBetween has exactly one date.
            binding.txtDateInSingleAvailableSection.set(model.dateRangeBetween.first())
            binding.root.setSingleClickListener {
                onTouchFreeDate?.invoke(model.date)
            }
        }
    }

    class LoadingViewHolder(itemView: View) : ScheduleViewHolder<ScheduleLoadingModel>(itemView) {
        private val binding = ShimmerScheduleBinding.bind(itemView)
        /**
         * Set by setLast before every bind; the list's final loading row gets the grey background,
         * others are cleared to transparent.
         */
        private var isLast: Boolean = false

        override fun bind(model: ScheduleLoadingModel) {
            binding.loadingPlaceholderWhite.setBackgroundColor(
                if (isLast) {
                    itemView.getContextCompatColor(R.color.grey_bg)
                } else {
                    Color.TRANSPARENT
                }
            )
        }

        /**
         * Returns the holder so the adapter can chain bind directly after it.
         */
        fun setLast(isLast: Boolean): LoadingViewHolder {
            this.isLast = isLast
            return this
        }
    }
}
