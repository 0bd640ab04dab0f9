// Stand-in for the maker's utility library.
package net.selvalor.crankedutils.utils;

public final class CC {
    public static String translate(String text) {
        return text.replaceAll("&([0-9a-fk-orA-FK-OR])", "\u00a7$1");
    }
}
