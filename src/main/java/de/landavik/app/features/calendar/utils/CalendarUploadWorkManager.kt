/*
 * Uploads the rendered pages of one calendar order as a WorkManager task. It reads a job id and an
 * array of page strings from its input data, looks up the matching order, and uploads each page in
 * turn as an indexed image. Before each upload it publishes the current index as progress. A
 * missing order fails the work and a missing page list counts as success. A NetworkException leads
 * to a retry until runAttemptCount reaches 3.
 */
package de.landavik.app.features.calendar.utils

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import de.landavik.app.arch.domain.exception.NetworkException
import de.landavik.app.arch.domain.functional.getOrThrow
import de.landavik.app.arch.domain.model.orders.Order
import de.landavik.app.arch.domain.model.orders.OrderFile
import de.landavik.app.arch.domain.model.orders.OrderFileType
import de.landavik.app.arch.domain.usecase.GetSingleOrderUseCase
import de.landavik.app.arch.domain.usecase.UploadOrderUseCase
import de.landavik.app.features.shared.reportingCoroutineExceptionHandler
import de.landavik.app.model.AuthFactory
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CalendarUploadWorkManager(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams), KoinComponent {
    private val uploadOrderUseCase: UploadOrderUseCase by inject()
    private val getOrderByJobId: GetSingleOrderUseCase by inject()

    override fun doWork(): ListenableWorker.Result {
        // Worker.doWork is synchronous and runs off the main thread, so runBlocking bridges to the
        // suspending use cases here.
        return runBlocking(reportingCoroutineExceptionHandler { }) {
            try {
                // A null order fails the work outright without any retry.
                val order = getOrderByJobId(inputData.getString(JOB_ID_PARAM)!!)
                    ?: return@runBlocking ListenableWorker.Result.failure()
                val pageImageList = inputData.getStringArray(PAGE_IMAGE_LIST_PARAM)
                    ?: return@runBlocking ListenableWorker.Result.success()
                pageImageList.forEachIndexed { index: Int, page: String ->
                    if (isStopped) return@runBlocking ListenableWorker.Result.failure()
                    // Progress carries the zero-based index of the page about to upload, for
                    // example 0, 1 and 2 for three pages.
                    val data = workDataOf(PROGRESS_INDEX to index)
                    setProgressAsync(data)
                    // The array position becomes the file's index, so the order of the input array
                    // defines the page numbering.
                    val file = OrderFile(page, OrderFileType.IndexedImage(index))
                    uploadCalendarPage(order, file)
                }
                return@runBlocking ListenableWorker.Result.success()
            } catch (e: NetworkException) {
                // Network failures fall through to the retry handling below
            }
            // runAttemptCount starts at 0, so attempts 0, 1 and 2 retry and the fourth run fails,
            // giving at most four runs.
            if (runAttemptCount == 3) ListenableWorker.Result.failure()
            else ListenableWorker.Result.retry()
        }
    }

    private suspend fun uploadCalendarPage(
        order: Order,
        page: OrderFile
    ) {
        // getOrThrow turns a failed result into a thrown error, so a NetworkException reaches the
        // handler in doWork and triggers the retry logic.
        uploadOrderUseCase(
            order = order,
            file = page,
            identity = AuthFactory.getInstance().userLoggedIn(),
            imageOrder = emptyList(),
            tracingId = "",
            null
        ).getOrThrow()
    }

    /**
     * These keys must match the ones used by whoever enqueues this work and whoever observes its
     * progress.
     */
    companion object {
        const val JOB_ID_PARAM = "jobId"
        const val PAGE_IMAGE_LIST_PARAM = "pageImageList"
        const val PROGRESS_INDEX = "progIndex"
    }
}
