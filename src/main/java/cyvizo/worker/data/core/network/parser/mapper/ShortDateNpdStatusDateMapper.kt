/*
 * Uses the same year-month-day pattern as ShortDateMapper but produces ServerDateForStatusNpd,
 * which gets its own registered adapter.
 */
package cyvizo.worker.data.core.network.parser.mapper

import java.util.Date
import cyvizo.worker.data.entity.network.home.common.date.ServerDateForStatusNpd

internal class ShortDateNpdStatusDateMapper : AbstractDateMapper<ServerDateForStatusNpd>("yyyy-MM-dd") {
    override fun newInstance(date: Date): ServerDateForStatusNpd = ServerDateForStatusNpd(date)
}
