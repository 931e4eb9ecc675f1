/*
 * Holds one player's lifetime and daily stats, cached in a static map that every instance shares.
 * getData returns the cached entry, or creates a zeroed "Loading" placeholder. loadData always
 * replaces the entry and schedules a next-tick task that sets the name and resets lifetime stats.
 * incrementKills and incrementDeaths feed both lifetime and daily counters, and the ratio getters
 * derive formatted strings from them.
 */
package fr.ixneno.arrow.core.handler;

import fr.ixneno.arrow.core.ArrowPlugin;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerData {

    /**
     * Shared by all instances. getData and loadData both key it by the dashed UUID string.
     */
    private static Map<String, PlayerData> datas = new HashMap<>();
    private String uuid;
    private int kills;
    /**
     * winRate and kdRatio are overwritten by their getters on every call, so the constructor's
     * "0.0" is never returned.
     */
    private String winRate;
    private String kdRatio;
    private int deaths;
    private int games;
    private String name;
    private int wins;
    /**
     * Daily counters. resetSOTD clears them, and incrementKills and incrementDeaths add to them
     * alongside the lifetime totals.
     */
    private int today_kills =0;
    private int today_deaths=0;
    private static ArrowPlugin plugin = ArrowPlugin.INSTANCE;
    /**
     * Static, so it holds whichever Player was last passed to getData or setPlayer, shared across
     * all instances.
     */
    private static Player player;

    public PlayerData(UUID uuid, String name, int wins, int kills, int deaths, int games) {
        this.uuid = uuid.toString();
        this.name = name;
        this.wins = wins;
        this.kills = kills;
        this.winRate = "0.0";
        this.kdRatio = "0.0";
        this.deaths = deaths;
        this.games = games;
        today_kills = 0;
        today_deaths =0;

    }

    public String getUuid() {
        return uuid;
    }

    public String getName() {
        return name;
    }

    public static Player getPlayer() {
        if(player == null){
            setPlayer(player);
        }
        return player;
    }

    public int getWins() {
        return wins;
    }

    public int getKills() {
        return kills;
    }

    public int getDeaths() {
        return deaths;
    }

    public int getTodayKills() {
        return today_kills;
    }
    public int getTodayDeaths() {
        return today_deaths;
    }

    public int getGames() {
        return games;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setWins(int wins) {
        this.wins = wins;
    }

    public void incrementTodayKills(int kills) {
        this.today_kills += kills;
    }
    public void incrementTodayDeath(int death) {
        this.today_deaths += death;
    }
    public void resetSOTD(){
        this.today_deaths=0;
        this.today_kills=0;
    }
    /**
     * Leaves games unchanged. getWinRate divides by games, which only incrementGames or setGames
     * raise.
     */
    public void incrementWins(int wins) {
        this.wins += wins;
    }

    public void incrementDeaths(int deaths) {
        this.today_deaths += deaths;
        this.deaths += deaths;
    }

    /**
     * Divides as doubles: 7 kills and 3 deaths give 2.333..., formatted with at most three
     * decimals as "2.333". With zero deaths the division yields infinity or NaN instead of
     * throwing.
     */
    public String getKDRatio() {
        DecimalFormat decimalFormat = new DecimalFormat("#.###");
        kdRatio = decimalFormat.format((double)(kills)/deaths);
        return kdRatio;
    }

    /**
     * Percentage of games won: 3 wins in 8 games gives 37.5, shown as "37.5" with at most two
     * decimals. Zero games yields infinity or NaN rather than an exception.
     */
    public String getWinRate() {
        DecimalFormat decimalFormat = new DecimalFormat("###.##");
        winRate = decimalFormat.format((wins*100.0)/games);

        return winRate;
    }

    public void incrementKills(int kills) {
        this.today_kills += kills;
        this.kills += kills;
    }

    public void incrementGames(int games) {
        this.games += games;
    }

    public void setKills(int kills) {
        this.kills = kills;
    }

    public void setDeaths(int deaths) {
        this.deaths = deaths;
    }

    public void setGames(int games) {
        this.games = games;
    }

    public static void setPlayer(Player player) {
        PlayerData.player = player;
    }



    /**
     * Also stores player in the static field. A missing entry is created and cached as a "Loading"
     * placeholder with zero stats, and getData schedules nothing to fill in its name.
     */
    public static PlayerData getData(Player player) {
        setPlayer(player);
        PlayerData data = datas.get(player.getUniqueId().toString());
        if (data==null) {
            data = new PlayerData(player.getUniqueId(),"Loading",0,0,0,0);
            datas.put(player.getUniqueId().toString(), data);

            return data;
        }else{
            return data;
        }
    }

    /**
     * Returns at once, and a task on the next tick fills in the name and zeroed stats, so callers
     * may see "Loading" first. Any cached entry under the same key is replaced.
     */
    public static PlayerData loadData(Player player){

        // The task captures this same cached object. Any kills, deaths, wins or games added before
        // it runs are reset to zero, though the daily counters are kept.
        final PlayerData data = new PlayerData(player.getUniqueId(),"Loading",0,0,0,0);

        String uuid = player.getUniqueId().toString();

        new BukkitRunnable() {
            @Override
            public void run() {
                data.setName(player.getName());
                data.setDeaths(0);
               data.setGames(0);
               data.setKills(0);
               data.setWins(0);
            }
        }.runTask(plugin);

        datas.put(uuid, data);

        return data;

    }
}
