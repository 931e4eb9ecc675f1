/*
 * Holds the implementations that depend on the server version: titles, instant respawn, NMS
 * helpers, particles, custom entities and the anvil GUI. The MinecraftVersion passed in picks
 * them. load must run before any getter or newAnvilGUI; until then every field except version is
 * null. Each module is instantiated once by reflection, while the anvil GUI keeps only its
 * constructor, so newAnvilGUI builds a new instance on each call.
 */
package fr.ixneno.arrow.core.manager;

import fr.ixneno.arrow.core.ArrowPlugin;
import fr.ixneno.arrow.core.handler.MinecraftVersion;
import fr.ixneno.arrow.core.utils.ReflectionUtils;
import fr.ixneno.arrow.core.version.AAnvilGUI;
import fr.ixneno.arrow.core.version.ICustomEntityType;
import fr.ixneno.arrow.core.version.INMSUtils;
import fr.ixneno.arrow.core.version.IParticleSpawner;
import fr.ixneno.arrow.core.version.IRespawnInstant;
import fr.ixneno.arrow.core.version.ITitleUtils;

import java.lang.reflect.Constructor;

import org.bukkit.entity.Player;

/**
 * Loads the version-specific implementations by class name
 * "fr.ixneno.arrow.<version>.<Name>", using the version's toString.
 */
public class VersionManager {

    private MinecraftVersion version;

    private Constructor<? extends AAnvilGUI> anvilGUIConstructor;
    private ITitleUtils titleUtils;
    private INMSUtils nmsUtils;
    private IRespawnInstant respawnInstant;
    private IParticleSpawner particleSpawner;
    private ICustomEntityType customEntityType;

    public VersionManager(MinecraftVersion version) {
        this.version = version;
    }

    @SuppressWarnings("unchecked")
    public void load() throws ReflectiveOperationException {
        // Loaded in this order; the first class that can't be found or built throws, and fields
        // assigned earlier stay set while later ones stay null.
        this.titleUtils = loadModule("TitleUtils");
        this.respawnInstant = loadModule("RespawnInstant");
        this.nmsUtils = loadModule("NMSUtils");
        this.particleSpawner = loadModule("ParticleSpawner");
        this.customEntityType = loadModule("CustomEntityType");
        // The parameter types must match the constructor exactly, with the lore as String[], or
        // the lookup fails and load throws.
        this.anvilGUIConstructor = (Constructor<? extends AAnvilGUI>) ReflectionUtils.getConstructor(Class.forName("fr.ixneno.arrow." + version + ".AnvilGUI"),
                Player.class, ArrowPlugin.class, AAnvilGUI.AnvilClickEventHandler.class, String.class, String[].class);
        this.anvilGUIConstructor.setAccessible(true);
    }

    /**
     * The cast to T is unchecked here. A loaded class of the wrong type fails with
     * ClassCastException at the assignment in load.
     */
    @SuppressWarnings("unchecked")
    private <T> T loadModule(String name) throws ReflectiveOperationException {
        Class<?> moduleClass = Class.forName("fr.ixneno.arrow." + version.toString() + "." + name);
        return (T) ReflectionUtils.instantiateObject(moduleClass);
    }

    /**
     * The varargs lore arrives as a String[], matching the constructor's last parameter.
     */
    public AAnvilGUI newAnvilGUI(Player player, ArrowPlugin plugin, AAnvilGUI.AnvilClickEventHandler handler, String itemName, String... itemLore) {
        try {
            return anvilGUIConstructor.newInstance(player, plugin, handler, itemName, itemLore);
        } catch (ReflectiveOperationException e) {
            // A failed construction is registered through the plugin's exception handler and gives
            // null, so callers receive no GUI.
            new fr.ixneno.arrow.core.handler.Exception(e).register(plugin, true);
            return null;
        }
    }

    public ICustomEntityType getICustomEntityType() {
        return customEntityType;
    }

    public ITitleUtils getTitleUtils() {
        return titleUtils;
    }

    public INMSUtils getNMSUtils() {
        return nmsUtils;
    }

    public IRespawnInstant getRespawnInstant() {
        return respawnInstant;
    }

    public IParticleSpawner getParticleFactory() {
        return particleSpawner;
    }

    public MinecraftVersion getVersion() {
        return version;
    }

}
