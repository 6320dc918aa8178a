// Stand-in of Minecraft's ItemStack: one item.
package net.minecraft.world.item;

public class ItemStack {
    /**
     * Here the empty stack is an item without food, not air, and there is no count.
     */
    public static final ItemStack f_41583_ = new ItemStack(new Item(null));
    private final Item item;

    public ItemStack(Item item) { this.item = item; }

    public Item m_41720_() { return item; }

    public boolean m_41614_() { return item.getFoodProperties(this, null) != null; }
}
