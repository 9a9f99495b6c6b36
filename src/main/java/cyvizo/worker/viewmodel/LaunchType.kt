package cyvizo.worker.viewmodel

/**
 * What the Telegram sheet hands to its host when the user asks to open the link: true when the
 * link is to be opened.
 */
typealias LaunchType = Boolean
