/*
 * Adapts TranslationManager's two-outcome callback to a one-method callback. A translation is
 * passed through, and a failure is reported as success with the untranslated input, so callers
 * always get text to show and never handle errors.
 */
package com.wellalix.sciencenews.utils;

import android.content.Context;

/** Translates text with TranslationManager; the callback gets the translation, or the original text. */
public class TranslationUtils {

    public interface TextTranslationCallback {
        void onSuccess(String translatedText);
    }

    public static void translateText(String text, Context context, TextTranslationCallback callback) {
        TranslationManager.getInstance(context).translateText(text, new TranslationManager.TranslationCallback() {
            @Override
            public void onSuccess(String translatedText) {
                callback.onSuccess(translatedText);
            }

            @Override
            public void onFailure(String error) {
                // The error message is dropped here, so a caller cannot tell this fallback from a
                // translation that returned the same text.
                callback.onSuccess(text);
            }
        });
    }
}
