package cyvizo.worker.clustering.core.algorithm

import cyvizo.worker.clustering.core.Cluster
import cyvizo.worker.clustering.core.DefaultCluster
import cyvizo.worker.clustering.core.LatLng
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

/**
 * Groups items by a square grid laid over the map as it is drawn at the current zoom: every cell is
 * [gridSizePx] pixels wide (on 256-pixel Web Mercator tiles), and the items falling into one cell
 * become one cluster. Only items inside the visible rectangle, grown by half its size on every
 * side, are grouped, so pins just off screen are ready when the map is dragged.
 *
 * The methods lock on the algorithm itself, the same lock callers take with synchronized(algorithm).
 */
class GridBasedAlgorithm(
    private val clusterProvider: ClusterProvider,
    private val gridSizePx: Int = DEFAULT_GRID_SIZE_PX
) : Algorithm<DefaultAlgorithmParameter> {

    private val items = LinkedHashSet<Cluster>()

    @Synchronized
    override fun addItem(item: Cluster): Boolean = items.add(item)

    @Synchronized
    override fun addItems(items: Collection<Cluster>) {
        this.items.addAll(items)
    }

    @Synchronized
    override fun removeItem(item: Cluster): Boolean = items.remove(item) || items.removeIf { it == item }

    @Synchronized
    override fun removeItems(items: Collection<Cluster>) {
        val toRemove = items.toSet()
        this.items.removeIf { it in toRemove }
    }

    @Synchronized
    override fun clearItems() {
        items.clear()
    }

    @Synchronized
    override fun getItems(): Collection<Cluster> = items.toList()

    @Synchronized
    override fun getClusters(parameter: DefaultAlgorithmParameter): Set<Cluster> {
        val cellsPerSide = TILE_SIZE * 2.0.pow(parameter.zoom) / gridSizePx
        val cells = LinkedHashMap<Pair<Long, Long>, MutableList<Cluster>>()
        for (item in items) {
            val coordinate = item.coordinate
            if (!parameter.visibleRect.contains(coordinate, VISIBLE_MARGIN)) continue
            val cell = floor(projectX(coordinate) * cellsPerSide).toLong() to
                    floor(projectY(coordinate) * cellsPerSide).toLong()
            cells.getOrPut(cell) { ArrayList() }.add(item)
        }
        val result = LinkedHashSet<Cluster>()
        for (cellItems in cells.values) {
            if (cellItems.size == 1) {
                result.add(cellItems.first())
            } else {
                // The group is filled before it goes into the set, since its items feed its hash.
                val group = clusterProvider.get(DefaultCluster(cellItems.first().coordinate))
                cellItems.forEach { group.addItem(it) }
                result.add(group)
            }
        }
        return result
    }

    private companion object {
        const val DEFAULT_GRID_SIZE_PX = 100
        const val TILE_SIZE = 256.0
        const val VISIBLE_MARGIN = 0.5
        const val MAX_LATITUDE = 85.05112878

        /** Web Mercator x of [latLng] in 0..1, west to east. */
        fun projectX(latLng: LatLng): Double = (latLng.lon + 180.0) / 360.0

        /** Web Mercator y of [latLng] in 0..1, north to south. */
        fun projectY(latLng: LatLng): Double {
            val lat = Math.toRadians(latLng.lat.coerceIn(-MAX_LATITUDE, MAX_LATITUDE))
            return (1 - ln(tan(lat) + 1 / cos(lat)) / PI) / 2
        }
    }
}
