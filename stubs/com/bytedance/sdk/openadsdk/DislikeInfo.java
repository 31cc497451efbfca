/*
 * Stand-in for the Pangle ad SDK's DislikeInfo, which no registry serves: the reasons offered in
 * an ad's dislike dialog.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();

    PersonalizationPrompt getPersonalizationPrompt();
}
