/*
 * Plain Exception with a fixed message; it carries no further data.
 */
package cyvizo.worker.data.core.exception.banks

class TalkBankNotConnectedException : Exception("TalkBank not connected")
