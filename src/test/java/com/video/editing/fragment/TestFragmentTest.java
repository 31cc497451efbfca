/*
 * Adds TestFragment to a bare activity, then for each of four buttons in turn clicks it, checks
 * the PickerConfig in the launched intent, answers with two picked items and reads the tip
 * dialog's text.
 */
package com.video.editing.fragment;

import static lib.media.picker.entity.PickerConfig.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.pobne.sihng.igol.R;

import lib.media.picker.entity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.util.*;

/** TestFragment: each button's picker launch and the tip for its answer. */
@RunWith(RobolectricTestRunner.class)
public class TestFragmentTest {
    @Test
    public void buttonsLaunchThePickerAndShowItsAnswer() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TestFragment fragment = new TestFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The four arrays are parallel: button i expects type i, request code i + 1 and tip i.
        int[] buttons = {R.id.btSingle, R.id.btMultiNoCrop, R.id.btMultiCrop, R.id.btVideoMulti};
        int[] types = {TYPE_IMAGE, TYPE_IMAGE, TYPE_VIDEO, TYPE_AUDIO};
        // The first tip is the first item's path, /a; the other three report the count of the two
        // items fed back.
        String[] tips = {"/a", "选择了2张图片", "选择了2个视频", "选择了2个音频"};
        ArrayList<MspItem> picked = new ArrayList<>(List.of(new MspItem("a", "/a"), new MspItem("b", "/b")));
        for (int i = 0; i < 4; i++) {
            fragment.requireView().findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
            PickerConfig config = (PickerConfig) intent.getSerializableExtra("config");
            assertEquals(types[i], config.getType());
            // Only the first button caps the pick at 1; the other three allow 9.
            assertEquals(i == 0 ? 1 : 9, config.getMaxCount());
            assertEquals(i + 1, config.getRequestCode());
            shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("list", picked));
            // getLatestDialog returns the dialog shown last, so each pass reads the tip raised by
            // its own result.
            assertEquals(tips[i], ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.qmui_tip_content_id)).getText().toString());
        }
    }
}
