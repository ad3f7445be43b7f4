// Stand-in for Minecraft's LevelProperties (class_31): the server's one level data, with the spawn, game rules and time.
package net.minecraft;

public class class_31 implements class_5269 {
	private class_2338 spawnPos = new class_2338(0, 64, 0);
	private float spawnAngle;
	public final class_1928 gameRules = new class_1928();
	public long timeOfDay;

	@Override
	public class_2338 method_56126() {
		return spawnPos;
	}

	@Override
	public void method_187(class_2338 pos, float angle) {
		this.spawnPos = pos;
		this.spawnAngle = angle;
	}

	// Stand-in helpers: the level data as it is saved and read back.
	public class_2487 save() {
		class_2487 nbt = new class_2487();
		nbt.method_10569("SpawnX", spawnPos.method_10263());
		nbt.method_10569("SpawnY", spawnPos.method_10264());
		nbt.method_10569("SpawnZ", spawnPos.method_10260());
		nbt.method_10549("SpawnAngle", spawnAngle);
		nbt.method_10549("DayTime", timeOfDay);
		nbt.method_10566("GameRules", gameRules.save());
		return nbt;
	}

	public void read(class_2487 nbt) {
		method_187(new class_2338(nbt.method_68083("SpawnX", 0), nbt.method_68083("SpawnY", 64), nbt.method_68083("SpawnZ", 0)), (float) nbt.method_68563("SpawnAngle", 0));
		timeOfDay = (long) nbt.method_68563("DayTime", 0);
		nbt.method_10562("GameRules").ifPresent(gameRules::read);
	}
}
