/*
 * Mod entry point that wires everything up when the loader constructs it. The item register is
 * attached to the mod bus group, three handler objects go onto the global Forge bus, and three
 * more handlers are hooked to single event buses by method reference. Each handler is created once
 * here, so its random generator lives as long as the mod.
 */
package com.example.vanillaapocalypse;

import com.example.vanillaapocalypse.handlers.EffectsOnHitHandler;
import com.example.vanillaapocalypse.handlers.HardcoreMobHandler;
import com.example.vanillaapocalypse.handlers.PlayerDeathHandler;
import com.example.vanillaapocalypse.handlers.SpawnSystemHandler;
import com.example.vanillaapocalypse.handlers.VillageInfectionHandler;
import com.example.vanillaapocalypse.handlers.ZombieBuffsHandler;

import net.minecraft.world.item.Item;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(VanillaApocalypse.MODID)
public class VanillaApocalypse {

    public static final String MODID = "vanilla_apocalypse";

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MODID);

    /** Icon item; its properties carry the registry key as id. */
    public static final RegistryObject<Item> APOCALYPSE_ICON =
            ITEMS.register("apocalypse_icon", () -> new Item(
                    new Item.Properties().setId(ITEMS.key("apocalypse_icon"))
            ));

    public VanillaApocalypse(FMLJavaModLoadingContext context) {
        // Attaching the register to the mod bus group during construction is what lets the entries
        // declared in ITEMS be created when the item registry fills.
        ITEMS.register(context.getModBusGroup());

        // Registering an instance lets the bus find its @SubscribeEvent methods, so all of that
        // handler's listeners come from this one object.
        MinecraftForge.EVENT_BUS.register(new ZombieBuffsHandler());
        MinecraftForge.EVENT_BUS.register(new VillageInfectionHandler());
        MinecraftForge.EVENT_BUS.register(new HardcoreMobHandler());

        SpawnSystemHandler spawnSystemHandler = new SpawnSystemHandler();
        // These handlers are bound one method at a time, to the bus of that single event type,
        // instead of being scanned for annotations.
        TickEvent.LevelTickEvent.Post.BUS.addListener(spawnSystemHandler::onWorldTick);
        PlayerDeathHandler playerDeathHandler = new PlayerDeathHandler();
        LivingDeathEvent.BUS.addListener(playerDeathHandler::onPlayerDeath);
        EffectsOnHitHandler effectsOnHitHandler = new EffectsOnHitHandler();
        LivingHurtEvent.BUS.addListener(effectsOnHitHandler::onHit);
    }
}
