// Stand-in for Minecraft: the stack left in the hand after a use.
package net.minecraft.world;

public record InteractionResultHolder<T>(T object) {
    public static <T> InteractionResultHolder<T> success(T object) {return new InteractionResultHolder<>(object);}

    public static <T> InteractionResultHolder<T> pass(T object) {return new InteractionResultHolder<>(object);}
}
