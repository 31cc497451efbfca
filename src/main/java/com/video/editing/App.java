/*
 * Application subclass that saves itself in a static field when created and works out the app's
 * working folders. The cache root prefers external storage, with a temp folder under it and a
 * public Movies subfolder named after the app. onCreate also initialises LitePal and
 * AppInitializer and pre-initialises UMConfigure.
 */
package com.video.editing;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.pobne.sihng.igol.R;
import com.qmuiteam.qmui.arch.e_2;
import com.umeng.commonsdk.UMConfigure;
import com.video.editing.ad.AdConfig;
import com.video.editing.startup.AppInitializer;

import common.file.util.FileUtils;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {
    /**
     * Set only in onCreate, so getInstance returns null until the application object has been
     * created.
     */
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public String getCachePath() {
        // Falls back to the internal cache when getExternalCacheDir returns null or a folder that
        // does not exist, for example when external storage is not available.
        File cache = getExternalCacheDir();
        if (cache != null && cache.exists()) {
            return cache.getAbsolutePath();
        } else {
            cache = getCacheDir();
            return cache.getAbsolutePath();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so classes kept in secondary dex
        // files can be loaded.
        MultiDex.install(this);
    }
    public String getTempPath() {
        // The folder is created on every call, so callers can write into the returned path
        // straight away.
        String cache = getCachePath() + "/temp";
        FileUtils.createDir(cache);
        return cache;
    }
    public String getMoviesPath() {
        String cache = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + (getText(R.string.app_name));
        System.out.println(FileUtils.createDir(cache));
        return cache;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        e_2.d(this);
        AppInitializer.init(this);

        // 友盟
        String channel = getString(R.string.channel);
        // Only pre-initialisation runs here. It uses the appKey from AdConfig and the channel
        // string resource.
        UMConfigure.preInit(this, AdConfig.appKey, channel);
    }
}
