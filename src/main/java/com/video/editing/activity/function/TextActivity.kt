package com.video.editing.activity.function

import android.content.Context
import com.video.editing.activity.SimplePlayer
import com.video.editing.adapter.ColorAdapter

/**
 * Text tool: plays the picked video under its title with the text colours listed below; a tap
 * moves the selection (no processing engine).
 */
class TextActivity : SimplePlayer() {
    override fun initViews() {
        super.initViews()
        showList(ColorAdapter())
    }

    companion object {
        fun start(context: Context, path: String) = SimplePlayer.launch(context, TextActivity::class.java, "添加文字", path)
    }
}
