package com.video.editing.entity;

import com.pobne.sihng.igol.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One editing tool: its name, its picture and flag, the editor code that ResultCallback routes
 * (1 SlowFast, 2 Text, 3 ShiPin, 4 Cut, 5 Crop, 6 Filter, 7 Compress). The static lists feed the
 * home screen and the toolbox; each call returns a new list that the adapters may change.
 */
public class Spmodel {
    private String name;
    private int picid;
    private int flag;

    public Spmodel(String name, int picid, int flag) {
        this.name = name;
        this.picid = picid;
        this.flag = flag;
    }

    public String getName() {
        return name;
    }

    public int getPicid() {
        return picid;
    }

    public int getFlag() {
        return flag;
    }

    /**
     * All seven tools in editor-code order.
     */
    public static List<Spmodel> getgnlb() {
        List<Spmodel> list = new ArrayList<>();
        list.add(new Spmodel("视频变速", R.mipmap.tool_slowfast, 1));
        list.add(new Spmodel("添加文字", R.mipmap.tool_text, 2));
        list.add(new Spmodel("视频转换", R.mipmap.tool_shipin, 3));
        list.add(new Spmodel("视频剪辑", R.mipmap.tool_cut, 4));
        list.add(new Spmodel("视频裁剪", R.mipmap.tool_crop, 5));
        list.add(new Spmodel("视频滤镜", R.mipmap.tool_filter, 6));
        list.add(new Spmodel("视频压缩", R.mipmap.tool_compress, 7));
        return list;
    }

    /**
     * The tools whose name contains text, e.g. "剪" gives 视频剪辑; empty when none does.
     */
    public static List<Spmodel> getgnlb(String text) {
        List<Spmodel> list = new ArrayList<>();
        for (Spmodel model : getgnlb()) {
            if (model.name.contains(text)) {
                list.add(model);
            }
        }
        return list;
    }

    /**
     * Home picture strip.
     */
    public static List<Spmodel> getgnlb1() {
        return byFlag(4, 1, 6, 5);
    }

    /**
     * Toolbox sets for the category titles of getph, positions 0, 1 and 2.
     */
    public static List<Spmodel> getzd() {
        return getgnlb();
    }

    public static List<Spmodel> getzr() {
        return byFlag(4, 6, 2, 7);
    }

    public static List<Spmodel> getpl() {
        return byFlag(5, 1, 3);
    }

    public static List<String> getph() {
        List<String> list = new ArrayList<>();
        list.add("全部工具");
        list.add("热门工具");
        list.add("推荐工具");
        return list;
    }

    private static List<Spmodel> byFlag(int... flags) {
        List<Spmodel> all = getgnlb();
        List<Spmodel> list = new ArrayList<>();
        for (int flag : flags) {
            list.add(all.get(flag - 1));
        }
        return list;
    }
}
