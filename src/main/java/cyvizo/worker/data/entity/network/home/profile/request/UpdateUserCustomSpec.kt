package cyvizo.worker.data.entity.network.home.profile.request

import v3.b_2

/**
 * An empty list is accepted, and duplicates are not removed here.
 */
class UpdateUserCustomSpec(
        @b_2("customSpec") val newSpec: List<String>)
