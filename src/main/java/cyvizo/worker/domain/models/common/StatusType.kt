package cyvizo.worker.domain.models.common

import v3.FragmentActionHandler

/**
 * Handler keys don't always match constant names (DOC_CHECKED uses "doccheck"), so a constant can
 * be renamed without changing its key.
 */
enum class StatusType {
    @FragmentActionHandler("booked")
    BOOKED,
    @FragmentActionHandler("doccheck")
    DOC_CHECKED,
    @FragmentActionHandler("going")
    GOING,
    @FragmentActionHandler("delayed")
    DELAYED,
    @FragmentActionHandler("waiting")
    WAITING,
    @FragmentActionHandler("inprogress")
    IN_PROGRESS,
    @FragmentActionHandler("completed")
    COMPLETED,
    @FragmentActionHandler("confirmed")
    CONFIRMED,
    @FragmentActionHandler("toolate")
    TOO_LATE,
    @FragmentActionHandler("cancelled")
    CANCELLED,
    @FragmentActionHandler("expired")
    EXPIRED,
    @FragmentActionHandler("failed")
    FAILED,
    @FragmentActionHandler("checkingout")
    CHECKING_OUT,
    @FragmentActionHandler("checkingin")
    CHECKING_IN
}
