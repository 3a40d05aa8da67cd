/*
 * Drives the plug-in's power switch and flight through the events ServerFixture sends, then reads
 * the results back from the stub inventory and player. Each test starts from a fresh wearer
 * carrying the recipe's helmet. powersOn is the same sneaking left click into the air that later
 * switches the powers off, so the switch is a toggle. Flight and velocity are checked only after a
 * move event has been sent.
 */
package me.rentador.phoenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.junit.Test;

public class ArmourAndFlightTest extends ServerFixture {
	/**
	 * Casts to LeatherArmorMeta, which the stub gives only to LEATHER_ materials, so pass a worn
	 * leather piece; a null slot fails with a NullPointerException.
	 */
	private static void assertPiece(ItemStack piece, Color color, String name) {
		assertEquals(color, ((LeatherArmorMeta) piece.getItemMeta()).getColor());
		assertEquals(name, piece.getItemMeta().getDisplayName());
	}

	@Test
	public void noChestplateTurnsOnNoneModeInEmptySlotsAndOffRemovesOnlyPhoenixPieces() {
		Player player = wearer();
		PlayerInventory inventory = player.getInventory();
		ItemStack boots = new ItemStack(Material.LEATHER_BOOTS, 1);
		inventory.setBoots(boots);
		// A sneaking left click on a block also toggles; with no chestplate worn, the armour may
		// fill only the empty chest and leg slots.
		click(player, true, Action.LEFT_CLICK_BLOCK);
		assertPiece(inventory.getChestplate(), Color.GREEN, ChatColor.RED + "Phoenix Armour");
		assertPiece(inventory.getLeggings(), Color.YELLOW, ChatColor.RED + "Phoenix Armour");
		assertEquals(PHOENIX, inventory.getLeggings().getItemMeta().getLore());
		// The stub inventory keeps the stack it was given, so sameness proves the plain boots were
		// never replaced.
		assertSame(boots, inventory.getBoots());
		click(player, true, Action.LEFT_CLICK_AIR);
		assertNull(inventory.getChestplate());
		assertNull(inventory.getLeggings());
		assertSame(boots, inventory.getBoots());
	}

	@Test
	public void aFullPhoenixSetTurnsOnFullModeAndOffGivesXMenArmour() {
		Player player = wearer();
		PlayerInventory inventory = player.getInventory();
		inventory.setChestplate(withLore(Material.LEATHER_CHESTPLATE, PHOENIX.get(0)));
		inventory.setLeggings(withLore(Material.LEATHER_LEGGINGS, PHOENIX.get(0)));
		inventory.setBoots(withLore(Material.LEATHER_BOOTS, PHOENIX.get(0)));
		powersOn(player);
		assertPiece(inventory.getChestplate(), Color.GREEN, ChatColor.RED + "Phoenix Armour");
		assertPiece(inventory.getLeggings(), Color.YELLOW, ChatColor.RED + "Phoenix Armour");
		assertPiece(inventory.getBoots(), Color.GREEN, ChatColor.RED + "Phoenix Armour");
		click(player, true, Action.LEFT_CLICK_AIR);
		// Gray and yellow alternate piece by piece; it is built from ChatColor so the section-sign
		// codes match exactly.
		String xMen = ChatColor.GRAY + "X" + ChatColor.YELLOW + "-" + ChatColor.GRAY + "M" + ChatColor.YELLOW + "e" + ChatColor.GRAY + "n " + ChatColor.YELLOW + "Armour";
		assertPiece(inventory.getChestplate(), Color.GRAY, xMen);
		assertPiece(inventory.getLeggings(), Color.YELLOW, xMen);
		assertPiece(inventory.getBoots(), Color.GRAY, xMen);
		// Compared as an exact string of eight spaces, so trimming would fail.
		assertEquals(Arrays.asList("        "), inventory.getBoots().getItemMeta().getLore());
	}

	@Test
	public void aChestplateWithOtherLoreKeepsThePowersOff() {
		Player player = wearer();
		ItemStack chestplate = withLore(Material.LEATHER_CHESTPLATE, "Other");
		player.getInventory().setChestplate(chestplate);
		powersOn(player);
		move(player);
		assertSame(chestplate, player.getInventory().getChestplate());
		assertNull(player.getInventory().getLeggings());
		assertFalse(player.getAllowFlight());
	}

	@Test
	public void powersOnFlyAndSneakingThrowsAlongTheLook() {
		Player player = wearer();
		powersOn(player);
		player.setSneaking(false);
		move(player);
		assertTrue(player.getAllowFlight());
		assertTrue(player.isFlying());
		// 0.2 is twice the stub's starting fly speed of 0.1.
		assertEquals(0.2f, player.getFlySpeed(), 0);
		assertEquals(0, player.getVelocity().getZ(), 0);
		player.setSneaking(true);
		move(player);
		// Yaw 0 and pitch 0 give the look (0, 0, 1), so the whole throw shows in z; the tolerance
		// covers floating-point rounding.
		assertEquals(1.8, player.getVelocity().getZ(), 1e-9);
	}

	@Test
	public void powersOffTakeFlightBackFromAllButCreativePlayers() {
		Player adventurer = wearer(), creative = wearer();
		adventurer.setGameMode(GameMode.ADVENTURE);
		creative.setGameMode(GameMode.CREATIVE);
		// Each player goes on, moves, goes off and moves again, so the second move is what must
		// end or keep flight.
		for (Player player : Arrays.asList(adventurer, creative)) {
			powersOn(player);
			move(player);
			click(player, true, Action.LEFT_CLICK_AIR);
			move(player);
		}
		assertFalse(adventurer.getAllowFlight());
		assertFalse(adventurer.isFlying());
		assertEquals(0.1f, adventurer.getFlySpeed(), 0);
		assertTrue(creative.isFlying());
	}

	@Test
	public void takingTheHelmetOffEndsFlightButAnotherSkullChangesNothing() {
		Player bare = wearer(), skull = wearer();
		for (Player player : Arrays.asList(bare, skull)) {
			powersOn(player);
			move(player);
		}
		bare.getInventory().setHelmet(null);
		skull.getInventory().setHelmet(withLore(Material.SKULL_ITEM, "Other"));
		move(bare);
		move(skull);
		assertFalse(bare.isFlying());
		assertTrue(skull.isFlying());
	}

	@Test
	public void aWolverineWearerNearbyStopsFlightClicksAndTheDamageCap() {
		Player player = wearer();
		powersOn(player);
		move(player);
		// Five blocks east; the stub Entity constructor adds the new player to the world, so
		// nearby searches find it with no further setup.
		Player wolverine = new Player(new Location(world, player.getLocation().getX() + 5, 64, 0.5));
		wolverine.getInventory().setHelmet(withLore(Material.SKULL_ITEM, "Hero Universe Plugin-Wolverine"));
		move(player);
		assertFalse(player.isFlying());
		click(player, true, Action.LEFT_CLICK_AIR);
		// The lore is still PHOENIX, so the click did not switch the powers off.
		assertEquals(PHOENIX, player.getInventory().getChestplate().getItemMeta().getLore());
		// Full damage passes, unlike the 3 a wearer takes in PowersTest.
		assertEquals(10, hit(player, 10), 0);
	}
}
