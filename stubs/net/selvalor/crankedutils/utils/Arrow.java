// Stand-in for the maker's utility library, which is not served.
package net.selvalor.crankedutils.utils;

public final class Arrow {
    public static String arrow() {
        return "\u00bb";
    }
}
