/*
 * Marks a field whose null must still appear in JSON. It is kept at runtime so
 * SerializableAsNullConverter can find it by reflection.
 */
package cyvizo.worker.data.core.network.parser

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SerializeNull
