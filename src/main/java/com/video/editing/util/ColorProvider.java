package com.video.editing.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The text colours that ColorAdapter offers, as ARGB ints; each call returns a new list.
 */
public class ColorProvider {
    public static List<Integer> getColors() {
        List<Integer> list = new ArrayList<>();
        list.add(0xFF000000);
        list.add(0xFFFFFFFF);
        list.add(0xFFE53935);
        list.add(0xFFFB8C00);
        list.add(0xFFFDD835);
        list.add(0xFF43A047);
        list.add(0xFF1E88E5);
        list.add(0xFF8E24AA);
        return list;
    }
}
