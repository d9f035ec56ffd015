/*
 * Translates text on the device with ML Kit and reports model downloads and translation outcomes
 * to Firebase Analytics. One shared instance holds the target language, an enabled flag and a
 * cache of translators keyed by source and target code. translateText hands work to a thread pool
 * and identifies the source language. It then passes through downloadLanguageModel to
 * translateWithModel, with each step starting from the listeners of the previous task. Every
 * outcome of translateText reaches the caller through TranslationCallback.onSuccess, carrying the
 * original text whenever nothing was translated. enableTranslation must run before translateText
 * does any work, and disableTranslation or cleanup closes and empties the cache.
 */
package com.wellalix.sciencenews.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.google.mlkit.nl.languageid.LanguageIdentifier;
import com.google.mlkit.nl.translate.Translation;
import com.google.mlkit.nl.translate.Translator;
import com.google.mlkit.nl.translate.TranslatorOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Manager class for handling text translation using ML Kit
 * Provides automatic language detection and offline translation
 * Includes Firebase Analytics tracking for language downloads
 */
public class TranslationManager {
    private static final String TAG = "TranslationManager";
    /**
     * Created lazily by getInstance and then shared by every caller for the life of the process.
     */
    private static TranslationManager instance;
    private final Context context;
    private final ExecutorService executorService;
    /**
     * Keys are the source code, an underscore, then the target code, for example "de_en".
     * translateText and downloadModelImmediately fill it, and closeAllTranslators empties it.
     */
    private final Map<String, Translator> translators;
    private final LanguageIdentifier languageIdentifier;
    /**
     * Starts as "en". It is compared by exact string equality with the code that language
     * identification returns, so it must use the same code form.
     */
    private String targetLanguage = "en";
    /**
     * Starts false, so translateText hands text back unchanged until enableTranslation is called.
     */
    private boolean isTranslationEnabled = false;

    private TranslationManager(Context context) {
        // Keeps only the application context, so the long-lived singleton does not hold on to
        // whatever Activity or other context the first caller passed in.
        this.context = context.getApplicationContext();
        // Two worker threads, which run only the start of each translateText request; the later
        // steps run in task listeners.
        this.executorService = Executors.newFixedThreadPool(2);
        this.translators = new HashMap<>();
        this.languageIdentifier = LanguageIdentification.getClient();
    }

    /**
     * Synchronized so that concurrent first calls build a single instance. Only the first caller's
     * context is used, and later context arguments are ignored.
     */
    public static synchronized TranslationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TranslationManager(context);
        }
        return instance;
    }

    /**
     * Switches translation on for a new target. Translators cached for earlier targets stay in the
     * map under their own keys, and calls for a new target get new keys.
     */
    public void enableTranslation(String targetLang) {
        this.targetLanguage = targetLang;
        this.isTranslationEnabled = true;
        Log.d(TAG, "Translation enabled for language: " + targetLang);
    }

    /**
     * Depends only on the two stored preferences and not on isTranslationEnabled, so the two
     * switches can disagree.
     */
    public boolean shouldUseMLKitTranslation() {
        return AppPreferences.isMLKitTranslationEnabled(context) && 
               AppPreferences.isMLKitTranslationLanguageSelected(context);
    }

    public String getMLKitTranslationLanguageCode() {
        return AppPreferences.getMLKitTranslationLanguageCode(context);
    }

    /**
     * Also closes and drops every cached translator. After enabling again, each language pair
     * builds a new translator and checks its model again.
     */
    public void disableTranslation() {
        this.isTranslationEnabled = false;
        closeAllTranslators();
        Log.d(TAG, "Translation disabled");
    }

    public boolean isTranslationEnabled() {
        return isTranslationEnabled;
    }

    /**
     * Results come only through onSuccess and never through onFailure: failures along the way
     * deliver the original text as if it were the translation.
     */
    public void translateText(String text, TranslationCallback callback) {
        Log.d(TAG, "translateText called - isTranslationEnabled: " + isTranslationEnabled + ", text length: " + (text != null ? text.length() : 0));
        
        // A null, empty or whitespace-only input, or a disabled manager, calls back on the calling
        // thread before anything is queued. For example, "  " comes back as "  ", and null comes
        // back as null.
        if (!isTranslationEnabled || text == null || text.trim().isEmpty()) {
            Log.d(TAG, "Translation skipped - enabled: " + isTranslationEnabled + ", text empty: " + (text == null || text.trim().isEmpty()));
            callback.onSuccess(text);
            return;
        }
        // From here on the work is asynchronous. ML Kit task listeners added without an executor
        // run on the main thread, so the callback normally arrives there and not on a pool thread.
        executorService.execute(() -> {
            try {
                if (languageIdentifier == null) {
                    Log.e(TAG, "LanguageIdentifier is null");
                    callback.onSuccess(text);
                    return;
                }
                // Logs at most the first 100 characters of the input.
                Log.d(TAG, "Starting language identification for text: " + text.substring(0, Math.min(100, text.length())) + "...");
                languageIdentifier.identifyLanguage(text)
                    .addOnSuccessListener(identifiedLanguageCode -> {
                        try {
                            Log.d(TAG, "Language identified: " + identifiedLanguageCode + ", target: " + targetLanguage);
                            // "und" is ML Kit's code for a language it could not determine. Such
                            // text is returned as it is.
                            if (identifiedLanguageCode == null || identifiedLanguageCode.equals("und")) {
                                Log.d(TAG, "Language not identified, returning original text");
                                callback.onSuccess(text);
                            } else if (identifiedLanguageCode.equals(targetLanguage)) {
                                Log.d(TAG, "Source and target languages are the same, no translation needed");
                                callback.onSuccess(text);
                            } else {
                                // For an identified "fr" with target "en", the key is "fr_en".
                                String translationKey = identifiedLanguageCode + "_" + targetLanguage;
                                Log.d(TAG, "Looking for translator with key: " + translationKey);
                                Translator translator = translators.get(translationKey);
                                // On a cache miss the translator is stored before its model
                                // download finishes. A later call for the same pair reuses it even
                                // if this download fails, and simply tries the download again.
                                if (translator == null) {
                                    Log.d(TAG, "Creating new translator for: " + identifiedLanguageCode + " -> " + targetLanguage);
                                    translator = createTranslator(identifiedLanguageCode, targetLanguage);
                                    if (translator != null) {
                                        translators.put(translationKey, translator);
                                        Log.d(TAG, "Translator created and cached");
                                        downloadLanguageModel(translator, identifiedLanguageCode, targetLanguage, text, callback);
                                    } else {
                                        Log.e(TAG, "Failed to create translator");
                                        callback.onSuccess(text);
                                    }
                                } else {
                                    Log.d(TAG, "Using existing translator");
                                    // A cached translator still goes through
                                    // downloadModelIfNeeded, which completes quickly when the
                                    // model is already on the device.
                                    downloadLanguageModel(translator, identifiedLanguageCode, targetLanguage, text, callback);
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Error in language identification success callback", e);
                            callback.onSuccess(text);
                        }
                    })
                    .addOnFailureListener(e -> {
                        Log.e(TAG, "Language identification failed", e);
                        callback.onSuccess(text);
                    });
            } catch (Exception e) {
                Log.e(TAG, "Translation failed", e);
                callback.onSuccess(text);
            }
        });
    }

    /**
     * Returns null instead of throwing if building the options or the client throws; translateText
     * then returns the original text.
     */
    private Translator createTranslator(String sourceLanguage, String targetLanguage) {
        try {
            TranslatorOptions options = new TranslatorOptions.Builder()
                    .setSourceLanguage(sourceLanguage)
                    .setTargetLanguage(targetLanguage)
                    .build();

            Translator translator = Translation.getClient(options);
            Log.d(TAG, "Translator created for " + sourceLanguage + " to " + targetLanguage);
            return translator;
        } catch (Exception e) {
            Log.e(TAG, "Failed to create translator", e);
            return null;
        }
    }

    /**
     * Final step, reached only after the model download succeeded. A null result or any error
     * returns the untranslated text and records a failure event.
     */
    private void translateWithModel(Translator translator, String text, TranslationCallback callback) {
        try {
            if (translator == null) {
                Log.e(TAG, "Translator is null in translateWithModel");
                callback.onSuccess(text);
                return;
            }

            if (text == null || text.trim().isEmpty()) {
                Log.d(TAG, "Text is null or empty in translateWithModel");
                callback.onSuccess(text);
                return;
            }

            // Only the first 50 characters are logged, both here and in the success listener.
            Log.d(TAG, "Translating text: " + text.substring(0, Math.min(50, text.length())) + "...");

            translator.translate(text)
                .addOnSuccessListener(translatedText -> {
                    try {
                        // Only a non-null result is passed on as the translation. Every outcome
                        // also logs a success or failure event to analytics.
                        if (translatedText != null) {
                            Log.d(TAG, "Translation successful! Original: " + text.substring(0, Math.min(50, text.length())) + "...");
                            Log.d(TAG, "Translated: " + translatedText.substring(0, Math.min(50, translatedText.length())) + "...");
                            trackTranslationSuccess(targetLanguage, targetLanguage);
                            callback.onSuccess(translatedText);
                        } else {
                            Log.e(TAG, "Translation returned null");
                            trackTranslationFailure(targetLanguage, targetLanguage, "Translation returned null");
                            callback.onSuccess(text);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "Error in translation success callback", e);
                        trackTranslationFailure(targetLanguage, targetLanguage, e.getMessage());
                        callback.onSuccess(text);
                    }
                })
                .addOnFailureListener(e -> {
                    Log.e(TAG, "Translation failed", e);
                    trackTranslationFailure(targetLanguage, targetLanguage, e.getMessage());
                    callback.onSuccess(text); // Always return original text on failure
                });
        } catch (Exception e) {
            Log.e(TAG, "Error in translateWithModel", e);
            callback.onSuccess(text);
        }
    }

    /**
     * Makes sure the model is present before translating. A successful check logs a download event
     * every time, even when the model was already stored, so that event counts successful checks
     * rather than only new downloads.
     */
    private void downloadLanguageModel(Translator translator, String sourceLanguage, String targetLanguage, String text, TranslationCallback callback) {
        try {
            if (translator == null) {
                Log.e(TAG, "Translator is null in downloadLanguageModel");
                callback.onSuccess(text);
                return;
            }

            Log.d(TAG, "Downloading model for " + sourceLanguage + " to " + targetLanguage);
            // Uses the no-argument form, so ML Kit's default download conditions apply.
            translator.downloadModelIfNeeded()
                .addOnSuccessListener(aVoid -> {
                    try {
                        Log.d(TAG, "Model downloaded successfully, starting translation");
                        trackLanguageDownload(sourceLanguage, targetLanguage);
                        // Translation must wait for this listener, because translating before the
                        // model is present would fail.
                        translateWithModel(translator, text, callback);
                    } catch (Exception e) {
                        Log.e(TAG, "Error in model download success callback", e);
                        trackTranslationFailure(sourceLanguage, targetLanguage, e.getMessage());
                        callback.onSuccess(text);
                    }
                })
                .addOnFailureListener(e -> {
                    Log.e(TAG, "Model download failed", e);
                    trackModelDownloadFailure(sourceLanguage, targetLanguage, e.getMessage());
                    callback.onSuccess(text);
                });
        } catch (Exception e) {
            Log.e(TAG, "Error in downloadLanguageModel", e);
            callback.onSuccess(text);
        }
    }

    /**
     * Fetches a pair's model ahead of time, apart from translateText. It builds its own translator
     * and caches it only after the download succeeds, overwriting any entry under the same key.
     * Unlike translateText, it reports errors through onFailure.
     */
    public void downloadModelImmediately(String sourceLanguage, String targetLanguage, ModelDownloadCallback callback) {
        try {
            // With a null callback nothing is reported at all. With a null language code, the
            // callback gets onFailure("Invalid parameters").
            if (sourceLanguage == null || targetLanguage == null || callback == null) {
                Log.e(TAG, "Invalid parameters in downloadModelImmediately");
                if (callback != null) {
                    callback.onFailure("Invalid parameters");
                }
                return;
            }

            Log.d(TAG, "Downloading model immediately for " + sourceLanguage + " to " + targetLanguage);

            TranslatorOptions options = new TranslatorOptions.Builder()
                    .setSourceLanguage(sourceLanguage)
                    .setTargetLanguage(targetLanguage)
                    .build();

            Translator translator = Translation.getClient(options);

            translator.downloadModelIfNeeded()
                    .addOnSuccessListener(aVoid -> {
                        try {
                            Log.d(TAG, "Model downloaded successfully for " + sourceLanguage + " to " + targetLanguage);
                            trackLanguageDownload(sourceLanguage, targetLanguage);
                            
                            // Uses the same key format as translateText, so a later translateText
                            // for this pair finds the translator already cached.
                            String translationKey = sourceLanguage + "_" + targetLanguage;
                            translators.put(translationKey, translator);

                            callback.onSuccess();
                        } catch (Exception e) {
                            Log.e(TAG, "Error in model download success callback", e);
                            callback.onFailure("Error caching translator: " + e.getMessage());
                        }
                    })
                    .addOnFailureListener(e -> {
                        Log.e(TAG, "Model download failed for " + sourceLanguage + " to " + targetLanguage, e);
                        trackModelDownloadFailure(sourceLanguage, targetLanguage, e.getMessage());
                        callback.onFailure(e.getMessage());
                    });
        } catch (Exception e) {
            Log.e(TAG, "Error in downloadModelImmediately", e);
            // A failure to build the options or client, which happens before any task exists, is
            // reported here with a prefixed message.
            callback.onFailure("Error starting download: " + e.getMessage());
        }
    }

    /**
     * Each close is wrapped on its own, so one translator that throws does not stop the rest from
     * closing. The map is cleared only after every close has been tried.
     */
    private void closeAllTranslators() {
        for (Translator translator : translators.values()) {
            try {
                translator.close();
            } catch (Exception e) {
                Log.e(TAG, "Error closing translator", e);
            }
        }
        translators.clear();
    }

    public void cleanup() {
        closeAllTranslators();
    }

    /**
     * translateText and its helpers call only onSuccess, so implementations should treat its
     * argument as possibly untranslated.
     */
    public interface TranslationCallback {
        void onSuccess(String translatedText);
        void onFailure(String error);
    }

    /**
     * onSuccess means the model is on the device and its translator is cached for translateText.
     */
    public interface ModelDownloadCallback {
        void onSuccess();
        void onFailure(String error);
    }

    /**
     * Analytics helper method to log custom Firebase Analytics events
     * @param eventName The name of the event to log
     * @param sourceLanguage The source language code
     * @param targetLanguage The target language code
     * @param success Whether the operation was successful
     * @param errorMessage Optional error message for failed operations
     */
    public void logTranslationAnalyticsEvent(String eventName, String sourceLanguage, 
                                           String targetLanguage, boolean success, String errorMessage) {
        // A null language becomes "unknown", and error_message is added only when it is non-empty.
        // Any exception from building or logging the event is logged and swallowed, so analytics
        // problems never interrupt a translation callback.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("source_language", sourceLanguage != null ? sourceLanguage : "unknown");
            bundle.putString("target_language", targetLanguage != null ? targetLanguage : "unknown");
            bundle.putBoolean("success", success);
            
            if (errorMessage != null && !errorMessage.isEmpty()) {
                bundle.putString("error_message", errorMessage);
            }
            
            FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);

            Log.d(TAG, "Analytics event logged: " + eventName + 
                  " | Source: " + sourceLanguage + 
                  " | Target: " + targetLanguage + 
                  " | Success: " + success);
        } catch (Exception e) {
            Log.e(TAG, "Error logging analytics event", e);
        }
    }

    /**
     * Logged after every successful downloadModelIfNeeded, from both download paths.
     */
    public void trackLanguageDownload(String sourceLanguage, String targetLanguage) {
        logTranslationAnalyticsEvent("translation_model_download", sourceLanguage, targetLanguage, true, null);
    }

    /**
     * Track successful translation
     * @param sourceLanguage The source language code
     * @param targetLanguage The target language code
     */
    public void trackTranslationSuccess(String sourceLanguage, String targetLanguage) {
        logTranslationAnalyticsEvent("translation_success", sourceLanguage, targetLanguage, true, null);
    }

    /**
     * Track failed translation
     * @param sourceLanguage The source language code
     * @param targetLanguage The target language code
     * @param errorMessage The error message
     */
    public void trackTranslationFailure(String sourceLanguage, String targetLanguage, String errorMessage) {
        logTranslationAnalyticsEvent("translation_failure", sourceLanguage, targetLanguage, false, errorMessage);
    }

    /**
     * The reason gets a prefix, so a reason of "no model" is stored as "Unsupported pair: no
     * model".
     */
    public void trackUnsupportedLanguagePair(String sourceLanguage, String targetLanguage, String reason) {
        logTranslationAnalyticsEvent("translation_unsupported_pair", sourceLanguage, targetLanguage, false, 
                                   "Unsupported pair: " + reason);
    }

    /**
     * Logged from both download paths when downloadModelIfNeeded fails. The exception message may
     * be null, in which case the event has no error_message.
     */
    public void trackModelDownloadFailure(String sourceLanguage, String targetLanguage, String errorMessage) {
        logTranslationAnalyticsEvent("translation_model_download_failure", sourceLanguage, targetLanguage, false, errorMessage);
    }
}
