package cyvizo.worker.viewmodel

import livedata.InstructionEmitter

import androidx.lifecycle.ViewModel

class OpenTelegramViewModel : ViewModel() {
    /**
     * Observers receive true when the user chose to open the link.
     */
    val onLinkOpen = InstructionEmitter<Boolean>()
}
