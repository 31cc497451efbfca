package com.video.editing.activity.function

import android.content.Context
import com.video.editing.activity.SimplePlayer

/**
 * Compress tool: plays the picked video under its title (no processing engine).
 */
class CompressActivity : SimplePlayer() {
    companion object {
        fun start(context: Context, path: String) = SimplePlayer.launch(context, CompressActivity::class.java, "视频压缩", path)
    }
}
