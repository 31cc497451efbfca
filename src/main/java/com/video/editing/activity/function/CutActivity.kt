package com.video.editing.activity.function

import android.content.Context
import com.video.editing.activity.SimplePlayer

/**
 * Cut tool: plays the picked video under its title (no processing engine).
 */
class CutActivity : SimplePlayer() {
    companion object {
        fun start(context: Context, path: String) = SimplePlayer.launch(context, CutActivity::class.java, "视频剪辑", path)
    }
}
