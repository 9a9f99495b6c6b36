/*
 * Drives a QR check-in from the card to the state: it books a shift starting this hour with a
 * check-in QR type, then opens the card and its QR sheet. It copies the rendered QR bitmap into
 * pixels, decodes them with CodeScanner, and passes the decoded text to state.scanQr. The test
 * passes only if scanQr answers inprogress and the card then switches to its running-shift text.
 */
package cyvizo.worker.schedule

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.google.zxing.RGBLuminanceSource
import cyvizo.worker.R
import cyvizo.worker.JobUi
import cyvizo.worker.StandInRun
import cyvizo.worker.StartRun
import cyvizo.worker.ui.schedule.jobcard.ScheduleDetailsFragment
import cyvizo.worker.ui.schedule.qr.QRCodeBottomFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J12 by QR: the card shows the check-in code, the employer's scanner reads it, the shift starts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class QrCheckInTest : StandInRun() {

    @Test
    fun checkInByTheQrCodeTheScannerReads() {
        // hoursFromNow 0 puts the start at the current hour; qrType is set so that the right
        // button opens QRCodeBottomFragment below.
        val shift = ShiftRun.book(state, 0).apply { qrType = "checkin" }
        val home = ShiftRun.openScheduleTab()
        ShiftRun.openCard(home, "Shift on the square")
        ShiftRun.click(home, ScheduleDetailsFragment::class.java, R.id.btnUniversalBlockRight)
        val sheet = JobUi.shown<QRCodeBottomFragment>(home)
        // waitFor retries until the ImageView holds a BitmapDrawable; while it holds none, the as?
        // cast gives null instead of throwing.
        val code = StartRun.waitFor { (sheet.requireView().findViewById<ImageView>(R.id.imgQRCode).drawable as? BitmapDrawable)?.bitmap }
        // Copies the bitmap into an ARGB int array row by row, with the stride equal to the width,
        // which is the layout RGBLuminanceSource takes.
        val pixels = IntArray(code.width * code.height)
        code.getPixels(pixels, 0, code.width, 0, 0, code.width, code.height)

        val scanner = CodeScanner(home, CodeScannerView(home))
        var read: String? = null
        scanner.decodeCallback = DecodeCallback { read = it.text }
        scanner.startPreview()
        scanner.decodeFrame(RGBLuminanceSource(code.width, code.height, pixels))
        // The callback has already set read by the time decodeFrame returns, so read!! holds the
        // QR text; scanQr runs under the same lock the tests take on state.
        assertEquals("inprogress", synchronized(state) { state.scanQr(read!!) })

        // A wait of 30 allows for the card to refresh into the in-progress layout with its
        // "Осталось работать" text.
        StartRun.waitFor(30) { StartRun.visibleTexts(home).takeIf { "Осталось работать" in it } }
        assertEquals("inprogress", shift.status)
    }
}
