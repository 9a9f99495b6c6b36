/*
 * Pairs a display message with an error category and an HTTP code, which defaults to -1 when none
 * is given.
 */
package cyvizo.worker.ui.common.models

class ErrorData(
    val errorUI: String,
    val errorType: ErrorType,
    val errorHttpCode: Int = -1
) {
    enum class ErrorType {
        UNAUTHORIZED,
        NOT_FOUND,
        HTTP,
        PLATFORM
    }
    fun toTestUIMessages():String{
       // The when has no else branch, so each new ErrorType constant needs its own header here
       // before this compiles.
       val header=  when(errorType){
            ErrorType.UNAUTHORIZED->"401 Доступ запрещён"
            ErrorType.NOT_FOUND->"404 Не найдено"
            ErrorType.HTTP->"Ошибка сети"
            ErrorType.PLATFORM->"Ошибка приложения"
        }
        return "$header\n$errorUI"
    }
}
