// Stand-in for androidx.navigation:navigation-fragment's Fragment.findNavController (that
// artifact is not served; navigation-runtime is): the NavController set on the fragment's view or
// one of its parents, found through navigation-runtime's Navigation.findNavController.
@file:JvmName("FragmentKt")

package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

fun Fragment.findNavController(): NavController = Navigation.findNavController(requireView())
