// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null);
    public final class_1792 item;
    public int count;
    private class_2487 tag;
    private int damage;

    public class_1799(class_1792 item) {
        this.item = item;
        this.count = item == null ? 0 : 1;
    }

    public boolean method_7960() {
        return this.item == null || this.count <= 0;
    }

    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }

    public class_2487 method_7969() {
        return this.tag;
    }

    public class_2487 method_7948() {
        if (this.tag == null) {
            this.tag = new class_2487();
        }
        return this.tag;
    }

    public class_2487 method_7911(String key) {
        return (class_2487) method_7948().computeIfAbsent(key, absent -> new class_2487());
    }

    public class_1799 method_7977(class_2561 name) {
        method_7911("display").method_10582("Name", class_2561.class_2562.method_10867(name));
        return this;
    }

    /**
     * Stored outside the tag and not clamped at zero, unlike Minecraft.
     */
    public void method_7974(int damage) {
        this.damage = damage;
    }

    public int method_7919() {
        return this.damage;
    }

    public boolean method_7963() {
        return method_7936() > 0;
    }

    public int method_7936() {
        return this.item == null ? 0 : this.item.maxDamage();
    }

    public class_1799 method_7972() {
        if (method_7960()) {
            return field_8037;
        }
        class_1799 copy = new class_1799(this.item);
        copy.count = this.count;
        copy.tag = this.tag == null ? null : this.tag.copy();
        copy.damage = this.damage;
        return copy;
    }

    /**
     * Damages any damageable stack by one with no enchantment check; Minecraft leaves this to the
     * item's own mining hook.
     */
    public void method_7952(class_1937 world, class_2680 state, class_2338 pos, class_1657 player) {
        if (!method_7963() || state.method_26214(world, pos) == 0.0F || player.method_31549().field_7477) {
            return;
        }
        this.damage++;
        if (this.damage >= method_7936()) {
            this.count = 0;
            this.damage = 0;
        }
    }

    @Override
    public String toString() {
        return method_7960() ? "empty" : this.count + " " + this.item;
    }
}
