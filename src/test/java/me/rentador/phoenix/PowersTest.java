/*
 * Exercises the powers through clicks, moves and hits: thrown fire, bats that set passers-by
 * alight, the fixed damage a helmet wearer takes, the push given to living entities, and grabbing
 * and carrying blocks. Expected spots follow the stub geometry: a wearer stands at x 100n + 0.5, y
 * 64, z 0.5 facing +z, with eyes 1.62 higher, in block row 65.
 */
package me.rentador.phoenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.util.Vector;
import org.junit.Test;

public class PowersTest extends ServerFixture {
	/**
	 * Floors the x, so a wearer at 200.5 is in column 200.
	 */
	private static int blockX(Player player) {
		return (int) Math.floor(player.getLocation().getX());
	}

	private static void look(Player player, float yaw) {
		Location at = player.getLocation();
		player.teleport(new Location(world, at.getX(), at.getY(), at.getZ(), yaw, 0));
		move(player);
	}

	@Test
	public void leftClickWithPowersOnThrowsFireAtTheTargetBlock() {
		Player player = wearer();
		powersOn(player);
		click(player, false, Action.LEFT_CLICK_AIR);
		FallingBlock fire = (FallingBlock) lastSpawned();
		assertEquals(Material.FIRE, fire.getMaterial());
		assertEquals(blockX(player), fire.getLocation().getX(), 0);
		assertEquals(3, fire.getLocation().getZ(), 0);
		assertEquals(3, fire.getVelocity().getZ(), 1e-9);
	}

	@Test
	public void rightClicksFillThreeBatSlotsAndSneakingEmptiesThemInOrder() {
		Player player = wearer();
		powersOn(player);
		for (int i = 0; i < 4; i++) {
			click(player, false, Action.RIGHT_CLICK_AIR);
		}
		// Other wearers are 100 blocks off, so inside this 10-block box only the bats count; the
		// list keeps spawn order, so index 0 is the first bat.
		List<Entity> bats = player.getNearbyEntities(10, 10, 10);
		assertEquals(3, bats.size());
		assertEquals(EntityType.BAT, bats.get(0).getType());
		click(player, true, Action.RIGHT_CLICK_AIR);
		// isDead is set by the stub's remove, so the oldest bat goes first.
		assertTrue(bats.get(0).isDead());
		assertFalse(bats.get(1).isDead());
		click(player, true, Action.RIGHT_CLICK_AIR);
		assertTrue(bats.get(1).isDead());
		assertFalse(bats.get(2).isDead());
	}

	@Test
	public void anotherPlayersBatSetsAMovingPlayerAlight() {
		Player owner = wearer();
		powersOn(owner);
		click(owner, false, Action.RIGHT_CLICK_AIR);
		Player passer = new Player(new Location(world, owner.getLocation().getX() + 3, 64, 0.5));
		move(owner);
		move(passer);
		assertEquals(0, owner.getFireTicks());
		assertEquals(100, passer.getFireTicks());
	}

	@Test
	public void everyHitOnTheHelmetWearerDoesThree() {
		Player player = wearer(), bare = wearer();
		bare.getInventory().setHelmet(null);
		assertEquals(3, hit(player, 10), 0);
		// Even a 1-point hit becomes 3, so the damage is set, not capped.
		assertEquals(3, hit(player, 1), 0);
		assertEquals(10, hit(bare, 10), 0);
	}

	@Test
	public void sneakRightClickWithPowersOffPushesLivingEntitiesBack() {
		Player player = wearer();
		Location near = new Location(world, player.getLocation().getX() + 15, 64, 0.5);
		Entity bat = world.spawnEntity(near, EntityType.BAT);
		// BAT is alive, so the stub makes it a LivingEntity, while the falling block is a plain
		// entity that must keep its velocity.
		Entity stone = world.spawnFallingBlock(near, Material.STONE, (byte) 0);
		bat.setVelocity(new Vector(1, 0, 0));
		stone.setVelocity(new Vector(1, 0, 0));
		click(player, true, Action.RIGHT_CLICK_AIR);
		assertEquals(-4, bat.getVelocity().getX(), 0);
		assertEquals(1, stone.getVelocity().getX(), 0);
	}

	@Test
	public void rightClickGrabsABlockAndAnotherDropsItWithItsData() {
		Player player = wearer();
		// Row 65 and z 3 put the block on the wearer's level line of sight, 2.5 blocks ahead of z
		// 0.5.
		Block block = world.getBlockAt(blockX(player), 65, 3);
		block.setType(Material.STONE);
		// Data is set after the type because the stub's setType resets it to 0.
		block.setData((byte) 2);
		click(player, false, Action.RIGHT_CLICK_BLOCK);
		click(player, false, Action.RIGHT_CLICK_BLOCK);
		assertEquals(Material.AIR, block.getType());
		FallingBlock dropped = (FallingBlock) lastSpawned();
		assertEquals(Material.STONE, dropped.getMaterial());
		assertEquals(2, dropped.getBlockData());
		assertEquals(3, dropped.getLocation().getZ(), 0);
	}

	@Test
	public void aHeldBlockFollowsTheLookUntilPausedAndResumed() {
		Player player = wearer();
		int x = blockX(player);
		Block block = world.getBlockAt(x, 65, 3);
		block.setType(Material.STONE);
		click(player, false, Action.RIGHT_CLICK_BLOCK);
		look(player, 90);
		assertEquals(Material.AIR, block.getType());
		// Yaw 90 turns the look to -x, so the carried block is expected four columns west, in row
		// z 0 where the player stands.
		Block moved = world.getBlockAt(x - 4, 65, 0);
		assertEquals(Material.STONE, moved.getType());
		click(player, false, Action.LEFT_CLICK_AIR);
		look(player, 0);
		assertEquals(Material.STONE, moved.getType());
		// A second left click resumes following, and the move then brings the block back in front
		// along +z.
		click(player, false, Action.LEFT_CLICK_AIR);
		move(player);
		assertEquals(Material.AIR, moved.getType());
		assertEquals(Material.STONE, world.getBlockAt(x, 65, 4).getType());
	}
}
