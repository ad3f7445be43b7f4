/*
 * Adds the tiles around a nether portal to the shared tile lists when a player arrives through it.
 * The constructor registers listeners on Fabric's two world-change events, and both pass the
 * entity's new position and destination world to execute. execute sets the player's portal pause
 * and floors the arrival position to a block. It then looks beside that block for a second portal
 * block, along the axis reported by getBlockDirection. Last, it adds the two portal columns plus
 * one tile on each side of them to tiles_nether or tiles_overworld, chosen by the player's current
 * dimension. Tiles are stored as strings such as "(10, -5)", and each is added only when it is
 * absent.
 */
package net.taltebex.tileman.procedures;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.taltebex.tileman.network.TilemanModVariables;
import net.taltebex.tileman.network.TilemanModVariables.MapVariables;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2769;

public class PortalGridProcedure {
    public static boolean eventResult = true;

    /**
     * Both registrations happen in this constructor, so no listener exists until an instance is
     * built. Each further instance adds another pair of listeners that run execute again for every
     * change; the contains checks keep those repeated runs from adding any tile twice.
     */
    public PortalGridProcedure() {
        // Non-player entities changing dimension
        ServerEntityWorldChangeEvents.AFTER_ENTITY_CHANGE_WORLD.register(
                (originalEntity, newEntity, origin, destination) -> {
                    // Player entities are handled separately by ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD below
                    if (!(newEntity instanceof class_1657)) {
                        // execute acts only on players, so for these entities it
                        // stops after the null check and changes nothing.
                        execute(destination, newEntity.method_23317(), newEntity.method_23318(), newEntity.method_23321(), newEntity);
                    }
                }
        );

        // Players changing dimension
        ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register(
                (
                        player,
                        origin,
                        destination
                ) -> PortalGridProcedure.execute(
                        destination,
                        player.method_23317(),
                        player.method_23318(),
                        player.method_23321(),
                        player
                )
        );
    }

    /**
     * x, y and z are the position in the destination world after the change. A null entity or a
     * non-player entity leaves everything unchanged.
     */
    public static void execute(
            class_1936 world,
            double x,
            double y,
            double z,
            class_1297 entity
    ) {
        if (entity == null) return;
        // With no nether portal block at the arrival position nothing is added; with
        // no second block found, portal2 is the first block again.
        double portal1x = 0;
        // The portal coordinates are doubles that hold whole block numbers once Math.floor has
        // run. Only x and z are kept, because a tile is a column and the arrival height is never
        // stored.
        double portal1z = 0;
        double portal2x = 0;
        double portal2z = 0;
        // 0 means the second block lies along X and the side tiles go at z+1 and z-1; 1 means the
        // second block lies along Z and the side tiles go at x+1 and x-1. direction becomes 1 only
        // when a second block is found along Z. In every other case, including a lone portal block
        // or a Z-axis portal with no neighbour, the z-side pattern is used.
        double direction = 0;

        {
            // Check if entity is player
            if (entity instanceof class_1657) {

                {
                    // Trigger portal pause cooldown
                    var _vars = entity.getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES);
                    // The pause is written before the portal check, so it is set on every player
                    // world change, even one that does not land in a portal block.
                    _vars.portal_pause = 2;
                    _vars.markSyncDirty();
                }
                {
                    // If portal block detected at current position, set as origin
                    if (world.method_8320(class_2338.method_49637(x, y, z)).method_26204() == class_2246.field_10316) {
                        // method_49637 floors each coordinate to build the block position, so
                        // flooring here names the same column that was just tested. For example,
                        // arrival at x=10.7, z=-4.2 gives portal1 (10, -5).
                        portal1x = Math.floor(x);
                        portal1z = Math.floor(z);
                        // portal2 starts equal to portal1. When no neighbour is found, the later
                        // adds for portal2 build the same keys as portal1's and are skipped by the
                        // contains checks.
                        portal2x = portal1x;
                        portal2z = portal1z;
                    } else {
                        // An arrival outside a portal block ends here with no tiles added, but the
                        // pause above has already been set.
                        return;
                    }
                }

                // Portal facing east: check X+ and X-
                if (getBlockDirection(world, class_2338.method_49637(x, y, z)) == class_2350.field_11034) {
                    {
                        // Detect second portal at current position + 1 X
                        if (world.method_8320(class_2338.method_49637(x + 1, y, z)).method_26204() == class_2246.field_10316) {
                            // The +1 side is checked before the -1 side, so when portal blocks lie
                            // on both sides only x+1 is paired. A portal spanning x=9..11 with
                            // arrival at 10 gives portal2x 11.
                            portal2x = Math.floor(x + 1);
                            portal2z = Math.floor(z);
                            direction = 0;
                        }
                        // Else if portal detected one block behind
                        else if (world.method_8320(class_2338.method_49637(x - 1, y, z)).method_26204() == class_2246.field_10316) {
                            // This branch is reached only when x+1 holds no portal block. Arrival
                            // at x=10 in a portal spanning 9..10 gives portal2x 9.
                            portal2x = Math.floor(x - 1);
                            portal2z = Math.floor(z);
                            direction = 0;
                        }
                    }
                }
                // Otherwise, if facing south, check Z+ and Z-
                else if (getBlockDirection(world, class_2338.method_49637(x, y, z)) == class_2350.field_11035) {
                    {
                        // Detect second portal +1 Z
                        if (world.method_8320(class_2338.method_49637(x, y, z + 1)).method_26204() == class_2246.field_10316) {
                            // This is the same search along Z, again +1 before -1. Finding a
                            // second block here is the only way direction becomes 1.
                            portal2x = Math.floor(x);
                            portal2z = Math.floor(z + 1);
                            direction = 1;
                        }
                        // Detect second portal -1 Z
                        else if (world.method_8320(class_2338.method_49637(x, y, z - 1)).method_26204() == class_2246.field_10316) {
                            // z-1 is paired only when z+1 holds no portal block, for example
                            // arrival at z=8 in a portal spanning z=7..8 gives portal2z 7.
                            portal2x = Math.floor(x);
                            portal2z = Math.floor(z - 1);
                            direction = 1;
                        }
                    }
                }


                {
                    // The dimension is read from the entity's own world, not from the world
                    // argument, and compared by reference with the nether key. In any dimension
                    // that matches neither key, no tiles are added, though the pause was still
                    // set.
                    if (entity.method_37908().method_27983() == class_1937.field_25180) {
                        // Add 2 portal tile grid if not present already
                        if (!MapVariables.get(world).tiles_nether.contains("(" + (new java.text.DecimalFormat("##").format(portal1x)) + ", " + (new java.text.DecimalFormat("##").format(portal1z)) + ")")) {
                            // Keys are built as "(" + x + ", " + z + ")" with DecimalFormat("##"),
                            // which prints a whole number with no decimal part, so portal1 (10,
                            // -5) becomes "(10, -5)". The contains check before each add keeps
                            // this code from listing a key twice.
                            MapVariables.get(world).tiles_nether.add("(" + (new java.text.DecimalFormat("##").format(portal1x)) + ", " + (new java.text.DecimalFormat("##").format(portal1z)) + ")");
                            // markSyncDirty runs only after an actual add, so arriving again at an
                            // already recorded portal flags nothing.
                            MapVariables.get(world).markSyncDirty();
                        }
                        // When no second block was found, this key equals the one above and is
                        // skipped.
                        if (!MapVariables.get(world).tiles_nether.contains("(" + (new java.text.DecimalFormat("##").format(portal2x)) + ", " + (new java.text.DecimalFormat("##").format(portal2z)) + ")")) {
                            MapVariables.get(world).tiles_nether.add("(" + (new java.text.DecimalFormat("##").format(portal2x)) + ", " + (new java.text.DecimalFormat("##").format(portal2z)) + ")");
                            MapVariables.get(world).markSyncDirty();
                        }
                        // North/south facing generate pattern: | portal portal |
                        if (direction == 0) {
                            // For direction 0, one tile is added at z+1 and one at z-1 beside each
                            // portal column. With portal1 (10, -5) and portal2 (11, -5), this adds
                            // (10, -4), (10, -6), (11, -4) and (11, -6). Together with the two
                            // portal tiles, these fill a 2 by 3 block of six tiles.
                            if (!MapVariables.get(world).tiles_nether.contains("(" + (new java.text.DecimalFormat("##").format(portal1x)) + ", " + (new java.text.DecimalFormat("##").format((portal1z + 1))) + ")")) {
                                MapVariables.get(world).tiles_nether.add("(" + (new java.text.DecimalFormat("##").format(portal1x)) + ", " + (new java.text.DecimalFormat("##").format((portal1z + 1))) + ")");
                                MapVariables.get(world).markSyncDirty();
                            }
                            if (!MapVariables.get(world).tiles_nether.contains("(" + (new java.text.DecimalFormat("##").format(portal1x)) + ", " + (new java.text.DecimalFormat("##").format((portal1z - 1))) + ")")) {
                                MapVariables.get(world).tiles_nether.add("(" + (new java.text.DecimalFormat("##").format(portal1x)) + ", " + (new java.text.DecimalFormat("##").format((portal1z - 1))) + ")");
                                MapVariables.get(world).markSyncDirty();
                            }
                            // If portal2 still equals portal1, these two adds repeat the two above
                            // and are skipped, leaving three tiles in a line.
                            if (!MapVariables.get(world).tiles_nether.contains("(" + (new java.text.DecimalFormat("##").format(portal2x)) + ", " + (new java.text.DecimalFormat("##").format((portal2z + 1))) + ")")) {
                                MapVariables.get(world).tiles_nether.add("(" + (new java.text.DecimalFormat("##").format(portal2x)) + ", " + (new java.text.DecimalFormat("##").format((portal2z + 1))) + ")");
                                MapVariables.get(world).markSyncDirty();
                            }
                            if (!MapVariables.get(world).tiles_nether.contains("(" + (new java.text.DecimalFormat("##").format(portal2x)) + ", " + (new java.text.DecimalFormat("##").format((portal2z - 1))) + ")")) {
                                MapVariables.get(world).tiles_nether.add("(" + (new java.text.DecimalFormat("##").format(portal2x)) + ", " + (new java.text.DecimalFormat("##").format((portal2z - 1))) + ")");
                                MapVariables.get(world).markSyncDirty();
                            }
                        }
                        // East/west facing generate pattern: _ portal portal _ 
                        else if (direction == 1) {
                            // For direction 1, one tile is added at x+1 and one at x-1 beside each
                            // column. With portal1 (4, 7) and portal2 (4, 8), this adds (5, 7),
                            // (3, 7), (5, 8) and (3, 8).
                            if (!MapVariables.get(world).tiles_nether.contains("(" + (new java.text.DecimalFormat("##").format((portal1x + 1))) + ", " + (new java.text.DecimalFormat("##").format(portal1z)) + ")")) {
                                MapVariables.get(world).tiles_nether.add("(" + (new java.text.DecimalFormat("##").format((portal1x + 1))) + ", " + (new java.text.DecimalFormat("##").format(portal1z)) + ")");
                                MapVariables.get(world).markSyncDirty();
                            }
                            if (!MapVariables.get(world).tiles_nether.contains("(" + (new java.text.DecimalFormat("##").format((portal1x - 1))) + ", " + (new java.text.DecimalFormat("##").format(portal1z)) + ")")) {
                                MapVariables.get(world).tiles_nether.add("(" + (new java.text.DecimalFormat("##").format((portal1x - 1))) + ", " + (new java.text.DecimalFormat("##").format(portal1z)) + ")");
                                MapVariables.get(world).markSyncDirty();
                            }
                            // These are portal2's side tiles. They always differ from portal1's
                            // here, because direction 1 is set only when a distinct second block
                            // was found.
                            if (!MapVariables.get(world).tiles_nether.contains("(" + (new java.text.DecimalFormat("##").format((portal2x + 1))) + ", " + (new java.text.DecimalFormat("##").format(portal2z)) + ")")) {
                                MapVariables.get(world).tiles_nether.add("(" + (new java.text.DecimalFormat("##").format((portal2x + 1))) + ", " + (new java.text.DecimalFormat("##").format(portal2z)) + ")");
                                MapVariables.get(world).markSyncDirty();
                            }
                            if (!MapVariables.get(world).tiles_nether.contains("(" + (new java.text.DecimalFormat("##").format((portal2x - 1))) + ", " + (new java.text.DecimalFormat("##").format(portal2z)) + ")")) {
                                MapVariables.get(world).tiles_nether.add("(" + (new java.text.DecimalFormat("##").format((portal2x - 1))) + ", " + (new java.text.DecimalFormat("##").format(portal2z)) + ")");
                                MapVariables.get(world).markSyncDirty();
                            }
                        }
                    } else if (entity.method_37908().method_27983() == class_1937.field_25179) {
                        // Add 2 portal tile grid if not present already
                        if (!MapVariables.get(world).tiles_overworld.contains("(" + (new java.text.DecimalFormat("##").format(portal1x)) + ", " + (new java.text.DecimalFormat("##").format(portal1z)) + ")")) {
                            // These are the same steps as the nether branch, but they write to
                            // tiles_overworld. The two branches differ only in the list they use,
                            // so a change to the key format or the pattern has to be made in both.
                            MapVariables.get(world).tiles_overworld.add("(" + (new java.text.DecimalFormat("##").format(portal1x)) + ", " + (new java.text.DecimalFormat("##").format(portal1z)) + ")");
                            MapVariables.get(world).markSyncDirty();
                        }
                        if (!MapVariables.get(world).tiles_overworld.contains("(" + (new java.text.DecimalFormat("##").format(portal2x)) + ", " + (new java.text.DecimalFormat("##").format(portal2z)) + ")")) {
                            MapVariables.get(world).tiles_overworld.add("(" + (new java.text.DecimalFormat("##").format(portal2x)) + ", " + (new java.text.DecimalFormat("##").format(portal2z)) + ")");
                            MapVariables.get(world).markSyncDirty();
                        }
                        // North/south facing generate pattern: | portal portal |
                        if (direction == 0) {
                            // This is the same z-side pattern as in the nether branch, around both
                            // columns.
                            if (!MapVariables.get(world).tiles_overworld.contains("(" + (new java.text.DecimalFormat("##").format(portal1x)) + ", " + (new java.text.DecimalFormat("##").format((portal1z + 1))) + ")")) {
                                MapVariables.get(world).tiles_overworld.add("(" + (new java.text.DecimalFormat("##").format(portal1x)) + ", " + (new java.text.DecimalFormat("##").format((portal1z + 1))) + ")");
                                MapVariables.get(world).markSyncDirty();
                            }
                            if (!MapVariables.get(world).tiles_overworld.contains("(" + (new java.text.DecimalFormat("##").format(portal1x)) + ", " + (new java.text.DecimalFormat("##").format((portal1z - 1))) + ")")) {
                                MapVariables.get(world).tiles_overworld.add("(" + (new java.text.DecimalFormat("##").format(portal1x)) + ", " + (new java.text.DecimalFormat("##").format((portal1z - 1))) + ")");
                                MapVariables.get(world).markSyncDirty();
                            }
                            if (!MapVariables.get(world).tiles_overworld.contains("(" + (new java.text.DecimalFormat("##").format(portal2x)) + ", " + (new java.text.DecimalFormat("##").format((portal2z + 1))) + ")")) {
                                MapVariables.get(world).tiles_overworld.add("(" + (new java.text.DecimalFormat("##").format(portal2x)) + ", " + (new java.text.DecimalFormat("##").format((portal2z + 1))) + ")");
                                MapVariables.get(world).markSyncDirty();
                            }
                            if (!MapVariables.get(world).tiles_overworld.contains("(" + (new java.text.DecimalFormat("##").format(portal2x)) + ", " + (new java.text.DecimalFormat("##").format((portal2z - 1))) + ")")) {
                                MapVariables.get(world).tiles_overworld.add("(" + (new java.text.DecimalFormat("##").format(portal2x)) + ", " + (new java.text.DecimalFormat("##").format((portal2z - 1))) + ")");
                                MapVariables.get(world).markSyncDirty();
                            }
                        }
                        // East/west facing generate pattern: _ portal portal _ 
                        else if (direction == 1) {
                            // This is the same x-side pattern as in the nether branch, around both
                            // columns.
                            if (!MapVariables.get(world).tiles_overworld.contains("(" + (new java.text.DecimalFormat("##").format((portal1x + 1))) + ", " + (new java.text.DecimalFormat("##").format(portal1z)) + ")")) {
                                MapVariables.get(world).tiles_overworld.add("(" + (new java.text.DecimalFormat("##").format((portal1x + 1))) + ", " + (new java.text.DecimalFormat("##").format(portal1z)) + ")");
                                MapVariables.get(world).markSyncDirty();
                            }
                            if (!MapVariables.get(world).tiles_overworld.contains("(" + (new java.text.DecimalFormat("##").format((portal1x - 1))) + ", " + (new java.text.DecimalFormat("##").format(portal1z)) + ")")) {
                                MapVariables.get(world).tiles_overworld.add("(" + (new java.text.DecimalFormat("##").format((portal1x - 1))) + ", " + (new java.text.DecimalFormat("##").format(portal1z)) + ")");
                                MapVariables.get(world).markSyncDirty();
                            }
                            if (!MapVariables.get(world).tiles_overworld.contains("(" + (new java.text.DecimalFormat("##").format((portal2x + 1))) + ", " + (new java.text.DecimalFormat("##").format(portal2z)) + ")")) {
                                MapVariables.get(world).tiles_overworld.add("(" + (new java.text.DecimalFormat("##").format((portal2x + 1))) + ", " + (new java.text.DecimalFormat("##").format(portal2z)) + ")");
                                MapVariables.get(world).markSyncDirty();
                            }
                            if (!MapVariables.get(world).tiles_overworld.contains("(" + (new java.text.DecimalFormat("##").format((portal2x - 1))) + ", " + (new java.text.DecimalFormat("##").format(portal2z)) + ")")) {
                                MapVariables.get(world).tiles_overworld.add("(" + (new java.text.DecimalFormat("##").format((portal2x - 1))) + ", " + (new java.text.DecimalFormat("##").format(portal2z)) + ")");
                                MapVariables.get(world).markSyncDirty();
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * A property named "facing" wins if its value is a Direction. Otherwise an AXIS or
     * HORIZONTAL_AXIS value is combined with the positive axis direction. If neither applies,
     * NORTH is returned.
     */
    private static class_2350 getBlockDirection(class_1936 world, class_2338 pos) {
        // execute calls this only after confirming that a portal block is at pos, so the state
        // read here is that portal block's state.
        class_2680 blockState = world.method_8320(pos);
        // Looked up by name, so a "facing" property whose value is not a Direction falls through
        // to the checks below.
        class_2769<?> property = blockState.method_26204().method_9595().method_11663("facing");
        if (property != null && blockState.method_11654(property) instanceof class_2350 direction) {
            return direction;
        } else if (blockState.method_28498(class_2741.field_12496)) {
            // The axis is paired with the positive direction: X gives EAST and Z gives SOUTH, the
            // two values that execute tests for, while a Y axis gives UP.
            return class_2350.method_10169(blockState.method_11654(class_2741.field_12496), class_2350.class_2352.field_11056);
        } else if (blockState.method_28498(class_2741.field_12529)) {
            // HORIZONTAL_AXIS holds only X or Z, so this returns EAST or SOUTH.
            return class_2350.method_10169(blockState.method_11654(class_2741.field_12529), class_2350.class_2352.field_11056);
        } else {
            // NORTH matches neither branch in execute, so such a block leaves direction at 0 and
            // portal2 equal to portal1, and only the z-side tiles around one column are added.
            return class_2350.field_11043;
        }
    }
}
