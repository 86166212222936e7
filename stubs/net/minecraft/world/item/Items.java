// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;

public class Items {
    public static final Item LEATHER_HELMET = item("leather_helmet");
    public static final Item LEATHER_CHESTPLATE = item("leather_chestplate");
    public static final Item LEATHER_LEGGINGS = item("leather_leggings");
    public static final Item LEATHER_BOOTS = item("leather_boots");
    public static final Item CHAINMAIL_HELMET = item("chainmail_helmet");
    public static final Item CHAINMAIL_CHESTPLATE = item("chainmail_chestplate");
    public static final Item CHAINMAIL_LEGGINGS = item("chainmail_leggings");
    public static final Item CHAINMAIL_BOOTS = item("chainmail_boots");
    public static final Item IRON_CHESTPLATE = item("iron_chestplate");

    /**
     * Builds bare items and registers none, unlike Minecraft, which registers each item.
     */
    private static Item item(String name) {
        return new Item(new Item.Properties().setId(new ResourceKey<>("minecraft:" + name)));
    }
}
