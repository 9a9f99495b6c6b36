/*
 * Request body carrying one spec string under the field name spec.
 */
package cyvizo.worker.data.entity.network.home.filters.request

class SelectFastFilterRequest(val spec: String)
