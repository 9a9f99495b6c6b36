/*
 * IServerDate holder for a single Date, identical in shape to ServerDateFull.
 */
package cyvizo.worker.data.entity.network.home.common.date

import java.util.Date

data class ServerDateOnly(
    override val date: Date,
) : IServerDate
