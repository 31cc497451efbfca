/*
 * Builds MainActivity through Robolectric, which also creates App, and then checks four things. It
 * checks the ad SDK's first config JSON, the three tabs with the page each one shows, the two
 * banner containers and App's temp and movies directories. Each tab is chosen by a real touch,
 * down then up at its centre. The main looper is then idled so the fragment switch has run before
 * page visibility is read.
 */
package com.video.editing;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.pobne.sihng.igol.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.video.editing.fragment.HomeFrament;
import com.video.editing.fragment.SettingFragment;
import com.video.editing.fragment.Tab2Frament;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** App and MainActivity start: initialisers, tab pages, empty banners, App's paths. */
@RunWith(RobolectricTestRunner.class)
// Own sandbox: no ad SDK state left in statics by other tests.
@Config(instrumentedPackages = "com.video.editing.ad")
public class MainActivityTest {
    @Test
    public void appAndMainActivityStart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        App app = App.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), app);
        // The personalised-ads value starts at "1" in the JSON handed to the SDK.
        assertEquals("[{\"name\":\"personal_ads_type\",\"value\":\"1\"}]", TTAdSdk.getConfig().getData());
        QMUITabSegment tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"首页", "工具箱", "我的"};
        Class<?>[] pages = {HomeFrament.class, Tab2Frament.class, SettingFragment.class};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTab(i).getText().toString());
            // The tab views are reached as children of the segment's first child, and child i of
            // that container is taken to be tab i.
            View tab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(i);
            // The touch goes to the tab's centre, which is worked out from its laid-out width and
            // height.
            float x = tab.getWidth() / 2f, y = tab.getHeight() / 2f;
            tab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            tab.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
            ShadowLooper.idleMainLooper();
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                // getGlobalVisibleRect returns true only for a view that is on screen. So for tab
                // i, the page of class pages[i] must report true and every other attached page
                // false.
                assertEquals(page.getClass() == pages[i], page.getView().getGlobalVisibleRect(new Rect()));
            }
        }
        // Neither banner container may hold a child after start.
        for (int banner : new int[]{R.id.bannerView, R.id.bannerView2}) {
            assertEquals(0, ((ViewGroup) activity.findViewById(banner)).getChildCount());
        }
        // The temp path must be the cache path plus "/temp". Both it and the movies path must
        // already exist as directories once start is over.
        assertEquals(app.getCachePath() + "/temp", app.getTempPath());
        assertTrue(new File(app.getTempPath()).isDirectory());
        assertTrue(new File(app.getMoviesPath()).isDirectory());
    }
}
