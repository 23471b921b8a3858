/*
 * Declares an empty public class that defines no constants, fields or methods.
 */
package info.zalnozo.materials.utils;

public class AppConstants {
}
