/*
 * Intercepts the static drop method of class_2248 at its head. When the break happens on a
 * class_3218 level, by a class_3222 player, with a tool that
 * ThreeByThreePickaxes.isThreeByThreePickaxe accepts, the drops from class_2248.method_9609 go to
 * ThreeByThreePickaxes.insertDrops and the original method is skipped. Any other level, entity or
 * tool falls through unchanged.
 */
package de.cyvelia.threebythreepickaxes.mixin;

import de.cyvelia.threebythreepickaxes.ThreeByThreePickaxes;

import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2248.class)
// Replaces normal drop placement for 3x3 pickaxe breaks.
public abstract class BlockDropResourcesMixin {
    // Block drops are moved directly into the player inventory.
    @Inject(
        method = "method_9511(Lnet/minecraft/class_2680;Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2586;Lnet/minecraft/class_1297;Lnet/minecraft/class_1799;)V",
        at = @At("HEAD"),
        cancellable = true
    )
    private static void threebythreepickaxes$sendDropsToInventory(
        class_2680 state,
        class_1937 level,
        class_2338 pos,
        class_2586 blockEntity,
        class_1297 entity,
        class_1799 tool,
        CallbackInfo ci
    ) {
        // All three checks must pass. Any failing check leaves ci uncancelled, so the original
        // method runs as usual.
        if (level instanceof class_3218 serverLevel && entity instanceof class_3222 player && ThreeByThreePickaxes.isThreeByThreePickaxe(tool)) {
            // The drops are computed with the same tool and entity context the original would use.
            ThreeByThreePickaxes.insertDrops(player, class_2248.method_9609(state, serverLevel, pos, blockEntity, entity, tool));
            // Runs before cancelling, so method_26180 still receives the server level, position
            // and tool even though the original body is skipped.
            state.method_26180(serverLevel, pos, tool, true);
            // Cancelling at HEAD skips the original body, so the drops are not handled a second
            // time.
            ci.cancel();
        }
    }
}
