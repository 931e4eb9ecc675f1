package fr.ixneno.arrow.core.manager;

import fr.ixneno.arrow.core.ArrowPlugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the update file: its first line names the newest version, the lines after it are the news.
 */
public class URLManager {

    public enum Link {

        GITHUB_PATH("update-url");

        private String configKey;

        Link(String configKey) {
            this.configKey = configKey;
        }

        /**
         * The address set in config.yml under the link's key.
         */
        public String getAddress() {
            return ArrowPlugin.INSTANCE.getConfig().getString(configKey);
        }
    }

    /**
     * @param ignored its callers pass false; it changes nothing.
     * @return true when the running version is not older than the newest that the link names.
     */
    public static boolean checkVersion(String runningVersion, boolean ignored, Link link) throws IOException {
        List<String> lines = readLines(link);
        return compareVersions(runningVersion, lines.isEmpty() ? "" : lines.get(0)) >= 0;
    }

    /**
     * The lines after the newest version.
     */
    public static List<String> getInfoVersion(Link link) throws IOException {
        List<String> lines = readLines(link);
        return lines.isEmpty() ? lines : lines.subList(1, lines.size());
    }

    private static List<String> readLines(Link link) throws IOException {
        List<String> lines = new ArrayList<String>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(link.getAddress()).openStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        }
        return lines;
    }

    /**
     * Compares dotted version numbers ("1.10" is newer than "1.9"); a missing part counts as 0.
     */
    private static int compareVersions(String first, String second) {
        String[] firstParts = first.trim().split("\\.");
        String[] secondParts = second.trim().split("\\.");
        for (int i = 0; i < Math.max(firstParts.length, secondParts.length); i++) {
            int difference = number(firstParts, i) - number(secondParts, i);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int index) {
        String digits = index < parts.length ? parts[index].replaceAll("\\D.*", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
