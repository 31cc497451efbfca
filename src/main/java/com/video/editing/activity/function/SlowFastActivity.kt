package com.video.editing.activity.function

import android.content.Context
import com.video.editing.activity.SimplePlayer

/**
 * Speed tool: plays the picked video under its title (no processing engine).
 */
class SlowFastActivity : SimplePlayer() {
    companion object {
        fun start(context: Context, path: String) = SimplePlayer.launch(context, SlowFastActivity::class.java, "视频变速", path)
    }
}
