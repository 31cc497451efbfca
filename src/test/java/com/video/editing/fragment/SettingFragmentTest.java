/*
 * Opens the third pager page of MainActivity and taps the personalised-ads toggle twice. Each tap
 * swaps the icon, the flag read by AdSdkHelper.isAdNoticeOpen, the toast and the value in the
 * SDK's config JSON. The toggle starts open, so the first tap closes it. The feedback entry and
 * the two privacy entries must each start their screen, the privacy screen with type 0 or 1.
 */
package com.video.editing.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.pobne.sihng.igol.R;
import com.video.editing.MainActivity;
import com.video.editing.activity.FeedbackActivity;
import com.video.editing.activity.PrivacyActivity;
import com.video.editing.ad.AdSdkHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The 我的 page in MainActivity: the personalised-ads toggle flips its icon, the saved flag and
 * the SDK's JSON; the entries open feedback and the two privacy documents.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    private MainActivity activity;

    /**
     * Clicks the view and idles the main looper so the click's posted work has run before the
     * caller checks it. Returns the view for further checks.
     */
    private View tap(int id) {
        View view = activity.findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
        return view;
    }

    @Test
    public void toggleAndEntries() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Page index 2 is the third tab, where the toggle and entries live.
        activity.<androidx.viewpager.widget.ViewPager>findViewById(R.id.pager).setCurrentItem(2);
        ShadowLooper.idleMainLooper();

        ImageView toggle = (ImageView) tap(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // The icon is identified by the resource id its drawable was created from.
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertFalse(AdSdkHelper.isAdNoticeOpen());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        // The SDK's JSON must hold value "0" once closed and "1" again after the second tap.
        assertTrue(TTAdSdk.getConfig().getData().contains("\"value\":\"0\""));

        tap(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertTrue(AdSdkHelper.isAdNoticeOpen());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(TTAdSdk.getConfig().getData().contains("\"value\":\"1\""));

        tap(R.id.feedback);
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The entry index equals the type extra expected, so the first entry must open type 0 and
        // the second type 1.
        int[] entries = {R.id.layoutPrivacy, R.id.policy};
        for (int type = 0; type < 2; type++) {
            tap(entries[type]);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(PrivacyActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(type, started.getIntExtra("type", -1));
        }
    }
}
