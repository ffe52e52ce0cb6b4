package org.bukkit;

/** Stand-in for the Bukkit API's chat colours. */
public enum ChatColor {
	GREEN;

	public String toString() {
		return "\u00a7a";
	}

	public static String translateAlternateColorCodes(char code, String text) {
		// Uppercase codes such as &A stay untranslated here, unlike Bukkit, which accepts either
		// case.
		return text.replaceAll(java.util.regex.Pattern.quote("" + code) + "([0-9a-fk-or])", "\u00a7$1");
	}
}
