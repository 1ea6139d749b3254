/*
 * Tags each settings-list entry with one of four kinds.
 */
package livewallpaper.water.hd.code;

public enum TypeButton {
    SET_WALL,
    SETTING,
    RATE,
    MORE_APP
}
