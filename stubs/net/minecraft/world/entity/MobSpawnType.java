// Minecraft stub.
package net.minecraft.world.entity;

public enum MobSpawnType { EVENT }
