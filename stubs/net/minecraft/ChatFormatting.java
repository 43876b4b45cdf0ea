// Minecraft stub.
package net.minecraft;

public enum ChatFormatting { AQUA, GRAY, ITALIC }
