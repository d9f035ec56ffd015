// Stand-in for ML Kit's com.google.mlkit.nl.translate.Translation: this build can download no
// translation model, so a model download fails and a translation without a model fails too.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

public final class Translation {

    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        String pair = options.sourceLanguage + "->" + options.targetLanguage;
        return new Translator() {
            @Override
            public Task<String> translate(String text) {
                return Tasks.forException(new IllegalStateException("No translation model for " + pair));
            }

            @Override
            public Task<Void> downloadModelIfNeeded() {
                return Tasks.forException(new IOException("Model download unavailable for " + pair));
            }

            // close frees nothing here; ML Kit's close releases the translator's resources.
            @Override
            public void close() {
            }
        };
    }
}
