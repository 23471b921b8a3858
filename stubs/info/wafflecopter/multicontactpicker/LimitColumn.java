/*
 * Stand-in for MultiContactPicker's LimitColumn (info.wafflecopter.multicontactpicker), which is
 * not served here. Which contact columns the picker loads; the stand-in picker always loads names
 * and phone numbers, so the value is only kept.
 */
package info.wafflecopter.multicontactpicker;

public enum LimitColumn {
    NONE,
    EMAIL,
    PHONE
}
