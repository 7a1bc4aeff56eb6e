/*
 * Describes a four-part tall figure and poses it from TheStaticRenderState. createBodyLayer lays
 * out a head, a body and two arms, and the constructor keeps the three parts that move. setupAnim
 * picks an arms-forward pose with a twitching head when isAggro is set, or a slow sway otherwise.
 */
package com.zaltatec.client.model;

import com.zaltatec.client.renderer.state.TheStaticRenderState;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

/**
 * The Static: a tall, thin figure with long arms, inside its 0.6 x 3.2 hitbox.
 */
public class TheStaticModel extends EntityModel<TheStaticRenderState> {

    public static final ModelLayerLocation LAYER_LOCATION =
        new ModelLayerLocation(Identifier.fromNamespaceAndPath("signal_lost", "the_static"), "main");

    /**
     * Only parts that setupAnim moves are kept; the body keeps its baked pose.
     */
    private final ModelPart head;
    private final ModelPart rightArm;
    private final ModelPart leftArm;

    public TheStaticModel(ModelPart root) {
        super(root);
        this.head     = root.getChild("head");
        this.rightArm = root.getChild("right_arm");
        this.leftArm  = root.getChild("left_arm");
    }

    /**
     * Y 24 is the ground: body and head stand 48 pixels, three blocks, tall.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // The head spans y -24 to -16, ending where the body begins.
        root.addOrReplaceChild("head",
            CubeListBuilder.create().texOffs(0, 0).addBox(-2.5f, -8.0f, -2.5f, 5.0f, 8.0f, 5.0f),
            PartPose.offset(0.0f, -16.0f, 0.0f)
        );
        // 6 by 3 pixels fits inside the 9.6-pixel (0.6-block) hitbox; the body runs y -16 to 24.
        root.addOrReplaceChild("body",
            CubeListBuilder.create().texOffs(0, 13).addBox(-3.0f, 0.0f, -1.5f, 6.0f, 40.0f, 3.0f),
            PartPose.offset(0.0f, -16.0f, 0.0f)
        );
        // The pivot sits at the box top, so xRot swings the arm from the shoulder; the arm hangs
        // to y 21, 3 pixels above the ground.
        root.addOrReplaceChild("right_arm",
            CubeListBuilder.create().texOffs(20, 0).addBox(-0.75f, 0.0f, -0.75f, 1.5f, 36.0f, 1.5f),
            PartPose.offset(-4.0f, -15.0f, 0.0f)
        );
        root.addOrReplaceChild("left_arm",
            CubeListBuilder.create().texOffs(26, 0).addBox(-0.75f, 0.0f, -0.75f, 1.5f, 36.0f, 1.5f),
            PartPose.offset(4.0f, -15.0f, 0.0f)
        );

        return LayerDefinition.create(mesh, 64, 64);
    }

    @Override
    public void setupAnim(TheStaticRenderState state) {
        // Because the base call resets the pose, the idle branch need not zero head.zRot.
        super.setupAnim(state);
        if (state.isAggro) {
            // Aggro: both arms reach out towards the player and the head twitches
            rightArm.xRot = -1.4f;
            // -1.4 radians is about 80 degrees, lifting both arms almost level to the front.
            leftArm.xRot = -1.4f;
            // A ±0.15 radian roll that repeats every 2π / 2.3, under 3 ticks.
            head.zRot = Mth.sin(state.ageInTicks * 2.3f) * 0.15f;
        } else {
            // Watching: the arms hang and sway a little
            rightArm.xRot = Mth.sin(state.ageInTicks * 0.03f) * 0.05f;
            // Opposite signs swing the arms against each other, ±0.05 radian over about 209 ticks
            // (2π / 0.03).
            leftArm.xRot = -rightArm.xRot;
        }
    }
}
