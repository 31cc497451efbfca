/*
 * The dislike info nests its filter words: A is a leaf, B holds B1 and C, and C holds C1. The
 * dialog must list only the leaves in depth-first order. A tap on row 2 therefore picks C1, which
 * must close the dialog and reach the listener as the same object.
 */
package com.video.editing.ad;

import static org.junit.Assert.*;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.pobne.sihng.igol.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** DislikeDialog lists only leaf filter words; a tap closes it and hands the word on. */
@RunWith(RobolectricTestRunner.class)
public class DislikeDialogTest {
    @Test
    public void listsLeavesAndHandsTappedWordToListener() {
        FilterWord c1 = new FilterWord("C1");
        DislikeInfo info = new DislikeInfo() {
            public List<FilterWord> getFilterWords() {
                return List.of(new FilterWord("A"), new FilterWord("B", new FilterWord("B1"), new FilterWord("C", c1)));
            }
            public PersonalizationPrompt getPersonalizationPrompt() { return null; }
        };
        DislikeDialog dialog = new DislikeDialog(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), info);
        List<FilterWord> picked = new ArrayList<>();
        dialog.setFilterListener(picked::add);
        dialog.show();
        ListView list = dialog.findViewById(R.id.lv_dislike_custom);
        String rows = "";
        // Each row is rendered straight through the adapter, and the texts are joined with a
        // trailing space, giving "A B1 C1 ".
        for (int i = 0; i < list.getCount(); i++) {
            rows += ((TextView) list.getAdapter().getView(i, null, list)).getText() + " ";
        }
        assertEquals("A B1 C1 ", rows);
        // Position and id 2 select the third row, with no row view passed.
        list.performItemClick(null, 2, 2);
        assertFalse(dialog.isShowing());
        assertEquals(List.of(c1), picked);
    }
}
