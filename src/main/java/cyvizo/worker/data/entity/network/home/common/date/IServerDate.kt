/*
 * Common contract for server date wrappers, each exposing one java.util.Date.
 */
package cyvizo.worker.data.entity.network.home.common.date

import java.util.Date

interface IServerDate {
    val date: Date
}
