package info.zalnozo.materials.utils;

/**
 * Callback reporting quantity and unit as strings, total price as an int, and whether it was
 * quoted.
 */
public interface ResultCallback {
    void onResult(String quantity, String unit, int totalPrice, boolean quoted);
}
