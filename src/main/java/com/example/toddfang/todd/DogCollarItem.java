package com.example.toddfang.todd;

import net.minecraft.world.item.Item;

/** Il collare di Todd. */
public class DogCollarItem extends Item {
    public DogCollarItem(Item.Properties properties) {
        super(properties);
    }
}
