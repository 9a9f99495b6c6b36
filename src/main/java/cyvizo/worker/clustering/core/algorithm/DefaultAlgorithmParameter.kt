package cyvizo.worker.clustering.core.algorithm

import cyvizo.worker.clustering.core.VisibleRect

/**
 * What the grid algorithm needs to know about the map view: the rectangle on screen and the
 * integer zoom level. The cluster manager updates both as the camera moves.
 */
class DefaultAlgorithmParameter(
    var visibleRect: VisibleRect,
    var zoom: Int
)
