/*
 * Callback that reports a material id together with an integer index.
 */
package info.zalnozo.materials.utils;

public interface IndexedStringCallback {
    void onIndexedResult(int index, String materialId);

}
