// Stand-in for firebase-common's FirebaseCommonRegistrar, whose safeValue (b) is private there:
// makes a value safe for a version string.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {}

    public static String b(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
