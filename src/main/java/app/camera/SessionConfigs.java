package app.camera;

import core.UseCaseOptions;

public final class SessionConfigs {

    public static final core.SessionConfig DEFAULT_CONFIG;

    static {
        resolution.AspectStrategy aspect = resolution.AspectStrategy.DEFAULT;
        resolution.SizeStrategy size = resolution.SizeStrategy.DEFAULT;
        resolution.ResolutionSelection selection = new resolution.ResolutionSelection(aspect, size, null);
        RangeSetting range = RangeSetting.DEFAULT;
        ConfigBuilder builder = new ConfigBuilder(2);
        core.ConfigOption priority = UseCaseOptions.PRIORITY_OPTION;
        Integer priorityValue = 2;
        core.MutableConfig options = builder.options;
        options.put(priority, priorityValue);
        options.put(core.OutputOptions.OUTPUT_MODE, 0);
        options.put(core.OutputOptions.RESOLUTION_SELECTION, selection);
        options.put(UseCaseOptions.ENABLED_OPTION, Boolean.TRUE);
        options.put(core.InputOptions.RANGE, range);
        DEFAULT_CONFIG = new core.SessionConfig(core.ConfigSnapshot.of(options));
    }
}
