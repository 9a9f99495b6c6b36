/*
 * A class with no fields, so an instance carries no data.
 */
package cyvizo.worker.data.entity.network.home.common.response

class EmptyBodyResponse
