/*
 * Holds the preference key names shared across the app and a ScreenIndex enum that gives each
 * screen a fixed integer.
 */
package cyvanex.com.singleton;

public class Constants {
    public static final String PREF_EMAIL = "prefemail";
    public static final String PREF_USER_FIRST_TIME = "prefuserfirsttime";
    public static final String PREF_URL = "prefurl";


    public enum ScreenIndex {
        /**
         * Indexes run from 0 to 6 in declaration order, so getScreenIndex matches ordinal().
         */
        NAVIGATION_ACTIVITY(0), PACKAGE_LIST(1), PACKAGE_DETAIL(2), ABOUT_US(3), CONTACT_US(4), RENTAL_ACTIVITY(5), SUB_BUS_ACTIVITY(6);

        private final int index;

        ScreenIndex(int index) {
            this.index = index;
        }

        public int getScreenIndex() {
            return index;
        }
    }
}
