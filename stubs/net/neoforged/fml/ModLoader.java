// Stand-in for FML's mod loading: builds the mod that META-INF/neoforge.mods.toml names and registers its subscribers.
package net.neoforged.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

public final class ModLoader {
    private ModLoader() {
    }

    public static void load(Path gameDirectory) throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/neoforge.mods.toml");
        String modId;
        try (InputStream in = modsToml.openStream()) {
            List<Config> mods = new TomlParser().parse(in).get("mods");
            // Only the first mods entry is used.
            modId = mods.get(0).get("modId");
        }
        NeoForge.EVENT_BUS = BusBuilder.builder().build();
        // This loader posts no lifecycle events here, unlike FML.
        IEventBus modBus = BusBuilder.builder().build();
        List<Class<?>> classes = annotatedClasses(Path.of(modsToml.toURI()).getParent().getParent(), loader);
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod != null && mod.value().equals(modId)) {
                // Only an (IEventBus, ModContainer) constructor is looked up; FML accepts other
                // parameter combinations.
                type.getConstructor(IEventBus.class, ModContainer.class)
                        .newInstance(modBus, new ModContainer(modId, gameDirectory));
            }
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId)) {
                NeoForge.EVENT_BUS.register(type);
            }
        }
    }

    private static List<Class<?>> annotatedClasses(Path root, ClassLoader loader) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                // Picked by a byte search for net/neoforged/fml/common, not FML's annotation scan.
                if (new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/neoforged/fml/common/")) {
                    String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                    classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
                }
            }
        }
        return classes;
    }
}
