// Stand-in for Firebase Performance Monitoring's FirebasePerfUrlConnection (firebase-perf is not
// served): instrument() hands the connection back unchanged, without collecting timings.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
