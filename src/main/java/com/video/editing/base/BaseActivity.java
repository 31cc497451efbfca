/*
 * Base activity that sets the status bar style, slide transitions, layout and view binding in a
 * fixed order, and offers loading and timed tip dialogs. onCreate calls beforeSetContentView, sets
 * the layout from getContentLayoutId, binds views with ButterKnife, and finally calls initViews,
 * so bound views are usable from initViews onward. It holds one loading dialog and one tip dialog
 * reference at a time. onDestroy unregisters from EventBus if registered and cancels both dialogs.
 */
package com.video.editing.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pobne.sihng.igol.R;
import com.qmuiteam.qmui.arch.b;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends b {

    protected Context context;
    /**
     * Same object as context; both are set in onCreate and are null before it runs.
     */
    protected BaseActivity activity;


    //请求码 1025 返回时调用
    protected void onSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");

    }

    @Override
    public void finish() {
        super.finish();
        // Plays the back animation on every finish.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    //设置为黑色状态栏
    protected boolean useDarkStatusBar() {
        // Returning true picks setStatusBarLightMode; the default false picks
        // setStatusBarDarkMode.
        return false;
    }

    protected abstract int getContentLayoutId();

    protected abstract void initViews();

    protected void beforeSetContentView() {
    }

    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for request code 1025 call onSystemPermissionBack whatever the result code.
        if (requestCode == 1025) {
            onSystemPermissionBack();
        }
    }

    /**
     * 显示加载对话框
     */
    protected void showLoadingDialog(String msg) {
        // Closes any loading dialog already shown before the reference is replaced, so none is
        // left open without a reference.
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示提示对话框，1 秒后自动关闭
     */
    protected void showSuccessTip(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();

        // The tip is closed 1 second later through the view's message queue; a tip shown before
        // then replaces tipDialog, so the pending call closes the newer one.
        view.postDelayed(this::dismissTipDialog, 1000);
    }

    /**
     * 显示提示对话框，1 秒后自动关闭
     */
    protected void showErrorTip(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();

        view.postDelayed(this::dismissTipDialog, 1000);
    }

    /**
     * 隐藏对话框
     */
    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }


    public void showToast(String msg) {
        // Uses activity, which is null until onCreate has run.
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useDarkStatusBar()) {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }

        context = this;
        activity = this;
        //设置动画
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        beforeSetContentView();
        /*加载布局*/
        setContentView(getContentLayoutId());
        ButterKnife.bind(this);

        initViews();
    }


    @Override
    protected void onDestroy() {
        //发布订阅取消订阅
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The dialogs are cancelled and their references dropped after super.onDestroy.
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

}
