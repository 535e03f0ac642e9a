// Stand-in for Minecraft's server player interaction manager: attack and break.
package net.minecraft;

import net.fabricmc.fabric.api.event.player.*;

public class class_3225 {
    private final class_3222 player;
    private class_1934 gameMode = class_1934.SURVIVAL;

    class_3225(class_3222 player) {
        this.player = player;
    }

    public class_1934 method_14257() {
        return this.gameMode;
    }

    public void setGameMode(class_1934 gameMode) {
        this.gameMode = gameMode;
        this.player.method_31549().field_7477 = gameMode == class_1934.CREATIVE;
    }

    public void attack(class_2338 pos, class_2350 side) {
        AttackBlockCallback.EVENT.invoker().interact(this.player, this.player.method_51469(), class_1268.MAIN_HAND, pos, side);
    }

    public boolean breakBlock(class_2338 pos) {
        class_3218 world = this.player.method_51469();
        class_2680 state = world.method_8320(pos);
        // This stub always passes null as the block entity, while Fabric passes the one at pos, if
        // any, to these events.
        if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(world, this.player, pos, state, null)) {
            PlayerBlockBreakEvents.CANCELED.invoker().onBlockBreakCanceled(world, this.player, pos, state, null);
            return false;
        }
        if (this.player.method_21701(world, pos, this.gameMode) || !world.method_8652(pos, class_2246.field_10124.method_9564(), 3)) {
            return false;
        }
        state.method_26204().method_9585(world, pos, state);
        if (this.gameMode != class_1934.CREATIVE) {
            class_1799 tool = this.player.method_6047();
            class_1799 toolCopy = tool.method_7972();
            tool.method_7952(world, state, pos, this.player);
            class_2248.method_9511(state, world, pos, null, this.player, toolCopy);
        }
        PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, this.player, pos, state, null);
        return true;
    }
}
