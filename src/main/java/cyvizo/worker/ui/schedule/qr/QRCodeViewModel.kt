/*
 * Turns a QrCodeDataUIModel into QRCodeState once, at construction, and maps user intents to
 * navigation side effects. State is built inside intent/reduce blocks that copy the current state.
 * Clicks post QrCodeSideEffect values for the observing screen to handle, so no navigation happens
 * inside this class.
 */
package cyvizo.worker.ui.schedule.qr

import androidx.fragment.app.Fragment
import cyvizo.worker.R
import cyvizo.worker.ui.profile.SupportFragment
import cyvizo.worker.ui.schedule.jobcard.models.QrCodeDataUIModel
import cyvizo.worker.viewmodel.base.BaseOrbitUIViewModel

class QRCodeViewModel(
    model: QrCodeDataUIModel
) : BaseOrbitUIViewModel<QRCodeState, QrCodeSideEffect>(
    initialState = QRCodeState()
) {
    init {
        initAction(model)
    }

    private fun initAction(model: QrCodeDataUIModel) {
        intent {
            reduce {
                // A null bitmap selects the empty layout with fixed schedule strings and both
                // flags set, and the model's title and description are ignored.
                if (model.qrBitmap == null) {
                    state.copy(
                        title = R.string.schedule,
                        description = R.string.no_qr_data_description,
                        showEmptyQRCodeIcon = true,
                        showTelegramBotButton = true
                    )
                } else {
                    state.copy(
                        title = model.title,
                        description = model.description,
                        showEmptyQRCodeIcon = false,
                        showTelegramBotButton = false,
                        qrImageBitmap = model.qrBitmap
                    )
                }
            }
        }
    }

    private fun navigateBack() = intent {
        postSideEffect(QrCodeSideEffect.NavigateBack)
    }

    private fun navigateTo(fragment: Fragment) = intent {
        postSideEffect(QrCodeSideEffect.Navigation(fragment))
    }

    fun uiAction(action: QRCodeIntent) {
        when (action) {
            QRCodeIntent.ClickCloseButton -> navigateBack()
            // A new SupportFragment instance is created on every click and carried inside the side
            // effect.
            QRCodeIntent.ClickSupportButton -> navigateTo(SupportFragment())
        }
    }
}
