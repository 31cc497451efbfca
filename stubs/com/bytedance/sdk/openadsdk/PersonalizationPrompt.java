/*
 * Stand-in for the Pangle ad SDK's PersonalizationPrompt, which no registry serves: the dislike
 * dialog only holds it.
 */
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
