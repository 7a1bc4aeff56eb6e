/*
 * Defines the three-box model for the listener entity and its idle animation. createBodyLayer
 * builds outer_ear, inner_ear and canal as children of the root, all with zero pose, on a 32 by 32
 * texture. The constructor looks those same parts up by name in the baked root, so the names in
 * both places must match. Each frame, setupAnim first runs the base class setup and then scales
 * the two ear pieces by a slow sine pulse.
 */
package com.zaltatec.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

/**
 * The Listener: a single ear.
 * Simple geometry — a large flat outer ear, an inner ear and a canal opening.
 */
public class TheListenerModel extends EntityModel<LivingEntityRenderState> {

    /**
     * The client initializer pairs this location with createBodyLayer, so both must stay in step.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
        new ModelLayerLocation(Identifier.fromNamespaceAndPath("signal_lost", "the_listener"), "main");

    private final ModelPart outerEar;
    private final ModelPart innerEar;
    private final ModelPart canal;

    /**
     * getChild throws if a name is missing, so these strings must match those used in
     * createBodyLayer.
     */
    public TheListenerModel(ModelPart root) {
        super(root);
        this.outerEar = root.getChild("outer_ear");
        this.innerEar = root.getChild("inner_ear");
        this.canal    = root.getChild("canal");
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Outer ear shell - large, flat
        root.addOrReplaceChild("outer_ear",
            CubeListBuilder.create().texOffs(0, 0).addBox(-4.0f, -5.0f, 0.0f, 8.0f, 10.0f, 1.0f),
            PartPose.ZERO
        );
        // Inner ear
        root.addOrReplaceChild("inner_ear",
            CubeListBuilder.create().texOffs(0, 12).addBox(-2.5f, -3.0f, -1.0f, 5.0f, 6.0f, 1.0f),
            PartPose.ZERO
        );
        // Canal
        root.addOrReplaceChild("canal",
            CubeListBuilder.create().texOffs(0, 20).addBox(-0.5f, -0.5f, -3.0f, 1.0f, 1.0f, 3.0f),
            PartPose.ZERO
        );

        // Texture size 32 by 32; texOffs rows 0, 12 and 20 stack the three parts vertically.
        return LayerDefinition.create(mesh, 32, 32);
    }

    @Override
    public void setupAnim(LivingEntityRenderState state) {
        super.setupAnim(state);
        // Ear pulses slightly
        float pulse = 1.0f + Mth.sin(state.ageInTicks * 0.05f) * 0.04f;
        // pulse swings between 0.96 and 1.04. With ageInTicks * 0.05, one cycle takes 2π / 0.05,
        // about 126 ticks, or roughly 6.3 seconds at 20 ticks per second.
        outerEar.xScale = pulse;
        outerEar.yScale = pulse;
        // The canal keeps its size, so only the two flat ear pieces swell. Each part scales about
        // its own pivot, which is the origin here because every pose is PartPose.ZERO.
        innerEar.xScale = pulse;
        innerEar.yScale = pulse;
    }
}
