/*
 * Maps ServerDateOnly to year-month-day strings, parsed as UTC by the base mapper.
 */
package cyvizo.worker.data.core.network.parser.mapper

import java.util.Date
import cyvizo.worker.data.entity.network.home.common.date.ServerDateOnly

internal class ShortDateMapper : AbstractDateMapper<ServerDateOnly>("yyyy-MM-dd") {
    override fun newInstance(date: Date): ServerDateOnly = ServerDateOnly(date)
}
