/*
 * User intents for the document template screen; only back press exists.
 */
package cyvizo.worker.ui.schedule.states.complete.models

sealed class DocTemplateIntent {
    object BackBtnPressed : DocTemplateIntent()
}
