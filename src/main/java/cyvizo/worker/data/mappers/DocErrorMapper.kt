/*
 * Turns a document-check error message from the server into a DocErrorModel with a user-facing
 * title, advice text and, for some messages, a help link. The message is compared verbatim against
 * a fixed set of known texts. Each match fills the model's mutable fields inside apply, and
 * unmatched text is shown as the advice itself. A null message produces no model, and help links
 * are taken from UrlProvider.
 */
package cyvizo.worker.data.mappers

import cyvizo.worker.data.core.network.client.UrlProvider
import cyvizo.worker.domain.models.documents.DocumentPageModel

object DocErrorMapper {

    /**
     * Returns null only when error is null; every non-null string yields a model with at least
     * title and advice set.
     */
    fun convert(error: String?): DocumentPageModel.DocErrorModel? {
        return if (error != null) {
            // The model is built with the no-argument constructor and then mutated, so title,
            // advice and link must stay writable properties.
            DocumentPageModel.DocErrorModel().apply {
                // Keys must match the server text exactly, character for character, including case
                // and punctuation; a reworded server message falls through to the else branch
                // rather than failing.
                when (error) {
                    "Фотография без документа" -> {
                        // Several branches share the same title and differ only in advice, so the
                        // title alone does not tell which error matched.
                        title = "Сделайте другое фото"
                        advice = "На загруженной фотографии нет документа."
                    }
                    "Медкнижка не числится в реестре ЛМК" -> {
                        title = "Проверьте свою медкнижку"
                        advice = "Медкнижка в реестре ЛМК не числится.\n$"
                        // Only this branch and the photo-quality branch attach a LinkAdviceModel,
                        // pairing a caption with a URL from UrlProvider.
                        link = DocumentPageModel.LinkAdviceModel(
                            "Как проверить самому?",
                            UrlProvider.howToGetMedicalDocuments()
                        )
                    }
                    "Нет перевода документа" -> {
                        title = "Сделайте фото перевода документа"
                        advice = "Сфотографируйте перевод на русский язык основного разворота паспорта или ID"
                    }
                    "Документы загружены не по разделам" -> {
                        title = "Сделайте другое фото"
                        advice = "Внимательно проверьте, какой именно документ нужно сфотографировать"
                    }
                    "Требуется оригинал документа" -> {
                        title = "Сделайте другое фото"
                        advice = "Сфотографируйте оригинал документа, фото копии не подойдет."
                    }
                    "Фотография плохого качества / нечитабельна / засвечена" -> {
                        title = "Сделайте другое фото"
                        advice = "Фотография должна быть четкой, без засветов, а все данные должны хорошо читаться.\n$"
                        link = DocumentPageModel.LinkAdviceModel(
                            "Как правильно сфотографировать документы?",
                            UrlProvider.howToGetRightDocsPhotoUrl()
                        )
                    }
                    "Требуется регистрация, РВП или ВНЖ" -> {
                        title = "Сделайте другое фото"
                        advice = "На фото должна быть страница с регистрацией, РВП или ВНЖ"
                    }
                    "Прописка недействительна на текущий момент" -> {
                        title = "Проверьте дату прописки"
                        advice = "Судя по фотографии истёк срок прописки. Сделайте новое фото, если вы обновили прописку."
                    }
                    "Неверная страница документа" -> {
                        title = "Сделайте другое фото"
                        advice = "Внимательно проверьте, какую страницу нужно сфотографировать"
                    }
                    "Анализ отсутствует или просрочен" -> {
                        title = "Проверьте анализы и дату"
                        advice = "Нужно фото с печатью и действующей датой"
                    }
                    "Требуется фотография (селфи) с документом" -> {
                        title = "Сделайте селфи с паспортом"
                        advice = "Сфотографируйте себя с документом так, чтобы было видно ваше лицо и данные в паспорте"
                    }
                    "Истёк срок действия документа" -> {
                        title = "Проверьте срок действия"
                        advice = "Судя по фотографии истёк срок действия. Если дату уже обновили, сделайте другое фото."
                    }
                    "Требуются результаты на дифтерию или прививка АДСМ" -> {
                        title = "Сделайте другое фото"
                        advice = "Нужно фото с результатами на дифтерию или прививкой АДСМ"
                    }
                    "В кадре не весь документ" -> {
                        title = "Сделайте новое фото"
                        advice = "На загруженной фотографии документ виден не полностью."
                    }
                    "Фотография не того документа" -> {
                        title = "Сделайте новое фото"
                        advice = "Вы загрузили фотографию другого документа. Пожалуйста, сфотографируйте нужный документ."
                    }
                    "Требуется регистрация, ВНЖ, РВП или Миграционная карта" -> {
                        title = "Сделайте другое фото"
                        advice = "На фото должна быть страница с регистрацией, Миграционной картой, РВП или ВНЖ"
                    }
                    else -> {
                        title = "Сделайте другое фото"
                        advice = error
                    }
                }
            }
        } else null
    }
}
