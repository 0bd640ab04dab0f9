// Stand-in for the maker's utility library.
package net.selvalor.crankedutils.utils;

public final class Arrow {
    public static String arrow() {
        return "\u00bb";
    }
}
