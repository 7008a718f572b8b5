/*
 * Builds one shared default session config when the class loads. The options come from a
 * ConfigBuilder created with 2 and hold priority 2, output mode 0, a resolution selection with
 * default aspect and size strategies, enabled set to true and the default range. They are then
 * wrapped in a ConfigSnapshot.
 */
package app.camera;

import core.UseCaseOptions;

public final class SessionConfigs {

    public static final core.SessionConfig DEFAULT_CONFIG;

    static {
        resolution.ResolutionSelection selection = new resolution.ResolutionSelection(
                resolution.AspectStrategy.DEFAULT, resolution.SizeStrategy.DEFAULT, null);
        core.MutableConfig options = new ConfigBuilder(2).options;
        options.put(UseCaseOptions.PRIORITY_OPTION, 2);
        options.put(core.OutputOptions.OUTPUT_MODE, 0);
        options.put(core.OutputOptions.RESOLUTION_SELECTION, selection);
        options.put(UseCaseOptions.ENABLED_OPTION, Boolean.TRUE);
        options.put(core.InputOptions.RANGE, RangeSetting.DEFAULT);
        DEFAULT_CONFIG = new core.SessionConfig(core.ConfigSnapshot.of(options));
    }
}
