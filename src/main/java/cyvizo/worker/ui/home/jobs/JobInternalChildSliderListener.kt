/*
 * Forwards expansion progress from an ExpandableLayout to one of three update handlers on the
 * fragment. The mode given at construction picks the handler, and the shared mutable counter is
 * passed along with every update.
 */
package cyvizo.worker.ui.home.jobs

import net.cachapa.expandablelayout.ExpandableLayout

import kotlin.jvm.internal.Ref

class JobInternalChildSliderListener(
		private val counter: Ref.IntRef,
		private val fragment: JobInternalChildFragment,
		private val mode: Int,
) : ExpandableLayout.OnExpansionUpdateListener {
	override fun onExpansionUpdate(percent: Float, left: Int) {
		// Mode 0 goes to documents and 1 to details; any other value, such as 2 or -1, falls
		// through to payments.
		when (mode) {
			0 ->
				fragment.onDocumentsExpansionUpdate(
						counter = counter,
						percent = percent,
						left = left,
				)

			1 ->
				fragment.onDetailsExpansionUpdate(
						counter = counter,
						percent = percent,
						left = left,
				)

			else ->
				fragment.onPaymentsExpansionUpdate(
						counter = counter,
						percent = percent,
						left = left,
				)
		}
	}
}
