/*
 * Overrides the result of method_7936 on class_1799 stacks. A stack that
 * ThreeByThreePickaxes.getThreeByThreeTier maps to a tier returns that tier's
 * threeByThreeDurability, and every other stack keeps the original value.
 */
package de.cyvelia.threebythreepickaxes.mixin;

import de.cyvelia.threebythreepickaxes.ThreeByThreePickaxes;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
// Gives 3x3 pickaxes custom durability limits by tier.
public abstract class ItemStackMaxDamageMixin {
    @Inject(method = "method_7936", at = @At("HEAD"), cancellable = true)
    private void threebythreepickaxes$getMaxDamage(CallbackInfoReturnable<Integer> cir) {
        // The double cast lets the mixin refer to the stack it is applied to.
        class_1799 stack = (class_1799) (Object) this;
        ThreeByThreePickaxes.PickaxeTier tier = ThreeByThreePickaxes.getThreeByThreeTier(stack);
        // A null tier leaves cir unset, so the original computation runs.
        if (tier != null) {
            cir.setReturnValue(tier.threeByThreeDurability());
        }
    }
}
