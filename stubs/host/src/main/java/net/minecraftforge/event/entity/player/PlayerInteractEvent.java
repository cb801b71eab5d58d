// Stand-in for Forge's PlayerInteractEvent and its EntityInteract and EntityInteractSpecific (posted first):
// a player's right-click on an entity, which a listener may cancel.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class PlayerInteractEvent {
    private final Entity entity;
    private final InteractionHand hand;
    private final ItemStack stack;
    private final Entity target;
    private boolean canceled;
    private InteractionResult result = InteractionResult.PASS;

    private PlayerInteractEvent(Entity player, InteractionHand hand, ItemStack stack, Entity target) {
        this.entity = player;
        this.hand = hand;
        this.stack = stack;
        this.target = target;
    }

    public Level getLevel() {
        return entity.level;
    }

    public InteractionHand getHand() {
        return hand;
    }

    public Entity getEntity() {
        return entity;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    public InteractionResult getCancellationResult() {
        return result;
    }

    public void setCancellationResult(InteractionResult result) {
        this.result = result;
    }

    /**
     * On the base class here; Forge declares getTarget on EntityInteract and
     * EntityInteractSpecific.
     */
    public Entity getTarget() {
        return target;
    }

    public static final class EntityInteract extends PlayerInteractEvent {
        public EntityInteract(Entity player, InteractionHand hand, ItemStack stack, Entity target) {
            super(player, hand, stack, target);
        }
    }

    /**
     * Forge's version also carries the hit position on the target; this stub has none.
     */
    public static final class EntityInteractSpecific extends PlayerInteractEvent {
        public EntityInteractSpecific(Entity player, InteractionHand hand, ItemStack stack, Entity target) {
            super(player, hand, stack, target);
        }
    }
}
