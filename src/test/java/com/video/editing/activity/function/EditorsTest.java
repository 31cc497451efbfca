/*
 * Every editor screen is started through its own start method with the path "/v". Each recorded
 * intent is then built into its activity, which must be a SimplePlayer, and checked for the path
 * given to its VideoView and the title in its top bar. A second test taps the third row of the
 * Filter and Text lists and checks that only that row shows its marker.
 */
package com.video.editing.activity.function;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.pobne.sihng.igol.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.editing.activity.SimplePlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

/** Each editor's and SimplePlayer's start; a tap in the Filter and Text lists moves the marker. */
@RunWith(RobolectricTestRunner.class)
public class EditorsTest {
    @Test
    public void eachStartPlaysThePathUnderItsTitle() {
        Activity app = Robolectric.buildActivity(Activity.class).get();
        SlowFastActivity.Companion.start(app, "/v");
        TextActivity.Companion.start(app, "/v");
        CutActivity.Companion.start(app, "/v");
        CropActivity.Companion.start(app, "/v");
        FilterActivity.Companion.start(app, "/v");
        CompressActivity.Companion.start(app, "/v");
        ShiPinActivity.start(app, "/v");
        // SimplePlayer is started with a name and a path, and the name is what its top bar must
        // show.
        SimplePlayer.start(app, "v", "/v");
        Class<?>[] screens = {SlowFastActivity.class, TextActivity.class, CutActivity.class, CropActivity.class,
                FilterActivity.class, CompressActivity.class, ShiPinActivity.class, SimplePlayer.class};
        String[] titles = {"视频变速", "添加文字", "视频剪辑", "视频裁剪", "视频滤镜", "视频压缩", "视频转换", "v"};
        // Recorded intents come back newest first, so the arrays are walked from the last start
        // back to the first.
        for (int i = 7; i >= 0; i--) { // latest first
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // asSubclass throws if a screen does not extend SimplePlayer, and that type gives the
            // loop the shared videoView and topbar.
            SimplePlayer player = Robolectric.buildActivity(screens[i].asSubclass(SimplePlayer.class), intent).setup().get();
            assertEquals("/v", shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoPath());
            assertEquals(titles[i], ((QMUITopBarLayout) player.findViewById(R.id.topbar)).getTitleView().getText().toString());
        }
    }

    @Test
    public void tapsMoveTheListMarker() {
        tapThirdRow(FilterActivity.class, R.id.iv_item2);
        tapThirdRow(TextActivity.class, R.id.qiv2_item1);
    }

    private static void tapThirdRow(Class<? extends SimplePlayer> screen, int marker) {
        // A bare intent with only the path extra is enough to build each screen.
        RecyclerView list = Robolectric.buildActivity(screen, new Intent().putExtra("path", "/v")).setup().get().findViewById(R.id.list);
        // The click goes to row 2's item view, and the idle that follows runs the adapter's update
        // before the markers are read.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        ShadowLooper.idleMainLooper();
        // Rows 0 and 1 must hide the marker and row 2 must show it.
        for (int i = 0; i < 3; i++)
            assertEquals(i == 2, list.findViewHolderForAdapterPosition(i).itemView.findViewById(marker).getVisibility() == View.VISIBLE);
    }
}
