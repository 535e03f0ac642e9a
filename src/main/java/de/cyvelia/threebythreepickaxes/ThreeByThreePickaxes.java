/*
 * Mod entry point that registers the recipe serializer and two Fabric player hooks, which together
 * turn a single block break with an enhanced tool into a 3x3 break. The attack hook stores, per
 * player UUID in LAST_HITS, the hit position, face and game time. The after-break hook uses that
 * record through getMiningSide to choose a side and passes breakExtraBlocks to the server's
 * executor. That method walks the nine positions of the plane across the side's axis, vets each
 * with canBreakExtraBlock, breaks it with breakExtraBlockAndInsertDrops and damages the tool after
 * every block. A stack counts as enhanced only when its tag carries the enabled flag and a tier id
 * whose item matches the stack.
 */
package de.cyvelia.threebythreepickaxes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.AttackBlockCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class ThreeByThreePickaxes implements ModInitializer {
    public static final String MOD_ID = "threebythreepickaxes";
    /**
     * Both tag keys are namespaced by MOD_ID, for example "threebythreepickaxes:enabled".
     */
    private static final String DATA_ENABLED = MOD_ID + ":enabled";
    private static final String DATA_TIER = MOD_ID + ":tier";
    /**
     * Applied only in threeByThreeDurability, for example IRON gives 250 * 3 = 750.
     */
    private static final int DURABILITY_MULTIPLIER = 3;
    /**
     * A remembered hit decides the mining side only if the break is at the same position and at
     * most 20 ticks later.
     */
    private static final long HIT_SIDE_MEMORY_TICKS = 20L;
    /**
     * Set to true while AFTER is re-fired for an extra block, so the mod's own AFTER listener
     * ignores that event instead of starting another 3x3 break from it.
     */
    private static final ThreadLocal<Boolean> BREAKING_EXTRA_BLOCK = ThreadLocal.withInitial(() -> false);
    /**
     * Holds one entry per player UUID, and each new hit with an enhanced tool overwrites the
     * previous one.
     */
    private static final Map<UUID, LastHit> LAST_HITS = new HashMap<>();
    public static final class_1866<ThreeByThreePickaxeRecipe> THREE_BY_THREE_PICKAXE_RECIPE =
            new class_1866<>(ThreeByThreePickaxeRecipe::new);
    // Blocks that are never broken as part of the 3x3 area
    private static final Set<class_2248> BLOCK_BLACKLIST = Set.of(
            class_2246.field_9987,
            class_2246.field_10499,
            class_2246.field_10525,
            class_2246.field_10395,
            class_2246.field_10263,
            class_2246.field_10465,
            class_2246.field_16540,
            class_2246.field_10398,
            class_2246.field_10027,
            class_2246.field_10316,
            class_2246.field_38420,
            class_2246.field_10260
    );

    @Override
    public void onInitialize() {
        // Registers the serializer that ThreeByThreePickaxeRecipe.method_8119 returns, under an id
        // in the mod's namespace.
        class_1865.method_17724("threebythreepickaxes:three_by_three_pickaxe", THREE_BY_THREE_PICKAXE_RECIPE);

        AttackBlockCallback.EVENT.register((player, world, hand, pos, direction) -> {
            // Records only when world.method_8608() is false, the player is a class_3222 and the
            // stack in the hitting hand is enhanced.
            if (!world.method_8608() && player instanceof class_3222) {
                class_1799 stack = player.method_5998(hand);
                if (isThreeByThreePickaxe(stack)) {
                    LAST_HITS.put(player.method_5667(), new LastHit(pos.method_10062(), direction, world.method_8510()));
                }
            }

            // Returns field_5811 on every path; the hook only records and does not decide the
            // outcome of the hit.
            return class_1269.field_5811;
        });

        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // Each break runs one of these checks, and BREAKING_EXTRA_BLOCK stops the nested AFTER
            // events fired for extra blocks from triggering more breaks.
            if (BREAKING_EXTRA_BLOCK.get() || world.method_8608() || !(player instanceof class_3222 serverPlayer)) {
                return;
            }

            class_1799 tool = serverPlayer.method_6047();
            if (!isThreeByThreePickaxe(tool)) {
                return;
            }

            // The side is resolved here, while the LAST_HITS entry for this position is still
            // within its tick window. The breaking itself goes through the server's executor.
            class_2350 miningSide = getMiningSide(serverPlayer, pos);
            serverPlayer.method_51469().method_8503().execute(() -> breakExtraBlocks(serverPlayer, pos.method_10062(), miningSide));
        });
    }

    public static boolean isThreeByThreePickaxe(class_1799 stack) {
        return getThreeByThreeTier(stack) != null;
    }

    /**
     * Requires a non-empty stack, a tag with the enabled flag true, a tier id that byId resolves,
     * and a stack item equal to that tier's item. For example, a tag naming "iron" on a different
     * item yields null. Because byId lowercases, "IRON" is also accepted.
     */
    public static PickaxeTier getThreeByThreeTier(class_1799 stack) {
        if (stack == null || stack.method_7960()) {
            return null;
        }

        class_2487 tag = stack.method_7969();
        if (tag == null || !tag.method_10577(DATA_ENABLED)) {
            return null;
        }

        PickaxeTier tier = PickaxeTier.byId(tag.method_10558(DATA_TIER));
        return tier != null && stack.method_31574(tier.item()) ? tier : null;
    }

    public static List<class_2338> getBlocksToBreak(class_3222 player, class_2338 origin) {
        return getBlocksToBreak(player, origin, getMiningSide(player, origin));
    }

    /**
     * Varies the two coordinates other than the side's axis: X varies y and z, Y varies x and z, Z
     * varies x and y. The result always has nine positions with the origin among them, at index 4,
     * since first and second are both 0 on the fifth iteration.
     */
    public static List<class_2338> getBlocksToBreak(class_3222 player, class_2338 origin, class_2350 miningSide) {
        List<class_2338> positions = new ArrayList<>(9);
        class_2350.class_2351 axis = miningSide.method_10166();

        for (int first = -1; first <= 1; first++) {
            for (int second = -1; second <= 1; second++) {
                class_2338 blockPos = switch (axis) {
                    case field_11048 -> origin.method_10069(0, first, second);
                    case field_11052 -> origin.method_10069(first, 0, second);
                    case field_11051 -> origin.method_10069(first, second, 0);
                };

                positions.add(blockPos);
            }
        }

        return positions;
    }

    /**
     * Checks run from cheapest to most involved, and the Fabric BEFORE event fires last. Other
     * mods can therefore veto an extra block as they would a normal break, and they also receive
     * CANCELED when they do.
     */
    public static boolean canBreakExtraBlock(class_3222 player, class_2338 pos, class_1799 tool) {
        class_3218 level = player.method_51469();
        class_2680 state = level.method_8320(pos);

        if (state.method_26215() || BLOCK_BLACKLIST.contains(state.method_26204())) {
            return false;
        }

        if (state.method_26214(level, pos) < 0.0F || !level.method_8621().method_11952(pos) || !level.method_8505(player, pos)) {
            return false;
        }

        // Because && binds tighter than ||, the method_7305 check only rejects when
        // player.method_31549().field_7477 is false.
        if (!player.method_36971(level, pos) || player.method_21701(level, pos, player.field_13974.method_14257()) || !player.method_31549().field_7477 && !player.method_7305(state)) {
            return false;
        }

        // The block entity is looked up only when state.method_31709() is true, and null is passed
        // to the events otherwise.
        class_2586 blockEntity = state.method_31709() ? level.method_8321(pos) : null;
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(level, player, pos, state, blockEntity)) {
            PlayerBlockBreakEvents.CANCELED.invoker().onBlockBreakCanceled(level, player, pos, state, blockEntity);
            return false;
        }

        return true;
    }

    public static BrokenBlock breakExtraBlockAndInsertDrops(class_3222 player, class_2338 pos, class_1799 tool) {
        class_3218 level = player.method_51469();
        class_2680 state = level.method_8320(pos);
        class_2586 blockEntity = state.method_31709() ? level.method_8321(pos) : null;
        // Drops are computed before the block is replaced, from the captured state and block
        // entity. No drops are produced when field_7477 is true.
        List<class_1799> drops = player.method_31549().field_7477 ? List.of() : class_2248.method_9609(state, level, pos, blockEntity, player, tool);

        level.method_8444(player, 2001, pos, class_2248.method_9507(state));
        // If method_8652 fails, the method returns null before inserting drops, applying
        // method_26180 or firing AFTER, and the caller then skips tool damage for that position.
        boolean removed = level.method_8652(pos, class_2246.field_10124.method_9564(), 35);
        if (!removed) {
            return null;
        }

        state.method_26204().method_9585(level, pos, state);
        insertDrops(player, drops);

        if (!player.method_31549().field_7477) {
            state.method_26180(level, pos, tool, true);
        }

        // The try/finally resets the flag even if a listener throws, so later real breaks are not
        // ignored.
        BREAKING_EXTRA_BLOCK.set(true);
        try {
            PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(level, player, pos, state, blockEntity);
        } finally {
            BREAKING_EXTRA_BLOCK.set(false);
        }

        return new BrokenBlock(state, pos.method_10062());
    }

    /**
     * Stops as soon as the tool becomes empty, so no further damage calls reach a spent stack.
     */
    public static void damageToolForBrokenBlocks(class_3222 player, class_1799 tool, List<BrokenBlock> brokenBlocks) {
        for (BrokenBlock brokenBlock : brokenBlocks) {
            if (tool.method_7960()) {
                return;
            }

            tool.method_7952(player.method_51469(), brokenBlock.state(), brokenBlock.pos(), player);
        }
    }

    /**
     * Works on a copy of each drop. Whatever is left in the copy after method_7394, or the whole
     * copy when method_7394 returns false, is passed to method_7328.
     */
    public static void insertDrops(class_3222 player, List<class_1799> drops) {
        for (class_1799 drop : drops) {
            if (drop.method_7960()) {
                continue;
            }

            class_1799 remainder = drop.method_7972();
            boolean inserted = player.method_31548().method_7394(remainder);
            if (!inserted || !remainder.method_7960()) {
                player.method_7328(remainder, false);
            }
        }
    }

    /**
     * Writes exactly the two keys that getThreeByThreeTier reads, so
     * getThreeByThreeTier(createThreeByThreePickaxe(IRON)) returns IRON.
     */
    public static class_1799 createThreeByThreePickaxe(PickaxeTier tier) {
        class_1799 stack = new class_1799(tier.item());
        class_2487 tag = stack.method_7948();
        tag.method_10556(DATA_ENABLED, true);
        tag.method_10582(DATA_TIER, tier.id());

        stack.method_7977(class_2561.method_43470(tier.displayName()).method_27692(class_124.field_1060));
        class_2487 display = stack.method_7911("display");
        class_2499 lore = new class_2499();
        // Each lore line is stored in display.Lore as a serialized text string built by
        // class_2562.method_10867.
        lore.add(class_2519.method_23256(class_2561.class_2562.method_10867(class_2561.method_43470("Mines a 3x3 area").method_27692(class_124.field_1080))));
        lore.add(class_2519.method_23256(class_2561.class_2562.method_10867(class_2561.method_43470("Drops go directly into your inventory").method_27692(class_124.field_1080))));
        display.method_10566("Lore", lore);
        stack.method_7974(0);
        return stack;
    }

    private static void breakExtraBlocks(class_3222 player, class_2338 origin, class_2350 miningSide) {
        // The player and the held tool are checked again here, rather than trusting the state seen
        // in the after-break hook.
        if (player.method_31481() || !player.method_5805()) {
            return;
        }

        class_1799 tool = player.method_6047();
        if (!isThreeByThreePickaxe(tool)) {
            return;
        }

        for (class_2338 pos : getBlocksToBreak(player, origin, miningSide)) {
            // The origin is skipped because the normal break that fired the event already handled
            // it.
            if (pos.equals(origin) || !canBreakExtraBlock(player, pos, tool)) {
                continue;
            }

            BrokenBlock brokenBlock = breakExtraBlockAndInsertDrops(player, pos, tool);
            if (brokenBlock == null) {
                continue;
            }

            damageToolForBrokenBlocks(player, tool, List.of(brokenBlock));
            // Stops once the tool is empty or, for a stack where method_7963 is true, once
            // method_7919 has reached method_7936. For example, damage 749 of 750 becomes 750 and
            // the remaining positions are left untouched.
            if (tool.method_7960() || tool.method_7963() && tool.method_7919() >= tool.method_7936()) {
                return;
            }
        }
    }

    /**
     * For example, a hit recorded at tick 1000 and a break at tick 1015 (15 <= 20) reuse the
     * stored side, but a break at tick 1025 does not. Without a usable record, a pitch above 60
     * gives field_11036, a pitch below -60 gives field_11033, and anything else, including exactly
     * 60, uses method_5735.
     */
    private static class_2350 getMiningSide(class_3222 player, class_2338 origin) {
        LastHit lastHit = LAST_HITS.get(player.method_5667());
        if (lastHit != null
                && lastHit.pos().equals(origin)
                && player.method_51469().method_8510() - lastHit.gameTime() <= HIT_SIDE_MEMORY_TICKS) {
            return lastHit.side();
        }

        float pitch = player.method_36455();
        if (pitch > 60.0F) {
            return class_2350.field_11036;
        }

        if (pitch < -60.0F) {
            return class_2350.field_11033;
        }

        return player.method_5735();
    }

    /**
     * Keeps the state captured before removal, which damageToolForBrokenBlocks passes to
     * method_7952.
     */
    public record BrokenBlock(class_2680 state, class_2338 pos) {
    }

    private record LastHit(class_2338 pos, class_2350 side, long gameTime) {
    }

    /**
     * Each tier ties the id stored in the tag to the base item that the recipe and the tag check
     * both compare against.
     */
    public enum PickaxeTier {
        WOODEN("wooden", class_1802.field_8647 /* Wooden Pickaxe */, "3x3 Wooden Pickaxe", 59),
        STONE("stone", class_1802.field_8387 /* Stone Pickaxe */, "3x3 Stone Pickaxe", 131),
        IRON("iron", class_1802.field_8403 /* Iron Pickaxe */, "3x3 Iron Pickaxe", 250),
        GOLDEN("golden", class_1802.field_8335 /* Golden Pickaxe */, "3x3 Golden Pickaxe", 32),
        DIAMOND("diamond", class_1802.field_8377 /* Diamond Pickaxe */, "3x3 Diamond Pickaxe", 1561),
        NETHERITE("netherite", class_1802.field_22024 /* Netherite Pickaxe */, "3x3 Netherite Pickaxe", 2031);

        private final String id;
        private final class_1792 item;
        private final String displayName;
        private final int vanillaDurability;

        PickaxeTier(String id, class_1792 item, String displayName, int vanillaDurability) {
            this.id = id;
            this.item = item;
            this.displayName = displayName;
            this.vanillaDurability = vanillaDurability;
        }

        public String id() {
            return this.id;
        }

        public class_1792 item() {
            return this.item;
        }

        public String displayName() {
            return this.displayName;
        }

        /**
         * For example, NETHERITE gives 2031 * 3 = 6093.
         */
        public int threeByThreeDurability() {
            return this.vanillaDurability * DURABILITY_MULTIPLIER;
        }

        /**
         * The lookup ignores case through Locale.ROOT and returns null for an unknown id. The id
         * must be non-null, or toLowerCase throws.
         */
        public static PickaxeTier byId(String id) {
            String normalizedId = id.toLowerCase(Locale.ROOT);

            for (PickaxeTier tier : values()) {
                if (tier.id.equals(normalizedId)) {
                    return tier;
                }
            }

            return null;
        }
    }
}
