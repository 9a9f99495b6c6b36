/*
 * Marks fields that AnnotationExclusionStrategy skips; runtime retention lets Gson read it by
 * reflection.
 */
package cyvizo.worker.utils.gson

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class Exclude
