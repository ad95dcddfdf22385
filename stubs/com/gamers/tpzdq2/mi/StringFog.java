// Stand-in for the string-hiding tool's runtime. It decodes nothing: hidden strings stay hidden.
package com.gamers.tpzdq2.mi;

public final class StringFog {
    public static String decrypt(byte[] data, byte[] key) {
        return "";
    }
}
