// Plain stand-in for the Pangle ad SDK class PersonalizationPrompt (no real ads).
package com.bytedance.sdk.openadsdk;

public class PersonalizationPrompt {
}
