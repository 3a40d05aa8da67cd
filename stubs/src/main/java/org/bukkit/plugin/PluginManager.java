// Stand-in for Bukkit's PluginManager: loads plug-ins through their plugin.yml and passes events to their listeners.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final Server server;
	private final List<RegisteredListener> listeners = new ArrayList<RegisteredListener>();

	public PluginManager(Server server) {
		this.server = server;
	}

	/** Reads plugin.yml from a jar or a classes folder and makes the class its main line names. */
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		URL yml = loader.findResource("plugin.yml");
		if (yml == null) {
			throw new IllegalArgumentException(file + " has no plugin.yml");
		}
		Properties description = new Properties();
		try (InputStream in = yml.openStream()) {
			description.load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.init(server);
		return plugin;
	}

	public void enablePlugin(JavaPlugin plugin) {
		plugin.onEnable();
	}

	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
		for (RegisteredListener registered : new ArrayList<RegisteredListener>(listeners)) {
			if (registered.plugin == plugin) {
				listeners.remove(registered);
			}
		}
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			// Only public methods are found, and handlers run in the order they were registered,
			// with no priority or ignoreCancelled handling as in Bukkit.
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				listeners.add(new RegisteredListener(plugin, listener, method));
			}
		}
	}

	/** Hands the event to every registered handler whose parameter type fits it. */
	public void callEvent(Event event) {
		for (RegisteredListener registered : new ArrayList<RegisteredListener>(listeners)) {
			if (registered.method.getParameterTypes()[0].isInstance(event)) {
				try {
					registered.method.invoke(registered.listener, event);
				} catch (ReflectiveOperationException e) {
					// A handler's exception stops dispatch and reaches the caller here, unlike
					// Bukkit, which logs it and passes the event on to the remaining handlers.
					throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + registered.method.getName(), e);
				}
			}
		}
	}

	private static class RegisteredListener {
		final JavaPlugin plugin;
		final Listener listener;
		final Method method;

		RegisteredListener(JavaPlugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
		}
	}
}
