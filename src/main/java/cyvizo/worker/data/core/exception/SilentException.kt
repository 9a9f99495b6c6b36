/*
 * An HttpServerRequestException fixed to code 404 with no server error payload.
 */
package cyvizo.worker.data.core.exception

class SilentException : HttpServerRequestException(404)
