// Stand-in for ML Kit's com.google.mlkit.nl.languageid.LanguageIdentifier (no on-device model here).
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;

public interface LanguageIdentifier {
    /** Completes with a BCP-47 code, or "und" when the language is undetermined. */
    Task<String> identifyLanguage(String text);
}
