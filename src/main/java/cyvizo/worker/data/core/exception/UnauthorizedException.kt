/*
 * An HttpServerRequestException fixed to code 401 with a null server error.
 */
package cyvizo.worker.data.core.exception

class UnauthorizedException : HttpServerRequestException(401, null)
