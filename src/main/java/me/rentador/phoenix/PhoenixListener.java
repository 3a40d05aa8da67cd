/*
 * Grants powers to players whose helmet is a skull with lore exactly equal to Lore. It reacts to
 * movement, clicks and damage. All state sits in static maps keyed by Player or Entity, shared
 * across every event. FirenStuff is the only writer of Phoenix, Hold and the bat maps, and it
 * writes Lev too. FLY, Force and Invicible read that state: flight, block dragging and damage
 * capping. FLY, FirenStuff and Invicible first scan players within 10 blocks, and any one wearing
 * a skull with the Wolverine lore turns the powers off for that event.
 */
package me.rentador.phoenix;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class PhoenixListener implements Listener {
	/**
	 * Presence means the mode is on; FirenStuff stores "Full" when it was switched on over a
	 * complete lore-matching armour set and "None" otherwise. The value decides what turning the
	 * mode off does to the armour.
	 */
	private final static HashMap<Player, String> Phoenix = new HashMap<Player, String>();
	/**
	 * Each numbered slot has a forward map (player to bat) and a reverse map (bat to player). FLY
	 * looks bats up by entity while removal looks them up by player, so both maps of a slot must
	 * always change together.
	 */
	private final static HashMap<Player, Entity> PhoenixMini1 = new HashMap<Player, Entity>();
	private final static HashMap<Entity, Player> PhoenixMini1entity = new HashMap<Entity, Player>();
	private final static HashMap<Player, Entity> PhoenixMini2 = new HashMap<Player, Entity>();
	private final static HashMap<Entity, Player> PhoenixMini2entity = new HashMap<Entity, Player>();
	private final static HashMap<Player, Entity> PhoenixMini3 = new HashMap<Player, Entity>();
	private final static HashMap<Entity, Player> PhoenixMini3entity = new HashMap<Entity, Player>();
	/**
	 * Lev holds the block a player is dragging; Force moves it on each step. Hold keeps a parked
	 * selection that Force ignores until a plain left click swaps it back.
	 */
	private final static HashMap<Player, Block> Lev = new HashMap<Player, Block>();
	private final static HashMap<Player, Block> Hold = new HashMap<Player, Block>();
	/**
	 * Only players in this map get their flight revoked, so flight from other sources is not
	 * touched. The stored value is never read.
	 */
	private final static HashMap<Player, String> Flying = new HashMap<Player, String>();
	/**
	 * Compared with List.equals, so a lore matches only if it is exactly this one line in this
	 * order.
	 */
	List<String> Lore = Arrays.asList("Hero Universe Plugin-Phoenix");

	/**
	 * Runs on every move: the Wolverine scan, then the bat-fire check, then the flight grant or
	 * revoke.
	 */
	@EventHandler
	public void FLY(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		ItemStack helmet = player.getInventory().getHelmet();
		boolean superman = true;
		List<Entity> enemies = player.getNearbyEntities(10, 10, 10);
		int enemieslength = enemies.size();
		// The helmet variable is reused here for other players' helmets and is reloaded from this
		// player before the flight checks.
		for (int i = 0; i < enemieslength; i++) {
			Entity e = enemies.get(i);
			if (e instanceof LivingEntity && e.getType().equals(EntityType.PLAYER)) {
				Player lex = (Player) e;
				helmet = lex.getInventory().getHelmet();
				if (helmet != null && helmet.getType().equals(Material.SKULL_ITEM)) {
					if (helmet.getItemMeta().getLore() != null) {
						List<String> wolverineLore = Arrays.asList("Hero Universe Plugin-Wolverine");
						if (helmet.getItemMeta().getLore().equals(wolverineLore)) {
							superman = false;
						}
					}

				}
			}

		}
		enemies = player.getNearbyEntities(10, 10, 10);
		enemieslength = enemies.size();

		for (int i = 0; i < enemieslength; i++) {
			Entity e = enemies.get(i);
			// A bat counts only if it is registered in a reverse map to a different player, so
			// owners are never burned by their own bats. setFireTicks sets rather than adds, so
			// several such bats still give 100 ticks.
			if (e instanceof LivingEntity && e.getType().equals(EntityType.BAT)) {
				if (PhoenixMini1entity.containsKey(e)) {
					if (!player.equals(PhoenixMini1entity.get(e))) {
						if (!e.isDead()) {
							player.setFireTicks(100);
						}
					}
				}
				if (PhoenixMini2entity.containsKey(e)) {
					if (!player.equals(PhoenixMini2entity.get(e))) {
						if (!e.isDead()) {
							player.setFireTicks(100);
						}
					}
				}
				if (PhoenixMini3entity.containsKey(e)) {
					if (!player.equals(PhoenixMini3entity.get(e))) {
						if (!e.isDead()) {
							player.setFireTicks(100);
						}
					}
				}
			}

		}
		if (superman == true) {
			helmet = player.getInventory().getHelmet();
			if (helmet != null) {
				if (helmet.getType().equals(Material.SKULL_ITEM)) {
					if (helmet.getItemMeta().getLore() != null) {
						if (helmet.getItemMeta().getLore().equals(Lore)) {

							// With the mode on, flight is forced every move. Sneaking launches the
							// player along the unit look direction scaled to length 1.8. Fly speed
							// 0.2 is double the 0.1 restored on revoke.
							if (Phoenix.containsKey(player)) {
								if (Flying.containsKey(player) == false) {
									Flying.put(player, "Hi");
								}
								player.setAllowFlight(true);
								player.setFlying(true);
								if (player.isSneaking()) {
									player.setVelocity(player.getLocation().getDirection().multiply(1.8));
								}
								player.setFlySpeed(0.2F);
							} else {
								if (Flying.containsKey(player)) {
									// Like the branches below, only creative players keep flight.
									if (player.getGameMode().equals(GameMode.CREATIVE) == false) {
										player.setFlySpeed(0.1F);
										player.setFlying(false);
										player.setAllowFlight(false);
									}
									Flying.remove(player);
								}
							}
						}
					}
				} else {
					// A non-skull helmet, no helmet (below) and a nearby Wolverine helmet all
					// revoke flight the same way, but only for non-creative players who are in
					// Flying.
					if (player.getGameMode().equals(GameMode.CREATIVE) == false) {
						if (Flying.containsKey(player)) {
							player.setFlySpeed(0.1F);
							player.setFlying(false);
							player.setAllowFlight(false);
							Flying.remove(player);
						}
					}
				}

			} else {
				if (player.getGameMode().equals(GameMode.CREATIVE) == false) {
					if (Flying.containsKey(player)) {
						player.setFlySpeed(0.1F);
						player.setFlying(false);
						player.setAllowFlight(false);
						Flying.remove(player);
					}
				}
			}
		} else {
			if (player.getGameMode().equals(GameMode.CREATIVE) == false) {
				if (Flying.containsKey(player)) {
					player.setFlySpeed(0.1F);
					player.setFlying(false);
					player.setAllowFlight(false);
					Flying.remove(player);
				}
			}
		}
	}

	/**
	 * Dispatches on click side and sneaking once the Wolverine scan passes and the helmet matches.
	 * Sneak-left toggles the mode and its armour. Plain left fires a fire block, or swaps Lev and
	 * Hold when the mode is off. Sneak-right removes a bat. Plain right summons a bat, or without
	 * the mode drags or drops blocks.
	 */
	@EventHandler
	public void FirenStuff(PlayerInteractEvent event) {
		Player player = event.getPlayer();
		ItemStack armour = player.getInventory().getChestplate();
		boolean superman = true;
		List<Entity> enemies = player.getNearbyEntities(10, 10, 10);
		int enemieslength = enemies.size();
		for (int i = 0; i < enemieslength; i++) {
			Entity e = enemies.get(i);
			if (e instanceof LivingEntity && e.getType().equals(EntityType.PLAYER)) {
				Player lex = (Player) e;
				armour = lex.getInventory().getHelmet();
				if (armour != null && armour.getType().equals(Material.SKULL_ITEM)) {
					if (armour.getItemMeta().getLore() != null) {
						List<String> wolverineLore = Arrays.asList("Hero Universe Plugin-Wolverine");
						if (armour.getItemMeta().getLore().equals(wolverineLore)) {
							superman = false;
						}
					}

				}
			}

		}
		if (superman == true) {
			armour = player.getInventory().getHelmet();
			if (armour != null && armour.getType().equals(Material.SKULL_ITEM)) {
				if (armour.getItemMeta().getLore() != null && armour.getItemMeta().getLore().equals(Lore)) {
					Action action = event.getAction();
					if (action.equals(Action.LEFT_CLICK_AIR) || action.equals(Action.LEFT_CLICK_BLOCK)) {
						if (player.isSneaking()) {
							if (Phoenix.containsKey(player)) {
								// Leaving "Full" swaps all three pieces for gray/yellow/gray
								// leather. Their lore is a line of spaces, which is non-empty so
								// Setname writes it, and it no longer equals Lore.
								if (Phoenix.get(player).equals("Full")) {
									ItemStack leather = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
									LeatherArmorMeta lam = (LeatherArmorMeta) leather.getItemMeta();
									lam.setColor(Color.GRAY);
									leather.setItemMeta(lam);
									leather = Main.Setname(leather, ChatColor.GRAY + "X" + ChatColor.YELLOW + "-" + ChatColor.GRAY + "M" + ChatColor.YELLOW + "e" + ChatColor.GRAY + "n " + ChatColor.YELLOW + "Armour",
											"        ");
									player.getInventory().setChestplate(leather);
									leather = new ItemStack(Material.LEATHER_LEGGINGS, 1);
									lam = (LeatherArmorMeta) leather.getItemMeta();
									lam.setColor(Color.YELLOW);
									leather.setItemMeta(lam);
									leather = Main.Setname(leather, ChatColor.GRAY + "X" + ChatColor.YELLOW + "-" + ChatColor.GRAY + "M" + ChatColor.YELLOW + "e" + ChatColor.GRAY + "n " + ChatColor.YELLOW + "Armour",
											"        ");
									player.getInventory().setLeggings(leather);
									leather = new ItemStack(Material.LEATHER_BOOTS, 1);
									lam = (LeatherArmorMeta) leather.getItemMeta();
									lam.setColor(Color.GRAY);
									leather.setItemMeta(lam);
									leather = Main.Setname(leather, ChatColor.GRAY + "X" + ChatColor.YELLOW + "-" + ChatColor.GRAY + "M" + ChatColor.YELLOW + "e" + ChatColor.GRAY + "n " + ChatColor.YELLOW + "Armour",
											"        ");
									player.getInventory().setBoots(leather);
								} else {
									// Leaving "None" removes only leather pieces of the matching
									// slot type whose lore equals Lore. Any other armour the
									// player wears stays.
									armour = player.getInventory().getChestplate();
									if (armour != null && armour.getType().equals(Material.LEATHER_CHESTPLATE)) {
										if (armour.getItemMeta().getLore() != null && armour.getItemMeta().getLore().equals(Lore)) {
											player.getInventory().setChestplate(null);
										}
									}
									armour = player.getInventory().getLeggings();
									if (armour != null && armour.getType().equals(Material.LEATHER_LEGGINGS)) {
										if (armour.getItemMeta().getLore() != null && armour.getItemMeta().getLore().equals(Lore)) {
											player.getInventory().setLeggings(null);
										}
									}
									armour = player.getInventory().getBoots();
									if (armour != null && armour.getType().equals(Material.LEATHER_BOOTS)) {
										if (armour.getItemMeta().getLore() != null && armour.getItemMeta().getLore().equals(Lore)) {
											player.getInventory().setBoots(null);
										}
									}
								}
								// The mode is cleared whichever armour branch ran.
								Phoenix.remove(player);
							} else {
								// Switching on needs chestplate, leggings and boots all carrying
								// Lore to reach "Full" and replace them with fresh
								// green/yellow/green pieces. If the chestplate matches but
								// leggings or boots do not, nothing changes and the mode stays
								// off.
								armour = player.getInventory().getChestplate();
								if (armour != null) {
									if (armour.getItemMeta().getLore() != null && armour.getItemMeta().getLore().equals(Lore)) {
										armour = player.getInventory().getLeggings();
										if (armour != null && armour.getItemMeta().getLore() != null && armour.getItemMeta().getLore().equals(Lore)) {
											armour = player.getInventory().getBoots();
											if (armour != null && armour.getItemMeta().getLore() != null && armour.getItemMeta().getLore().equals(Lore)) {
												Phoenix.put(player, "Full");
												ItemStack leather = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
												LeatherArmorMeta lam = (LeatherArmorMeta) leather.getItemMeta();
												lam.setColor(Color.GREEN);
												leather.setItemMeta(lam);
												leather = Main.Setname(leather, ChatColor.RED + "Phoenix Armour", "Hero Universe Plugin-Phoenix");
												player.getInventory().setChestplate(leather);
												leather = new ItemStack(Material.LEATHER_LEGGINGS, 1);
												lam = (LeatherArmorMeta) leather.getItemMeta();
												lam.setColor(Color.YELLOW);
												leather.setItemMeta(lam);
												leather = Main.Setname(leather, ChatColor.RED + "Phoenix Armour", "Hero Universe Plugin-Phoenix");
												player.getInventory().setLeggings(leather);
												leather = new ItemStack(Material.LEATHER_BOOTS, 1);
												lam = (LeatherArmorMeta) leather.getItemMeta();
												lam.setColor(Color.GREEN);
												leather.setItemMeta(lam);
												leather = Main.Setname(leather, ChatColor.RED + "Phoenix Armour", "Hero Universe Plugin-Phoenix");
												player.getInventory().setBoots(leather);
											}

										}

									}
								} else {
									// Chestplate missing or carrying other lore: the mode becomes
									// "None", and only empty slots are filled. A worn non-Phoenix
									// chestplate stays, while empty leggings and boot slots still
									// get Phoenix pieces.
									Phoenix.put(player, "None");
									ItemStack ChestPlate = player.getInventory().getChestplate();
									if (ChestPlate == null) {
										ItemStack leather = new ItemStack(Material.LEATHER_CHESTPLATE, 1);
										LeatherArmorMeta lam = (LeatherArmorMeta) leather.getItemMeta();
										lam.setColor(Color.GREEN);
										leather.setItemMeta(lam);
										leather = Main.Setname(leather, ChatColor.RED + "Phoenix Armour", "Hero Universe Plugin-Phoenix");
										player.getInventory().setChestplate(leather);
									}
									ItemStack Leggings = player.getInventory().getLeggings();
									if (Leggings == null) {
										ItemStack leather = new ItemStack(Material.LEATHER_LEGGINGS, 1);
										LeatherArmorMeta lam = (LeatherArmorMeta) leather.getItemMeta();
										lam.setColor(Color.YELLOW);
										leather.setItemMeta(lam);
										leather = Main.Setname(leather, ChatColor.RED + "Phoenix Armour", "Hero Universe Plugin-Phoenix");
										player.getInventory().setLeggings(leather);
									}
									ItemStack Boots = player.getInventory().getBoots();
									if (Boots == null) {
										ItemStack leather = new ItemStack(Material.LEATHER_BOOTS, 1);
										LeatherArmorMeta lam = (LeatherArmorMeta) leather.getItemMeta();
										lam.setColor(Color.GREEN);
										leather.setItemMeta(lam);
										leather = Main.Setname(leather, ChatColor.RED + "Phoenix Armour", "Hero Universe Plugin-Phoenix");
										player.getInventory().setBoots(leather);
									}
								}
							}
						} else {
							if (Phoenix.containsKey(player)) {
								// A falling fire block is spawned at the targeted block within 3.
								// It is then launched along the look direction at three times unit
								// length.
								Block block = player.getTargetBlock(null, 3);
								Entity entity = block.getWorld().spawnFallingBlock(block.getLocation(), Material.FIRE, (byte) 0);
								entity.setVelocity(entity.getVelocity().multiply(0));
								entity.setVelocity(player.getLocation().getDirection().multiply(3));
							} else {
								// The if/else means one click either parks the Lev selection into
								// Hold or restores it from Hold, never both.
								if (Lev.containsKey(player)) {
									Hold.put(player, Lev.get(player));
									Lev.remove(player);
								} else {
									if (Hold.containsKey(player)) {
										Lev.put(player, Hold.get(player));
										Hold.remove(player);
									}
								}
							}
						}
					}
					if (action.equals(Action.RIGHT_CLICK_AIR) || action.equals(Action.RIGHT_CLICK_BLOCK)) {
						if (Phoenix.containsKey(player)) {
							if (player.isSneaking()) {
								// Bats are removed in slot order, 1 before 2 before 3, one per
								// click. Both map entries are cleared before the entity is
								// despawned.
								if (PhoenixMini1.containsKey(player)) {
									Entity entity = PhoenixMini1.get(player);
									PhoenixMini1entity.remove(entity);
									PhoenixMini1.remove(player);
									entity.remove();
								} else {
									if (PhoenixMini2.containsKey(player)) {
										Entity entity = PhoenixMini2.get(player);
										PhoenixMini2entity.remove(entity);
										PhoenixMini2.remove(player);
										entity.remove();
									} else {
										if (PhoenixMini3.containsKey(player)) {
											Entity entity = PhoenixMini3.get(player);
											PhoenixMini3entity.remove(entity);
											PhoenixMini3.remove(player);
											entity.remove();
										}
									}
								}
							} else {
								// The bat is spawned before a slot is checked. It goes into the
								// first free slot, or is removed at once when all three are taken,
								// capping each player at three.
								Entity entity = player.getWorld().spawnEntity(player.getTargetBlock(null, 4).getLocation(), EntityType.BAT);
								if (PhoenixMini1.containsKey(player)) {
									if (PhoenixMini2.containsKey(player)) {
										if (PhoenixMini3.containsKey(player)) {
											entity.remove();
										} else {
											PhoenixMini3.put(player, entity);
											PhoenixMini3entity.put(entity, player);
										}
									} else {
										PhoenixMini2.put(player, entity);
										PhoenixMini2entity.put(entity, player);
									}
								} else {
									PhoenixMini1.put(player, entity);
									PhoenixMini1entity.put(entity, player);
								}
							}
						} else {
							if (player.isSneaking()) {
								// Every living entity within 20 blocks has its velocity multiplied
								// by -4. For example (0.5, 0, 0) becomes (-2, 0, 0), while an
								// entity at rest keeps zero velocity.
								enemies = player.getNearbyEntities(20, 20, 20);
								enemieslength = enemies.size();
								for (int i1 = 0; i1 < enemieslength; i1++) {
									Entity e = enemies.get(i1);
									if (e instanceof LivingEntity) {
										e.setVelocity(e.getVelocity().multiply(-4));
									}
								}
							} else {
								Block block = player.getTargetBlock(null, 6);
								// Both picking up and dropping need a non-air target within 6
								// blocks.
								if (!block.getType().equals(Material.AIR)) {
									if (Lev.containsKey(player)) {
										// Dropping reads the stored block's type id and data
										// before clearing it to air. It then spawns a falling
										// block of that type at the same spot and ends the
										// selection.
										Location location = Lev.get(player).getLocation();
										int id = Lev.get(player).getTypeId();
										byte type = Lev.get(player).getData();
										Lev.get(player).setType(Material.AIR);
										player.getWorld().spawnFallingBlock(location, id, type);
										Lev.remove(player);
									} else {
										if (!block.getType().equals(Material.AIR)) {
											Lev.put(player, block);
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * On each move, when the block 4 along the player's sight line is air, the dragged block's
	 * type is copied there and the old block is cleared. Lev then points at the new block, so the
	 * block follows the player's gaze step by step. Only the type moves; the block's data is not
	 * copied.
	 */
	@EventHandler
	public void Force(PlayerMoveEvent event) {
		Player player = event.getPlayer();
		if (Lev.containsKey(player)) {
			Block block = Lev.get(player);
			if (player.getTargetBlock(null, 4).getType().equals(Material.AIR)) {
				player.getTargetBlock(null, 4).setType(block.getType());
				block.setType(Material.AIR);
				Lev.remove(player);
				Lev.put(player, player.getTargetBlock(null, 4));
			}

		}
	}

	/**
	 * For a player with the matching helmet and no Wolverine helmet nearby, each hit is set to
	 * exactly 3 damage. A hit of 20 becomes 3, and a hit of 1 also becomes 3.
	 */
	@EventHandler
	public void Invicible(EntityDamageEvent event) {
		if (event.getEntityType().equals(EntityType.PLAYER)) {
			// The entity-type check above guarantees this cast.
			Player player = (Player) event.getEntity();
			boolean superman = true;
			List<Entity> enemies = player.getNearbyEntities(10, 10, 10);
			int enemieslength = enemies.size();
			for (int i = 0; i < enemieslength; i++) {
				Entity e = enemies.get(i);
				if (e instanceof LivingEntity && e.getType().equals(EntityType.PLAYER)) {
					Player lex = (Player) e;
					ItemStack helmet = lex.getInventory().getHelmet();
					if (helmet != null && helmet.getType().equals(Material.SKULL_ITEM)) {
						if (helmet.getItemMeta().getLore() != null) {
							List<String> wolverineLore = Arrays.asList("Hero Universe Plugin-Wolverine");
							if (helmet.getItemMeta().getLore().equals(wolverineLore)) {
								superman = false;
							}
						}

					}
				}

			}
			if (superman == true) {
				ItemStack helmet = player.getInventory().getHelmet();
				if (helmet != null && helmet.getType().equals(Material.SKULL_ITEM)) {
					if (helmet.getItemMeta().getLore() != null) {
						if (helmet.getItemMeta().getLore().equals(Lore)) {
							event.setDamage(3);
						}
					}

				}
			}

		}
	}
}
