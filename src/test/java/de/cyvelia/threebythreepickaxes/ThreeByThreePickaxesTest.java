package de.cyvelia.threebythreepickaxes;

import static org.junit.jupiter.api.Assertions.*;

import de.cyvelia.threebythreepickaxes.ThreeByThreePickaxes.PickaxeTier;
import java.util.*;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class ThreeByThreePickaxesTest {
    /**
     * One object serves every 'd' slot and every test, so it is copied before a tag is added to
     * it.
     */
    private static final class_1799 DIAMOND = new class_1799(class_1802.field_8377);
    private static final class_2338 TOP = new class_2338(0, 65, 0);
    private final MinecraftServer server = new MinecraftServer();
    private final class_3218 world = this.server.overworld;
    private final class_3222 player = new class_3222(this.world);
    /**
     * The same object sits in slot 0, so mine reports the damage of the tool the player actually
     * used.
     */
    private final class_1799 pickaxe = ThreeByThreePickaxes.createThreeByThreePickaxe(PickaxeTier.IRON);

    ThreeByThreePickaxesTest() throws Exception {
        for (int i = 0; i < 27; i++) {
            // x is i % 3 - 1, z is i / 3 % 3 - 1 and y is 63 + i / 9, so i = 0 is (-1, 63, -1) and
            // i = 26 is (1, 65, 1).
            this.world.method_8652(new class_2338(i % 3 - 1, i / 9 + 63, i / 3 % 3 - 1), class_2246.field_10340.method_9564(), 3);
        }
        this.player.method_31548().main.set(0, this.pickaxe);
    }

    @Test
    void onlyTheModsTagsOnTheTiersItemMakeAThreeByThreePickaxe() {
        assertEquals(PickaxeTier.IRON, ThreeByThreePickaxes.getThreeByThreeTier(this.pickaxe));
        assertEquals("{Name={\"text\":\"3x3 Iron Pickaxe\",\"color\":\"green\"}, Lore=[{\"text\":\"Mines a 3x3 area\",\"color\":\"gray\"},"
                + " {\"text\":\"Drops go directly into your inventory\",\"color\":\"gray\"}]}", this.pickaxe.method_7911("display").toString());
        class_1799 diamond = DIAMOND.method_7972();
        // Even the pickaxe's full tags on a diamond pickaxe give null, so the item must match as
        // well.
        diamond.method_7948().putAll(this.pickaxe.method_7969());
        class_1799 notEnabled = this.pickaxe.method_7972();
        notEnabled.method_7969().remove("threebythreepickaxes:enabled");
        class_1799 unknownTier = this.pickaxe.method_7972();
        unknownTier.method_7969().method_10582("threebythreepickaxes:tier", "copper");
        for (class_1799 stack : List.of(diamond, notEnabled, unknownTier)) {
            assertNull(ThreeByThreePickaxes.getThreeByThreeTier(stack));
        }
        assertEquals(PickaxeTier.IRON, PickaxeTier.byId("IRON"));
    }

    @Test
    void startRegistersTheSerializerAndWeavesBothMixins() {
        assertEquals(ThreeByThreePickaxes.THREE_BY_THREE_PICKAXE_RECIPE, class_1865.REGISTRY.get("threebythreepickaxes:three_by_three_pickaxe"));
        assertEquals(750, this.pickaxe.method_7936());
        assertEquals(250, new class_1799(class_1802.field_8403).method_7936());
        for (class_1799 tool : List.of(this.pickaxe, new class_1799(class_1802.field_8403))) {
            class_2248.method_9511(class_2246.field_10260.method_9564(), this.world, TOP, null, this.player, tool);
        }
        // One spawner per call: the 3x3 pickaxe's lands in slot 1 and the plain one's in
        // world.drops, and 30 is 15 experience twice.
        assertEquals("1 spawner, [1 spawner], 30", this.player.method_31548().main.get(1) + ", " + this.world.drops + ", " + this.world.experience);
    }

    // A square grid row by row: d a diamond pickaxe, i an iron one, c a 3x3 diamond one, . nothing.
    private String craft(String pattern) {
        int size = (int) Math.sqrt(pattern.length());
        class_8566 grid = new class_8566(size, size);
        for (int slot = 0; slot < pattern.length(); slot++) {
            grid.setStack(slot, switch (pattern.charAt(slot)) {
                case 'd' -> DIAMOND;
                case 'i' -> new class_1799(class_1802.field_8403);
                case 'c' -> ThreeByThreePickaxes.createThreeByThreePickaxe(PickaxeTier.DIAMOND);
                default -> class_1799.field_8037;
            });
        }
        class_1799 result = this.server.craft(grid);
        return result + " " + result.method_7969();
    }

    @Test
    void aTOfFiveDiamondPickaxesCraftsTheThreeByThreeDiamondPickaxe() {
        class_1799 expected = ThreeByThreePickaxes.createThreeByThreePickaxe(PickaxeTier.DIAMOND);
        assertEquals(expected + " " + expected.method_7969(), craft("ddd.d..d."));
    }

    @Test
    void everyOtherGridCraftsNothing() {
        // Refused in turn: an iron pickaxe at the foot, two extra diamond ones, the foot missing,
        // a 3x3 pickaxe as input, and a 2x2 grid.
        for (String refused : List.of("ddd.d..i.", "dddddd.d.", "ddd.d....", "cdd.d..d.", "dddd")) {
            assertEquals("empty null", craft(refused));
        }
    }

    // Layers y = 63 to 65 (x across, z down), inventory slot 1, stacks dropped, tool damage.
    private String mine(class_2338 pos, class_2350 side) {
        if (side != null) {
            this.player.field_13974.attack(pos, side);
        }
        this.player.field_13974.breakBlock(pos);
        this.server.tick();
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 27; i++) {
            // A space starts each layer, which lists the rows z = -1, 0, 1 of x = -1, 0, 1; '.' is
            // air and '#' anything else.
            result.append(i % 9 == 0 ? " " : "").append(this.world.method_8320(new class_2338(i % 3 - 1, i / 9 + 63, i / 3 % 3 - 1)).method_26215() ? '.' : '#');
        }
        return result + ", " + this.player.method_31548().main.get(1) + ", " + this.world.drops.size() + " dropped, " + this.pickaxe.method_7919();
    }

    @Test
    void theHitFaceDecidesTheSquareAndTheDropsGoToTheInventory() {
        // The top face clears y = 65 flat; the north face of (0, 64, -1) then clears the z = -1
        // row of y = 63 and 64, six new stones, so both count and damage go from 9 to 15.
        assertEquals(" ######### ######### ........., 9 stone, 0 dropped, 9", mine(TOP, class_2350.field_11036));
        assertEquals(" ...###### ...###### ........., 15 stone, 0 dropped, 15", mine(new class_2338(0, 64, -1), class_2350.field_11043));
    }

    @Test
    void withoutAFreshHitThePitchOrElseTheFacingDecides() {
        this.player.pitch = 90;
        assertEquals(" ######### ######### ........., 9 stone, 0 dropped, 9", mine(TOP, null));
        // This hit is 21 ticks old at the break, yet the square stands at z = 1, as for yaw 0,
        // instead of lying flat.
        this.player.field_13974.attack(new class_2338(0, 64, 1), class_2350.field_11036);
        for (int tick = 0; tick < 21; tick++) {
            this.server.tick();
        }
        this.player.pitch = 0;
        assertEquals(" ######... ######... ........., 15 stone, 0 dropped, 15", mine(new class_2338(0, 64, 1), null));
    }

    @Test
    void spawnersUnharvestableBlocksPlacesOutsideTheBorderAndVetoedPlacesAreSkipped() {
        class_2338 vetoed = new class_2338(-1, 65, 0);
        List<class_2338> canceled = new ArrayList<>();
        // Checking the world keeps this lasting listener from vetoing breaks in other tests'
        // worlds.
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> world != this.world || !pos.equals(vetoed));
        PlayerBlockBreakEvents.CANCELED.register((world, player, pos, state, blockEntity) -> canceled.add(pos));
        this.world.method_8652(new class_2338(-1, 63, 0), class_2246.field_10260.method_9564(), 3);
        this.world.method_8652(new class_2338(0, 65, 0), class_2246.field_10540.method_9564(), 3);
        this.world.method_8621().size = 2;
        // Only three stones at z = 0 go: the spawner at (-1, 63, 0), the obsidian iron cannot
        // harvest, the vetoed place and the whole x = 1 column under border size 2 all stay.
        assertEquals(" ####.#### ###..#### #########, 3 stone, 0 dropped, 3", mine(new class_2338(0, 64, 0), class_2350.field_11043));
        assertEquals(List.of(vetoed), canceled);
    }

    @Test
    void aToolAboutToBreakStopsTheSquare() {
        // 747 of 750 leaves three uses, so three top stones go before the stack empties, its
        // damage then reset to 0.
        this.pickaxe.method_7974(747);
        assertEquals(" ######### ######### .##..####, 3 stone, 0 dropped, 0", mine(TOP, class_2350.field_11036));
        assertEquals("empty", this.pickaxe.toString());
    }

    @Test
    void aFullInventoryDropsIntoTheWorld() {
        // No slot is empty and stone cannot join a wooden pickaxe, so all nine stones fall into
        // the world.
        for (int slot = 1; slot < 36; slot++) {
            this.player.method_31548().main.set(slot, new class_1799(class_1802.field_8647));
        }
        assertEquals(" ######### ######### ........., 1 wooden_pickaxe, 9 dropped, 9", mine(TOP, class_2350.field_11036));
    }

    @Test
    void creativeBreaksTheSquareWithoutDrops() {
        this.player.field_13974.setGameMode(class_1934.CREATIVE);
        assertEquals(" ######### ######### ........., empty, 0 dropped, 0", mine(TOP, class_2350.field_11036));
    }
}
