// Stand-in for AndroidX FragmentPagerAdapter: gives a ViewPager its pages, each page a fragment
// that the FragmentManager adds into the pager.
package androidx.fragment.app;

import android.view.ViewGroup;

public abstract class FragmentPagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** instantiateItem: adds the page's fragment into the pager, whose view it becomes. */
    public Fragment instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        fragmentManager.beginTransaction().add(container.getId(), fragment).commit();
        return fragment;
    }
}
