package cyvizo.worker

import cloud.mindbox.mindbox_firebase.f
import cloud.mindbox.mobile_sdk.pushes.a_2
import cyvizo.worker.viewmodel.PushTypeSelector

class PushSelector : PushTypeSelector {

    /**
     * The getter builds a new one-element list on each read.
     */
    override val pushType: List<a_2>
        get() = listOf(
            f.a
        )
}
