/*
 * libHello: the native part of Myjni, written for this build. The key below is this build's
 * own; the original library's key is not known.
 */
#include <jni.h>
#include <string.h>

JNIEXPORT jstring JNICALL Java_com_example_myapplication_Myjni_getkey(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, "HelloNativeKey");
}

/* Folds the key into 16 letters, the IV of the flag check. */
JNIEXPORT jstring JNICALL Java_com_example_myapplication_Myjni_encode(JNIEnv *env, jclass cls, jstring key) {
    const char *k = (*env)->GetStringUTFChars(env, key, NULL);
    size_t n = strlen(k);
    char out[17];
    for (int i = 0; i < 16; i++) {
        out[i] = (char) ('A' + (n ? (unsigned char) k[i % n] + i : i) % 26);
    }
    out[16] = '\0';
    (*env)->ReleaseStringUTFChars(env, key, k);
    return (*env)->NewStringUTF(env, out);
}
