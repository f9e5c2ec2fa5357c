// Stand-in for the Bukkit API, written for this project.
package org.bukkit;

public final class ChatColor {

	/** Turns altColorChar into § wherever a colour or format code follows it. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++)
			if (chars[i] == altColorChar && "0123456789abcdefklmnorABCDEFKLMNOR".indexOf(chars[i + 1]) >= 0)
				chars[i] = '§';
		return new String(chars);
	}
}
