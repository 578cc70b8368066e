// Stand-in for Forge, which no registry serves: only what the mod and its host call.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.ConfigSpec;

/** A config's entries, with their comments, defaults and ranges, and the config they read. */
public class ForgeConfigSpec {
  private final ConfigSpec spec = new ConfigSpec();
  private final Map<String, String> comments = new LinkedHashMap<>();
  private CommentedConfig config;

  /** Puts missing and invalid entries back to their defaults and comments each, then reads it. */
  public void setConfig(CommentedConfig config) {
    spec.correct(config);
    comments.forEach(config::setComment);
    this.config = config;
  }

  public static class Builder {
    private final ForgeConfigSpec spec = new ForgeConfigSpec();
    private String comment;

    public Builder comment(String comment) {
      this.comment = comment;
      return this;
    }

    public BooleanValue define(String path, boolean defaultValue) {
      spec.spec.define(path, defaultValue, value -> value instanceof Boolean);
      return new BooleanValue(add(path), path);
    }

    public IntValue defineInRange(String path, int defaultValue, int min, int max) {
      spec.spec.define(path, defaultValue, value -> value instanceof Integer number
          && number >= min && number <= max);
      return new IntValue(add(path), path);
    }

    public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
      spec.spec.define(path, defaultValue, value -> value instanceof Number number
          && number.doubleValue() >= min && number.doubleValue() <= max);
      return new DoubleValue(add(path), path);
    }

    public ForgeConfigSpec build() {
      return spec;
    }

    private ForgeConfigSpec add(String path) {
      if (comment != null) {
        spec.comments.put(path, comment);
      }
      comment = null;
      return spec;
    }
  }

  public static class ConfigValue<T> {
    final ForgeConfigSpec spec;
    final String path;

    ConfigValue(ForgeConfigSpec spec, String path) {
      this.spec = spec;
      this.path = path;
    }

    public T get() {
      // Read before setConfig, this throws a NullPointerException in this stub, where Forge throws
      // an IllegalStateException saying the config is not loaded yet.
      return spec.config.get(path);
    }
  }

  public static class BooleanValue extends ConfigValue<Boolean> {
    BooleanValue(ForgeConfigSpec spec, String path) {
      super(spec, path);
    }
  }

  public static class IntValue extends ConfigValue<Integer> {
    IntValue(ForgeConfigSpec spec, String path) {
      super(spec, path);
    }
  }

  public static class DoubleValue extends ConfigValue<Double> {
    DoubleValue(ForgeConfigSpec spec, String path) {
      super(spec, path);
    }

    @Override
    public Double get() {
      return spec.config.<Number>get(path).doubleValue();
    }
  }
}
