package app.debug;

/** Marker interface for settings types; it declares nothing. */
public interface SettingsBase {
}
