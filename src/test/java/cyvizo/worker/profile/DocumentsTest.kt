/*
 * Runs the passport journeys from the profile tab's passport tile: picking citizenship, migration
 * status and document type, then uploading the main passport page. The page comes from the gallery
 * or through one of two camera flows. openPassportPicker seeds the citizenship, passes the
 * citizenship screen and opens the source picker on the first document card. pickFromGallery and
 * picker act on that picker, and assertPageStoredAndShown checks the stored passport_main document
 * and the "1/1" counter on the list. A "ru" citizenship goes through DetectPassportFragment; "am"
 * goes through the legal capture and confirm screens.
 */
package cyvizo.worker.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import cyvizo.worker.JobUi.shown
import cyvizo.worker.JobUi.tap
import cyvizo.worker.JobUi.tapText
import cyvizo.worker.JobUi.texts
import cyvizo.worker.JobUi.findView
import cyvizo.worker.R
import cyvizo.worker.ui.camera.debrain.DetectPassportFragment
import cyvizo.worker.ui.home.PickFileSourceDialog
import cyvizo.worker.ui.profile.citizenship.bottomsheet.SelectCitizenshipSheetFragment
import cyvizo.worker.ui.profile.citizenship.main.CitizenshipFragment
import cyvizo.worker.ui.profile.documents.DocumentsListFragment
import cyvizo.worker.ui.view.ViewLoadingButton
import cyvizo.worker.ui.view.home.ViewSingleDocumentInDocuments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.PhotoCaptureConfirmFragment
import unnamed.PhotoLegalCaptureFragment
import java.io.ByteArrayInputStream

/** J19 citizenship and J17 passport page upload (gallery or camera), from the profile tab's passport tile. */
@RunWith(RobolectricTestRunner::class)
class DocumentsTest : ProfileTab() {

    @Test
    fun aChosenCitizenshipWithItsStatusIsStoredAndTheDocumentsListFollows() {
        val profile = openProfile()
        tapTile(profile.requireView(), "Паспорт")
        val citizenship = shown<CitizenshipFragment>(home).requireView()
        // The country is chosen on a separate sheet fragment, while status and document type are
        // tapped in the citizenship screen's own lists.
        tap(citizenship.findViewById(R.id.clSelectSpecs))
        tapText(shown<SelectCitizenshipSheetFragment>(home).requireView(), "Армения")
        tapText(citizenship.findViewById(R.id.rvMigrationStatusVariants), "Патент")
        tapText(citizenship.findViewById(R.id.rvPersonalDocumentType), "Паспорт")
        tap(citizenship.findViewById(R.id.btnNext))

        // Waits on identityType, then reads all three fields together; "am" is the code stored for
        // the country tapped.
        eventually { user.fields["identityType"] }
        assertEquals(listOf("am", "patent", "passport"), listOf("citizenship", "migrationStatus", "identityType").map { user.fields[it] })
        shown<DocumentsListFragment>(home)
    }

    @Test
    fun aPassportPagePickedFromTheGalleryIsStoredAndShownLoadedThenDeleted() {
        val documents = openPassportPicker("ru")
        // 2048 bytes counting 0 to 255 and wrapping, well under the size limit the next test hits.
        pickFromGallery(documents, ByteArray(2048) { it.toByte() })

        assertPageStoredAndShown(documents)
        // Once uploaded (the photo shown, no progress), its delete button.
        val page = eventually { findView(documents.requireView()) { it is ViewSingleDocumentInDocuments &&
            it.findViewById<View>(R.id.ll_exists_document_overlay).isShown && !it.findViewById<View>(R.id.llDocumentLoadingView).isShown } }
        // Deletion asks for confirmation. The latest dialog is awaited until it is showing, its
        // positive button is tapped, and it is awaited until closed before the backend is checked.
        tap(page.findViewById(R.id.llDocumentDelete))
        val dialog = eventually { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        tap(dialog.findViewById(R.id.btnDialogPositive))
        eventually { dialog.takeIf { !it.isShowing } }
        assertTrue(user.documents.none { it["doctype"] == "passport_main" })
    }

    @Test
    fun aPickedFileOverTenMegabytesGetsTheSizeDialogAndIsNotStored() {
        val documents = openPassportPicker("ru")
        // 11 shl 20 is 11,534,336 bytes, over the limit of 10 that the dialog text is formatted
        // with.
        pickFromGallery(documents, ByteArray(11 shl 20))

        val dialog = eventually { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertTrue(texts(dialog.window!!.decorView).contains(home.getString(R.string.invalid_file_message, 10L)))
        // Rejected before upload: the user has no document at all.
        assertTrue(user.documents.isEmpty())
    }

    @Test
    fun aRussianPassportPageTakenThroughThePassportCameraIsStoredAndShownLoaded() {
        val documents = openPassportPicker("ru")
        // Camera permission is granted on the shadow application before the camera option is
        // tapped.
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        tap(picker(documents).requireView().findViewById(R.id.llPickCamera))
        tap(shown<DetectPassportFragment>(home).requireView().findViewById(R.id.frame_view))

        assertPageStoredAndShown(shown(home))
    }

    @Test
    fun anotherCitizenshipsPassportPageGoesThroughTheCameraAndItsConfirmScreen() {
        // Unlike the "ru" runs, the "am" citizenship is given its status and document type up
        // front, and openPassportPicker waits for next to enable before tapping it.
        user.fields["migrationStatus"] = "patent"
        user.fields["identityType"] = "passport"
        val documents = openPassportPicker("am")
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        tap(picker(documents).requireView().findViewById(R.id.llPickCamera))
        tap(shown<PhotoLegalCaptureFragment>(home).requireView().findViewById(R.id.take_photo_button))
        // Take the photo, proceed, then confirm on PhotoCaptureConfirmFragment; only after the
        // confirm is the page expected on the backend.
        tap(shown<PhotoLegalCaptureFragment>(home).requireView().findViewById(R.id.btnProceedPhoto))
        tap(shown<PhotoCaptureConfirmFragment>(home).requireView().findViewById(R.id.btnConfirmPhoto))

        assertPageStoredAndShown(shown(home))
    }

    /** Profile tab, the passport tile, the citizenship screen's next, then the first document's card: the source picker. */
    private fun openPassportPicker(citizenshipCode: String): DocumentsListFragment {
        user.fields["citizenship"] = citizenshipCode
        val profile = openProfile()
        tapTile(profile.requireView(), "Паспорт")
        val citizenship = shown<CitizenshipFragment>(home).requireView()
        val next = citizenship.findViewById<ViewLoadingButton>(R.id.btnNext)
        // takeIf turns a false isEnable into null, so eventually keeps polling until the button
        // enables.
        eventually { next.isEnable.takeIf { it } }
        tap(next)

        val documents = shown<DocumentsListFragment>(home)
        // The first ViewSingleDocumentInDocuments found is tapped on its cardView. This opens
        // PickFileSourceDialog as a child of the list fragment, where picker looks for it.
        tap(eventually { findView(documents.requireView()) { it is ViewSingleDocumentInDocuments } }.findViewById(R.id.cardView))
        return documents
    }

    /** The source picker's gallery, then the system photo picker answering with a file of these bytes. */
    private fun pickFromGallery(documents: DocumentsListFragment, bytes: ByteArray) {
        tap(picker(documents).requireView().findViewById(R.id.llPickGallery))
        val picked = Uri.parse("content://media/picked/page1.jpg")
        // The bytes are registered for the content Uri before the result is delivered, so the app
        // reads exactly these bytes when it opens that Uri.
        shadowOf(home.contentResolver).registerInputStream(picked, ByteArrayInputStream(bytes))
        // nextStartedActivityForResult is null until the gallery request is made. The request's
        // own intent is then answered with RESULT_OK and the Uri.
        val request = eventually { shadowOf(home).nextStartedActivityForResult }
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
    }

    private fun picker(documents: DocumentsListFragment) =
        eventually { documents.childFragmentManager.fragments.filterIsInstance<PickFileSourceDialog>().firstOrNull() }

    private fun assertPageStoredAndShown(documents: DocumentsListFragment) {
        val page = eventually { user.documents.firstOrNull { it["doctype"] == "passport_main" } }
        // One passport_main document with exactly one page, matching the "1/1" counter the list is
        // then awaited to show.
        assertEquals(1, (page["pages"] as List<*>).size)
        eventually { texts(documents.requireView()).firstOrNull { it == "1/1" } }
        assertTrue(texts(documents.requireView()).contains("1/1"))
    }
}
