// Stand-in for ML Kit's com.google.mlkit.nl.translate.Translator (no on-device model here).
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

public interface Translator extends Closeable {
    Task<String> translate(String text);

    Task<Void> downloadModelIfNeeded();

    @Override
    void close();
}
