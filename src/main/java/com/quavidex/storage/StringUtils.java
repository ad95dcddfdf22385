package com.quavidex.storage;

public class StringUtils {
    /** Stand-in for the string-hiding tool's runtime, like StringFog: it decodes nothing. */
    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String formatWeight(int weight) {
        return String.valueOf(weight);
    }
}
