package cyvizo.worker.viewmodel

import livedata.InstructionEmitter

import androidx.lifecycle.ViewModel

class OpenTelegramViewModel : ViewModel() {
    /**
     * Observers receive the LaunchType to use when a link is opened.
     */
    val onLinkOpen = InstructionEmitter<LaunchType>()
}
