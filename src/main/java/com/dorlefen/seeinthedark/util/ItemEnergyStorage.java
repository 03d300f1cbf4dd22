/*
 * Keeps an item's energy in a data component on its stack, and only accepts charge. Capacity and
 * receive rate are read from the config values on every call, so config changes apply to stacks
 * that already exist.
 */
package com.dorlefen.seeinthedark.util;

import com.dorlefen.seeinthedark.SeeintheDark;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.energy.IEnergyStorage;

public class ItemEnergyStorage implements IEnergyStorage {
    /**
     * Resolved when each instance is built, so the component must already be registered.
     */
    private final DataComponentType<Integer> ENERGY_COMPONENT = SeeintheDark.ITEM_ENERGY_COMPONENT.get();
    private final ModConfigSpec.IntValue CAPACITY_VALUE;
    private final ModConfigSpec.IntValue RECEIVE_VALUE;

    protected ItemStack stack;

    public ItemEnergyStorage(ItemStack stack, ModConfigSpec.IntValue capacityConfig, ModConfigSpec.IntValue maxReceiveConfig) {
        this.stack = stack;
        CAPACITY_VALUE = capacityConfig;
        RECEIVE_VALUE = maxReceiveConfig;
    }

    @Override
    public int receiveEnergy(int toReceive, boolean simulate) {
        if(!canReceive() || toReceive <= 0) {
            return 0;
        }

        int energy = this.stack.getOrDefault(ENERGY_COMPONENT, 0);
        // Accepts the least of free space, rate limit and request, with the free space floored at
        // 0. For example, capacity 1000, stored 900, rate 200 and request 150 give clamp(100, 0,
        // 150) = 100.
        int energyReceived = Mth.clamp(CAPACITY_VALUE.get() - energy,0, Math.min(RECEIVE_VALUE.get(), toReceive));

        // A simulated call reports the amount without changing the stack.
        if(!simulate) {
            stack.set(ENERGY_COMPONENT, energy + energyReceived);
        }

        return energyReceived;
    }

    @Override
    public int extractEnergy(int toExtract, boolean simulate) {
        return 0;
    }

    @Override
    public int getEnergyStored() {
        // Capped because a lowered capacity can leave more stored than is now allowed.
        return Math.min(this.stack.getOrDefault(ENERGY_COMPONENT, 0), CAPACITY_VALUE.get());
    }

    @Override
    public int getMaxEnergyStored() {
        return CAPACITY_VALUE.get();
    }

    @Override
    public boolean canExtract() {
        return false;
    }

    @Override
    public boolean canReceive() {
        return RECEIVE_VALUE.get() > 0;
    }
}
