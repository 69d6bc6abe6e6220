// Stand-in for Bukkit's JavaPlugin: data folder, config.yml and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
    private File dataFolder;
    private ConfigurationSection config;

    public void init(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Command getCommand(String name) {
        return Bukkit.server.commands.get(name);
    }

    public ConfigurationSection getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /**
     * Reads only the data folder's file; Bukkit also takes the jar's config.yml as defaults for
     * missing keys.
     */
    public void reloadConfig() {
        Object values = null;
        try (Reader in = Files.newBufferedReader(new File(dataFolder, "config.yml").toPath())) {
            values = new Yaml().load(in);
        } catch (IOException e) {
            // no config.yml: an empty config, as on the server
        }
        config = new ConfigurationSection(values instanceof Map<?, ?> map ? map : Map.of());
    }

    public void saveDefaultConfig() {
        File file = new File(dataFolder, "config.yml");
        if (!file.exists()) {
            dataFolder.mkdirs();
            try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
