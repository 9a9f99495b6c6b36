package unnamed

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import com.ncapdevi.fragnav.FragNavController
import cyvizo.worker.R
import cyvizo.worker.ui.base.BaseFragment

/**
 * Hosts the photo capture flow (res/navigation/photo_capture_flow.xml) in the app's FragNav stack:
 * each PhotoLegalCaptureFragment view gets a NavController over that graph, so its
 * findNavController() works. The flow's destinations open as FragNav pushes; FragNav keeps the back
 * stack, so the controller's own stack holds only the caller (the graph's start, which opens nothing)
 * and the flow's first screen, which the caller pushed; going up pops it from FragNav.
 */
class PhotoCaptureNavHost : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        if (f !is PhotoLegalCaptureFragment) return
        Navigation.setViewNavController(v, NavController(v.context).apply {
            navigatorProvider.addNavigator(FragNavNavigator(f.navigator()))
            setGraph(R.navigation.photo_capture_flow)
            navigate(R.id.photoLegalCaptureFragment)
        })
    }

    @Navigator.Name("fragment")
    class FragNavNavigator(private val fragNav: FragNavController) : Navigator<FragNavNavigator.Destination>() {

        class Destination(navigator: Navigator<out Destination>) : NavDestination(navigator) {
            var className: String = ""

            override fun onInflate(context: Context, attrs: AttributeSet) {
                super.onInflate(context, attrs)
                val values = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.name))
                className = values.getString(0).orEmpty()
                values.recycle()
            }
        }

        override fun createDestination() = Destination(this)

        override fun navigate(destination: Destination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Extras?): NavDestination? {
            if (destination.className.isEmpty() || fragNav.currentFrag?.javaClass?.name == destination.className) return destination
            val fragment = Class.forName(destination.className).getDeclaredConstructor().newInstance() as Fragment
            fragNav.pushFragment(fragment.apply { arguments = args })
            return null
        }

        // Going up from a screen of the flow leaves it as FragNav's back does.
        override fun popBackStack(): Boolean {
            fragNav.popFragment()
            return true
        }
    }
}
