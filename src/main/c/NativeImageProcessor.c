/* Per-pixel work of unnamed.ToneCurves, loaded as libNativeImageProcessor. */
#include <jni.h>

/* Maps each pixel's r, g, b through rgb, then through its channel's table; alpha is kept. */
JNIEXPORT void JNICALL Java_unnamed_ToneCurves_applyCurves(JNIEnv *env, jclass cls, jintArray pixels,
        jintArray rgb, jintArray red, jintArray green, jintArray blue) {
    jsize count = (*env)->GetArrayLength(env, pixels);
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    jint *all = (*env)->GetIntArrayElements(env, rgb, NULL);
    jint *r = (*env)->GetIntArrayElements(env, red, NULL);
    jint *g = (*env)->GetIntArrayElements(env, green, NULL);
    jint *b = (*env)->GetIntArrayElements(env, blue, NULL);
    for (jsize i = 0; i < count; i++) {
        unsigned int c = (unsigned int) p[i];
        unsigned int nr = (unsigned int) r[all[(c >> 16) & 0xFF]];
        unsigned int ng = (unsigned int) g[all[(c >> 8) & 0xFF]];
        unsigned int nb = (unsigned int) b[all[c & 0xFF]];
        p[i] = (jint) ((c & 0xFF000000u) | nr << 16 | ng << 8 | nb);
    }
    (*env)->ReleaseIntArrayElements(env, blue, b, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, green, g, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, red, r, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, rgb, all, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
}
