// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.entity.player.Player;

import standin.Log;

public class ServerPlayer extends Player {
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);

	public ServerPlayer(ServerLevel level, String name) {
		super(level, name);
	}

	@Override
	public ServerLevel level() {
		return (ServerLevel) super.level();
	}

	public void sendSystemMessage(Component message, boolean overlay) {
		Log.print("chat", message.getString());
	}

	/**
	 * Relatives, xRot and resetCamera are ignored, unlike Minecraft, which applies relative flags
	 * and pitch.
	 */
	public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<Relative> relatives, float yRot, float xRot, boolean resetCamera) {
		if (level != level()) {
			level().removeEntity(this);
			setLevel(level);
			level.addFreshEntity(this);
		}
		setPos(x, y, z);
		setYRot(yRot);
		Log.print("teleport", getName().getString() + " to " + level.dimension() + " " + position());
		return true;
	}
}
