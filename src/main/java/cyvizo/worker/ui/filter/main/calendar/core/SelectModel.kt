package cyvizo.worker.ui.filter.main.calendar.core

/**
 * A preselected range handed to DayPickerView.setSelected: first and last day, months 1-based
 * (January is 1). isSelectd tells whether the range is to be shown at all.
 */
class SelectModel {
    var isSelectd: Boolean = false
    var fristYear: Int = 0
    var fristMonth: Int = 0
    var fristDay: Int = 0
    var lastYear: Int = 0
    var lastMonth: Int = 0
    var lastDay: Int = 0
}
