// Stand-in for the Bukkit API.
package org.bukkit.persistence;

public final class PersistentDataType {
    public static final PersistentDataType STRING = new PersistentDataType();
}
