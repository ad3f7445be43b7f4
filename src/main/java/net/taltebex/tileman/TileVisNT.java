/*
 * Draws a translucent square over each listed Nether tile close to the player, once per frame
 * after world rendering. clientLoad registers renderTiles on WorldRenderEvents.LAST. renderTiles
 * returns unless the level is the Nether, then parses the "(x,z)" strings in tiles_nether and
 * keeps those within 28 blocks horizontally. For each kept tile, renderTile looks for surfaces in
 * a band of heights around the player, and renderTileSurface writes one quad per surface, coloured
 * from the player's attached values.
 */
package net.taltebex.tileman;

import java.util.ArrayList;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.taltebex.tileman.network.TilemanModVariables;
import net.minecraft.class_1921;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

public class TileVisNT {

    /**
     * Registering more than once would make each quad draw once per registration.
     */
    public static void clientLoad() {
        WorldRenderEvents.LAST.register(TileVisNT::renderTiles);
    }

    public static void renderTiles(WorldRenderContext context) {

        class_310 client = class_310.method_1551();

        // Both the level and the player must exist; the player is used later for distance, height
        // band and colour.
        if (client.field_1687 == null || client.field_1724 == null) {
            return;
        }

        class_1937 level = client.field_1687;

        // Only the Nether reads tiles_nether.
        if (level.method_27983() != class_1937.field_25180) {
            return;
        }

        TilemanModVariables.MapVariables mapData =
                TilemanModVariables.MapVariables.get(level);

        ArrayList<Object> tiles = mapData.tiles_nether;
        if (tiles == null || tiles.isEmpty()) {
            return;
        }

        class_4597 bufferSource = context.consumers();
        if (bufferSource == null) {
            return;
        }

        class_4587 poseStack = context.matrixStack();
        class_243 cam = context.camera().method_19326();

        class_4588 buffer = bufferSource.getBuffer(class_1921.method_49042());

        // Translating by minus the camera position lets the quads below be written in world
        // coordinates; method_22909 after the loop restores the stack.
        poseStack.method_22903();
        poseStack.method_22904(-cam.field_1352, -cam.field_1351, -cam.field_1350);

        for (Object obj : tiles) {

            if (!(obj instanceof String tileString)) {
                continue;
            }

            // For instance "(-4,10)" becomes "-4,10" and parses to x = -4, z = 10; strings with
            // one or three values are skipped below.
            tileString = tileString
                    .replace("(", "")
                    .replace(")", "")
                    .trim();

            String[] parts = tileString.split(",");
            if (parts.length != 2) {
                continue;
            }

            // A part that is not an integer makes Integer.parseInt throw, and nothing here catches
            // it.
            int x = Integer.parseInt(parts[0].trim());
            int z = Integer.parseInt(parts[1].trim());

            // Comparing squared distances avoids a square root: the limit is 784, measured from
            // the tile centre (x + 0.5, z + 0.5), so a player 20 blocks east and 21 north gives
            // 841 and the tile is skipped.
            double maxDistance = 28;
            double maxDistanceSq = maxDistance * maxDistance;

            double dx = client.field_1724.method_23317() - (x + 0.5);
            double dz = client.field_1724.method_23321() - (z + 0.5);
            double distSq = dx * dx + dz * dz;

            if (distSq > maxDistanceSq) {
                continue;
            }

            renderTile(level, x, z, poseStack, buffer);
        }

        poseStack.method_22909();
    }

    private static void renderTile(
            class_1937 level,
            int x,
            int z,
            class_4587 poseStack,
            class_4588 buffer
    ) {

        class_310 client = class_310.method_1551();

        // The cast truncates: at y = 30.2 the band is 36 down to, but not including, 18.
        int maxY = (int) client.field_1724.method_23318() + 6;
        int minY = (int) client.field_1724.method_23318() - 12;

        class_2338.class_2339 pos = new class_2338.class_2339();

        // The loop keeps going after a match, so a floor and a ledge above it inside the band each
        // get a quad.
        for (int y = maxY; y > minY; y--) {

            pos.method_10103(x, y, z);

            // Top of a solid block with open space above, or top of a fluid
            boolean isSurface =
                    (!level.method_22347(pos)
                            && !level.method_8320(pos)
                            .method_26220(level, pos).method_1110()
                            && level.method_8320(pos.method_10084())
                            .method_26220(level, pos.method_10084()).method_1110())

                            || (!level.method_8316(pos).method_15769()
                            && level.method_8316(pos.method_10084()).method_15769());

            if (!isSurface) {
                continue;
            }

            renderTileSurface(x, y, z, poseStack, buffer);
        }
    }

    private static void renderTileSurface(
            int x,
            int y,
            int z,
            class_4587 poseStack,
            class_4588 buffer) {

        class_4587.class_4665 pose = poseStack.method_23760();

        // The square sits 0.13 above the top of block y; for y = 31 it is at 32.13.
        float yPos = y + 1.13f;

        // Corners are given in order around the square, so the four vertices trace its outline as
        // one quad.
        vertex(buffer, pose, x,     yPos, z);
        vertex(buffer, pose, x + 1, yPos, z);
        vertex(buffer, pose, x + 1, yPos, z + 1);
        vertex(buffer, pose, x,     yPos, z + 1);
    }

    /**
     * Without a player these getters return 0, 1, 1 and alpha 0.5, which is cyan; with one they
     * read the attached values, creating them if absent.
     */
    private static float getTileR() {
        class_310 client = class_310.method_1551();

        if (client.field_1724 == null)
            return 0;

        return (float) client.field_1724
                .getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES).tile_colour_R;
    }

    private static float getTileG() {
        class_310 client = class_310.method_1551();

        if (client.field_1724 == null)
            return 1f;

        return (float) client.field_1724
                .getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES).tile_colour_G;
    }

    private static float getTileB() {
        class_310 client = class_310.method_1551();

        if (client.field_1724 == null)
            return 1f;

        return (float) client.field_1724
                .getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES).tile_colour_B;
    }

    private static float getTileAlpha() {
        class_310 client = class_310.method_1551();

        if (client.field_1724 == null)
            return 0.5f;

        return (float) client.field_1724
                .getAttachedOrCreate(TilemanModVariables.PLAYER_VARIABLES).tile_colour_A;
    }

    private static void vertex(
            class_4588 buffer,
            class_4587.class_4665 pose,
            float x,
            float y,
            float z
    ) {
        // Each vertex calls all four getters, so one quad repeats the same attachment lookups
        // sixteen times.
        buffer.method_22918(pose.method_23761(), x, y, z)
                .method_22915(
                        getTileR(),
                        getTileG(),
                        getTileB(),
                        getTileAlpha()
                );
    }
}
