/*
 * Qualifier names for Koin definitions, registered and looked up through named(), which keep
 * same-typed dependencies apart.
 */
package cyvizo.worker.di

//URL
const val DI_URL_DEV = "dev"

//Interceptors
const val DI_MOBILE_HEADER = "mobile_header"
const val DI_LOG = "log"
const val DI_CHUCKER = "chucker"
const val DI_ERROR = "err"
const val DI_AUTH_INTERCEPTOR = "auth_i"
const val DI_REDIRECT_HANDLER_INTERCEPTOR = "redirect_handler"
const val DI_PAGINATION = "paging"
const val DI_CODE_204 = "code_204"
const val DI_USER_AGENT = "useragent"

//Json
const val DI_JSON = "gson"
