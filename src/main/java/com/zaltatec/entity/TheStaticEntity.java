/*
 * Server-side behaviour of The Static, an invulnerable mob with zero movement speed that changes
 * position only by teleporting. Each server tick it finds the nearest player in its level. If not
 * aggro, it keeps a ring distance from that player on a 41-tick check. If aggro, it steps 1.5
 * blocks toward the player every 80 ticks and hurts them when close. An idle sound plays on its
 * own random timer. The aggro flag is synched to clients and saved with the entity.
 */
package com.zaltatec.entity;

import com.zaltatec.sound.ModSounds;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

/**
 * The Static
 * - Keeps watch on the nearest player from a distance, teleporting to stay 48-60 blocks away
 * - Once aggro, gradually approaches the player and hurts them up close
 */
public class TheStaticEntity extends PathfinderMob {

    /**
     * Synched so clients see changes made through setAggro, which the renderer copies into its
     * render state.
     */
    private static final EntityDataAccessor<Boolean> IS_AGGRO =
            SynchedEntityData.defineId(TheStaticEntity.class, EntityDataSerializers.BOOLEAN);

    // Entity AI constants
    private static final int OBSERVATION_RANGE_MIN = 48; // Minimum observation distance (blocks)
    private static final int OBSERVATION_RANGE_MAX = 60; // Maximum observation distance (blocks)
    private static final int AGGRO_SPEED_DELAY_TICKS = 80; // 4s between approach steps

    /**
     * Ticks left before the next observation check. It starts at 0, so the first check runs on the
     * first tick.
     */
    private int teleportCooldown = 0;
    /**
     * Ticks until the next idle sound. It starts at 0, so the first sound plays on the first tick
     * a player is present.
     */
    private int idleSoundCooldown = 0;
    /**
     * Counts ticks spent aggro. It only advances in the aggro state.
     */
    private int approachTick = 0;

    public TheStaticEntity(EntityType<? extends TheStaticEntity> entityType, Level world) {
        super(entityType, world);
        // The idle and appear sounds in this class are played directly on the ServerLevel at the
        // entity's position.
        this.setInvulnerable(true); // Cannot be damaged
        this.setNoAi(false);
        this.setSilent(true);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 200.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.0D) // No movement
                .add(Attributes.FOLLOW_RANGE, 256.0D) // Extreme tracking range
                .add(Attributes.KNOCKBACK_RESISTANCE, 1.0D); // Cannot be knocked back
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(IS_AGGRO, false);
    }

    public void setAggro(boolean aggro) {
        this.entityData.set(IS_AGGRO, aggro);
    }

    public boolean isAggro() {
        return this.entityData.get(IS_AGGRO);
    }

    @Override
    public void tick() {
        super.tick();

        // All behaviour below runs only on the server. Clients receive the resulting position and
        // the synched flag.
        if (this.level().isClientSide()) return;

        ServerLevel serverLevel = (ServerLevel) this.level();
        List<ServerPlayer> players = serverLevel.players();
        if (players.isEmpty()) return;

        ServerPlayer nearestPlayer = null;
        double minDistanceSq = Double.MAX_VALUE;

        // Scans every player in this level, whatever the range. On equal distances the first
        // player listed is kept. Squared distances avoid a square root per player, and one root is
        // taken for the winner.
        for (ServerPlayer p : players) {
            double d = p.distanceToSqr(this);
            if (d < minDistanceSq) {
                minDistanceSq = d;
                nearestPlayer = p;
            }
        }

        if (nearestPlayer == null) return;
        double distance = Math.sqrt(minDistanceSq);

        // Behavior States
        if (!isAggro()) {
            // OBSERVATION STATE: Keep at observation distance from the player
            handleObservationBehavior(nearestPlayer, distance, serverLevel);
        } else {
            // AGGRO STATE: Step closer periodically
            handleApproachBehavior(nearestPlayer, distance, serverLevel);
        }

        // Sounds
        if (idleSoundCooldown-- <= 0) {
            // The test reads the value before the decrement, so a reset to 200–399 gives gaps of
            // 201–400 ticks. The countdown pauses on ticks that return early because no players
            // are present. Pitch varies from 0.8 to 1.2.
            idleSoundCooldown = 200 + this.random.nextInt(200);
            serverLevel.playSound(null, this.blockPosition(), ModSounds.ENTITY_STATIC_IDLE, SoundSource.HOSTILE, 2.0F, 0.8F + this.random.nextFloat() * 0.4F);
        }
    }

    private void handleObservationBehavior(ServerPlayer player, double distance, ServerLevel level) {
        // After the reset to 40, the method returns on the next 40 calls and acts on the 41st, so
        // checks run every 41 ticks while not aggro.
        if (teleportCooldown-- > 0) return;

        teleportCooldown = 40; // 2 second check

        // Distance bands: under 20 jumps out to 60 with the appear sound, over 70 jumps in to 48,
        // 20–48 or 60–70 moves to 54, and 48–60 only turns to face the player. For example, a
        // distance of 35 teleports to a random point 54 blocks away.
        if (distance < 20) {
            // Too close! Instant Retreat
            teleportToObservationPoint(player, level, OBSERVATION_RANGE_MAX);
            // blockPosition is already the new spot here, so the sound plays where The Static
            // reappears.
            level.playSound(null, this.blockPosition(), ModSounds.ENTITY_STATIC_APPEAR, SoundSource.HOSTILE, 1.0F, 1.0F);
            return;
        }

        if (distance > 70) {
            // Too far! Close in
            teleportToObservationPoint(player, level, OBSERVATION_RANGE_MIN);
            return;
        }

        // Ideal distance 48-60; drift
        if (distance < OBSERVATION_RANGE_MIN || distance > OBSERVATION_RANGE_MAX) {
            teleportToObservationPoint(player, level, 54);
        }

        // Face the player
        Vec3 look = player.position().subtract(this.position()).normalize();
        // atan2 gives the angle from +X, and subtracting 90 turns it into yaw, where 0 faces +Z.
        // For example, a player due +Z gives atan2(1, 0) = 90°, so yaw 0. Setting yRotO to the
        // same value keeps the client from interpolating a turn from the old angle.
        this.setYRot((float) (Math.atan2(look.z, look.x) * (180 / Math.PI)) - 90.0f);
        this.yRotO = this.getYRot();
    }

    private void handleApproachBehavior(ServerPlayer player, double distance, ServerLevel level) {
        approachTick++;
        // Acts only when the count is a multiple of 80. For example, from 54 blocks away it takes
        // 36 steps, 2880 aggro ticks, to close the gap.
        if (approachTick % AGGRO_SPEED_DELAY_TICKS != 0) return;

        // Move 1.5 blocks closer
        Vec3 dir = player.position().subtract(this.position()).normalize();
        // The direction is normalised in 3D, so the step also follows any height difference.
        Vec3 newPos = this.position().add(dir.scale(1.5));

        this.teleportTo(newPos.x, newPos.y, newPos.z);
        level.playSound(null, this.blockPosition(), ModSounds.ENTITY_STATIC_APPEAR, SoundSource.HOSTILE, 0.5F, 0.5F + this.random.nextFloat() * 0.5F);

        // This distance was measured at the start of the tick, before this step. The 6 magic
        // damage is dealt only on a step tick.
        if (distance < 2.5) {
            // Hit player!
            player.hurt(level.damageSources().magic(), 6.0f);
        }
    }

    private void teleportToObservationPoint(ServerPlayer player, ServerLevel level, double targetDist) {
        // Picks a random angle and places The Static on a horizontal circle of radius targetDist
        // around the player. The Y comes from a scan starting at the player's height in that
        // column.
        double angle = level.getRandom().nextDouble() * 2 * Math.PI;
        double dx = Math.cos(angle) * targetDist;
        double dz = Math.sin(angle) * targetDist;

        double nx = player.getX() + dx;
        double nz = player.getZ() + dz;
        double ny = findSafeY(level, BlockPos.containing(nx, player.getY(), nz));

        this.teleportTo(nx, ny, nz);

        // Stay pointed at player
        Vec3 look = player.position().subtract(this.position()).normalize();
        this.setYRot((float) (Math.atan2(look.z, look.x) * (180 / Math.PI)) - 90.0f);
        this.yRotO = this.getYRot();
    }

    private double findSafeY(ServerLevel level, BlockPos pos) {
        // Scans positions dy 0–9 upward for a non-solid block with another non-solid block above
        // it. For example, solid blocks at the start and start+1 with free blocks at +2 and +3
        // return start+2. If no gap is found, the starting Y is kept.
        for (int dy = 0; dy < 10; dy++) {
            BlockPos check = pos.above(dy);
            if (!level.getBlockState(check).isSolid() && !level.getBlockState(check.above()).isSolid()) {
                return check.getY();
            }
        }
        return pos.getY();
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return null; // Idle sound is played from tick()
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return ModSounds.STATIC_FLASH;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return null;
    }

    @Override
    protected void playStepSound(BlockPos pos, BlockState state) {
        // No footsteps
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Saved under the key Aggro so a reloaded Static resumes in the same state.
        // readAdditionalSaveData reads the same key and defaults to false when it is missing.
        output.putBoolean("Aggro", isAggro());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        this.setAggro(input.getBooleanOr("Aggro", false));
    }
}
