// Minecraft stub.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.*;

public abstract class Player extends LivingEntity {
    private final String name;
    protected Player(net.minecraft.world.level.Level level, String name) { super(EntityType.f_20532_, level); this.name = name; }
    public Component m_7755_() { return Component.m_237113_(name); }
}
