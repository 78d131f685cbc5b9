/*
 * Builds the one-line, comma-separated list of waypoint nicks shown to players.
 */
package com.cytelin.bluebox.client.utils;

import com.cytelin.bluebox.utils.ColorUtil;
import com.cytelin.bluebox.world.data.database.waypoints.WaypointData;

import java.util.List;

import net.minecraft.class_124;

public class WaypointUtil {

    /**
     * Each entry is a color, the nick, class_124.field_1080 and then ", ". For nicks "home" and
     * "mine" the last two characters are cut, leaving "<color>home<f>, <color>mine<f>". An empty
     * list yields "".
     */
    public static String getWaypointList(List<WaypointData> waypoints) {
        StringBuilder waypointList = new StringBuilder();
        for (WaypointData waypoint : waypoints) {
            waypointList.append(ColorUtil.getColor()).append(waypoint.getNick()).append(class_124.field_1080).append(", ");
        }
        // Remove trailing comma and space
        if (waypointList.length() > 0)
            waypointList.setLength(waypointList.length() - 2);
        return waypointList.toString();
    }
}
