// Stand-in for the maker's storage library.
package net.selvalor.storageutils.utils;

public interface KeyToSave {
    String getKey();

    void setKey(String key);
}
