/*
 * Lists the backend hosts the app can target, each mapped to a view id through getId. CUSTOM
 * stands for any host that matches none of the listed domains.
 */
package cyvizo.worker.data.core.network.client

import cyvizo.worker.R

enum class ServerType(val domain:String) {
    PROD("main.workapp.example"),
    MOBILE("main.mobile01.workapp.example"),
    QA1("main.test01.workapp.example"),
    QA2("main.test02.workapp.example"),
    QA3("main.test03.workapp.example"),
    QA4("main.test04.workapp.example"),
    QA5("main.test05.workapp.example"),
    QA6("main.test06.workapp.example"),
    QA7("main.test07.workapp.example"),
    QA8("main.test08.workapp.example"),
    AUTO_QA("main.autoqa.workapp.example"),
    CUSTOM(""),
    ;

    companion object {

        /**
         * The when is exhaustive over the enum, so any new constant needs its own R.id branch here
         * before the code compiles.
         */
        fun getId(type: ServerType): Int = when (type) {
            PROD -> R.id.serverProd
            MOBILE -> R.id.serverMobile
            QA1 -> R.id.serverQA1
            QA2 -> R.id.serverQA2
            QA3 -> R.id.serverQA3
            QA4 -> R.id.serverQA4
            QA5 -> R.id.serverQA5
            QA6 -> R.id.serverQA6
            QA7 -> R.id.serverQA7
            QA8 -> R.id.serverQA8
            AUTO_QA -> R.id.serverAutoQA
            CUSTOM -> R.id.serverCustom
        }

        fun toServerType(domain: String): ServerType {
            // Domains are compared exactly, so any host not listed, for example one a user typed
            // in, maps to CUSTOM.
            return ServerType.values().find { it.domain==domain }?: CUSTOM
        }
    }
}
