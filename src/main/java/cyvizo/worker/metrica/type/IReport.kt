package cyvizo.worker.metrica.type

/**
 * Интерфейс, который расширяет любую метрику и влияет на конкретные отчёты в метрике
 */
interface IReport {

    /**
     * Определяет тип отчёта в метрике
     */
    val reportType: IReportType

    /**
     * Each value also forms the Mindbox report name, with a suffix added.
     */
    enum class IReportType(val value: String) {
        BUTTONS_TAKE_JOB("W-Buttons-TakeJob"),
    }
}
