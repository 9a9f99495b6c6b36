/*
 * An open class with no fields, so a serialized instance carries no data.
 */
package cyvizo.worker.data.entity.network.home.common.request

open class EmptyBodyRequest
