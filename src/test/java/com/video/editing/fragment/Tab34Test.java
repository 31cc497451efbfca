/*
 * Hosts each fragment alone in a bare AppCompatActivity and reads the text of its QMUITopBarLayout
 * with id topbar.
 */
package com.video.editing.fragment;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pobne.sihng.igol.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Tab3Frament and Tab4Fragment show their titles 壁纸 and 语录 on the top bar. */
@RunWith(RobolectricTestRunner.class)
public class Tab34Test {
    @Test
    public void tabsShowTheirTitles() {
        assertEquals("壁纸", topBarTitle(new Tab3Frament()));
        assertEquals("语录", topBarTitle(new Tab4Fragment()));
    }

    private static String topBarTitle(Fragment fragment) {
        // commitNow adds the fragment synchronously, so its view exists when the next line reads
        // it; each call builds a fresh activity.
        Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, fragment).commitNow();
        return ((QMUITopBarLayout) fragment.getView().findViewById(R.id.topbar)).getTitleView().getText().toString();
    }
}
