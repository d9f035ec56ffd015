// Stand-in for ML Kit's com.google.mlkit.nl.languageid.LanguageIdentification: this build ships no
// language-identification model, so every text is undetermined ("und").
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Tasks;

public final class LanguageIdentification {

    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return text -> Tasks.forResult("und");
    }
}
