// Stand-in for Minecraft's server: start, tick, task queue and crafting.
package net.minecraft.server;

import com.google.gson.JsonParser;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.ModClassLoader;
import net.minecraft.*;

public class MinecraftServer {
    private static boolean modsInitialized;
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final List<class_1860> recipes = new ArrayList<>();
    public final class_3218 overworld = new class_3218(this);

    // Runs the main entrypoints once per JVM and loads the mods' recipes.
    public MinecraftServer() throws Exception {
        for (int i = 0; !modsInitialized && i < ModClassLoader.ENTRYPOINTS.size(); i++) {
            ((ModInitializer) Class.forName(ModClassLoader.ENTRYPOINTS.get(i)).getConstructor().newInstance()).onInitialize();
        }
        modsInitialized = true;
        for (Path root : ModClassLoader.MOD_ROOTS) {
            // Only recipe files under the mods' roots are read, so the game's own built-in recipes
            // are absent here.
            try (Stream<Path> files = Files.find(root, 4, (file, attributes) -> root.relativize(file).toString().matches("data/[^/]+/recipes/[^/]+\\.json"))) {
                for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                    String type = JsonParser.parseString(Files.readString(file)).getAsJsonObject().get("type").getAsString();
                    this.recipes.add(class_1865.REGISTRY.get(type).read());
                }
            }
        }
    }

    public void execute(Runnable task) {
        this.tasks.add(task);
    }

    public void tick() {
        while (!this.tasks.isEmpty()) {
            this.tasks.poll().run();
        }
        this.overworld.time++;
    }

    public class_1799 craft(class_8566 grid) {
        for (class_1860 recipe : this.recipes) {
            if (recipe.method_8115(grid, this.overworld)) {
                return recipe.method_8116(grid, null);
            }
        }
        return class_1799.field_8037;
    }
}
