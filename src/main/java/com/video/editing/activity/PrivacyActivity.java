/*
 * Opened through start(context, type), which stores type in the "type" extra. initViews reads it
 * back, defaulting to 0 when absent, and uses it to choose both the top bar title and the raw
 * resource. It then reads that whole resource as UTF-8 text into the content view.
 */
package com.video.editing.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.pobne.sihng.igol.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.editing.base.BaseActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Shows a document shipped in res/raw: type 0 the user agreement, 1 the privacy policy, under a
 * titled top bar with a back button.
 */
public class PrivacyActivity extends BaseActivity {

    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        // Only 0 means the agreement; any other value, such as 1, shows the privacy policy.
        boolean agreement = getIntent().getIntExtra("type", 0) == 0;
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(agreement ? "用户协议" : "隐私政策");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The "\\A" delimiter makes next() return the whole stream as one token, and
        // try-with-resources closes the stream afterwards.
        try (InputStream in = getResources().openRawResource(agreement ? R.raw.user_agreement : R.raw.privacy_policy)) {
            ((TextView) findViewById(R.id.content)).setText(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException e) {
            // A read failure is only logged, and the text view keeps whatever the layout gave it.
            e.printStackTrace();
        }
    }
}
