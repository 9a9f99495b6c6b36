/*
 * Base class for analytics events sent through the Mindbox SDK. Subclasses supply the operation
 * body through mindboxArgs and a report type from IReport. This class builds the Mindbox report
 * name by adding a suffix to that type's value, and prefixes ids with a tag chosen from the server
 * type stored in AppPreferences.
 */
package cyvizo.worker.metrica.type

import cloud.mindbox.mobile_sdk.models.operation.request.OperationBodyRequestBase
import cyvizo.worker.AppPreferences
import cyvizo.worker.data.core.network.client.ServerType
import org.koin.core.component.KoinComponent

abstract class MindboxParamEvent<T : OperationBodyRequestBase> : KoinComponent, IReport {

    // AppPreferences is resolved through Koin
    private val preferences: AppPreferences by lazy {
        getKoin().get(AppPreferences::class, null, null)
    }

    abstract fun mindboxArgs(): T

    /**
     * For BUTTONS_TAKE_JOB this yields "W-Buttons-TakeJob-Mindbox".
     */
    fun getMindboxReportType(): String = "${reportType.value}$SUFF_MINDBOX"

    /**
     * Example: id "42" with ServerType.PROD gives "production_42".
     */
    fun wrapId(id: String): String {
        return fromServerTypeToMindboxPref() + id
    }

    private fun fromServerTypeToMindboxPref(): String {
        // serverType is read on each call rather than cached here, and any server type not listed
        // falls to the else branch.
        return when (preferences.serverType) {
            ServerType.PROD -> PROD_PREF
            ServerType.MOBILE -> MOBILE_PREF
            ServerType.QA1 -> QA1_PREF
            ServerType.QA2 -> QA2_PREF
            ServerType.QA3 -> QA3_PREF
            ServerType.QA4 -> QA4_PREF
            ServerType.QA5 -> QA5_PREF
            ServerType.QA6 -> QA6_PREF
            ServerType.QA7 -> QA7_PREF
            ServerType.QA8 -> QA8_PREF
            ServerType.AUTO_QA -> AUTO_QA_PREF
            else -> ""
        }
    }

    companion object {
        private const val QA1_PREF= "test01_"
        private const val QA2_PREF= "test02_"
        private const val QA3_PREF= "test03_"
        private const val QA4_PREF= "test04_"
        private const val QA5_PREF= "test05_"
        private const val QA6_PREF= "test06_"
        private const val QA7_PREF= "test07_"
        private const val QA8_PREF= "test08_"
        private const val PROD_PREF= "production_"
        private const val AUTO_QA_PREF= "auto_qa_"
        private const val MOBILE_PREF= "mobile01_"
        private const val SUFF_MINDBOX = "-Mindbox"
    }
}
