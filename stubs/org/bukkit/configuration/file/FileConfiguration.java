// Stand-in for Bukkit's FileConfiguration: a YAML file of nested sections, with defaults, read and written with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private Map<String, Object> root;
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();

	public String getString(String path)
	{
		Object value = get(path);
		if (value == null) {
			value = defaults.get(path);
		}
		return value == null ? null : value.toString();
	}

	public void addDefault(String path, Object value)
	{
		defaults.put(path, value);
	}

	/**
	 * Bukkit returns a separate options object here. In this stub, copyDefaults writes the
	 * defaults into the data at once instead of setting a flag.
	 */
	public FileConfiguration options()
	{
		return this;
	}

	// Makes the defaults that the file lacks part of it.
	public void copyDefaults(boolean value)
	{
		for (Map.Entry<String, Object> e : defaults.entrySet()) {
			if (value && get(e.getKey()) == null) {
				set(e.getKey(), e.getValue());
			}
		}
	}

	public void load(File file)
	{
		try {
			root = file.exists() ? new Yaml().<Map<String, Object>>load(new String(Files.readAllBytes(file.toPath()), "UTF-8")) : null;
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		// A missing or empty file gives an empty configuration in this stub, whereas Bukkit's
		// load(File) throws when the file does not exist.
		if (root == null) {
			root = new LinkedHashMap<String, Object>();
		}
	}

	public void save(File file)
	{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), new Yaml(options).dump(root).getBytes("UTF-8"));
		}
		catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private Object get(String path)
	{
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private void set(String path, Object value)
	{
		Map<String, Object> section = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}
}
