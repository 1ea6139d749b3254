/*
 * Supplies the two pages of a tabbed pager, building a new fragment when the pager asks for a
 * position; positions must follow the tab order so that tab and page indexes match.
 */
package livewallpaper.water.hd.code;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.wellarex.livewallpaper.BackgroundFragment;
import com.wellarex.livewallpaper.NameFragment;

/**
 * Pages in the tabs' order: Background, then Name.
 */
public class TabsPagerAdapter extends FragmentPagerAdapter {

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {
        switch (index) {
            case 0:
                return new BackgroundFragment();
            case 1:
                return new NameFragment();
        }
        // An index outside 0 and 1 yields null; getCount keeps the pager from asking for one.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
