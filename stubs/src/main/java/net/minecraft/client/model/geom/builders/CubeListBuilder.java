// Stand-in for Minecraft's CubeListBuilder.
package net.minecraft.client.model.geom.builders;

import java.util.*;

public class CubeListBuilder {
	private final List<Cube> cubes = new ArrayList<>();
	private int u;
	private int v;

	public static CubeListBuilder create() {
		return new CubeListBuilder();
	}

	public CubeListBuilder texOffs(int u, int v) {
		this.u = u;
		this.v = v;
		return this;
	}

	public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
		cubes.add(new Cube(u, v, x, y, z, width, height, depth));
		return this;
	}

	public List<Cube> cubes() {
		return List.copyOf(cubes);
	}

	public record Cube(int u, int v, float x, float y, float z, float width, float height, float depth) {
	}
}
