/*
 * Builds the fixed lists the screens start from: five apps, five backgrounds and four setting
 * entries. Every call returns a new ArrayList, so a caller may change its copy without affecting
 * later calls. Items use only bundled resources and leave their string path fields empty. For
 * backgrounds, GridViewBackgroundAdapter reads an empty path as the signal to show the drawable
 * id.
 */
package livewallpaper.water.hd.code;

import android.content.Context;

import com.wellarex.livewallpaper.R;

import java.util.ArrayList;

public class CreateData {
    /**
     * Returns five entries in a fixed order, each built from one of the bundled drawables image1
     * to image5.
     */
    public static ArrayList<AppItem> getLocalApps(){
        ArrayList<AppItem> listApp = new ArrayList<>();
        listApp.add(new AppItem(R.drawable.image1,"","River Live Wallpaper","com.livewallpaper.river"));
        listApp.add(new AppItem(R.drawable.image2,"","Tiger In Water LWP","com.livewallpaper.tiger"));
        listApp.add(new AppItem(R.drawable.image3,"","Iceberg Frozen Live Wallpaper","com.livewallpaper.frozen"));
        listApp.add(new AppItem(R.drawable.image4,"","Moon In Water Live Wallpaper","com.livewallpaper.mooninwater"));
        listApp.add(new AppItem(R.drawable.image5,"","Coral Reef Live Wallpaper","com.livewallpaper.coralreef"));
        return listApp;
    }

    public static ArrayList<BackgroundItem> getListBackground(){
        ArrayList<BackgroundItem> listBackground = new ArrayList<>();
        // Each entry pairs a grid drawable with its background_org counterpart, and the adapter
        // compares that counterpart with the current choice. DefaultValues.dfBgImage is
        // background_org_2, so an adapter given that default highlights the second entry.
        listBackground.add(new BackgroundItem(R.drawable.background_1,"","", R.drawable.background_org_1));
        listBackground.add(new BackgroundItem(R.drawable.background_2,"","", R.drawable.background_org_2));
        listBackground.add(new BackgroundItem(R.drawable.background_3,"","", R.drawable.background_org_3));
        listBackground.add(new BackgroundItem(R.drawable.background_4,"","", R.drawable.background_org_4));
        listBackground.add(new BackgroundItem(R.drawable.background_5,"","", R.drawable.background_org_5));
        return listBackground;
    }

    /**
     * The Context is needed only to resolve the title and description strings. Each entry also
     * carries an icon, a TypeButton tag, and an R.color id that ListSettingAdapter applies as the
     * icon's border color.
     */
    public static ArrayList<SettingItem> getListSettings(Context context){
        ArrayList<SettingItem> listSettingItem = new ArrayList<SettingItem>();
        listSettingItem.add(new SettingItem(R.drawable.ic_photo_black_24dp,context.getResources().getString(R.string.title_set_wallpapger),context.getResources().getString(R.string.desc_set_wallpapger), TypeButton.SET_WALL,R.color.set_wall_color));
        listSettingItem.add(new SettingItem(R.drawable.ic_settings_black_24dp,context.getResources().getString(R.string.title_setting),context.getResources().getString(R.string.desc_setting), TypeButton.SETTING,R.color.setting_color));
        listSettingItem.add(new SettingItem(R.drawable.ic_star_black_24dp,context.getResources().getString(R.string.title_rate),context.getResources().getString(R.string.desc_rate), TypeButton.RATE,R.color.rate_color));
        listSettingItem.add(new SettingItem(R.drawable.ic_shop_black_24dp,context.getResources().getString(R.string.title_more_app),context.getResources().getString(R.string.desc_more_app), TypeButton.MORE_APP,R.color.more_color));
        return listSettingItem;
    }
}
