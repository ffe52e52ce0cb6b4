package org.bukkit.entity;

import java.util.*;
import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;

/** Stand-in for the Bukkit API's player: prints what it is sent and each change. */
public class Player implements CommandSender {
	public static final Map<String, Map<?, ?>> permissions = new HashMap<>();
	final String name;
	final boolean op;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Ops pass every check here, whereas Bukkit denies even ops a permission whose default is
		// false.
		return op || Boolean.TRUE.equals(permissions.getOrDefault(permission, Map.of()).get("default"));
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void setHealth(double health) {
		System.out.println(name + ": health " + health);
	}

	public void setFoodLevel(int level) {
		System.out.println(name + ": food level " + level);
	}

	public void setGameMode(GameMode mode) {
		System.out.println(name + ": game mode " + mode);
	}
}
