// Bukkit API stand-in.
package org.bukkit;

public enum DyeColor {
    /**
     * Only GRAY here; Bukkit's DyeColor has sixteen colours.
     */
    GRAY((byte) 7);

    private final byte data;

    DyeColor(byte data) {
        this.data = data;
    }

    public byte getData() {
        return this.data;
    }
}
