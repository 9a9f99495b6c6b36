/*
 * Shows the jobs proposed for one schedule day, where the day arrives as epoch milliseconds in the
 * fragment arguments. onViewCreated wires the list, observes the proposition and bookmark
 * emitters, then asks SchedulePropositionsViewModel to load using the last known location. A
 * favourite tap puts the job id into addToFavoriteJobs and asks BookmarksViewModel to add or
 * remove the bookmark. The result handlers take the id back out and update favourite state in both
 * job view models. The map button hands the day back through a fragment result and leaves the
 * screen.
 */
package cyvizo.worker.ui.schedule

import app.analytics.events.JobListSource
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.emoji.text.EmojiCompat
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import java.util.Date
import java.util.HashSet
import java.util.TimeZone
import cyvizo.worker.R
import cyvizo.worker.UserDataHolder
import cyvizo.worker.data.location.AppLatLng
import cyvizo.worker.data.location.ApplicationLocationManager
import cyvizo.worker.databinding.FragmentPropositionsFromScheduleBinding
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.domain.models.job.JobPaginationModel
import cyvizo.worker.ui.base.BaseGeolocationDialogFragment
import cyvizo.worker.ui.common.HorizontalItemOffsetDecoration
import cyvizo.worker.ui.common.VerticalItemOffsetDecoration
import cyvizo.worker.ui.common.dialog.CustomDialogCreator
import cyvizo.worker.ui.common.models.Outcome
import cyvizo.worker.ui.home.HomeActivity
import cyvizo.worker.ui.home.jobs.JobsListBottomFragment
import cyvizo.worker.ui.home.map.adapter.IGeoLocationBridge
import cyvizo.worker.ui.schedule.model.RegularJobModel
import cyvizo.worker.ui.view.AppToolbar
import cyvizo.worker.utils.TimeZonedDateFormat
import cyvizo.worker.utils.extensions.dp
import cyvizo.worker.utils.extensions.hide
import cyvizo.worker.utils.extensions.setSingleClickListener
import cyvizo.worker.utils.extensions.show
import cyvizo.worker.viewmodel.filter.BookmarksViewModel
import cyvizo.worker.viewmodel.jobs.JobMapViewModel
import cyvizo.worker.viewmodel.schedule.SchedulePropositionsViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SchedulePropositionsFragment : BaseGeolocationDialogFragment(R.layout.fragment_propositions_from_schedule),
    IGeoLocationBridge {

	companion object {

		/**
		 * The date travels as its millisecond value under "date", and fromArgs reads the same key;
		 * Bundle.getLong yields 0 when the key is absent.
		 */
		fun args(date: Date) = Bundle().apply {
			putLong("date", date.time)
		}

		fun fromArgs(args: Bundle): Long = args.getLong("date")

		/**
		 * The map button posts its result under this key, with a bundle holding the requested Date
		 * under FRAGMENT_RESULT_DATE_KEY.
		 */
		const val FRAGMENT_RESULT_KEY = "SCHEDULE_PROPOSITION_FRAGMENT_RESULT_KEY"

		const val FRAGMENT_RESULT_DATE_KEY = "FRAGMENT_RESULT_DATE_KEY"
	}

	private lateinit var adapter: SchedulePropositionsJobsListAdapter

	private val viewModel by viewModel<SchedulePropositionsViewModel>()

	private val jobsViewModel by viewModel<JobMapViewModel>()

	private val userDataHolder by inject<UserDataHolder>()

	private val bookmarksViewModel by activityViewModel<BookmarksViewModel>()

	/**
	 * Holds the ids of jobs whose add or remove request has been sent but not yet answered. The
	 * same set is what isFavoriteJob reports to the adapter.
	 */
	private val addToFavoriteJobs = HashSet<String>()

	private lateinit var binding: FragmentPropositionsFromScheduleBinding

	/**
	 * Starts from ApplicationLocationManager in onViewCreated and follows onGeoLocationChanged.
	 * The adapter reads it through knownGeoLocation once bridge is set.
	 */
	private var lastLocation: AppLatLng? = null

	override val knownGeoLocation: AppLatLng? get() {
		return lastLocation
	}

	override fun onGeoLocationChanged(latLng: AppLatLng) {
		super.onGeoLocationChanged(latLng)
		lastLocation = latLng
		// Items show distances from the user, so each new position means those distances must be
		// recomputed.
		adapter.recalculateDistances()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding = FragmentPropositionsFromScheduleBinding.bind(view)

		lastLocation = ApplicationLocationManager.lastKnownLocation

		binding.propositionHeader.setBackClickListener {
			navigator().popFragment()
		}

		// The adapter gets the favourite toggle and the pending-id lookup as function references
		// instead of holding the fragment.
		adapter = SchedulePropositionsJobsListAdapter(this::onFavoriteClick, this::isFavoriteJob)

		adapter.bridge = this

		binding.rvPropositions.layoutManager = LinearLayoutManager(requireContext())

		binding.rvPropositions.adapter = adapter

		binding.rvPropositions.addItemDecoration(
			VerticalItemOffsetDecoration(8.dp, 18.dp)
		)

		binding.rvPropositions.addItemDecoration(
			HorizontalItemOffsetDecoration(16.dp, 16.dp, 16.dp)
		)

		adapter.onTouch = this::onJobClick

		bookmarksViewModel.addingToFavoriteJobEmitter.observe(viewLifecycleOwner) {
			onAddToFavoriteResult(it)
		}

		bookmarksViewModel.removeFromFavoriteJobEmitter.observe(viewLifecycleOwner) {
			onRemoveFromFavoriteResult(it)
		}

		try {
			// EmojiCompat.get() throws if EmojiCompat was never initialised. Any failure is
			// swallowed, leaving the text from the layout.
			binding.txtEmojiEmptySymbolInPropositions.text = EmojiCompat.get().process("\uD83E\uDD37\u200D\u2642\uFE0F")
		} catch (ignored: Throwable) {

		}

		val fromArgs = fromArgs(requireArguments())

		// Formats the day as day number plus full month name in a fixed zone, so the header does
		// not depend on the device time zone.
		val format = TimeZonedDateFormat("dd MMMM", TimeZone.getTimeZone("Europe/Moscow"))

		val date = format.format(fromArgs)

		binding.propositionHeader.title = AppToolbar.TitleType.TEXT to date

		// The observer is registered before load is called, so the first emitted result reaches
		// onPropositionsLoaded.
		viewModel.propositionsEmitter.observe(viewLifecycleOwner, this::onPropositionsLoaded)

		val requestDate = Date(fromArgs)

		binding.loadingListAnimationView.show()

		// Without any known location, the request is sent with latitude and longitude 0.0.
		viewModel.load(
			lastLocation?.latitude ?: 0.0,
			lastLocation?.longitude ?: 0.0,
			requestDate
		)

		binding.btnGoToMapFromPropositions.setSingleClickListener {
			// The result is set before popping so the receiving screen gets the date, and the home
			// section is then selected on HomeActivity.
			setFragmentResult(FRAGMENT_RESULT_KEY, bundleOf(FRAGMENT_RESULT_DATE_KEY to requestDate))
			navigator().popFragment()
			(requireActivity() as HomeActivity).selectHome()
		}
	}

	private fun onFavoriteClick(jobModel: JobModel) {
		// Users without a profile only see a login prompt. For others, a job whose request is
		// still pending is ignored, so repeated taps send one request. isBookmark decides whether
		// that request removes or adds the bookmark.
		if (userDataHolder.hasProfile()) {
			if (!addToFavoriteJobs.contains(jobModel.id)) {
				addToFavoriteJobs.add(jobModel.id)
				if (jobModel.isBookmark) {
					bookmarksViewModel.removeJobFromFavorite(jobModel, true)
				} else {
					bookmarksViewModel.addJobToFavorite(jobModel, true)
				}
			}
		} else {
			CustomDialogCreator.makeDialog(
				requireContext(),
				getString(R.string.ids_444443),
				getString(R.string.ids_444444),
				CustomDialogCreator.ButtonData("Войти", onClick = this::onLoginClick),
				CustomDialogCreator.ButtonData("Не сейчас", onClick = this::dismissDialog),
				null,
				getString(R.string.main_hide)
			)
		}
	}

	private fun dismissDialog(dialog: Dialog) {
		dialog.dismiss()
	}

	private fun onLoginClick(dialog: Dialog) {
		dialog.dismiss()
		(requireActivity() as HomeActivity).redirectToLogin()
	}

	/**
	 * This reports a pending request, not whether the job is actually bookmarked.
	 */
	private fun isFavoriteJob(id: String): Boolean {
		return addToFavoriteJobs.contains(id);
	}

	private fun onJobClick(model: JobModel) {
		(requireActivity() as HomeActivity).run {
			// Any JobsListBottomFragment already present is removed first, so only one instance is
			// on screen. The new one gets a one-job list with that job selected.
			findFragmentByClass(JobsListBottomFragment::class.java)?.let { jobListFragment ->
				removeFragment(jobListFragment)
			}
		}
		navigator().pushFragment(
			JobsListBottomFragment().apply {
				arguments = JobsListBottomFragment.getArguments(
					listOf(model),
					model.id,
					JobListSource.RECOMMENDED
				)
			}
		)
	}

	private fun onAddToFavoriteResult(outcome: Outcome<*>) {
		if (outcome is Outcome.Success) {
			// Only additions flagged fromList are handled here, with a snackbar. When the wrapper
			// carries data, both view models mark the job and bookmarks reload from page 0.
			// Otherwise the job list is invalidated.
			if ((outcome.data as BookmarksViewModel.AddJobWrapper).fromList) {
				Snackbar.make(binding.rvPropositions, getString(R.string.ids_444011), Snackbar.LENGTH_SHORT).show()
				addToFavoriteJobs.remove((outcome.data as BookmarksViewModel.AddJobWrapper).id)
				if ((outcome.data as BookmarksViewModel.AddJobWrapper).data != null) {
					jobsViewModel.markAsFavorite((outcome.data as BookmarksViewModel.AddJobWrapper).id, true)
					viewModel.markAsFavorite((outcome.data as BookmarksViewModel.AddJobWrapper).id, true)
					bookmarksViewModel.getBookmarks(true, 0)
				} else {
					jobsViewModel.invalidateJobList()
				}
			}
		}
	}

	private fun onRemoveFromFavoriteResult(outcome: Outcome<*>) {
		if (outcome is Outcome.Success) {
			// Unlike additions, there is no fromList check and no snackbar. The pending id is
			// cleared before the view models are updated.
			addToFavoriteJobs.remove((outcome.data as BookmarksViewModel.RemoveJobWrapper).id)
			if ((outcome.data as BookmarksViewModel.RemoveJobWrapper).data != null) {
				jobsViewModel.markAsFavorite((outcome.data as BookmarksViewModel.RemoveJobWrapper).id, false)
				viewModel.markAsFavorite((outcome.data as BookmarksViewModel.RemoveJobWrapper).id, false)
				bookmarksViewModel.getBookmarks(true, 0)
			} else {
				jobsViewModel.invalidateJobList()
			}
		}
	}

	private fun onPropositionsLoaded(outcome: Outcome<*>) {
		// The loader is hidden for every outcome, but only a success replaces the list.
		binding.loadingListAnimationView.hide()

		if (outcome is Outcome.Success) {
			adapter.submitList(
				(outcome.data as JobPaginationModel).data.map {
					RegularJobModel(it)
				}
			) {
				// The list is diffed asynchronously, so this runs in the commit callback, when
				// adapter.itemCount already reflects the new list.
				updateEmptyView(outcome)
			}
		}
	}

	// The empty view is shown only when the loaded page and the displayed list are both empty
	private fun updateEmptyView(outcome: Outcome<*>) {
		if (((outcome as Outcome.Success<*>).data as JobPaginationModel).data.isEmpty() && adapter.itemCount == 0) {
			binding.llEmptyView.show()
		} else {
			binding.llEmptyView.hide()
		}
	}
}
