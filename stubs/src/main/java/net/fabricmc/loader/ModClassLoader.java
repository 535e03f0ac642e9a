// Stand-in for Fabric Loader: the system class loader, which starts Mixin and weaves the project's classes.
package net.fabricmc.loader;

import com.google.gson.*;
import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Path;
import java.util.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public class ModClassLoader extends ClassLoader {
    public static final List<String> ENTRYPOINTS = new ArrayList<>();
    public static final List<Path> MOD_ROOTS = new ArrayList<>();
    private IMixinTransformer transformer;

    public ModClassLoader(ClassLoader parent) {
        super(parent);
    }

    // Library jars and this package come from the parent.
    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        URL url = getParent().getResource(name.replace('.', '/') + ".class");
        // Classes inside jars are never woven here; Fabric Loader also transforms classes it loads
        // from jars.
        if (url == null || !url.getProtocol().equals("file") || name.startsWith("net.fabricmc.loader.")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                try (InputStream in = url.openStream()) {
                    if (this.transformer == null) {
                        start();
                    }
                    byte[] bytes = this.transformer.transformClassBytes(name, name, in.readAllBytes());
                    loaded = defineClass(name, bytes, 0, bytes.length);
                } catch (Exception e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
            return loaded;
        }
    }

    private void start() throws Exception {
        MixinBootstrap.init();
        for (URL url : Collections.list(getParent().getResources("fabric.mod.json"))) {
            JsonObject mod = JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject();
            MOD_ROOTS.add(Path.of(url.toURI()).getParent());
            // Only the main entrypoint list is read; Fabric Loader also reads client, server and
            // other entrypoint keys.
            mod.getAsJsonObject("entrypoints").getAsJsonArray("main").forEach(entrypoint -> ENTRYPOINTS.add(entrypoint.getAsString()));
            mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        this.transformer = ((Service) MixinService.getService()).transformer();
    }

    // Mixin's service and global property service.
    @SuppressWarnings("unchecked")
    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
        private final Map<IPropertyKey, Object> properties = new HashMap<>();

        private record Key(String name) implements IPropertyKey {
        }

        IMixinTransformer transformer() {
            return getInternal(IMixinTransformerFactory.class).createTransformer();
        }

        public String getName() {
            return "ModClassLoader";
        }

        public boolean isValid() {
            return true;
        }

        public IClassProvider getClassProvider() {
            return this;
        }

        public IClassBytecodeProvider getBytecodeProvider() {
            return this;
        }

        public ITransformerProvider getTransformerProvider() {
            return null;
        }

        public IClassTracker getClassTracker() {
            return null;
        }

        public IMixinAuditTrail getAuditTrail() {
            return null;
        }

        public Collection<String> getPlatformAgents() {
            return List.of();
        }

        public IContainerHandle getPrimaryContainer() {
            return new ContainerHandleVirtual(getName());
        }

        public InputStream getResourceAsStream(String name) {
            return ClassLoader.getSystemResourceAsStream(name);
        }

        public URL[] getClassPath() {
            return new URL[0];
        }

        public Class<?> findClass(String name) throws ClassNotFoundException {
            return findClass(name, true);
        }

        public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
            return Class.forName(name, initialize, ClassLoader.getSystemClassLoader());
        }

        public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
            return findClass(name, initialize);
        }

        public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {
            return getClassNode(name, true);
        }

        public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
            try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (in == null) {
                    throw new ClassNotFoundException(name);
                }
                ClassNode node = new ClassNode();
                new ClassReader(in).accept(node, ClassReader.EXPAND_FRAMES);
                return node;
            }
        }

        public IPropertyKey resolveKey(String name) {
            return new Key(name);
        }

        public <T> T getProperty(IPropertyKey key) {
            return (T) this.properties.get(key);
        }

        public void setProperty(IPropertyKey key, Object value) {
            this.properties.put(key, value);
        }

        public <T> T getProperty(IPropertyKey key, T defaultValue) {
            return (T) this.properties.getOrDefault(key, defaultValue);
        }

        public String getPropertyString(IPropertyKey key, String defaultValue) {
            return Objects.toString(this.properties.get(key), defaultValue);
        }
    }
}
