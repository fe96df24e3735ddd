/*
 * Writes debug messages to standard output as "D/tag: message".
 */
package com.sdk.commplatform.dynamic.java.log;

public class Logger {
    public static void d(String tag, String msg) {
        System.out.println("D/" + tag + ": " + msg);
    }
}
