// Stand-in launcher: loads the mods as FML does, makes a world with one player, and does the player's actions.
package net.minecraft.client.main;

import com.google.gson.Gson;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.vertex.PoseStack;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.energy.IEnergyStorage;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotContext;
import top.theillusivec4.curios.api.client.CuriosRendererRegistry;
import top.theillusivec4.curios.api.type.capability.ICurioItem;

public class Main {
    /** The game bus, NeoForge.EVENT_BUS in the real host. */
    public static final IEventBus GAME_BUS = BusBuilder.builder().build();

    /**
     * Unlike the game's Main, which starts the client, this loads the mods and then runs one
     * action per input line until quit. Curios is loaded only when an argument is curios, and an
     * error is printed instead of ending the loop.
     */
    public static void main(String[] args) throws Exception {
        load(List.of(args).contains("curios"));
        Scanner input = new Scanner(System.in, StandardCharsets.UTF_8);
        for (String line; input.hasNextLine() && !(line = input.nextLine().trim()).equals("quit"); ) {
            try {
                act(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
        }
    }

    /** Loads the mods the neoforge.mods.toml files name, and Curios if asked, then makes the world. */
    @SuppressWarnings("unchecked")
    public static void load(boolean withCurios) throws Exception {
        ClassLoader loader = Main.class.getClassLoader();
        List<String> modIds = new ArrayList<>();
        for (URL toml : Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
            for (String table : read(toml).split("\\[\\[")) {
                // modId is read with a regex, not a TOML parser, so only the first double-quoted
                // modId in each [[mods]] table is found.
                if (table.startsWith("mods]]")) modIds.add(table.replaceAll("(?s).*?modId\\s*=\\s*\"(.+?)\".*", "$1"));
            }
        }
        if (withCurios) modIds.add("curios");
        for (String modId : modIds) {
            ModList.get().mods.put(modId, new ModContainer(modId));
            URL language = loader.getResource("assets/" + modId + "/lang/en_us.json");
            // Every mod's en_us.json is merged into one map, so a later mod's key replaces an
            // earlier one's.
            if (language != null) Component.LANGUAGE.putAll(new Gson().fromJson(read(language), Map.class));
        }
        Path root = Path.of(Main.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(file -> file.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - ".class".length()), false, loader);
                Mod mod = type.getAnnotation(Mod.class);
                ModContainer modContainer = mod == null ? null : clientMod(mod.value(), mod.dist());
                if (modContainer != null) {
                    Constructor<?> constructor = type.getConstructors()[0];
                    // The first public constructor gets the mod's bus for each IEventBus parameter
                    // and the container for any other parameter.
                    constructor.newInstance(Stream.of(constructor.getParameterTypes()).map(parameter -> parameter == IEventBus.class ? modContainer.getEventBus() : modContainer).toArray());
                }
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                ModContainer subscriberContainer = subscriber == null ? null : clientMod(subscriber.modid(), subscriber.value());
                if (subscriberContainer != null) {
                    // Each bus fires only the events posted on it.
                    subscriberContainer.getEventBus().register(type);
                    GAME_BUS.register(type);
                }
            }
        }
        // Each event goes to every container's bus in turn: one RegisterEvent per registry in
        // REGISTRIES order, then the listed events in sequence.
        Stream.concat(BuiltInRegistries.REGISTRIES.stream().map(RegisterEvent::new), Stream.of(new ModifyDefaultComponentsEvent(), new EntityAttributeModificationEvent(),
                new RegisterCapabilitiesEvent(), new RegisterPayloadHandlersEvent(), new FMLCommonSetupEvent(), new FMLClientSetupEvent(), new RegisterKeyMappingsEvent()))
                .forEach(event -> ModList.get().mods.values().forEach(container -> container.getEventBus().post(event)));
        Minecraft.getInstance().player = new LocalPlayer(new Level(false));
    }

    private static ModContainer clientMod(String modId, Dist[] dists) {
        // Only client-side classes of a listed mod take part; anything else gives null and is
        // skipped.
        return List.of(dists).contains(Dist.CLIENT) ? ModList.get().getModContainerById(modId).orElse(null) : null;
    }

    private static String read(URL url) {
        try (InputStream stream = url.openStream()) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void act(String line) {
        String[] words = line.split(" +");
        Minecraft minecraft = Minecraft.getInstance();
        LocalPlayer player = minecraft.player;
        ItemStack held = player.getItemInHand(InteractionHand.MAIN_HAND);
        Map<String, ItemStack> curios = ModList.get().isLoaded("curios") ? CuriosApi.getCuriosInventory(player).orElseThrow().curios() : Map.of();
        // The goggles: worn on the head, else in a curio slot, else held.
        ItemStack goggles = Stream.of(List.of(player.getItemBySlot(EquipmentSlot.HEAD)), curios.values(), List.of(held)).flatMap(stacks -> stacks.stream())
                .filter(stack -> !stack.isEmpty()).findFirst().orElse(held);
        Item item = goggles.getItem();
        switch (words[0]) {
            // give replaces the main hand with the first display item of the first registered tab.
            case "give" -> player.setItemSlot(EquipmentSlot.MAINHAND, BuiltInRegistries.CREATIVE_MODE_TAB.entrySet().iterator().next().getValue().getDisplayItems().get(0));
            case "use" -> player.setItemSlot(EquipmentSlot.MAINHAND, held.getItem().use(player.level(), player, InteractionHand.MAIN_HAND).object());
            case "dispense" -> player.setItemSlot(EquipmentSlot.MAINHAND, DispenserBlock.DISPENSER_REGISTRY.getOrDefault(held.getItem(), (target, stack) -> stack).dispense(player, held));
            case "curio" -> {
                String tag = read(Main.class.getResource("/data/curios/tags/item/head.json"));
                // When there is no head entry, the held stack stands in for it, so a non-empty
                // hand refuses the move.
                if (tag.contains("\"" + BuiltInRegistries.ITEM.getKey(held.getItem()) + "\"") && curios.getOrDefault("head", held).isEmpty()) {
                    curios.put("head", held);
                    player.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
                }
            }
            case "charge" -> {
                IEnergyStorage storage = goggles.getCapability(Capabilities.EnergyStorage.ITEM);
                System.out.println(storage == null ? "nothing takes energy" : "taken: " + storage.receiveEnergy(Integer.parseInt(words[1]), false));
            }
            case "key" -> {
                KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(86));
                // The click only counts once this posted tick lets a handler consume it.
                GAME_BUS.post(new ClientTickEvent.Post());
            }
            case "tick" -> {
                for (int tick = 0; tick < Integer.parseInt(words[1]); tick++) {
                    for (int slot = 0; slot < player.inventory.length; slot++) {
                        ItemStack stack = player.inventory[slot];
                        // Only slot 0 is ticked as selected, and each curio gets slot index 0.
                        if (!stack.isEmpty()) stack.getItem().inventoryTick(stack, player.level(), player, slot, slot == 0);
                    }
                    curios.forEach((slot, stack) -> {
                        if (stack.getItem() instanceof ICurioItem curio) curio.curioTick(new SlotContext(slot, player, 0), stack);
                    });
                }
            }
            case "tooltip" -> {
                List<Component> lines = new ArrayList<>(List.of(Component.literal(name(goggles))));
                item.appendHoverText(goggles, Item.TooltipContext.EMPTY, lines, TooltipFlag.NORMAL);
                lines.forEach(tooltip -> System.out.println("[tooltip] " + tooltip.getString()));
            }
            case "bar" -> System.out.println(item.isBarVisible(goggles) ? "bar: width " + item.getBarWidth(goggles) + ", colour #" + Integer.toHexString(item.getBarColor(goggles)) : "bar: hidden");
            case "scale" -> EntityType.PLAYER.attributes.forEach(attribute -> System.out.println(
                    Component.translatable(attribute.getDescriptionId()).getString() + ": " + player.getAttributeValue(Holder.direct(attribute))));
            case "config" -> {
                ModContainer mod = ModList.get().mods.values().iterator().next();
                minecraft.screen = mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(mod, null);
                ConfigurationScreen screen = (ConfigurationScreen) minecraft.screen;
                screen.entries.forEach(entry -> System.out.println(screen.getName(entry).getString() + " (" + entry.path + "): " + entry.get()));
            }
            case "set" -> {
                if (!(minecraft.screen instanceof ConfigurationScreen screen)) throw new IllegalStateException("no config screen is open");
                screen.entries.stream().filter(entry -> entry.path.equals(words[1])).findFirst().ifPresentOrElse(
                        entry -> System.out.println(entry.set(words[2]) ? entry.path + " = " + entry.get() : "refused: " + words[2]), () -> System.out.println("no entry " + words[1]));
            }
            case "close" -> minecraft.screen = null;
            case "render" -> {
                HumanoidModel<LocalPlayer> model = new HumanoidModel<>();
                RenderLayerParent<LocalPlayer, HumanoidModel<LocalPlayer>> parent = () -> model;
                curios.forEach((slot, stack) -> CuriosRendererRegistry.getRenderer(stack.getItem()).ifPresent(renderer -> renderer.render(stack, new SlotContext(slot, player, 0),
                        new PoseStack(), parent, null, LightTexture.FULL_BRIGHT, 0, 0, 1, 0, 0, 0)));
            }
            default -> System.out.println("unknown action: " + line);
        }
        if (List.of("give", "use", "dispense", "curio").contains(words[0])) {
            System.out.println("main hand: " + name(player.getItemInHand(InteractionHand.MAIN_HAND)) + ", head: " + name(player.getItemBySlot(EquipmentSlot.HEAD))
                    + (curios.containsKey("head") ? ", head curio: " + name(curios.get("head")) : ""));
        }
    }

    private static String name(ItemStack stack) {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(stack.getItem());
        return id == null ? "nothing" : Component.translatable("item." + id.namespace() + "." + id.path()).getString();
    }
}
