/*
 * Pairs a kind code with a new, empty mutable option map that callers fill in.
 */
package app.camera;

public final class ConfigBuilder {

    public final int kind;

    public final core.MutableConfig options = new core.MutableConfig();

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }
}
