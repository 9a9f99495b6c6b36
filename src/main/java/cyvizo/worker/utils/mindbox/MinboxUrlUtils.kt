package cyvizo.worker.utils.mindbox

object MinboxUrlUtils {

    fun getEndpointPart(url: String): String {
        return url.substring(url.indexOf("sb://") + 5, url.indexOf('.'))
    }

    fun getSharedAccessKeyName(url: String): String {
        // 19 is the length of "SharedAccessKeyName"; the slice runs to the next ';' and starts
        // with '=', which is dropped below.
        val substring =
            url.substring(
                url.indexOf("SharedAccessKeyName") + 19,
                url.indexOf(';', url.indexOf("SharedAccessKeyName") + 19),
            )
        return substring.substring(1)
    }

    fun getSharedAccessKey(url: String): String {
        // Mask the key-name entry so the search below finds the SharedAccessKey entry
        val replaced = url.replace("SharedAccessKeyName", "SsaredAccessKeyName")
        // 15 is the length of "SharedAccessKey"; everything after its '=' up to the end of the
        // string is returned.
        val temp =
            replaced
                .substring(replaced.indexOf("SharedAccessKey") + 15)
                .substring(1)
        return temp
    }
}
