// Stand-in for the Spigot 1.10 server API: loads a plugin from its jar or classes directory and starts or stops it through the plugin manager.
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Collections;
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

	public void enablePlugin(Plugin plugin) {
		server.getPluginManager().enablePlugin(plugin);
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
			else if (aliases != null)
				names = Collections.singletonList(String.valueOf(aliases));
			command.setAliases(names);
			if (entry.getValue().get("usage") != null)
				command.setUsage(String.valueOf(entry.getValue().get("usage")));
			server.registerCommand(command);
		}
		server.getPluginManager().addPlugin(plugin);
		return plugin;
	}

	/** Loads the classes the plugin file holds itself; the server's API and everything else come from the parent. */
	private static class ChildFirstLoader extends URLClassLoader {

		private static final String[] PARENT_FIRST = {"org.bukkit.", "net.md_5.", "java.", "javax.", "org.yaml."};

		ChildFirstLoader(URL url, ClassLoader parent) {
			super(new URL[]{url}, parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> found = findLoadedClass(name);
				if (found == null && !isParentFirst(name)) {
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

		private static boolean isParentFirst(String name) {
			for (String prefix : PARENT_FIRST)
				if (name.startsWith(prefix))
					return true;
			return false;
		}
	}
}
