/*
 * Covers a completed shift that needs a photo of the work. The schedule card's right-hand button
 * opens ConfirmPhotoFragment, whose document placeholder opens the source picker. One test answers
 * the gallery request with a small PNG written to the cache. The other goes through the camera
 * flow, closing it once before completing it. Both wait for the shift's photoId to be set as proof
 * of the upload.
 */
package cyvizo.worker.schedule

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import cyvizo.worker.R
import cyvizo.worker.JobUi
import cyvizo.worker.StandInRun
import cyvizo.worker.StartRun
import cyvizo.worker.ui.home.PickFileSourceDialog
import cyvizo.worker.ui.schedule.jobcard.ScheduleDetailsFragment
import cyvizo.worker.ui.schedule.jobcard.photo.ConfirmPhotoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.PhotoCaptureConfirmFragment
import unnamed.PhotoLegalCaptureFragment
import java.io.File

/** J15: a finished shift that needs a photo of the done work; the photo picked or taken reaches the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class PhotoConfirmTest : StandInRun() {

    @Test
    fun photoPickedFromTheGalleryIsUploaded() {
        // Booked with -10 and status completed, then marked as needing a photo. This shift object
        // is read for photoId at the end.
        val shift = ShiftRun.book(state, -10, status = "completed").apply { photoRequired = true }
        val home = ShiftRun.openScheduleTab()
        ShiftRun.openCard(home, "Shift on the square")
        ShiftRun.click(home, ScheduleDetailsFragment::class.java, R.id.btnUniversalBlockRight)
        val confirm = JobUi.shown<ConfirmPhotoFragment>(home).requireView()
        confirm.findViewById<View>(R.id.docPlaceholder).findViewById<View>(R.id.btnDocument).performClick()
        ShiftRun.click(home, PickFileSourceDialog::class.java, R.id.llPickGallery)
        val pick = StartRun.waitFor { shadowOf(home).nextStartedActivityForResult }
        val photo = File(home.cacheDir, "done.png")
        // An 8x8 bitmap is compressed into the file, so the picked file holds valid PNG data.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The gallery request is answered with a file Uri pointing at that PNG.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // photoId stays null until the upload is recorded; waitFor polls until it is set.
        StartRun.waitFor { shift.photoId }
    }

    @Test
    fun photoTakenWithTheCameraIsConfirmedAndUploaded() {
        val shift = ShiftRun.book(state, -10, status = "completed").apply { photoRequired = true }
        val home = ShiftRun.openScheduleTab()
        ShiftRun.openCard(home, "Shift on the square")
        ShiftRun.click(home, ScheduleDetailsFragment::class.java, R.id.btnUniversalBlockRight)
        val confirm = JobUi.shown<ConfirmPhotoFragment>(home).requireView()
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        // Two passes. The first opens the camera and closes it, checking that the capture fragment
        // is removed. The second opens it again and leaves it open for the capture below.
        repeat(2) {
            confirm.findViewById<View>(R.id.docPlaceholder).findViewById<View>(R.id.btnDocument).performClick()
            ShiftRun.click(home, PickFileSourceDialog::class.java, R.id.llPickCamera)
            // The first time the camera is closed: the flow leaves back to the photo screen.
            if (it == 0) ShiftRun.click(home, PhotoLegalCaptureFragment::class.java, R.id.imgCloseFlow)
            if (it == 0) assertEquals(null, JobUi.fragment<PhotoLegalCaptureFragment>(home))
        }
        ShiftRun.click(home, PhotoLegalCaptureFragment::class.java, R.id.take_photo_button)
        ShiftRun.click(home, PhotoLegalCaptureFragment::class.java, R.id.btnProceedPhoto)
        ShiftRun.click(home, PhotoCaptureConfirmFragment::class.java, R.id.btnConfirmPhoto)

        StartRun.waitFor { shift.photoId }
        // After the upload the screen swaps the empty placeholder for the existing-document one.
        assertTrue(confirm.findViewById<View>(R.id.existDocumentPlaceHolder).isShown)
        assertFalse(confirm.findViewById<View>(R.id.docPlaceholder).isShown)
    }
}
