/*
 * Builds a Bundle of calendar options: each setter writes its values straight into args under
 * fixed string keys, and a repeated call overwrites the earlier value for that key.
 */
package cyvizo.worker.ui.filter.main.calendar.core

import android.os.Bundle

class AirCalendarIntent {

    val args: Bundle = Bundle()

    fun isSelect(isSelect: Boolean) {
        args.putBoolean("IS_SELECT", isSelect)
    }

    fun isSingleSelect(isSingle: Boolean) {
        args.putBoolean("IS_SINGLE_SELECT", isSingle)
    }

    /**
     * The date is stored as three separate int keys, so all three have to be read back together to
     * rebuild it.
     */
    fun setStartDate(year: Int, month: Int, day: Int) {
        args.putInt("SELECT_START_DATE_Y", year)
        args.putInt("SELECT_START_DATE_M", month)
        args.putInt("SELECT_START_DATE_D", day)
    }

    fun setEndDate(year: Int, month: Int, day: Int) {
        args.putInt("SELECT_END_DATE_Y", year)
        args.putInt("SELECT_END_DATE_M", month)
        args.putInt("SELECT_END_DATE_D", day)
    }

    fun setResetBtnText(resetBtnText: String?) {
        args.putString("RESET_TEXT", resetBtnText)
    }

    fun setSelectButtonText(selectText: String?) {
        args.putString("SELECT_TEXT", selectText)
    }
}
