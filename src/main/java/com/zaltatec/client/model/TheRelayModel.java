/*
 * Describes and animates a one-part entity model: createBodyLayer builds a mesh holding one cube
 * named "cube", the constructor looks that part up in the baked root, and setupAnim turns it about
 * the vertical axis from the entity's age. The name links the layer to the constructor, so
 * changing it in only one place makes the lookup fail.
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

/**
 * The Relay: a single cube the size of its 0.8-block hitbox.
 */
public class TheRelayModel extends EntityModel<LivingEntityRenderState> {

    public static final ModelLayerLocation LAYER_LOCATION =
        new ModelLayerLocation(Identifier.fromNamespaceAndPath("signal_lost", "the_relay"), "main");

    private final ModelPart cube;

    public TheRelayModel(ModelPart root) {
        super(root);
        this.cube = root.getChild("cube");
    }

    /**
     * 0.8 blocks is 12.8 pixels; the cube stands on the ground at y 24.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // The box runs -12.8 to 0 in y about a pivot at 24, so it fills y 11.2 to 24 and rests on
        // the ground, centred in x and z.
        root.addOrReplaceChild("cube",
            CubeListBuilder.create().texOffs(0, 0).addBox(-6.4f, -12.8f, -6.4f, 12.8f, 12.8f, 12.8f),
            PartPose.offset(0.0f, 24.0f, 0.0f)
        );

        // A 12.8 cube unwraps to 2 × (12.8 + 12.8) = 51.2 by 12.8 + 12.8 = 25.6 texels, which fits
        // the 64 × 32 texture from offset 0, 0.
        return LayerDefinition.create(mesh, 64, 32);
    }

    @Override
    public void setupAnim(LivingEntityRenderState state) {
        // The base call resets the pose, so yRot is set fresh each frame rather than added to; at
        // age 20 ticks it is 1.0 radian.
        super.setupAnim(state);
        // Turns slowly, one full turn about every 6 seconds
        cube.yRot = state.ageInTicks * 0.05f;
    }
}
