/*
 * Declares no members; implementing it only adds this type to a class.
 */
package app.settings2;

public interface SettingsMarker {
}
