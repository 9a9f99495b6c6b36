/*
 * Maps ServerDateFull to timestamps with milliseconds and a literal Z suffix, parsed as UTC by the
 * base mapper.
 */
package cyvizo.worker.data.core.network.parser.mapper

import java.util.Date
import cyvizo.worker.data.entity.network.home.common.date.ServerDateFull

internal class FullDateMapper : AbstractDateMapper<ServerDateFull>("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") {
    override fun newInstance(date: Date): ServerDateFull = ServerDateFull(date)
}
