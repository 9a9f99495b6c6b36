/*
 * Groups three display texts: build version from a string resource, OS version and device model as
 * runtime strings.
 */
package cyvizo.worker.compose.ui.screens.about.models

import cyvizo.worker.ui.common.models.UiText

data class BuildInfoModel(
    val buildVersion: UiText.StringResource,
    val osVersion: UiText.DynamicString,
    val deviceModel: UiText.DynamicString
)
