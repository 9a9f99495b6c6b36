package cyvizo.worker.clustering.yandex.view

import com.yandex.mapkit.map.IconStyle
import com.yandex.runtime.ui_view.ViewProvider

/**
 * The icon of one placemark: the view it is drawn with and how that view sits on the point.
 */
class YandexPinProvider private constructor(
    val viewProvider: ViewProvider,
    val iconStyle: IconStyle
) {
    companion object {
        fun from(viewProvider: ViewProvider, iconStyle: IconStyle = IconStyle()): YandexPinProvider =
            YandexPinProvider(viewProvider, iconStyle)
    }
}
