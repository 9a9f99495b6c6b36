/*
 * One radio option; the adapter shows `name` and matches selection on both fields.
 */
package cyvizo.worker.ui.profile.citizenship.main

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class RadioButtonModel(
    val name: String,
    val type: String,
)
