package com.dorlefen.seeinthedark;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;
import com.dorlefen.seeinthedark.item.NightVisionGogglesItem;
import com.dorlefen.seeinthedark.network.NightVisionToggleData;
import com.dorlefen.seeinthedark.util.GogglesKeyConflictContext;
import com.dorlefen.seeinthedark.util.ItemEnergyStorage;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.util.Lazy;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

// The value here should match an entry in the META-INF/neoforge.mods.toml file
@Mod(SeeintheDark.MODID)
public class SeeintheDark {

    // Define mod id in a common place for everything to reference
    public static final String MODID = "seeinthedark";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Computed once when the class loads. ModList is already filled while mods are being
     * constructed.
     */
    public static final boolean CURIOS_LOADED = ModList.get().isLoaded("curios");
    /**
     * The Curios item class is named only inside this method, so the JVM does not resolve it
     * unless the method runs. It runs only when CURIOS_LOADED is true, which keeps the mod
     * loadable without Curios.
     */
    private static final class GuardedCuriosCompatAccess {
        static Item makeNightVisionGogglesCurioItem(Item.Properties props) {
            return new com.dorlefen.seeinthedark.compat.curios.item.NightVisionGogglesCurioItem(props);
        }
    }

    /**
     * Lazy keeps the client-only KeyMapping from being built until get() is called, which happens
     * only in ClientModEvents. The key code is just the default binding, and players can rebind
     * it.
     */
    public static final Lazy<KeyMapping> TOGGLE_KEY = Lazy.of(() -> new KeyMapping("key.seeinthedark.toggle_key", new GogglesKeyConflictContext(), InputConstants.Type.KEYSYM.getOrCreate(86), "key.categories.misc"));

    // Create a Deferred Register to hold Blocks which will all be registered under the "seeinthedark" namespace
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    // Create a Deferred Register to hold Items which will all be registered under the "seeinthedark" namespace
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    // Create a Deferred Register to hold CreativeModeTabs which will all be registered under the "seeinthedark" namespace
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);
    // Create a Deferred Register to hold Data Components which will all be registered under the "seeinthedark" namespace
    public static final DeferredRegister.DataComponents DATA_COMPONENTS = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, MODID);
    // Create a Deferred Register to hold Attributes which will all be registered under the "seeinthedark" namespace
    public static final DeferredRegister<Attribute> ATTRIBUTES = DeferredRegister.create(BuiltInRegistries.ATTRIBUTE, MODID);
    // Create a Deferred Register to hold Sound Events which will all be registered under the "seeinthedark" namespace
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(BuiltInRegistries.SOUND_EVENT, MODID);

    // Creates a new Item with the id "seeinthedark:night_vision_goggles", as a curio item when Curios is loaded
    public static final DeferredItem<Item> NIGHT_VISION_GOGGLES_ITEM = ITEMS.registerItem(
            "night_vision_goggles",
            props -> CURIOS_LOADED
                    ? GuardedCuriosCompatAccess.makeNightVisionGogglesCurioItem(props)
                    : new NightVisionGogglesItem(props),
            new Item.Properties().stacksTo(1));

    //this is a DataComponentType, not a DataComponent instance
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> ITEM_ENERGY_COMPONENT = DATA_COMPONENTS.registerComponentType(
            "item_energy",
            builder -> builder
                    // The codec to read/write the data to disk
                    .persistent(Codec.INT)
                    // The codec to read/write the data across the network
                    .networkSynchronized(ByteBufCodecs.INT)
    );

    /**
     * Defaults to false for every new stack through modifyComponents below.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> ITEM_ENABLED_COMPONENT = DATA_COMPONENTS.registerComponentType(
            "item_enabled",
            builder -> builder
                    // The codec to read/write the data to disk
                    .persistent(Codec.BOOL)
                    // The codec to read/write the data across the network
                    .networkSynchronized(ByteBufCodecs.BOOL)
    );

    /**
     * Values are clamped to 0..1 and default to 0, so a player without a modifier gets no effect.
     * Syncable sends the value to clients, which need it to draw the effect.
     */
    public static final Holder<Attribute> NIGHT_VISION_SCALE_ATTRIBUTE = ATTRIBUTES.register(
            "night_vision_scale",
            () -> new RangedAttribute("attributes.seeinthedark.night_vision_scale", 0.0, 0.0, 1.0).setSyncable(true));

    /**
     * Attribute modifiers are keyed by this id. Changing it leaves modifiers saved under the old
     * id on players.
     */
    public static final ResourceLocation NIGHT_VISION_GOGGLES_SCALE_MODIFIER_RESOURCE_LOCATION = ResourceLocation.fromNamespaceAndPath(MODID, "night_vision_goggles_scale_modifier");

    /**
     * A variable-range event's hearing distance scales with the volume it is played at.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> NIGHT_VISION_GOGGLES_ENABLE_SOUND = SOUND_EVENTS.register("night_vision_goggles_enable", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(MODID, "night_vision_goggles_enable")));

    public static final DeferredHolder<SoundEvent, SoundEvent> NIGHT_VISION_GOGGLES_DISABLE_SOUND = SOUND_EVENTS.register("night_vision_goggles_disable", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath(MODID, "night_vision_goggles_disable")));


    // Creates a creative tab with the id "seeinthedark:sitd_tab" for the goggles, that is placed after the spawn eggs tab
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> SITD_TAB = CREATIVE_MODE_TABS.register(
            "sitd_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.seeinthedark"))
                    .withTabsBefore(CreativeModeTabs.SPAWN_EGGS)
                    .icon(() -> NIGHT_VISION_GOGGLES_ITEM.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // Only the goggles are listed. They stack to 1.
                        output.accept(NIGHT_VISION_GOGGLES_ITEM.get());
                    }).build());

    // The constructor for the mod class is the first code that is run when your mod is loaded.
    // FML will recognize some parameter types like IEventBus or ModContainer and pass them in automatically.
    public SeeintheDark(IEventBus modEventBus, ModContainer modContainer) {

        // Register the commonSetup method for modloading
        modEventBus.addListener(this::commonSetup);

        // Register the Deferred Registers to the mod event bus so data components and blocks get registered
        DATA_COMPONENTS.register(modEventBus);
        BLOCKS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so items get registered
        ITEMS.register(modEventBus);
        // Register the Deferred Register to the mod event bus so tabs get registered
        CREATIVE_MODE_TABS.register(modEventBus);
        // Register attributes
        ATTRIBUTES.register(modEventBus);
        // Register sound events
        SOUND_EVENTS.register(modEventBus);

        // Register Curios renderers only when Curios is loaded
        if (ModList.get().isLoaded("curios")) {
            // The method reference is evaluated only inside this branch, so the compat class is
            // never loaded without Curios. This matches CURIOS_LOADED.
            modEventBus.addListener(com.dorlefen.seeinthedark.compat.curios.client.CuriosRendererRegistration::registerCuriosRenderers);
        }

        // Register our mod's ModConfigSpec so that FML can create and load the config file for us
        modContainer.registerConfig(ModConfig.Type.SERVER, Config.SPEC_SERVER);
        // Server config is loaded per world when it starts, which is why the energy values are
        // flagged worldRestart. Client config stays local.
        modContainer.registerConfig(ModConfig.Type.CLIENT, Config.SPEC_CLIENT);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
    }

    // You can use EventBusSubscriber to automatically register all static methods in the class annotated with @SubscribeEvent
    @EventBusSubscriber(modid = MODID)
    public static class GenericModEvents {

        @SubscribeEvent
        public static void modifyComponents(ModifyDefaultComponentsEvent event) {
            // Every new goggles stack starts with 0 energy and disabled, so reads of these
            // components always find a value.
            event.modify(NIGHT_VISION_GOGGLES_ITEM.get(), builder -> builder.set(ITEM_ENERGY_COMPONENT.get(), 0));
            event.modify(NIGHT_VISION_GOGGLES_ITEM.get(), builder -> builder.set(ITEM_ENABLED_COMPONENT.get(), false));
        }

        @SubscribeEvent
        public static void registerCapabilities(RegisterCapabilitiesEvent event) {
            // The config handles are passed instead of their numbers. Server config is not loaded
            // yet when this event fires.
            event.registerItem(Capabilities.EnergyStorage.ITEM,
                    (stack, context) -> new ItemEnergyStorage(stack, Config.NIGHT_VISION_GOGGLES_MAX_ENERGY,
                            Config.NIGHT_VISION_GOGGLES_ENERGY_RECEIVE),
                    NIGHT_VISION_GOGGLES_ITEM.get());
        }

        @SubscribeEvent
        public static void registerPayloadHandlers(RegisterPayloadHandlersEvent event) {
            // Client and server must register the same version string, or the connection is
            // refused. Change it whenever a payload's format changes.
            PayloadRegistrar registrar = event.registrar("1");
            // Travels only from client to server, so the server decides the toggle and the client
            // only requests it.
            registrar.playToServer(
                    NightVisionToggleData.TYPE,
                    NightVisionToggleData.STREAM_CODEC,
                    (data, context) -> NightVisionGogglesItem.handleToggleData(data, context));
        }

        @SubscribeEvent
        public static void modifyDefaultAttributes(EntityAttributeModificationEvent event) {
            // Only players get the attribute, so the goggles' scale modifier can only apply to
            // players.
            event.add(EntityType.PLAYER, NIGHT_VISION_SCALE_ATTRIBUTE);
        }
    }

    // This class will not load on dedicated servers. Accessing client side code from here is safe.
    @EventBusSubscriber(modid = MODID, value = Dist.CLIENT)
    public static class ClientModEvents {

        @SubscribeEvent
        public static void registerBindings(RegisterKeyMappingsEvent event) {
            // This is the first TOGGLE_KEY.get() call, so the KeyMapping is only ever created on
            // the client.
            event.register(TOGGLE_KEY.get());
        }
    }
}
