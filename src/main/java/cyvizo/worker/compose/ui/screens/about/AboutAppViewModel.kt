package cyvizo.worker.compose.ui.screens.about

import android.net.Uri
import kotlinx.coroutines.Job
import cyvizo.worker.R
import cyvizo.worker.compose.data.Screen
import cyvizo.worker.compose.ui.screens.about.models.AboutAppAction
import cyvizo.worker.compose.ui.screens.about.models.AboutAppSideEffect
import cyvizo.worker.compose.ui.screens.about.models.AboutAppState
import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.domain.models.documents.DocumentPageModel
import cyvizo.worker.utils.BuildTypeUtils
import cyvizo.worker.viewmodel.base.BaseOrbitUIViewModel

class AboutAppViewModel:
	BaseOrbitUIViewModel<AboutAppState, AboutAppSideEffect>(AboutAppState()) {

	/**
	 * Обработчик событий
	 */
	fun uiAction(action: AboutAppAction): Job =
		intent {
			when (action) {
				AboutAppAction.TitleLongPressed -> titleLongPressed()
				AboutAppAction.BackButtonPressed -> backButtonPressed()
				AboutAppAction.PrivacyPolicyPressed -> privacyPolicePressed()
				AboutAppAction.UserAgreementPressed -> userAgreementPressed()
				AboutAppAction.InfoLongPressed -> infoLongPressed()
			}
		}

	/**
	 * Долгое нажатие на иконку информации на экране "О приложении" только в DEBUG сборке.
	 * Выводит BottomSheet c параметрами сервера
	 */
	private fun infoLongPressed() {
		intent {
			// Release builds ignore this press: nothing is posted and the screen state stays
			// unchanged.
			if (BuildTypeUtils.isDebugBuild()) {
				postSideEffect(AboutAppSideEffect.ShowBottomSheet)
			}
		}
	}

	/**
	 * Нажатие на кнопку "Пользовательское соглашение" на экране "О приложении"
	 */
	private fun userAgreementPressed() {
		intent {
			val uri = Uri.encode(UrlProvider.tosUrl)
			val screen = Screen.PdfDocumentScreen(
				docName = R.string.user_agreement,
				docLink = uri,
				fileType = DocumentPageModel.FileType.PDF
			)
			postSideEffect(AboutAppSideEffect.Navigation(screen))
		}
	}

	/**
	 * Нажатие на кнопку "Политика конфиденциальности" на экране "О приложении"
	 */
	private fun privacyPolicePressed() {
		intent {
			// Encoded the same way as the user agreement URL, so the screen receives it escaped.
			val uri = Uri.encode(UrlProvider.privacyPolicyUrl)
			val screen = Screen.PdfDocumentScreen(
				docName = R.string.privacy_police,
				docLink = uri,
				fileType = DocumentPageModel.FileType.PDF
			)
			postSideEffect(AboutAppSideEffect.Navigation(screen))
		}
	}

	/**
	 * Нажатие на кнопку "Назад" на экране "О приложении"
	 */
	private fun backButtonPressed() {
		intent {
			postSideEffect(AboutAppSideEffect.NavigationBack)
		}
	}

	/**
	 * Длинное нажатие на заголовок на экране "О приложении" только в DEBUG сборке.
	 * Выводит диалоговое окно
	 */
	private fun titleLongPressed() {
		intent {
			// Same debug-only guard as the info long press, so release builds post nothing.
			if (BuildTypeUtils.isDebugBuild()) {
				postSideEffect(AboutAppSideEffect.ShowDialog)
			}
		}
	}
}
