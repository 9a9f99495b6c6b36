/*
 * Range kinds for a salary amount, each carrying the prefix shown before it.
 */
package cyvizo.worker.utils.salary

enum class SalaryType(val prefix: String) {
    EXACT(""),
    FROM("от "),
    UP_TO("до ")
}
