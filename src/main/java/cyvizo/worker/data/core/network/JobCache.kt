/*
 * Keeps jobs from the last search in a list and singly fetched jobs in an id map, guarding both
 * with one lock held in the companion and so shared by every instance. A bulk put replaces the
 * list and resets the timestamp; once ten minutes have passed since then, either read clears both
 * stores and returns nothing. Single-job puts leave the timestamp alone, so by-id entries expire
 * along with the last search.
 */
package cyvizo.worker.data.core.network

import timber.log.Timber
import java.util.concurrent.TimeUnit
import cyvizo.worker.clustering.core.LatLng
import cyvizo.worker.domain.models.job.JobModel
import cyvizo.worker.utils.extensions.distanceToInMeters

class JobCache {
  companion object {
    private const val MAX_CACHE_LIFETIME: Long = 10
    private val MAX_CACHE_LIFETIME_MS: Long = TimeUnit.MINUTES.toMillis(MAX_CACHE_LIFETIME)
    private val mutex = Any()
  }

  private var lastUpdatedAt: Long = 0
  private val searchCache = arrayListOf<JobModel>()
  private val byIdCache = hashMapOf<String, JobModel>()

  fun putToCache(data: List<JobModel>) {
    Timber.d("Add to cache ${data.size} objects")
    synchronized(mutex) {
      searchCache.clear()
      searchCache.addAll(data)
      lastUpdatedAt = System.currentTimeMillis()
    }
  }

  fun putToCache(obj: JobModel) = synchronized(mutex) {
    byIdCache[obj.id] = obj
  }

  fun getCache(): ArrayList<JobModel> {
    return synchronized(mutex) { ArrayList(searchCache) }
  }

  /**
   * Example: with lastUpdatedAt still 0 (never filled), the current time minus 0 exceeds 600000
   * ms, so the first read clears and returns empty.
   */
  fun getFromCache(lat: Double, lon: Double, radius: Long): List<JobModel> = synchronized(mutex) {
    if (System.currentTimeMillis() - lastUpdatedAt > MAX_CACHE_LIFETIME_MS) {
      Timber.d("Cache expired")
      searchCache.clear()
      byIdCache.clear()
      emptyList()
    } else {
      Timber.d("Data retrieved from cache!")
      // A cached job without coordinates is kept, as the search that cached it keeps it.
      searchCache
        .filter { it.workplace.location.coordinates?.let { c -> c.distanceToInMeters(LatLng(lat, lon)) <= radius } ?: true }
        .toMutableList()
    }
  }

  fun getFromCacheById(id: String): JobModel? = synchronized(mutex) {
    if (System.currentTimeMillis() - lastUpdatedAt > MAX_CACHE_LIFETIME_MS) {
      Timber.d("Cache expired")
      searchCache.clear()
      byIdCache.clear()
      null
    } else {
      byIdCache[id]
    }
  }

  fun isEmpty() = searchCache.isEmpty()

  /**
   * When expired, returns without touching either store; only the reads clear them.
   */
  fun updateInCache(obj: JobModel) {
    if (System.currentTimeMillis() - lastUpdatedAt > MAX_CACHE_LIFETIME_MS) {
      return
    }
    synchronized(mutex) {
      val index = searchCache.indexOfFirst { cachedObj -> cachedObj.id == obj.id }
      if (index != -1) {
        try {
          searchCache[index] = obj
        } catch (e: Throwable) {
          // ignored
        }
      }
      // The map entry is set even when the job is not in the search list.
      byIdCache[obj.id] = obj
    }
  }
}
