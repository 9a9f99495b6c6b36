/*
 * Changes a worker's specialisations and home location through the profile tab's screens and
 * checks what the backend stores for each. Both tests start from openProfile and use eventually to
 * wait for the user's fields to change.
 */
package cyvizo.worker.profile

import android.view.View
import android.widget.AutoCompleteTextView
import cyvizo.worker.JobUi.shown
import cyvizo.worker.JobUi.tap
import cyvizo.worker.JobUi.tapText
import cyvizo.worker.JobUi.texts
import cyvizo.worker.R
import cyvizo.worker.ui.profile.location.AddOrChangeMyLocationFragment
import cyvizo.worker.ui.profile.location.MyLocationRootFragment
import cyvizo.worker.ui.profile.spec.MySpecsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J21 specialisations and J22 home location, from the profile tab. */
@RunWith(RobolectricTestRunner::class)
class MySettingsTest : ProfileTab() {

    @Test
    fun aSpecialisationAddedAndOneRemovedAreStored() {
        // The user starts with waiter only. Deselecting it leaves none, and the save button is
        // awaited until disabled before courier is chosen.
        user.fields["spec"] = listOf("waiter")
        val profile = openProfile()
        tap(profile.requireView().findViewById(R.id.btn_my_specs))
        val specs = shown<MySpecsFragment>(home).requireView()
        tapText(specs, "Waiter")
        eventually { specs.findViewById<View>(R.id.btnSaveSpecs).takeIf { !it.isEnabled } }
        tapText(specs, "Courier")
        tap(specs.findViewById(R.id.btnSaveSpecs))

        // takeIf skips the starting list, so the assertion sees the saved value rather than the
        // initial one.
        assertEquals(listOf("courier"), eventually { user.fields["spec"]?.takeIf { it != listOf("waiter") } })
    }

    @Test
    fun aHomeLocationFoundByAddressSearchIsStoredAndShown() {
        val profile = openProfile()
        tap(profile.requireView().findViewById(R.id.btn_my_locations))
        val root = shown<MyLocationRootFragment>(home).requireView()
        tap(root.findViewById(R.id.btnAddLocation))
        val search = shown<AddOrChangeMyLocationFragment>(home).requireView()
        val field = search.findViewById<AutoCompleteTextView>(R.id.edt_on_boarding_search_location)
        field.setText("Kazan")
        // Suggestions arrive asynchronously. The first is then chosen by calling the item listener
        // directly with position 0 and null for the parent and view.
        eventually { field.adapter.count.takeIf { it > 0 } }
        field.onItemClickListener.onItemClick(null, null, 0, 0)
        tap(search.findViewById(R.id.btn_done))

        // The stored location is the coordinates pair of that first suggestion; afterwards the
        // root list shows "Kazan".
        assertEquals(mapOf("coordinates" to listOf(49.106414, 55.796127)), eventually { user.fields["location"] })
        eventually { texts(shown<MyLocationRootFragment>(home).requireView()).firstOrNull { it == "Kazan" } }
    }
}
