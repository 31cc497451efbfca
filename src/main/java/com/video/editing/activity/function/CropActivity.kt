package com.video.editing.activity.function

import android.content.Context
import com.video.editing.activity.SimplePlayer

/**
 * Crop tool: plays the picked video under its title (no processing engine).
 */
class CropActivity : SimplePlayer() {
    companion object {
        fun start(context: Context, path: String) = SimplePlayer.launch(context, CropActivity::class.java, "视频裁剪", path)
    }
}
