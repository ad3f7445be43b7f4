// Stand-in for Minecraft's Scoreboard (class_269): its teams and their members.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_269 {
	private final Map<String, class_268> teams = new LinkedHashMap<>();
	private final Map<String, class_268> teamsByScoreHolder = new HashMap<>();

	public class_268 method_1153(String name) {
		return teams.get(name);
	}

	public class_268 method_1171(String name) {
		if (teams.containsKey(name))
			throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
		class_268 team = new class_268(name);
		teams.put(name, team);
		return team;
	}

	public class_268 method_1164(String scoreHolderName) {
		return teamsByScoreHolder.get(scoreHolderName);
	}

	public boolean method_1172(String scoreHolderName, class_268 team) {
		class_268 old = teamsByScoreHolder.put(scoreHolderName, team);
		if (old != null)
			old.members.remove(scoreHolderName);
		team.members.add(scoreHolderName);
		return true;
	}

	// Stand-in helpers: the teams as they are saved and read back.
	public class_2487 save() {
		class_2487 nbt = new class_2487();
		teams.forEach((name, team) -> {
			class_2499 members = new class_2499();
			team.members.forEach(member -> members.add(class_2519.method_23256(member)));
			nbt.method_10566(name, members);
		});
		return nbt;
	}

	public void read(class_2487 nbt) {
		for (String name : nbt.getKeys()) {
			class_268 team = method_1171(name);
			nbt.method_68569(name).forEach(member -> method_1172(member.method_68658().orElse(""), team));
		}
	}
}
