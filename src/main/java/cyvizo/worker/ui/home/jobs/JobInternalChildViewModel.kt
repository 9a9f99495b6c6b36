/*
 * Builds the payment section state for one job and turns button presses into navigation side
 * effects that open a legal web page. A SelectDate action has to arrive first, because it stores
 * the job model that howToGetMoneyPressed reads. A press handled before it would hit the
 * uninitialized lateinit field and throw. Every handler runs inside an Orbit intent, and state
 * changes only through reduce.
 */
package cyvizo.worker.ui.home.jobs

import cyvizo.worker.R
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.domain.models.job.JobDateTimeModel
import cyvizo.worker.domain.models.job.JobLegalType
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.ui.common.models.UiText
import cyvizo.worker.ui.home.jobs.models.JobInternalChildAction
import cyvizo.worker.ui.home.jobs.models.JobInternalChildSideEffect
import cyvizo.worker.ui.home.jobs.models.JobInternalChildState
import cyvizo.worker.ui.legal.BaseLegalFragment
import cyvizo.worker.ui.view.jobcard.models.PaymentContent
import cyvizo.worker.utils.salary.JobSalaryHelper
import cyvizo.worker.viewmodel.base.BaseOrbitViewModel

class JobInternalChildViewModel : BaseOrbitViewModel<JobInternalChildState, JobInternalChildSideEffect>(
    JobInternalChildState()
) {

	/**
	 * Only selectDate assigns this field; howToGetMoneyPressed reads its legal type.
	 */
	private lateinit var jobModel: JobModel
	private var pickedDate: JobDateTimeModel? = null

	/**
	 * Single entry point from the UI, which dispatches each action to its private handler.
	 */
	fun uiAction(action: JobInternalChildAction) {
		when (action) {
			is JobInternalChildAction.SelectDate -> {
				selectDate(action.jobModel, action.pickedDate)
			}
			is JobInternalChildAction.JobDetailsPromoPressed -> jobDetailsPromoPressed()
			is JobInternalChildAction.LegalTypeInstructionPressed -> legalTypeInstructionPressed()
			is JobInternalChildAction.HowToGetMoneyPressed -> howToGetMoneyPressed()
		}
	}

	private fun howToGetMoneyPressed() = intent {
		// This when is used as an expression, so it must be exhaustive, and adding a JobLegalType
		// constant requires a new URL branch here.
		val url = when (jobModel.legalType) {
			JobLegalType.SELF_EMPLOYED -> UrlProvider.howToGetMoneyUrl
			JobLegalType.CIVIL_LAW -> UrlProvider.howToGetMoneyCivilLaw
		}
		postSideEffect(
			JobInternalChildSideEffect.Navigation(
				BaseLegalFragment.newInstance(
					url,
				),
			),
		)
	}

	private fun jobDetailsPromoPressed() = intent {
		postSideEffect(
			JobInternalChildSideEffect.Navigation(
				BaseLegalFragment.newInstance(
					UrlProvider.jobDetailsPromoUrl
				),
			),
		)
	}

	private fun legalTypeInstructionPressed() = intent {
		postSideEffect(
			JobInternalChildSideEffect.Navigation(
				BaseLegalFragment.newInstance(
					UrlProvider.everythingAboutSelfEmployee,
				),
			),
		)
	}

	private fun selectDate(
		jobModel: JobModel,
		pickedDate: JobDateTimeModel?
	) = intent {
		this@JobInternalChildViewModel.jobModel = jobModel
		this@JobInternalChildViewModel.pickedDate = pickedDate
		// A picked date switches the salary to MaxSelectedDay for that day. With no date, for
		// example when a job opens before any day is chosen, MaxModel works from the job model
		// alone.
		val maxSelectedDay = this@JobInternalChildViewModel.pickedDate
		val mode = if (maxSelectedDay != null) {
			JobSalaryHelper.JobSalaryMode.MaxSelectedDay(
				this@JobInternalChildViewModel.jobModel,
				maxSelectedDay,
			)
		} else {
			JobSalaryHelper.JobSalaryMode.MaxModel(this@JobInternalChildViewModel.jobModel)
		}

		val jobSalaryHelper = JobSalaryHelper(
			mode,
		)

		// This is true when the link is null or empty, and it feeds isPaymentTypeVisible, so the
		// payment type shows only for jobs without an external link.
		val hadExternalJobLink = this@JobInternalChildViewModel.jobModel.externalJobLink.isNullOrEmpty()

		// The promo needs all three conditions to hold: an active job, the part-timer type and the
		// self-employed type. A full-time self-employed job keeps it hidden.
		val isMoonlighter = this@JobInternalChildViewModel.jobModel.isActive
				&& this@JobInternalChildViewModel.jobModel.jobType == JobModel.JobType.PART_TIMER
				&& this@JobInternalChildViewModel.jobModel.legalType == JobLegalType.SELF_EMPLOYED

		// The whole payment content is replaced in a single reduce, and the legal instruction and
		// tax rows both follow the same self-employed check.
		reduce {
			state.copy(
				paymentContent = PaymentContent(
					salaryText = UiText.DynamicString(jobSalaryHelper.getSalaryString(false)),
					jobSalaryType = this@JobInternalChildViewModel.jobModel.salaryType,
					dateOfPaymentType = this@JobInternalChildViewModel.jobModel.workplace.client.dateOfPayment,
					isPaymentTypeVisible = hadExternalJobLink,
					isPromoVisible = isMoonlighter,
					isLegalInstructionVisible = this@JobInternalChildViewModel.jobModel
						.legalType == JobLegalType.SELF_EMPLOYED,
					isTaxVisible = this@JobInternalChildViewModel.jobModel.legalType == JobLegalType.SELF_EMPLOYED,
					taxText = UiText.StringResource(R.string.salary_after_tax),
					taxValueText = UiText.DynamicString(jobSalaryHelper.getTaxString()),
					legalTypeInstructionText = UiText.StringResource(R.string.salary_before_tax),
				),
			)
		}
	}
}
