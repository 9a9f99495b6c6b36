/*
 * IServerDate holder for a single Date, identical in shape to ServerDateOnly.
 */
package cyvizo.worker.data.entity.network.home.common.date

import java.util.Date

data class ServerDateFull(
    override val date: Date,
) : IServerDate
