/*
 * Three constructors fill different subsets of the fields, and only getters follow, so an object
 * never changes after construction. The full constructor chains to the id-less one and then sets
 * id; the short one sets only id, nick and item.
 */
package com.cytelin.bluebox.world.data.database.waypoints;

/**
 * One row of bluebox_waypoints. A waypoint made in game has no id until the database gives it
 * one, and the screens only carry id, nick and item.
 */
public class WaypointData {
    private int id;
    private String player;
    private String nick;
    private String item;
    private double x;
    private double y;
    private double z;
    private float yaw;
    private float pitch;
    private String dim;
    private boolean share;

    public WaypointData(int id, String player, String nick, String item, double x, double y, double z, float yaw, float pitch, String dim, boolean share) {
        this(player, nick, item, x, y, z, yaw, pitch, dim, share);
        this.id = id;
    }

    /**
     * id stays 0 on objects built here.
     */
    public WaypointData(String player, String nick, String item, double x, double y, double z, float yaw, float pitch, String dim, boolean share) {
        this.player = player;
        this.nick = nick;
        this.item = item;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
        this.dim = dim;
        this.share = share;
    }

    /**
     * Everything else keeps Java defaults: player and dim are null, coordinates and angles are 0,
     * and share is false.
     */
    public WaypointData(int id, String nick, String item) {
        this.id = id;
        this.nick = nick;
        this.item = item;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the raw string; nothing here checks that it parses as a UUID.
     */
    public String getPlayerUUID() {
        return player;
    }

    public String getNick() {
        return nick;
    }

    public String getItem() {
        return item;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public String getDim() {
        return dim;
    }

    public boolean isShare() {
        return share;
    }
}
