/*
 * Recognizes a T-shaped arrangement of five identical tier items in the top-left of the crafting
 * grid and produces that tier's enhanced stack from
 * ThreeByThreePickaxes.createThreeByThreePickaxe. Both matches and assemble rely on findTier. The
 * generic method_8115 and method_8116 entry points cast their inventory to class_8566 and delegate
 * to them, so assemble works out the tier again instead of reusing the match result.
 */
package de.cyvelia.threebythreepickaxes;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_5455;
import net.minecraft.class_7710;
import net.minecraft.class_8566;

public class ThreeByThreePickaxeRecipe extends class_1852 {
    public ThreeByThreePickaxeRecipe(class_7710 category) {
        super(category);
    }

    public boolean matches(class_8566 container, class_1937 level) {
        return findTier(container) != null;
    }

    public class_1799 assemble(class_8566 container, class_5455 registryAccess) {
        ThreeByThreePickaxes.PickaxeTier tier = findTier(container);
        // Falls back to class_1799.field_8037 instead of null when the grid does not match.
        return tier == null ? class_1799.field_8037 : ThreeByThreePickaxes.createThreeByThreePickaxe(tier);
    }

    @Override
    public boolean method_8113(int width, int height) {
        // The pattern spans three columns and three rows, so any smaller grid is rejected.
        return width >= 3 && height >= 3;
    }

    @Override
    public class_1865<?> method_8119() {
        return ThreeByThreePickaxes.THREE_BY_THREE_PICKAXE_RECIPE;
    }

    private static ThreeByThreePickaxes.PickaxeTier findTier(class_8566 container) {
        if (container.method_17398() < 3 || container.method_17397() < 3) {
            return null;
        }

        ThreeByThreePickaxes.PickaxeTier tier = null;

        for (int y = 0; y < container.method_17397(); y++) {
            for (int x = 0; x < container.method_17398(); x++) {
                class_1799 stack = container.method_5438(x + y * container.method_17398());
                // Pattern slots are the whole top row plus the middle column of the first three
                // rows. In a 3-wide grid those are slot indices 0, 1, 2, 4 and 7, and slots 3, 5,
                // 6 and 8 must be empty.
                boolean patternSlot = (y == 0 && x < 3) || (x == 1 && y < 3);

                if (!patternSlot) {
                    if (!stack.method_7960()) {
                        return null;
                    }
                    continue;
                }

                // Already-enhanced stacks are refused even though their item matches a tier.
                if (stack.method_7960() || ThreeByThreePickaxes.isThreeByThreePickaxe(stack)) {
                    return null;
                }

                ThreeByThreePickaxes.PickaxeTier stackTier = null;
                for (ThreeByThreePickaxes.PickaxeTier candidate : ThreeByThreePickaxes.PickaxeTier.values()) {
                    if (stack.method_31574(candidate.item())) {
                        stackTier = candidate;
                        break;
                    }
                }

                if (stackTier == null) {
                    return null;
                }

                // The first pattern slot fixes the tier, and any later slot of a different tier
                // fails the match.
                if (tier == null) {
                    tier = stackTier;
                } else if (tier != stackTier) {
                    return null;
                }
            }
        }

        return tier;
    }

    public class_1799 method_8116(class_1263 inventory, class_5455 registries) {
        // inventory must be a class_8566, otherwise the cast throws ClassCastException.
        return assemble((class_8566) inventory, registries);
    }

    public boolean method_8115(class_1263 inventory, class_1937 world) {
        return matches((class_8566) inventory, world);
    }
}
