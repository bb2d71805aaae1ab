// Stand-in for Bukkit's YAML config: snakeyaml reads and writes it, dotted paths are nested sections.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private Map<String, Object> values = new LinkedHashMap<>();
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private String header = "";

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		String text;
		try {
			text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
		} catch (IOException e) {
			return cfg;
		}
		cfg.header = text.replaceAll("(?s)^((#[^\n]*\n)*).*", "$1");
		// A syntax error throws from snakeyaml here, while Bukkit's loadConfiguration logs it and
		// returns an empty config.
		Object data = new Yaml().load(text);
		if (data instanceof Map) cfg.values = (Map<String, Object>) data;
		return cfg;
	}

	private Object find(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	private Object get(String path) {
		Object value = find(path);
		return value != null ? value : defaults.get(path);
	}

	public String getString(String path, String... def) {
		Object value = get(path);
		return value != null ? value.toString() : def.length > 0 ? def[0] : null;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public void set(String path, Object value) {
		Map<String, Object> section = values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) section.put(keys[i], new LinkedHashMap<String, Object>());
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.put(keys[keys.length - 1], value);
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public YamlConfiguration options() {
		return this;
	}

	public YamlConfiguration header(String header) {
		this.header = "# " + header.replace("\n", "\n# ") + "\n";
		return this;
	}

	/**
	 * Copies defaults into the values once, at this call, whereas Bukkit keeps it as an option and
	 * writes defaults on every save; defaults added later are not saved here.
	 */
	public YamlConfiguration copyDefaults(boolean copy) {
		if (copy) defaults.forEach((path, value) -> {
			if (find(path) == null) set(path, value);
		});
		return this;
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.write(file.toPath(), (header + new Yaml(options).dump(values)).getBytes(StandardCharsets.UTF_8));
	}
}
