// The host's part: starts the stand-in server, which loads the mod, then crafts and mines.
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Example {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        class_3218 world = server.overworld;
        class_8566 grid = new class_8566(3, 3);
        // In a row-by-row 3x3 grid, slots 0 to 2 are the top row and 4 and 7 the middle column
        // under it, the T the printout names.
        for (int slot : new int[] {0, 1, 2, 4, 7}) {
            grid.setStack(slot, new class_1799(class_1802.field_8403));
        }
        class_1799 pickaxe = server.craft(grid);
        System.out.println("Five iron pickaxes as a T craft " + pickaxe + ", damage " + pickaxe.method_7919() + " of " + pickaxe.method_7936() + ", tag " + pickaxe.method_7969());

        for (int i = 0; i < 27; i++) {
            // x = i % 3 - 1, z = i / 3 % 3 - 1 and y = 63 + i / 9 span a 3x3x3 cube; i = 23 gives
            // (1, 65, 0), the spawner's place in the top layer.
            world.method_8652(new class_2338(i % 3 - 1, i / 9 + 63, i / 3 % 3 - 1), (i == 23 ? class_2246.field_10260 : class_2246.field_10340).method_9564(), 3);
        }
        class_3222 player = new class_3222(world);
        player.method_31548().main.set(0, pickaxe);
        player.field_13974.attack(new class_2338(0, 65, 0), class_2350.field_11036);
        player.field_13974.breakBlock(new class_2338(0, 65, 0));
        server.tick();
        System.out.println("Top layer, north to south:");
        for (int i = 0; i < 9; i++) {
            // Here z = i / 3 - 1 and x = i % 3 - 1, so each printed line is one z from -1 to 1
            // with x running across.
            System.out.print(world.method_8320(new class_2338(i % 3 - 1, 65, i / 3 - 1)) + (i % 3 == 2 ? "\n" : " "));
        }
        System.out.println("Inventory " + player.method_31548().main.stream().filter(stack -> !stack.method_7960()).toList() + ", dropped " + world.drops + ", damage " + pickaxe.method_7919());
    }
}
