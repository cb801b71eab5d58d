// Stand-in for Forge's PlayerInteractEvent: a player's right-click with one hand, which a listener may cancel.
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

    /** The player who clicks. */
    public Entity getEntity() {
        return entity;
    }

    /** What the hand holds. */
    public ItemStack getItemStack() {
        return stack;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }

    /** What the host returns for a canceled interaction. */
    public InteractionResult getCancellationResult() {
        return result;
    }

    public void setCancellationResult(InteractionResult result) {
        this.result = result;
    }

    /** A right-click on an entity. */
    public static final class EntityInteract extends PlayerInteractEvent {
        public EntityInteract(Entity player, InteractionHand hand, ItemStack stack, Entity target) {
            super(player, hand, stack, target);
        }

        public Entity getTarget() {
            return super.target;
        }
    }

    /** A right-click on a point of an entity, posted before EntityInteract. */
    public static final class EntityInteractSpecific extends PlayerInteractEvent {
        public EntityInteractSpecific(Entity player, InteractionHand hand, ItemStack stack, Entity target) {
            super(player, hand, stack, target);
        }

        public Entity getTarget() {
            return super.target;
        }
    }
}
