package cyvizo.worker.data.entity.network.home.transactions.response

import androidx.compose.runtime.internal.StabilityInferred
import v3.b_2

/**
 * Holds one non-null Int count, tagged need_act through b_2.
 */
@StabilityInferred
class UnsignedActCountResponse(
    @b_2("need_act") val count: Int
)
