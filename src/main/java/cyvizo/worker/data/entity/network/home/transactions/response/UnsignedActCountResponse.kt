package cyvizo.worker.data.entity.network.home.transactions.response

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Holds one non-null Int count, tagged need_act through SerializedName.
 */
@StabilityInferred(parameters = 0)
class UnsignedActCountResponse(
    @SerializedName("need_act") val count: Int
)
