/*
 * Feedback screen with two text fields and a submit image. Submitting shows a success toast,
 * clears both fields and closes the screen. The top bar's back button also closes it.
 */
package com.video.editing.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pobne.sihng.igol.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.editing.ad.AdActivity;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent1)
    EditText etContent1;
    @BindView(R.id.w1)
    TextView w1;
    @BindView(R.id.w2)
    TextView w2;
    @BindView(R.id.btnSubmit)
    ImageView btnSubmit;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topbar.setTitle("问题反馈");
        // This screen adds a left back button, while the other screens shown add a right-side
        // image button.
        topbar.addLeftBackImageButton().setOnClickListener((v) -> onBackClick(v));
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        // The id check keeps any other id added to @OnClick from running the submit steps.
        if (view.getId() == R.id.btnSubmit) {
            Toast.makeText(activity, "提交成功",
                    Toast.LENGTH_SHORT).show();
            etContent.setText("");
            etContent1.setText("");
            finish();
        }
    }


    private void onBackClick(View v) {
        finish();
    }

}
