/*
 * Picks the AdMob banner unit id: the test id when DEBUGGING_MODE is true, otherwise the
 * production id. With the flag false, the production id is returned.
 */
package com.seldevex.mypayslip.classes;

public class Constants {

    private static final boolean DEBUGGING_MODE = false;
    private static final String HOME_BANNER_ADS = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    private static final String HOME_BANNER_ADS_TEST = "ca-app-pub-XXXXXXXXXXXXXXXX/ZZZZZZZZZZ";

    public static String getHomeBannerAdsId() {
        return DEBUGGING_MODE ? HOME_BANNER_ADS_TEST : HOME_BANNER_ADS;
    }
}
