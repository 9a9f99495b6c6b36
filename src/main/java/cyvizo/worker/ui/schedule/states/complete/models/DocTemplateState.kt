/*
 * Screen states for the document template flow; only back navigation exists.
 */
package cyvizo.worker.ui.schedule.states.complete.models

sealed class DocTemplateState {

    object NavigateBack : DocTemplateState()

}
