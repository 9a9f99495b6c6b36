/*
 * Supplies pager page views by delegating createView to a static HomeFragment method, along with
 * the fragment and page list captured at construction, plus the container, page index and adapter.
 */
package cyvizo.worker.ui.home.map;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;

import pager.PageContainer;
import pager.PageViewFactory;

import java.util.ArrayList;
import java.util.List;

public final class HomeFragmentPagerFactory implements PageViewFactory {
    public final HomeFragment fragment;
    public final List pages;

    public HomeFragmentPagerFactory(HomeFragment homeFragment, ArrayList arrayList) {
        fragment = homeFragment;
        pages = arrayList;
    }

    @Override
    public final View createView(PageContainer container, int i, PagerAdapter pagerAdapter) {
        return HomeFragment.createPage(fragment, pages, container, i, pagerAdapter);
    }
}
