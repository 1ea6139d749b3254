/*
 * Keeps three app-wide flags in one lazily created instance that lives as long as the process, so
 * any code can read what other code set. Nothing is persisted, so a new process starts again from
 * the constructor's values.
 */
package livewallpaper.water.hd.code;

public class Singleton {

    private static Singleton mInstance = null;

    private Boolean startInLaunchActivity;


    private Boolean displayedAds;

    private Boolean firstStartLaunchActivity;

    /**
     * The flags start as false, false and true. They are boxed Booleans, but they are never null
     * unless a setter is passed null.
     */
    private Singleton(){
        startInLaunchActivity = false;
        displayedAds = false;
        firstStartLaunchActivity = true;
    }

    public Boolean getFirstStartLaunchActivity() {
        return firstStartLaunchActivity;
    }

    public void setFirstStartLaunchActivity(Boolean firstStartLaunchActivity) {
        this.firstStartLaunchActivity = firstStartLaunchActivity;
    }

    /**
     * The first call creates the instance, and every later call returns that same object.
     */
    public static Singleton getInstance(){
        if(mInstance == null)
        {
            mInstance = new Singleton();
        }
        return mInstance;
    }

    public Boolean getStartInLaunchActivity() {
        return startInLaunchActivity;
    }

    public void setStartInLaunchActivity(Boolean startInLaunchActivity) {
        this.startInLaunchActivity = startInLaunchActivity;
    }

    public Boolean getDisplayedAds() {
        return displayedAds;
    }

    public void setDisplayedAds(Boolean displayedAds) {
        this.displayedAds = displayedAds;
    }
}
