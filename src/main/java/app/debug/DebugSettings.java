/*
 * Combines the ModelBase and SettingsBase contracts into one interface and adds no members.
 */
package app.debug;

import core.ModelBase;

public interface DebugSettings extends ModelBase, SettingsBase {
}
