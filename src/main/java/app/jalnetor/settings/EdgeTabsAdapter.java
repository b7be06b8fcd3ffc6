/*
 * Pager adapter for the edge settings screen: the page count comes from pageCount, each page's
 * fragment from getItem, and each tab label from titles at the same position.
 */
package app.jalnetor.settings;

    public class EdgeTabsAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public String[] titles = new String[]{"Lightning",
                "Notifications"};
        /**
         * getPageTitle indexes titles with the same position, so pageCount must not exceed
         * titles.length, or a title lookup throws ArrayIndexOutOfBoundsException.
         */
        public int pageCount = 2;

        public EdgeTabsAdapter(androidx.fragment.app.FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            // Only position 0 maps to the lighting settings; any other position, including 1,
            // builds a NotificationSettingsFragment, and each call returns a new instance.
            if (position == 0) {
                return new JalneTorSettingsFragment();
            }
            return new NotificationSettingsFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }
