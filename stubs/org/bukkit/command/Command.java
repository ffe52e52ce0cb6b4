package org.bukkit.command;

/** Stand-in for the Bukkit API: the command being run. */
public interface Command {
	String getName();
}
