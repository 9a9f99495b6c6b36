/*
 * Builds the Yandex MapKit pin for a cluster: get uses a single-job view for one item and a
 * grouped view for any other size, filling either from ClusterPayload data. The grouped view shows
 * the item count, the top salary, a combined state worked out from the items' modes, and selection
 * if any item is selected. Both kinds share one icon anchor, and each grouped provider is also
 * recorded under its cluster size.
 */
package cyvizo.worker.utils.map

import android.content.Context
import android.graphics.PointF
import com.yandex.mapkit.map.IconStyle
import com.yandex.runtime.ui_view.ViewProvider
import java.lang.ref.WeakReference
import cyvizo.worker.clustering.core.Cluster
import cyvizo.worker.clustering.yandex.view.ClusterPinProvider
import cyvizo.worker.clustering.yandex.view.YandexPinProvider
import cyvizo.worker.ui.view.map.ClusterPinView
import cyvizo.worker.ui.view.map.ClusterSinglePinView
import cyvizo.worker.utils.salary.SalaryType

class AppMapPinProvider(
    private val context: Context
) : ClusterPinProvider {
    companion object {
        /**
         * Anchor in fractions of the icon's size: 0.143 of the width from the left edge, on the
         * bottom edge, is the point placed on the coordinate.
         */
        const val POINT_X = 0.143f
        const val POINT_Y = 1f
    }

    private val pinProvider: YandexPinProvider = YandexPinProvider.from(
        viewProvider = ViewProvider(
            ClusterSinglePinView(context),
        ),
    )

    /**
     * Keyed by cluster size and held through weak references, so entries do not keep providers
     * alive; the entry for 1 is the blank single-pin provider built above.
     */
    private val providers = mutableMapOf(
        1 to WeakReference<YandexPinProvider>(pinProvider),
    )

    private fun createClusterView(
        size: Int,
        cluster: Cluster
    ): ClusterPinView {
        val pinView = ClusterPinView(context)

        // Payload with the highest salary represents the whole cluster
        val maxPayload = cluster.items().map {
            it.payload()
        }.maxByOrNull {
            (it?.clusterSalary?.first ?: Double.NEGATIVE_INFINITY)
        }
        // Null payloads rank as negative infinity, so any real salary wins; if every payload is
        // null or there are no items, the pin shows 0.0 with UP_TO.
        val maxSalary = maxPayload?.clusterSalary ?: (0.0 to SalaryType.UP_TO)

        pinView.setText(size.toString())
        // With more than one item the type shown is UP_TO whatever the top payload's own type is;
        // the hours come from that same top-paid payload.
        pinView.setAmount(
            maxSalary.first,
            if (cluster.items().size > 1) SalaryType.UP_TO else maxSalary.second,
            maxPayload?.hours
        )
        // Items without a payload are dropped here but still counted in cluster.items().size, so a
        // single null payload makes every all-items test below fail.
        val payloads = cluster.items().mapNotNull { it.payload() }
        // Branches are tried in order and the first match wins; most compare mode counts with the
        // item count. With no items every count is 0, so ALL_INACTIVE is chosen.
        pinView.setActiveState(
            activeState = when {
                payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.INACTIVE } == cluster.items().size
                -> ClusterPinView.ActiveState.ALL_INACTIVE
                // Since && binds tighter than ||, this means all PART_TIMER, or at least one
                // PART_TIMER with the rest PART_TIMER_VIEWED; e.g. 1 PART_TIMER and 2
                // PART_TIMER_VIEWED in 3 items give 1 != 0 and 2 + 1 == 3, so ALL_PART.
                payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.PART_TIMER } == cluster.items().size
                        || payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.PART_TIMER } != 0
                        && payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.PART_TIMER_VIEWED } +
                        payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.PART_TIMER } == cluster.items().size
                -> ClusterPinView.ActiveState.ALL_PART
                payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.FULL_TIMER } == cluster.items().size
                -> ClusterPinView.ActiveState.ALL_FULL
                payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.PART_TIMER_VIEWED } == cluster.items().size
                -> ClusterPinView.ActiveState.ALL_PART_VIEWED
                payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.FULL_TIMER_VIEWED } == cluster.items().size
                -> ClusterPinView.ActiveState.ALL_FULL_VIEWED
                payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.PART_TIMER_VIEWED } +
                        payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.INACTIVE } == cluster.items().size
                -> ClusterPinView.ActiveState.HAS_INACTIVE_AND_PART_VIEWED
                payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.FULL_TIMER_VIEWED } +
                        payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.INACTIVE } == cluster.items().size
                -> ClusterPinView.ActiveState.HAS_INACTIVE_AND_FULL_VIEWED
                payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.PART_TIMER_VIEWED } +
                        payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.FULL_TIMER_VIEWED } == cluster.items().size
                -> ClusterPinView.ActiveState.HAS_PART_AND_FULL_VIEWED
                payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.PART_TIMER_VIEWED } +
                        payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.FULL_TIMER_VIEWED } +
                        payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.INACTIVE } == cluster.items().size
                -> ClusterPinView.ActiveState.HAS_ALL_VIEWED
                // Needs at least one each of PART_TIMER, INACTIVE and FULL_TIMER; viewed items do
                // not prevent it.
                payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.PART_TIMER } != 0
                        && payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.INACTIVE } != 0
                        && payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.FULL_TIMER } != 0
                -> ClusterPinView.ActiveState.HAS_ALL

                // The last branches only check which of PART_TIMER and INACTIVE is absent, so any
                // remaining mix without PART_TIMER, e.g. FULL_TIMER with FULL_TIMER_VIEWED, lands
                // on HAS_INACTIVE_AND_FULL.
                payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.PART_TIMER } == 0
                -> ClusterPinView.ActiveState.HAS_INACTIVE_AND_FULL
                payloads.count { it.mode == ClusterSinglePinView.SingleClusterPinViewMode.INACTIVE } == 0
                -> ClusterPinView.ActiveState.HAS_PART_AND_FULL
                else -> ClusterPinView.ActiveState.HAS_INACTIVE_AND_PART
            },
            isSelected = payloads.any { it.isSelected }
        )
        return pinView
    }

    private fun createPinView(
        cluster: Cluster
    ): ClusterSinglePinView {
        val pinView = ClusterSinglePinView(context)

        // The cluster's own payload is preferred, then the first item's; first() throws
        // NoSuchElementException when there are no items.
        val payload = cluster.payload() ?: cluster.items().first().payload()

        // Without a payload the pin shows 0.0 with UP_TO, PART_TIMER mode and unselected, and
        // setIcon and setX5Visibility are not called.
        val maxSalary = payload?.clusterSalary ?: (0.0 to SalaryType.UP_TO)

        pinView.setAmount(
            maxSalary.first,
            maxSalary.second,
            payload?.hours
        )
        pinView.setCorrectViewState(
            mode = payload?.mode
                ?: ClusterSinglePinView.SingleClusterPinViewMode.PART_TIMER,
            isSelected = payload?.isSelected ?: false
        )
        if (payload != null) {
            pinView.setIcon(payload.pinIcon)
            pinView.setX5Visibility(payload.clientId)
        }
        return pinView
    }

    override fun get(cluster: Cluster): YandexPinProvider {
        val clusterSize = cluster.size()
        return when {
            clusterSize == 1 ->  {
                YandexPinProvider.from(
                    viewProvider = ViewProvider(
                        createPinView(
                            cluster = cluster
                        )
                    ),
                    iconStyle = IconStyle().setAnchor(
                        PointF(POINT_X, POINT_Y)
                    )
                )
            }
            else -> {
                // Any other size, zero included, gets the grouped view, and the new provider
                // replaces the entry stored for that size.
                YandexPinProvider.from(
                    viewProvider = ViewProvider(
                        createClusterView(
                            size = clusterSize,
                            cluster = cluster
                        )
                    ),
                    iconStyle = IconStyle().setAnchor(
                        PointF(POINT_X, POINT_Y)
                    )
                ).also {
                    providers[clusterSize] = WeakReference(it)
                }
            }
        }
    }
}
