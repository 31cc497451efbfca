/*
 * Drives single screens directly through Robolectric. Feedback must clear its fields, show a toast
 * and finish after submit, and its back button must finish it. About must show its title and
 * version. The privacy screen must show the raw text that matches the type passed to its start
 * method. The article page loads a URL served by a loopback HttpServer and must hand a cleaned
 * copy of the HTML to its WebView, or show a failure tip once the server is gone. Waits on
 * background loads poll the main looper and give up after ten seconds.
 */
package com.video.editing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.pobne.sihng.igol.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.sun.net.httpserver.HttpServer;
import com.video.editing.entity.ArticleModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Feedback submit and back, about, the two privacy documents, and the article page fetched from a
 * loopback server (content part cleaned) or failing with a tip.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Reads the text of the title view in the screen's QMUI top bar.
     */
    private static String title(Activity activity) {
        return activity.<QMUITopBarLayout>findViewById(R.id.topbar).getTitleView().getText().toString();
    }

    @Test
    public void feedbackSubmitsAndGoesBack() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText content = activity.findViewById(R.id.etContent);
        EditText content1 = activity.findViewById(R.id.etContent1);
        content.setText("crash");
        content1.setText("me");
        activity.findViewById(R.id.btnSubmit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Joining both fields checks that both were cleared, since the result is empty only when
        // each field is empty.
        assertEquals("", content.getText().toString() + content1.getText());
        assertTrue(activity.isFinishing());

        // A fresh activity is needed, because the first one is already finishing.
        activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutShowsTitleVersionAndCloses() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", title(activity));
        assertEquals("V1.1", activity.<TextView>findViewById(R.id.version).getText().toString());
        activity.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyShowsTheDocumentOfItsType() throws Exception {
        String[] titles = {"用户协议", "隐私政策"};
        int[] texts = {R.raw.user_agreement, R.raw.privacy_policy};
        // The host is only created, never set up, which is enough to record the intent that
        // PrivacyActivity.start launches.
        Activity host = Robolectric.buildActivity(Activity.class).get();
        for (int type = 0; type < 2; type++) {
            PrivacyActivity.start(host, type);
            // The activity is built from the intent that start recorded on the host, so the type
            // extra reaches the screen as it would in a real launch.
            PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            assertEquals(titles[type], title(activity));
            // The expected text is the whole raw resource decoded as UTF-8 and compared with the
            // text view's full content.
            String expected = new String(activity.getResources().openRawResource(texts[type]).readAllBytes(),
                    StandardCharsets.UTF_8);
            assertEquals(expected, activity.<TextView>findViewById(R.id.content).getText().toString());
        }
    }

    @Test
    public void articleShowsCleanedContentOrFailureTip() throws Exception {
        // The page puts a header outside the single-content div. Inside that div it holds a
        // paragraph, an image with inline style, a link and a reply block. The asserts expect only
        // the paragraph and the link text to survive, with href, style, the reply block and the
        // header gone, and the image set to full width and auto height.
        byte[] page = ("<div class='header'>HEADER</div><div class='single-content'><p>BODY</p>"
                + "<img style='width:9px'><a href='/x'>LINK</a><div class='reply-read'>REPLY</div>"
                + "</div>").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a", exchange -> {
            exchange.sendResponseHeaders(200, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/a";
        try {
            WebView webView = open(url).findViewById(R.id.webView);
            // The page is fetched off the main thread, so the test polls until the WebView shadow
            // has recorded a loadDataWithBaseURL call.
            waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
            String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
            assertTrue(html, html.contains("BODY") && html.contains("LINK"));
            assertTrue(html, html.contains("width=\"100%\"") && html.contains("height=\"auto\""));
            assertFalse(html, html.contains("href") || html.contains("style") || html.contains("REPLY")
                    || html.contains("HEADER"));
        } finally {
            // Stopping in finally frees the port even when an assert fails, and the second open
            // below then reaches a closed port and must fail.
            server.stop(0);
        }

        open(url);
        ArrayList<View> tips = new ArrayList<>();
        waitFor(() -> {
            // The tip is looked up by its text in the latest dialog's view tree. Until a dialog
            // exists the list stays empty and polling goes on.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null) {
                dialog.getWindow().getDecorView().findViewsWithText(tips, "加载失败，请重试！", View.FIND_VIEWS_WITH_TEXT);
            }
            return !tips.isEmpty();
        });
    }

    private static ArticleDetailActivity open(String url) {
        ArticleModel model = new ArticleModel();
        model.url = url;
        return Robolectric.buildActivity(ArticleDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ArticleDetailActivity.class).putExtra("model", model)).setup().get();
    }

    /**
     * Each round idles the main looper so that posts from the loading thread run, then checks the
     * condition, sleeping 20 ms between rounds. After 10 s it fails with an AssertionError.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
