/*
 * Single-Date holder whose type, not its content, sets it apart from the other IServerDate kinds.
 */
package cyvizo.worker.data.entity.network.home.common.date

import java.util.Date

data class ServerDateForStatusNpd(
    override val date: Date,
) : IServerDate
