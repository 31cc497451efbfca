package com.video.editing.activity.function

import android.content.Context
import com.video.editing.activity.SimplePlayer
import com.video.editing.adapter.FilterModelAdapter
import com.video.editing.entity.FilterModel

/**
 * Filter tool: plays the picked video under its title with the filters listed below; a tap moves
 * the selection (no processing engine).
 */
class FilterActivity : SimplePlayer() {
    override fun initViews() {
        super.initViews()
        showList(FilterModelAdapter(FilterModel.getFilters()))
    }

    companion object {
        fun start(context: Context, path: String) = SimplePlayer.launch(context, FilterActivity::class.java, "视频滤镜", path)
    }
}
