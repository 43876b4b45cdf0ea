/*
 * A plain Item subclass that only forwards its properties and adds no behaviour.
 */
package com.example.toddfang.todd;

import net.minecraft.world.item.Item;

public class DogCollarItem extends Item {
    public DogCollarItem(Item.Properties properties) {
        super(properties);
    }
}
