/*
 * Shows two saved-content pages, jobs then filters, in a ViewPager under a custom underlined tab
 * strip. onViewCreated builds the two tab titles and clears the cache of tab managers. It then
 * registers a tab-view factory that fills that cache, plus a page listener that reads it to
 * highlight the selected tab. Only after that does it attach the adapter and link the tab layout
 * to the pager. Deep-link redirects from the activity-scoped UtilsViewModel later switch the
 * current page.
 */
package cyvizo.worker.ui.favorite

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.viewpager.widget.ViewPager
import cyvizo.worker.R
import cyvizo.worker.databinding.FragmentFavoriteRootBinding
import cyvizo.worker.databinding.ViewUnderlinedTabBinding
import cyvizo.worker.ui.base.BaseFragment
import cyvizo.worker.ui.common.redirect.DeepLinkRedirectType
import cyvizo.worker.ui.common.redirect.FavoriteType
import cyvizo.worker.ui.view.ViewUnderlinedTabManager
import cyvizo.worker.utils.extensions.layoutInflater
import cyvizo.worker.viewmodel.UtilsViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class FavoriteRootFragment : BaseFragment(R.layout.fragment_favorite_root) {

    private val utilsViewModel by activityViewModel<UtilsViewModel>()

    private val listOfTabViews = SparseArray<ViewUnderlinedTabManager>()

    private lateinit var binding: FragmentFavoriteRootBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentFavoriteRootBinding.bind(view)

        val tabs = listOf(
            getString(R.string.saved_title_jobs),
            getString(R.string.saved_title_filters)
        )

        // The cache outlives the view, so without clearing it createTabView would return managers
        // whose views belong to an earlier, destroyed layout.
        listOfTabViews.clear()

        binding.homeTabLayout.setCustomTabView { container, position, _ ->
            createTabView(
                tabs,
                container,
                position
            )
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The cache key is the tab position, so exactly the tab matching the new page is
                // activated and every other cached tab is deactivated.
                listOfTabViews.forEach { key, value ->
                    if (key == position){
                        value.activate()
                    }else {
                        value.deactivate()
                    }
                }
            }

        })

        val adapter = FavoritesRootAdapter(
            tabs = tabs,
            fm = childFragmentManager
        )

        // With tabs.size = 2, both child pages stay alive when the other one is shown.
        binding.viewPager.offscreenPageLimit = tabs.size
        binding.viewPager.adapter = adapter
        binding.homeTabLayout.setViewPager(binding.viewPager)


        // This matches createTabView, which pre-activates only tab 0.
        binding.viewPager.currentItem = 0

        // Observing with viewLifecycleOwner means the handler only runs while this binding's view
        // exists.
        utilsViewModel.deepLinkRedirectEmitter.observe(viewLifecycleOwner, ::handleDeepLinkRedirect)

    }

    private fun handleDeepLinkRedirect(redirectType: DeepLinkRedirectType) {
        // Other redirect types are ignored; page indices follow the adapter's order, with 0 for
        // jobs and 1 for filters.
        if (redirectType is DeepLinkRedirectType.Favorite){
            when(redirectType.type){
                FavoriteType.FILTERS -> {
                    binding.viewPager.currentItem = 1
                }
                FavoriteType.JOBS -> {
                    binding.viewPager.currentItem = 0
                }
            }
        }
    }

    // Tab views are cached by position so the page listener can toggle their state
    private fun createTabView(tabs: List<String>, parent: ViewGroup, index: Int): View {
        val blockHolder: ViewUnderlinedTabManager

        // A cached position reuses its manager, so repeated factory calls for the same index don't
        // inflate a second view.
        if (listOfTabViews.indexOfKey(index) >= 0){
            blockHolder = listOfTabViews.get(index)
        } else {
            val viewBinding = ViewUnderlinedTabBinding.inflate(requireContext().layoutInflater(), parent, false)

            blockHolder = ViewUnderlinedTabManager(viewBinding)

            val textValue = tabs[index]
            blockHolder.setData(textValue, getContextCompatColor(R.color.pureWhite), getContextCompatColor(R.color.colorTextMenu))
            // Each new tab starts inactive; only index 0 is switched on, matching the initial
            // page.
            blockHolder.deactivate()

            if (index == 0){
                blockHolder.activate()
            }

            listOfTabViews.put(index, blockHolder)
        }

        return blockHolder.binding.root

    }

}
