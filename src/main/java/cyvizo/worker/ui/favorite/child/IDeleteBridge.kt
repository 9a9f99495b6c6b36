/*
 * Lets a list adapter look up pending deletion timers by item id.
 */
package cyvizo.worker.ui.favorite.child

interface IDeleteBridge {
    fun getDeleteTimer(id : String) : DeletionTimer?

    fun hasDeleteTimer(id : String) : Boolean
}
