/*
 * Loads native library Hello, declaring two native string-returning methods.
 */
package com.example.myapplication;

public class Myjni {
    static {
        System.loadLibrary("Hello");
    }
    public static native String getkey();

    public static native String encode(String key);
}
