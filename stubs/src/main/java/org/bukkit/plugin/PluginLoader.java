// Stand-in for the Spigot 1.10 server API: loads a plugin from its jar or classes directory and stops it through the plugin manager.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginLoader {

	private final Server server;
	private final File serverDir;

	public PluginLoader(Server server, File serverDir) {
		this.server = server;
		this.serverDir = serverDir;
	}

	public void disablePlugin(Plugin plugin) {
		server.getPluginManager().disablePlugin(plugin);
	}

	/** Reads plugin.yml, creates the main class, registers its commands and adds it to the plugin manager, not enabled. */
	public Plugin loadPlugin(File file) throws IOException, ReflectiveOperationException {
		ChildFirstLoader loader = new ChildFirstLoader(file.getAbsoluteFile().toURI().toURL(), getClass().getClassLoader());
		URL yml = loader.findResource("plugin.yml");
		if (yml == null)
			throw new IOException("No plugin.yml in " + file);
		PluginDescriptionFile description;
		try (InputStream in = yml.openStream()) {
			description = new PluginDescriptionFile((Map<?, ?>) new Yaml().load(in));
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getConstructor().newInstance();
		plugin.init(server, this, description, new File(serverDir, "plugins/" + description.getName()), file, loader);
		for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
			PluginCommand command = new PluginCommand(entry.getKey(), plugin);
			Object aliases = entry.getValue().get("aliases");
			List<String> names = new ArrayList<>();
			if (aliases instanceof List)
				for (Object alias : (List<?>) aliases)
					names.add(String.valueOf(alias));
			command.setAliases(names);
			server.registerCommand(command);
		}
		server.getPluginManager().addPlugin(plugin);
		return plugin;
	}

	/** Loads the classes the plugin file holds itself; the server's API and everything else come from the parent. */
	private static class ChildFirstLoader extends URLClassLoader {

		ChildFirstLoader(URL url, ClassLoader parent) {
			super(new URL[]{url}, parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> found = findLoadedClass(name);
				if (found == null) {
					try {
						found = findClass(name);
					} catch (ClassNotFoundException e) {
						// not in the plugin: the parent has it
					}
				}
				if (found == null)
					return super.loadClass(name, resolve);
				if (resolve)
					resolveClass(found);
				return found;
			}
		}

		@Override
		public URL getResource(String name) {
			URL url = findResource(name);
			return url != null ? url : super.getResource(name);
		}
	}
}
