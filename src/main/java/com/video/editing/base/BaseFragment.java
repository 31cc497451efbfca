/*
 * Base of the app's fragments: inflates getLayoutResId(), binds it with ButterKnife, then runs the
 * initView and setupViews hooks in that order.
 */
package com.video.editing.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment {

    protected FragmentActivity mActivity;
    protected Context mContext;
    private QMUITipDialog tipDialog;

    protected abstract int getLayoutResId();

    protected void initView() {
    }

    protected void setupViews() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = requireActivity();
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding first, so both hooks see the bound views.
        ButterKnife.bind(this, view);
        initView();
        setupViews();
    }

    /**
     * 显示提示对话框，1 秒后自动关闭
     */
    protected void showTip(View view, String msg) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(mActivity);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(msg);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(() -> {
            if (tipDialog != null && tipDialog.isShowing()) {
                tipDialog.dismiss();
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        // Unregistered with the view, so a subscriber registered while its view lives is left
        // before the view is made again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
    }
}
