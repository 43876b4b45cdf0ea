// Forge stand-in.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Fired once on the mod bus: every attached DeferredRegister makes its values. */
public class RegisterEvent extends Event {}
