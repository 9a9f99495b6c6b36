// Plain stand-in for the Mindbox SDK's log level (cloud.mindbox:mobile-sdk is not served by any registry).
package cloud.mindbox.mobile_sdk.logger

enum class Level { VERBOSE, DEBUG, INFO, WARN, ERROR, NONE }
