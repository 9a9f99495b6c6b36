/*
 * Schedule list item with no data; as a plain class, its instances compare by identity.
 */
package cyvizo.worker.ui.schedule.model

class LoadingJobModel : IJobModel
