/*
 * Stand-in for the game's native library "megjb" (the C++ game and its
 * engine are not rebuilt). Only the natives that the Java side calls have a
 * body: each logs its name and argument through android.util.Log under the
 * tag "megjb".
 */
#include <jni.h>
#include <stdio.h>

static void logCall(JNIEnv *env, const char *name, const char *arg) {
	char text[64];
	snprintf(text, sizeof text, arg ? "%s %s" : "%s", name, arg);
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i",
			"(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "megjb"),
			(*env)->NewStringUTF(env, text));
}

static void logInt(JNIEnv *env, const char *name, jint arg) {
	char number[12];
	snprintf(number, sizeof number, "%d", (int) arg);
	logCall(env, name, number);
}

#define INT_NATIVE(name) \
	JNIEXPORT void JNICALL Java_com_Calderia_Spacepigman_egame_IAPJniEgame_##name( \
			JNIEnv *env, jclass cls, jint arg) { logInt(env, #name, arg); }
#define VOID_NATIVE(name) \
	JNIEXPORT void JNICALL Java_com_Calderia_Spacepigman_egame_IAPJniEgame_##name( \
			JNIEnv *env, jclass cls) { logCall(env, #name, NULL); }

INT_NATIVE(setShowTurntable)
INT_NATIVE(setAyxIcon)
INT_NATIVE(setQuitPackage)
VOID_NATIVE(orderSuccess)
VOID_NATIVE(orderFaild)
VOID_NATIVE(networkError)
