// Stand-in for the host's part that Forge's mod launcher does in the game: it boots the real Mixin
// library and applies the mixins of the config named by the agent's argument to Minecraft's
// classes as they load.
package host;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

public class MixinAgent {
  private static IMixinTransformerFactory transformerFactory;

  public static void premain(String mixinConfig, Instrumentation instrumentation)
      throws ReflectiveOperationException {
    MixinBootstrap.init();
    Mixins.addConfiguration(mixinConfig);
    Method gotoPhase =
        MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
    gotoPhase.setAccessible(true);
    gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
    gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
    IMixinTransformer transformer = transformerFactory.createTransformer();
    instrumentation.addTransformer(new ClassFileTransformer() {
      @Override
      public byte[] transform(ClassLoader loader, String name, Class<?> redefined,
          ProtectionDomain domain, byte[] bytes) {
        // Here only classes under net/minecraft/ pass through Mixin, and returning null leaves
        // every other class unchanged; the game's launcher offers the classes it loads to Mixin
        // without such a package filter.
        if (name == null || !name.startsWith("net/minecraft/")) {
          return null;
        }
        try {
          String className = name.replace('/', '.');
          return transformer.transformClassBytes(className, className, bytes);
        } catch (Throwable e) {
          // The JVM drops a transformer's errors silently.
          e.printStackTrace();
          throw e;
        }
      }
    });
  }

  /** The Mixin service: classes and their bytes come from the class path. */
  public static class Service extends MixinServiceAbstract
      implements IClassProvider, IClassBytecodeProvider {
    @Override
    public String getName() {
      return "MixinAgent";
    }

    @Override
    public boolean isValid() {
      return true;
    }

    @Override
    public void offer(IMixinInternal internal) {
      if (internal instanceof IMixinTransformerFactory factory) {
        transformerFactory = factory;
      }
      super.offer(internal);
    }

    @Override
    public MixinEnvironment.CompatibilityLevel getMaxCompatibilityLevel() {
      return MixinEnvironment.CompatibilityLevel.JAVA_17;
    }

    @Override
    public IClassProvider getClassProvider() {
      return this;
    }

    @Override
    public IClassBytecodeProvider getBytecodeProvider() {
      return this;
    }

    @Override
    public ITransformerProvider getTransformerProvider() {
      return null;
    }

    @Override
    public IClassTracker getClassTracker() {
      return null;
    }

    @Override
    public IMixinAuditTrail getAuditTrail() {
      return null;
    }

    @Override
    public Collection<String> getPlatformAgents() {
      return List.of();
    }

    @Override
    public IContainerHandle getPrimaryContainer() {
      return new ContainerHandleVirtual(getName());
    }

    @Override
    public InputStream getResourceAsStream(String name) {
      return ClassLoader.getSystemResourceAsStream(name);
    }

    @Override
    @Deprecated
    public URL[] getClassPath() {
      return new URL[0];
    }

    @Override
    public Class<?> findClass(String name) throws ClassNotFoundException {
      return findClass(name, true);
    }

    @Override
    public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
      return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
    }

    @Override
    public Class<?> findAgentClass(String name, boolean initialize)
        throws ClassNotFoundException {
      return findClass(name, initialize);
    }

    @Override
    public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
      return getClassNode(name, true);
    }

    @Override
    public ClassNode getClassNode(String name, boolean runTransformers)
        throws ClassNotFoundException, IOException {
      return getClassNode(name, runTransformers, 0);
    }

    /**
     * runTransformers is ignored: the node is always read from the class file's bytes on the
     * system class path. The game's launcher service can run its other transformers first when it
     * is asked to.
     */
    @Override
    public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags)
        throws ClassNotFoundException, IOException {
      try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
        if (in == null) {
          throw new ClassNotFoundException(name);
        }
        ClassNode node = new ClassNode();
        new ClassReader(in).accept(node, readerFlags);
        return node;
      }
    }
  }

  /** Mixin's global properties, kept in a map. */
  public static class Properties implements IGlobalPropertyService {
    private record Key(String name) implements IPropertyKey {
    }

    private final Map<IPropertyKey, Object> values = new HashMap<>();

    @Override
    public IPropertyKey resolveKey(String name) {
      return new Key(name);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key) {
      return (T) values.get(key);
    }

    @Override
    public void setProperty(IPropertyKey key, Object value) {
      values.put(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) {
      return (T) values.getOrDefault(key, defaultValue);
    }

    @Override
    public String getPropertyString(IPropertyKey key, String defaultValue) {
      return Objects.toString(values.get(key), defaultValue);
    }
  }
}
