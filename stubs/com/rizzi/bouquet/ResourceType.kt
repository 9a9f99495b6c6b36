// Stand-in for the Bouquet Compose PDF reader's ResourceType (com.rizzi.bouquet), which no registry here
// serves. Only the source kind this app passes (a remote URL with request headers) is written.
package com.rizzi.bouquet

sealed class ResourceType {
    data class Remote(
        val url: String,
        val headers: HashMap<String, String> = hashMapOf()
    ) : ResourceType()
}
