package com.zalmetra.wav;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.mob.MobSDK;
import com.zalmetra.wav.chart.ChartFragment;
import com.zalmetra.wav.history.HistoryFragment;
import com.zalmetra.wav.home.HomeFragmentByFile;
import com.zalmetra.wav.setting.SettingFragment;

import io.realm.Realm;

/**
 * Host of the older version's screens: a bottom bar over one fragment container (tab 0 home,
 * 1 chart, 2 history, 3 settings). The fragments themselves switch to the chart by replacing the
 * container and selecting tab 1 through mNavBar.
 */
public class MainActivity extends Activity {

    @BindView(R.id.bottom_nav_bar)
    public BottomNavigationViewEx mNavBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app's application (MyApplication) does not start these libraries; the old screens
        // need them before their first view is made.
        Realm.init(this);
        MobSDK.init(this);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, or mNavBar is not found.
        ButterKnife.bind(this);

        // The menu is added before the listener so the first selection is handled.
        mNavBar.inflateMenu(R.menu.navigation);
        mNavBar.setOnNavigationItemSelectedListener(new BottomNavigationViewEx.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Each selection builds a new fragment, so a tab's earlier state is not kept.
                show(fragmentFor(item.getItemId()));
                return true;
            }
        });
        // Only on first creation. After recreation the fragment manager restores the container's
        // fragment.
        if (savedInstanceState == null) show(HomeFragmentByFile.newInstance());
    }

    /**
     * Unknown ids fall back to the home screen.
     */
    private Fragment fragmentFor(int itemId) {
        if (itemId == R.id.navigation_chart) return ChartFragment.newInstance();
        if (itemId == R.id.navigation_history) return HistoryFragment.newInstance();
        if (itemId == R.id.navigation_setting) return SettingFragment.newInstance();
        return HomeFragmentByFile.newInstance();
    }

    private void show(Fragment fragment) {
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
