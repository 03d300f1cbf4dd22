// Stand-in for Minecraft.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
    HEAD;

    public boolean test(EquipmentSlot slot) {return name().equals(slot.name());}
}
