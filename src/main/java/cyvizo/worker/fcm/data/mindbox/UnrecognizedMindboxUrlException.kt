package cyvizo.worker.fcm.data.mindbox

/**
 * Исключение для нераспознанной ссылки Mindbox
 *
 * @property url Нераспознанная ссылка
 */
class UnrecognizedMindboxUrlException(val url: String) : RuntimeException("Unknown mindbox url $url")
