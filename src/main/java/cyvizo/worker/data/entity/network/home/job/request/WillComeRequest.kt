/*
 * Request with an empty body; the private constructor means instances come only from new().
 */
package cyvizo.worker.data.entity.network.home.job.request

import cyvizo.worker.data.entity.network.home.common.request.EmptyBodyRequest

class WillComeRequest private constructor() : EmptyBodyRequest() {
    companion object {
        fun new(): WillComeRequest = WillComeRequest()
    }
}
