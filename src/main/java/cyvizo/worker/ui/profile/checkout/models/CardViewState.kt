package cyvizo.worker.ui.profile.checkout.models

/**
 * Only SELECTED gives a card the lime stroke color.
 */
enum class CardViewState {
    DEFAULT, // Счёт не выбран
    SELECTED, // Выбран
}
