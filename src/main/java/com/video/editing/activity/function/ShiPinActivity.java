package com.video.editing.activity.function;

import android.content.Context;

import com.video.editing.activity.SimplePlayer;

/**
 * Video conversion tool: plays the picked video under its title (no processing engine).
 */
public class ShiPinActivity extends SimplePlayer {

    public static void start(Context context, String path) {
        launch(context, ShiPinActivity.class, "视频转换", path);
    }
}
