/*
 * Article screen that reads an ArticleModel from the "model" intent extra and downloads its url
 * with Jsoup on a background thread. It trims the page and shows the article body in a
 * ProgressWebView. The loading dialog opens before the thread starts. Each outcome posts back
 * through topBar to close the dialog on the UI thread, then either loads the HTML or shows a
 * failure tip.
 */
package com.video.editing.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.pobne.sihng.igol.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.video.editing.ad.AdActivity;
import com.video.editing.entity.ArticleModel;
import com.video.editing.view.ProgressWebView;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {



    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initView() {
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // Requires the "model" extra. If it is missing, model is null and reading its url below
        // throws.
        ArticleModel model = (ArticleModel) intent.getSerializableExtra("model");
        topBar.setTitle("详情");

        loadArticle(model.url);

    }

    private void loadArticle(String url) {
        showLoadingDialog("加载中...");
            // The network call must stay off the main thread, because Jsoup.connect(url).get()
            // blocks until the page has arrived.
            Thread get = new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        Document doc = Jsoup.connect(url).get();
                        Elements content = doc.getElementsByClass("single-content");
                        // Image and link edits apply to the whole document. That includes the
                        // single-content elements taken above, since content holds references into
                        // doc rather than copies.
                        Elements imgs = doc.getElementsByTag("img");
                        for (Element img : imgs) {
                            img.removeAttr("style");
                            // Inline styles are removed and images set to full width with
                            // automatic height, so they fit the web view.
                            img.attr("width","100%").attr("height","auto");
                        }
                        Elements links = doc.getElementsByTag("a");
                        for (Element a : links) {
                            // Removing href keeps the link text but makes it unclickable.
                            a.removeAttr("href");
                        }

                        Elements modules = doc.getElementsByClass("reply-read");
                        if (modules != null) {
                            modules.remove();
                        }

                        // html() joins the inner HTML of every matched element. With no
                        // single-content element the result is empty.
                        final String html = content.html();
                        // Views may only be touched on the UI thread, so the result is posted
                        // through topBar.
                        topBar.post(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                // The article's url is the base, so relative image paths resolve
                                // against its site.
                                webView.loadDataWithBaseURL(url, html, "text/html", "utf-8", null);
                            }
                        });

                    } catch (IOException e) {
                        // On an IOException from the fetch, the dialog is closed and a tip asks
                        // the user to try again.
                        topBar.post(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                                showSuccessTip(topBar, "加载失败，请重试！");
                            }
                        });
                    }
                }
            };
            get.start();
    }

}
