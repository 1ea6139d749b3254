package livewallpaper.water.hd.code;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Tab content is an empty view: the pager below the tabs shows the pages.
 */
public class MyTabFactory implements TabHost.TabContentFactory {
    private final Context mContext;

    public MyTabFactory(Context context) {
        mContext = context;
    }

    @Override
    public View createTabContent(String tag) {
        return new View(mContext);
    }
}
