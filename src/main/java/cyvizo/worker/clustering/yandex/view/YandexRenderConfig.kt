package cyvizo.worker.clustering.yandex.view

/**
 * How YandexClusterRenderer draws: [animationDurationMs] is how long pins take to gather into a
 * cluster or spread out of one (0 moves them at once); [selectedZIndex] lifts a selected pin above
 * the rest.
 */
class YandexRenderConfig(
    val animationDurationMs: Long = 300L,
    val selectedZIndex: Float = 1_000_000f
)
