/*
 * Shows a searchable horizontal list, a second horizontal list and a three-column grid of local
 * videos that loads page by page. Whether the grid loads, and what the label reads, depends on a
 * stored "ps" preference and on j0.f checks of two storage permission strings. requestMedia does
 * every load: it starts at page 0 from initView, onResume, the label tap and permissionReqSuc, and
 * moves forward a page from the load-more listener. A tap on any list records a list code and a
 * position, calls showAd and posts a PermissionSucEvent. afterViewCreated then plays the grid item
 * or launches the picker, whose result handler from onAttach maps request codes 1 to 7 to editing
 * activities.
 */
package com.video.editing.fragment

import android.content.Context
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pobne.sihng.igol.R
import com.video.editing.ResourceIds
import com.video.editing.activity.SimplePlayer
import com.video.editing.activity.function.CompressActivity
import com.video.editing.activity.function.CropActivity
import com.video.editing.activity.function.CutActivity
import com.video.editing.activity.function.FilterActivity
import com.video.editing.activity.function.ShiPinActivity
import com.video.editing.activity.function.SlowFastActivity
import com.video.editing.activity.function.TextActivity
import com.video.editing.ad.AdFragment
import com.video.editing.adapter.GnlbTextAdapter
import com.video.editing.adapter.ImageAdapter
import com.video.editing.adapter.MspAdapter
import com.video.editing.entity.PermissionSucEvent
import com.video.editing.entity.Spmodel
import com.video.editing.util.PermissionPrefs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import h.d.a.j0
import lib.media.picker.PermissionRequester
import lib.media.picker.VideoLoader
import lib.media.picker.entity.PickerConfig
import lib.media.picker.result.contract.PickContract
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Home screen with three lists: rv1 uses videoAdapter, rv2 uses albumAdapter and rv3 uses
 * mediaAdapter in a 3-column grid. A tap on any list stores isClick and position, which
 * afterViewCreated later reads.
 */
class HomeFrament: AdFragment() {
    /**
     * This stays null until onAttach registers it. While it is null, afterViewCreated skips
     * taps from rv1 and rv2.
     */
    private var pickerLauncher: ActivityResultLauncher<PickerConfig>? = null

    /**
     * The three adapters are created once in initView and each is attached to one RecyclerView.
     * Later uses of mediaAdapter with "!!" rely on initView having run first.
     */
    private var mediaAdapter: MspAdapter? = null
    private var albumAdapter: ImageAdapter? = null
    private var videoAdapter: GnlbTextAdapter? = null

    /**
     * Zero-based page passed to the media loader. Page 0 replaces the grid and higher pages append
     * to it. Only the load-more listener advances it; the reloads in onResume and permissionReqSuc
     * set it back to 0.
     */
    private var pageIndex = 0

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_ui
    }

    override fun initView() {
        // Registering here lets permissionReqSuc receive PermissionSucEvent. EventBus throws if an
        // object that is still registered registers again, so this call must not repeat for the
        // same instance while it stays registered.
        EventBus.getDefault().register(this)
        requireView().findViewById<RecyclerView>(ResourceIds.rv1).layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(ResourceIds.rv2).layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        // rv1 and rv2 scroll sideways. rv3 places three items per row, so each appended page fills
        // rows of three.
        requireView().findViewById<RecyclerView>(ResourceIds.rv3).layoutManager = GridLayoutManager(mActivity, 3)

        mediaAdapter = MspAdapter()
        requireView().findViewById<RecyclerView>(ResourceIds.rv3).adapter = mediaAdapter

        albumAdapter = ImageAdapter()
        requireView().findViewById<RecyclerView>(ResourceIds.rv2).adapter = albumAdapter

        videoAdapter = GnlbTextAdapter()
        requireView().findViewById<RecyclerView>(ResourceIds.rv1).adapter = videoAdapter

        // The "ps" value in the "permission" preferences is only read in this class. A value of 0,
        // which is also the default when the key is absent, shows the clickable prompt and loads
        // nothing. Any other value loads only when a j0.f check passes; otherwise the label keeps
        // the text and clickable state the layout gives it.
        if (PermissionPrefs(requireContext(), "permission").getInt("ps", 0) == 0) {
            requireView().findViewById<TextView>(ResourceIds.wdsp).text = "点击获取本地视频"
            requireView().findViewById<TextView>(ResourceIds.wdsp).isClickable = true
        } else if (j0.f(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE") || j0.f(
                mContext,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        ) {
            requireView().findViewById<TextView>(ResourceIds.wdsp).text = "我的视频"
            requireView().findViewById<TextView>(ResourceIds.wdsp).isClickable = false

            // pageIndex is still 0 here, so this first load replaces the grid rather than
            // appending to it.
            requestMedia()
        }
        // When neither check passes, a dialog offers cancel or grant. Only the grant callback onGranted()
        // loads media and relabels. When a check passes, media loads directly.
        requireView().findViewById<TextView>(ResourceIds.wdsp).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The dialog appears only when both j0.f checks fail. If either one passes,
                    // the label is relabeled and media loads at once.
                    if (!j0.f(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE")
                        && !j0.f(mContext, "android.permission.WRITE_EXTERNAL_STORAGE")
                    ) {
                        val builder: QMUIDialog.MessageDialogBuilder = QMUIDialog.MessageDialogBuilder(activity)
                        builder.setTitle("提示：")
                        builder.setMessage("未授予储存权限，无法获取本地资源")
                        // Cancel only closes the dialog and changes nothing else, so the next tap
                        // on the label shows the dialog again.
                        builder.addAction("取消", QMUIDialogAction.ActionListener { dialog, _ -> dialog.dismiss() })
                        builder.addAction(
                            "去授权",
                            QMUIDialogAction.ActionListener { dialog, _ ->
                                PermissionRequester.request(
                                    this@HomeFrament,
                                    "用于应用获取/写入/下载/保存/缓存图片、音视频等信息，实现应用的基本功能。",
                                    object : PermissionRequester.Callback {
                                        override fun onGranted() {
                                            requestMedia()
                                            requireView().findViewById<TextView>(ResourceIds.wdsp).text = "我的视频"
                                            requireView().findViewById<TextView>(ResourceIds.wdsp).isClickable = false
                                        }
                                    },
                                    "android.permission.WRITE_EXTERNAL_STORAGE"
                                )
                                // The dialog closes as soon as the request starts, without waiting
                                // for its outcome.
                                dialog.dismiss()
                            })
                        builder.show()
                    } else {
                        requireView().findViewById<TextView>(ResourceIds.wdsp).text = "我的视频"
                        requireView().findViewById<TextView>(ResourceIds.wdsp).isClickable = false

                        requestMedia()
                    }
                }
            })
        // The codes 1, 2 and 3 must match the branches of afterViewCreated. The posted
        // PermissionSucEvent reaches subscribers such as permissionReqSuc, which reloads media
        // when a check passes.
        mediaAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // For example, a tap on the fourth grid cell stores isClick = 1 and position = 3.
                // afterViewCreated then passes item 3's name and path to SimplePlayer.
                isClick = 1
                this@HomeFrament.position = position
                showAd()

                EventBus.getDefault().post(PermissionSucEvent())
            }
        })
        videoAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Code 2 stands for rv1's adapter. The Spmodel flag of the tapped item later
                // becomes the picker request code.
                isClick = 2
                this@HomeFrament.position = position
                showAd()

                EventBus.getDefault().post(PermissionSucEvent())
            }
        })
        albumAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Code 3 stands for rv2's adapter and is handled like code 2, but reads
                // albumAdapter.
                isClick = 3
                this@HomeFrament.position = position
                showAd()

                EventBus.getDefault().post(PermissionSucEvent())
            }
        })
        requireView().findViewById<EditText>(ResourceIds.edinput).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(
                textView: TextView?,
                actionId: Int,
                keyEvent: KeyEvent?
            ): Boolean {
                // Only the search action is handled, and returning true consumes it. Every other
                // action returns false, so the EditText's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val strEdit: String = requireView().findViewById<EditText>(ResourceIds.edinput).text.toString()
                    // 过滤前后空格
                    val str = strEdit.trim()
                    if (str.isNotEmpty()) {
                        // A non-empty query replaces rv1's items with the matching list and turns
                        // on the empty layout, so a query with no matches shows it. The
                        // blank-query branch does not turn isUseEmpty off again.
                        videoAdapter?.setList(Spmodel.getgnlb(str))
                        videoAdapter?.setEmptyView(R.layout.empty)
                        videoAdapter?.isUseEmpty = true
                    } else {
                        // A blank query restores the full list from the no-argument getgnlb() and
                        // shows a toast.
                        videoAdapter?.setList(Spmodel.getgnlb())

                        Toast.makeText(requireActivity(), "没有输入搜索内容", Toast.LENGTH_SHORT).show()
                    }
                    return true
                }
                return false
            }
        })

        // mediaAdapter was assigned above, so "!!" cannot fail here. With auto load-more on and
        // preLoadNumber set to 1, the listener fires when scrolling comes within about one item of
        // the grid's end.
        mediaAdapter!!.loadMoreModule.isAutoLoadMore = true
        mediaAdapter!!.loadMoreModule.preLoadNumber = 1
        mediaAdapter!!.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Incrementing before requestMedia makes the load fetch the next page and take the
                // append branch. For example, after page 0 the first trigger loads page 1.
                pageIndex += 1
                requestMedia()
            }
        })
    }

    /**
     * Results are posted through the FrameLayout so adapter changes run on the main thread; once
     * the view is gone they are dropped. An empty result on page 0 leaves the grid unchanged. On a
     * later page it calls loadMoreEnd(true) instead of appending.
     */
    private fun requestMedia() {
        (VideoLoader.load(mActivity, pageIndex) {

            Log.d("demo", it.toString())

            view?.findViewById<FrameLayout>(ResourceIds.frameLayout)?.post {
                if (it.size > 0) {
                    if (pageIndex == 0) {
                        mediaAdapter!!.setList(it)
                    } else {
                        mediaAdapter!!.addData(it)
                        // loadMoreComplete resets the load-more state, so the next scroll to the
                        // end can fire onLoadMore again.
                        mediaAdapter!!.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    // For example, if page 3 returns nothing, loadMoreEnd(true) marks the end of
                    // the data and, because of the true argument, hides the load-more footer.
                    if (pageIndex != 0) mediaAdapter!!.loadMoreModule.loadMoreEnd(true)
                }

                // The logged size counts every item in the grid, including all appended pages.
                Log.d("TAG", "loadOver: " + mediaAdapter!!.data.size)
                Log.d("TAG", "mPageIndex: $pageIndex")
            }
        })
    }


    /**
     * isClick is -1 when no tap is waiting; 1, 2 and 3 stand for the grid, rv1 and rv2. position
     * is the adapter index of the tapped item. It is never reset, only overwritten by the next
     * tap.
     */
    private var isClick: Int = -1
    private var position: Int = -1
    override fun afterViewCreated() {

        // Posting to rv1 delays the dispatch until the main thread finishes its current work. The
        // reset at the end runs after every branch, so each stored tap is acted on once.
        requireView().findViewById<RecyclerView>(ResourceIds.rv1).post(Runnable {
            when (isClick) {
                1 -> {
                    // The tapped item's name and path are passed to the player. If the item is null,
                    // both arguments are null.
                    SimplePlayer.start(
                        mActivity,
                        mediaAdapter?.getItemOrNull(position)?.getName(), mediaAdapter?.getItemOrNull(position)?.getPath()
                    )
                }

                // The tapped Spmodel's getFlag() goes to setRequestCode. It falls back to 1 when the adapter or
                // the item is null.
                2 -> if (pickerLauncher!= null) {
                    val pickerInput: PickerConfig =
                        PickerConfig()
                    pickerInput.ofVideo()
                    // For example, position 3 with an item whose flag is 5 gives request code 5,
                    // which the handler from onAttach maps to CropActivity. At position -1,
                    // getItemOrNull returns null, so code 1 opens SlowFastActivity.
                    pickerInput.setRequestCode(videoAdapter?.getItemOrNull(position)?.getFlag() ?: 1)
                    pickerLauncher
                        ?.launch(pickerInput)
                }

                3 -> if (pickerLauncher != null) {
                    val pickerInput: PickerConfig =
                        PickerConfig()
                    pickerInput.ofVideo()
                    pickerInput.setRequestCode(albumAdapter?.getItemOrNull(position)?.getFlag() ?: 1)
                    pickerLauncher
                        ?.launch(pickerInput)
                }
            }
            // After the reset, a later call does nothing until another tap stores a code.
            this.isClick = -1
        })
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // registerForActivityResult must be called before the fragment is created. Calling it in
        // onAttach meets that rule, so the launcher exists by the time afterViewCreated runs.
        pickerLauncher = registerForActivityResult(PickContract()) { result ->
                if (result.isSuccess()) {
                    // The request code set in afterViewCreated returns here. Codes 1 to 7 each
                    // open one activity with the first picked item's path; other codes and
                    // unsuccessful results start nothing.
                    when (result.getRequestCode()) {
                        1 -> SlowFastActivity.start(
                            context,
                            result.getList().get(0).getPath()
                        )

                        2 -> TextActivity.start(
                            context,
                            result.getList().get(0).getPath()
                        )

                        3 -> ShiPinActivity.start(
                            context,
                            result.getList().get(0).getPath()
                        )

                        4 -> CutActivity.start(
                            context,
                            result.getList().get(0).getPath()
                        )

                        5 -> CropActivity.start(
                            context,
                            result.getList().get(0).getPath()
                        )

                        6 -> FilterActivity.start(
                            context,
                            result.getList().get(0).getPath()
                        )

                        7 -> CompressActivity.start(
                            context,
                            result.getList().get(0).getPath()
                        )
                    }
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every resume reloads from page 0 when either check passes, so pages already appended are not
     * added again. This also updates the label after access is granted outside the app.
     */
    override fun onResume() {
        super.onResume()

        if (j0.f(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE") ||
            j0.f(
                mContext,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )) {
            pageIndex = 0
            requestMedia()

           requireView().findViewById<TextView>(ResourceIds.wdsp).text = "我的视频"
        requireView().findViewById<TextView>(ResourceIds.wdsp).isClickable = false
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the view and adapter changes below
     * run there. Every item tap posts this event, so when a check passes, each tap also reloads
     * the grid from page 0 and drops the pages appended so far.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun permissionReqSuc(event: PermissionSucEvent) {
        if (j0.f(mContext, "android.permission.MANAGE_EXTERNAL_STORAGE") ||
            j0.f(
                mContext,
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )) {
            // Setting pageIndex back to 0 makes requestMedia replace the grid instead of appending
            // to it, and the next load-more trigger starts again from page 1.
            pageIndex = 0
            requestMedia()

           requireView().findViewById<TextView>(ResourceIds.wdsp).text = "我的视频"
        requireView().findViewById<TextView>(ResourceIds.wdsp).isClickable = false
        }
    }
}
