package livewallpaper.water.hd.code;

public class Config {
    public static final int NUMBER_VISIT_SHOW_RATE = 3;
    /**
     * AppDAL downloads this address and expects a JSON array of app entries. The system property
     * app.list.url points it elsewhere, such as a server on this machine.
     */
    public static final String URL_API = System.getProperty("app.list.url", "https://www.googledrive.com/host/FILE_ID_PLACEHOLDER");
    public static final String START_APP_DEV_ID = "START_APP_DEV_ID_PLACEHOLDER";
    public static final String START_APP_ADS_ID = "START_APP_ADS_ID_PLACEHOLDER";
    public static final String ADMOB_BANNER_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static final String ADMOB_INTERSTITIAL_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
}
