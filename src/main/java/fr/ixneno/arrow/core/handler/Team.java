/*
 * Enumerates teams, each with a chat colour, display name and item icon. NONE is the only
 * constant: black, with an empty name and a blank ItemBuilder.
 */
package fr.ixneno.arrow.core.handler;

import fr.ixneno.arrow.core.utils.ItemBuilder;

import java.util.Random;

import net.md_5.bungee.api.ChatColor;

public enum  Team {

    NONE(ChatColor.BLACK, "", new ItemBuilder())
    ;

    private ChatColor color;
    private String name;
    private ItemBuilder icon;

    Team(ChatColor color, String name, ItemBuilder icon){
        this.color = color;
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public ItemBuilder getIcon() {
        return icon;
    }

    public ChatColor getColor() {
        return color;
    }

    /**
     * Picks one argument uniformly using a fresh Random. An empty argument list makes nextInt(0)
     * throw IllegalArgumentException.
     */
    public static Team getRandomBetween(Team... teams){
        return teams[new Random().nextInt(teams.length)];
    }
}
