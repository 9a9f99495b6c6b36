/*
 * Builds MindboxData for a push type and converts a latitude/longitude pair to "lat|lon" text and
 * back, giving an empty list on failure.
 */
@file:JvmName("MindboxPushTypeKt")

package cyvizo.worker.fcm.data.mindbox

import cyvizo.worker.utils.extensions.second

fun locationToString(lat: Double, lon: Double) = "$lat|$lon"

fun MindboxPushType.new(data: String? = null) = MindboxData(this, data = data)

fun stringToLocation(string: String) = string.split("|").runCatching {
    listOf(first().toDouble(), second().toDouble())
}.getOrDefault(emptyList())
