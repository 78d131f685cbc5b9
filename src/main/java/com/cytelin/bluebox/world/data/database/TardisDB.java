package com.cytelin.bluebox.world.data.database;

import com.cytelin.bluebox.BlueBox;
import com.cytelin.bluebox.api.BlueBoxAPI;
import com.cytelin.bluebox.api.utils.PermissionUtil;
import com.cytelin.bluebox.commands.TardisDoorSwitcher;
import com.cytelin.bluebox.data.TardisProfile;
import com.cytelin.bluebox.mixin.DataStorageMixin;
import com.cytelin.bluebox.world.data.database.waypoints.WaypointData;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_2556;
import net.minecraft.class_2561;
import net.minecraft.class_26;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

/**
 * All state is static and shared. Every query method uses conn directly, so establishConn must
 * have succeeded before any of them are called.
 */
public class TardisDB {
    private static String dbConn = "jdbc:sqlite:";
    private static String savePath = "";
    /**
     * This starts with a slash and is appended straight to savePath. A save path of "/srv/world"
     * therefore gives "/srv/world/data/tardisDB.db".
     */
    private static String dbName = "/data/tardisDB.db";
    /**
     * This is created in loadPlayerTable and closed in closeConnection. The query methods make
     * their own prepared statements instead of using it.
     */
    private static Statement statement;
    public static Connection conn;

    /**
     * Establishes a connection with the TARDIS database on the server.
     * If the database doesn't exist, one is created and auto-connected.
     * @param path the save directory path of the server.
     * @throws ClassNotFoundException if SQLite can't find the driver.
     */
    public static Connection establishConn(String path) throws ClassNotFoundException {
        // Loading the driver class lets DriverManager resolve the "jdbc:sqlite:" URL built below.
        Class.forName("org.sqlite.JDBC");

        savePath = path;

        try {
            // SQLite creates the file if it is missing. For example, "jdbc:sqlite:" + "/srv/world"
            // + "/data/tardisDB.db".
            conn = DriverManager.getConnection(dbConn + savePath + dbName);
            BlueBox.LOGGER.info("Established DB Connection!");
            // Tables are ensured right after connecting, so later queries find them even on a new
            // file.
            loadPlayerTable();
        } catch (SQLException throwables) {
            BlueBox.LOGGER.error("Couldn't connect to database!");
            throwables.printStackTrace();
        }
        // If the connection failed, this returns whatever conn already held, which is null on
        // first use.
        return conn;
    }

    public static void closeConnection() {
        try {
            // The null check makes a second call a no-op, because conn is cleared after closing.
            if (conn != null) {
                conn.close();
                statement.close();
                conn = null;
                System.out.println("Closed DB Connection!");
            }
        } catch (SQLException e) {
            BlueBox.LOGGER.error("Could not close connection to DB!");
            e.printStackTrace();
        }
    }

    /**
     * Loads the table containing TARDIS data for each player in the database,
     * or creates it if it doesn't exist.
     */
    public static void loadPlayerTable() {
        // Without a connection there is nothing to create tables on, so this returns quietly.
        if (conn == null) {
            System.out.println("Could not load tardis data, Connection does not exist!");
            return;
        }

        try {
            // Keeps the statement in the shared field so closeConnection can close it.
            statement = conn.createStatement();

            // Column order is part of the contract. queryTardis reads this table with SELECT * by
            // position (4 = x through 12 = dim), so new columns must be appended. CREATE IF NOT
            // EXISTS never alters a table that already exists, so new columns do not reach older
            // databases.
            statement.execute("CREATE TABLE IF NOT EXISTS bluebox_main (id INTEGER, tardis TEXT, owner TEXT, x REAL, y REAL, z REAL, interiorX REAL, " +
                    "interiorY REAL, interiorZ REAL, zMin INTEGER, zMax INTEGER, dim TEXT, nick TEXT)");

            // SELECT * readers map these eleven columns by position, 1 = id through 11 = share.
            // Rows with a NULL player are the ones getServerWaypoints treats as server waypoints.
            statement.execute("CREATE TABLE IF NOT EXISTS bluebox_waypoints (id INTEGER, player TEXT, nick TEXT, item TEXT, x REAL, y REAL, z REAL, yaw REAL, pitch REAL, dim TEXT, share BOOLEAN)");

            // No table has a primary key or unique constraint. Uniqueness of ids and rows depends
            // only on the callers.
            statement.execute("CREATE TABLE IF NOT EXISTS bluebox_friends (id INTEGER, tardis TEXT, player TEXT)");

            statement.execute("CREATE TABLE IF NOT EXISTS bluebox_players (id INTEGER, player TEXT, lastUsername TEXT)");

            System.out.println("Successfully loaded tardis data table!");
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }

    /**
     * Gets a random default TARDIS name to associate with a new TARDIS.
     * Donators don't receive a name already used by one of their TARDISes.
     * @param player entity of the player receiving the TARDIS.
     * @return a default nick from a random list of pre-defined names.
     */
    public static String getRandomName(class_3222 player) {
        // This is a fresh list on every call, so removing used names below never affects later
        // calls.
        List<String> names = new ArrayList<>();
        names.add("Type_40_Tardis");
        names.add("Blue_Box");
        names.add("Old_Girl");
        names.add("Sexy_Ship");
        names.add("Type_90_Tardis");
        names.add("Model_A_Timeship");
        names.add("War_Tardis");
        names.add("Time_Capsule");
        names.add("Proto-Type_Capsule");

        // Only donators are filtered. Other players can get a name they already use on another
        // TARDIS.
        if (PermissionUtil.isDonator(player)) {
            List<String> used = getTardisNames(player.method_5845());
            for (String name : used) {
                // Matching ignores case, so a stored "blue_box" also removes "Blue_Box".
                names.removeIf(s -> s.equalsIgnoreCase(name));
            }
        }

        // With all nine names used, the fallback repeats "Type_40_Tardis" even though the player
        // already has it.
        if (names.isEmpty()) {
            return "Type_40_Tardis";
        }

        Random rand = new Random();

        return names.get(rand.nextInt(names.size()));
    }

    /**
     * Generates a database record with a blank TARDIS profile for an associated player.
     * @param player entity of the player issuing the TARDIS.
     * @param tardisUUID associated UUID of the issued TARDIS.
     * @param playerUUID associated UUID of the player to link the TARDIS to.
     * @param x TARDIS x pos in the Overworld.
     * @param y TARDIS y pos in the Overworld.
     * @param z TARDIS z pos in the Overworld.
     * @param zCenter center of the min/max z scan range for the interior.
     * @param dim dimension the TARDIS exterior is located within.
     * @param interiorY TARDIS 'safe' y pos in the TARDIS interior dimension.
     * @param zDoorExact exact z coord of the exit door on the transmat pad in the TARDIS interior dimension.
     */
    public static void createTardis(class_3222 player, String tardisUUID, String playerUUID, double x, double y, double z, int zCenter, String dim, double interiorY, double zDoorExact) {
        // The nick is chosen before the insert so the donator filter only sees this player's
        // existing rows.
        String defaultNick = getRandomName(player);

        try {
            PreparedStatement ps = conn.prepareStatement("INSERT INTO bluebox_main(id, tardis, owner, x, y, z, interiorX, interiorY, interiorZ, zMin, zMax, dim, nick) " +
                    "VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
            // The id is read separately from the insert. See getNextID for how it is derived.
            ps.setInt(1, getNextID("bluebox_main"));
            ps.setString(2, tardisUUID);
            ps.setString(3, playerUUID);
            ps.setDouble(4, x);
            ps.setDouble(5, y);
            ps.setDouble(6, z);
            // The interior X of a new TARDIS is always stored as 1000. Only Y and Z come from the
            // caller.
            ps.setDouble(7, 1000);
            ps.setDouble(8, interiorY);
            ps.setDouble(9, zDoorExact);
            // Each TARDIS claims an inclusive slice of interior z coordinates. For example,
            // zCenter 5000 gives zMin 4850 and zMax 5150. The interior lookups below find a TARDIS
            // by testing z against this range.
            ps.setInt(10, zCenter - 150);
            ps.setInt(11, zCenter + 150);
            ps.setString(12, dim);
            ps.setString(13, defaultNick);
            ps.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the total number of rows in the database which contain the given owner UUID.
     * This represents the total number of TARDISes issued to the player.
     * @param playerUUID UUID of a player used to query their associated TARDISes from the database.
     */
    public static int getNumTardises(String playerUUID) {
        // COUNT(*) always yields one row, so a missing owner gives 0. A failed query also gives 0.
        PreparedStatement statement = null;
        try {
            String selection = "SELECT COUNT(*) FROM bluebox_main WHERE owner = ?;";

            statement = conn.prepareStatement(selection);
            statement.setString(1, playerUUID);

            ResultSet result = statement.executeQuery();
            if (result.next()) {
                int count = result.getInt(1);
                statement.close();
                return count;
            }

            statement.close();
            result.close();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }

        return 0;
    }

    /**
     * Returns the username associated with a player UUID.
     * @param uuid unique ID for a given player.
     * @return most recently provided username for UUID, null if not in DB.
     */
    @Nullable
    public static String getPlayerUsername(String uuid) {
        // The first matching row wins if a UUID was inserted more than once.
        try (PreparedStatement ps = conn.prepareStatement("SELECT lastUsername FROM bluebox_players WHERE player = ?")) {
            ps.setString(1, uuid);
            ResultSet rs = ps.executeQuery();
            if (!rs.next()) {
                return null;
            }
            return rs.getString(1);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the player UUID associated with a username.
     * For working with usernames when players are not online.
     * @param username a player's last known username.
     * @return the UUID associated with that username, null if not in DB.
     */
    @Nullable
    public static String getPlayerUuid(String username) {
        // The comparison is exact and case-sensitive under SQLite's default collation. If two
        // UUIDs share a last username, the first row returned wins.
        try (PreparedStatement ps = conn.prepareStatement("SELECT player FROM bluebox_players WHERE lastUsername = ?")) {
            ps.setString(1, username);
            ResultSet rs = ps.executeQuery();
            if (!rs.next()) {
                return null;
            }
            return rs.getString(1);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds a new record of a player (friend) linked to the selected TARDIS.
     * This doesn't check for duplicates.
     * @param tardis UUID of the selected TARDIS to add the player as a friend to.
     * @param playerUUID UUID of the player to add as a friend.
     */
    public static void addFriend(String tardis, String playerUUID) {
        try {
            // Duplicates are possible here. hasFriend still returns true for them, and
            // removeFriend deletes every matching row.
            PreparedStatement ps = conn.prepareStatement("INSERT INTO bluebox_friends(id, tardis, player) VALUES(?, ?, ?)");

            ps.setInt(1, getNextID("bluebox_friends"));
            ps.setString(2, tardis);
            ps.setString(3, playerUUID);
            ps.executeUpdate();

            ps.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks if a given UUID exists for a friend on a given TARDIS.
     * @param tardis UUID of the selected TARDIS to check friends for.
     * @param playerUUID UUID of the player to check exists as a friend.
     * @return true if the friend exists, false otherwise.
     */
    public static boolean hasFriend(String tardis, String playerUUID) {
        // This only tests whether a row exists. The selected id is not read.
        try (PreparedStatement ps = conn.prepareStatement("SELECT id FROM bluebox_friends WHERE tardis = ? AND player = ?")) {
            ps.setString(1, tardis);
            ps.setString(2, playerUUID);
            ResultSet rs = ps.executeQuery();
            if (!rs.next()) {
                return false;
            }
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Removes a player as a friend on a given TARDIS.
     * @param tardis UUID of the selected TARDIS to remove the friend from.
     * @param playerUUID UUID of the friend to remove.
     */
    public static void removeFriend(String tardis, String playerUUID) {
        try {
            // This deletes every row for the pair, including duplicates left by repeated addFriend
            // calls.
            PreparedStatement ps = conn.prepareStatement("DELETE FROM bluebox_friends WHERE tardis = ? AND player = ?");
            ps.setString(1, tardis);
            ps.setString(2, playerUUID);
            ps.executeUpdate();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a record to the player database for a player.
     * Used for getting a player's username from their UUID when the player isn't online.
     * @param player UUID of the player.
     * @param username associated with the player.
     */
    public static void addPlayerEntry(String player, String username) {
        try {
            // This inserts unconditionally. Calling playerEntryExists first prevents several rows
            // for one UUID.
            PreparedStatement ps = conn.prepareStatement("INSERT INTO bluebox_players(id, player, lastUsername) VALUES(?, ?, ?)");
            ps.setInt(1, getNextID("bluebox_players"));

            ps.setString(2, player);
            ps.setString(3, username);
            ps.executeUpdate();

            ps.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks if a player UUID exists as a player record in the players table.
     * @param player UUID of the player to check for.
     * @return true if player exists, false otherwise.
     */
    public static boolean playerEntryExists(String player) {
        try {
            PreparedStatement ps = conn.prepareStatement("SELECT id FROM bluebox_players WHERE player = ?");
            ps.setString(1, player);
            ResultSet rs = ps.executeQuery();
            if (!rs.next()) {
                return false;
            }
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Updates the last known username for a player in the players table.
     * @param player UUID of the player to update.
     * @param username last known name of the player.
     */
    public static void updatePlayerUsername(String player, String username) {
        try {
            // Updates only rows for this player UUID. A UUID with no row is left without one, so
            // addPlayerEntry is still needed for new players.
            PreparedStatement ps = conn.prepareStatement("UPDATE bluebox_players SET lastUsername = ? WHERE player = ? " +
                    "AND EXISTS(SELECT bluebox_players.lastUsername EXCEPT SELECT lastUsername = ?)");
            ps.setString(1, username);
            ps.setString(2, player);
            ps.setString(3, username);
            ps.executeUpdate();

            ps.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gets a list of player UUIDs who are considered friends of a selected TARDIS.
     * @param tardis UUID of the selected TARDIS to get friends of.
     * @return the list of friends for the TARDIS.
     */
    public static List<UUID> getFriends(String tardis) {
        // The list is returned empty, not null, when there are no friends or the query fails.
        List<UUID> friends = new ArrayList<>();
        try {
            PreparedStatement ps = conn.prepareStatement("SELECT player FROM bluebox_friends WHERE tardis = ?");
            ps.setString(1, tardis);
            ResultSet rs = ps.executeQuery();
            while (rs.next()) {
                // A stored value that is not a valid UUID makes UUID.fromString throw
                // IllegalArgumentException. The SQLException handler does not catch it.
                friends.add(UUID.fromString(rs.getString(1)));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return friends;
    }

    /**
     * Returns all nicknames of all TARDISes owned by a given player.
     * @param playerUUID UUID of the player to return the TARDIS names for.
     * @return the list of TARDIS names.
     */
    public static List<String> getTardisNames(String playerUUID) {
        // The list is empty when the player owns nothing or the query fails. getRandomName relies
        // on that to filter nothing.
        List<String> names = new ArrayList<>();
        try {
            String selection = "SELECT nick FROM bluebox_main WHERE owner = ?";

            PreparedStatement statement = conn.prepareStatement(selection);
            statement.setString(1, playerUUID);
            ResultSet rs = statement.executeQuery();

            while (rs.next()) {
                names.add(rs.getString(1));
            }

            statement.close();
            rs.close();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }

        return names;
    }

    /**
     * Returns the nickname of a given TARDIS, using its associated UUID.
     * @param tardisUUID UUID of the selected TARDIS to get the nickname of.
     * @return the nickname of the TARDIS, or an empty string if not found.
     */
    public static String getTardisNick(String tardisUUID) {
        // A miss returns an empty string rather than null, so callers should test for "" instead.
        try {
            String selection = "SELECT nick FROM bluebox_main WHERE tardis = ?";

            PreparedStatement statement = conn.prepareStatement(selection);
            statement.setString(1, tardisUUID);
            ResultSet rs = statement.executeQuery();

            if (rs.next()) {
                return rs.getString(1);
            }

            statement.close();
            rs.close();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }

        return "";
    }

    /**
     * Gathers data related the passed TARDIS UUID.
     * @param tardisUUID the UUID of the TARDIS to return.
     * @return the entry of the TARDIS.
     */
    public static TardisQuery queryTardis(String tardisUUID) {
        // The found flag is set only when a row matches. On a miss the remaining fields keep their
        // TardisQuery defaults.
        TardisQuery tardisQuery = new TardisQuery(TardisStatus.UNLOCKED);

        PreparedStatement statement = null;
        try {
            String selection = "SELECT * FROM bluebox_main WHERE tardis = ?;";

            statement = conn.prepareStatement(selection);
            statement.setString(1, tardisUUID);

            ResultSet result = statement.executeQuery();
            if (result.next()) {
                tardisQuery.setFoundTardis(true);
                // These indices follow the CREATE TABLE order: 4-6 exterior x/y/z, 7-9 interior
                // x/y/z, 12 dim.
                tardisQuery.setTardisPosX(result.getDouble(4));
                tardisQuery.setTardisPosY(result.getDouble(5));
                tardisQuery.setTardisPosZ(result.getDouble(6));
                tardisQuery.setInteriorPosX(result.getDouble(7));
                tardisQuery.setInteriorPosY(result.getDouble(8));
                tardisQuery.setInteriorPosZ(result.getDouble(9));
                tardisQuery.setDimension(result.getString(12));
            } else {
                System.out.println("Could not find TARDIS");
                statement.close();
                return tardisQuery;
            }

            statement.close();
            result.close();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }

        return tardisQuery;
    }

    /**
     * Gets the exterior location of one of the owner's TARDISes.
     * @param ownerUUID UUID of the owner of the TARDIS.
     * @param selectTardis index of the selected TARDIS.
     * @return the exterior spawn position data of the selected TARDIS.
     */
    public static TardisQuery getExteriorLocSelection(String ownerUUID, int selectTardis) {
        PreparedStatement statement = null;
        try {
            // In SQLite, "LIMIT ?,1" means offset then count. selectTardis is a zero-based offset:
            // rows follow id, the claim order, so 0 is the first claimed and 2 the third. An offset past the last row returns null below.
            String selection = "SELECT tardis, x, y, z, dim FROM bluebox_main WHERE owner = ? ORDER BY id LIMIT ?,1";

            statement = conn.prepareStatement(selection);
            statement.setString(1, ownerUUID);
            statement.setInt(2, selectTardis);

            ResultSet result = statement.executeQuery();

            if (result.next()) {
                TardisQuery query = new TardisQuery(result.getString(1), result.getDouble(2), result.getDouble(3), result.getDouble(4), result.getString(5));
                statement.close();
                return query;
            }

            statement.close();
            result.close();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }

        return null;
    }

    /**
     * Using an z position in the TARDIS interior
     * Get the min/max z position range of the TARDIS that z is associated with.
     * @param z z coord in the TARDIS interior.
     * @return the minimum and maximum z position range of the TARDIS.
     */
    public static int[] getInteriorZ(int z) {
        // Both bounds are inclusive. With zMin 4850 and zMax 5150, z = 5150 matches but 5151 does
        // not. This returns null when no range covers z, and the first row returned when ranges
        // overlap.
        try {
            PreparedStatement ps = conn.prepareStatement("SELECT zMin, zMax FROM bluebox_main WHERE zMin <= ? AND zMax >= ?");
            ps.setInt(1, z);
            ps.setInt(2, z);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                return new int[] { rs.getInt(1), rs.getInt(2) };
            }

            rs.close();
            ps.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Using a z position in the TARDIS interior
     * Gets the owner, UUID and interior door position of the TARDIS whose min/max z range contains z.
     * @param z z coord in the TARDIS interior.
     * @return the interior door position for a given TARDIS.
     */
    public static TardisDoorSwitcher getInteriorForSwitch(int z) {
        try {
            // Uses the same inclusive z-range match as getInteriorZ. It returns null when z lies
            // outside every TARDIS slice.
            PreparedStatement ps = conn.prepareStatement("SELECT owner, tardis, interiorX, interiorY, interiorZ FROM bluebox_main WHERE zMin <= ? AND zMax >= ?");
            ps.setInt(1, z);
            ps.setInt(2, z);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                return new TardisDoorSwitcher(rs.getString(1), rs.getString(2), rs.getDouble(3), rs.getDouble(4), rs.getDouble(5));
            }

            rs.close();
            ps.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Saves the door location of a given TARDIS to the database.
     * @param tardis UUID of the TARDIS to update interior door position of.
     * @param x X pos of the door in the TARDIS interior.
     * @param y Y pos of the door in the TARDIS interior.
     * @param z Z pos of the door in the TARDIS interior.
     */
    public static void updateInteriorDoor(String tardis, double x, double y, double z) {
        try {
            // If no row has this tardis UUID, nothing changes and no error is reported.
            PreparedStatement ps = conn.prepareStatement("UPDATE bluebox_main SET interiorX = ?, interiorY = ?, interiorZ = ? WHERE tardis = ?");
            ps.setDouble(1, x);
            ps.setDouble(2, y);
            ps.setDouble(3, z);
            ps.setString(4, tardis);
            ps.executeUpdate();
            ps.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the interior location of the selected TARDIS.
     * @param tardisUUID UUID of the TARDIS to find the interior position of.
     * @return the interior world spawn position of the TARDIS.
     */
    public static double[] getInteriorLoc(String tardisUUID) {
        // Returns {interiorX, interiorY, interiorZ}, or null when the UUID is not stored or the
        // query fails.
        PreparedStatement statement = null;
        try {
            String selection = "SELECT interiorX, interiorY, interiorZ FROM bluebox_main WHERE tardis = ?";

            statement = conn.prepareStatement(selection);
            statement.setString(1, tardisUUID);

            ResultSet result = statement.executeQuery();

            if (result.next()) {
                return new double[] {result.getDouble(1), result.getDouble(2), result.getDouble(3)};
            }

            statement.close();
            result.close();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }

        return null;
    }

    /**
     * Returns the profile data for a given TARDIS.
     * @param tardisUUID UUID of the TARDIS to return.
     * @return the full profile of the TARDIS as a class, or Null if not found.
     */
    @Nullable
    public static TardisProfile getProfileData(String tardisUUID) {
        try {
            // Both the owner column and the argument are parsed as UUIDs. A malformed value throws
            // IllegalArgumentException, which the SQLException handler does not catch.
            PreparedStatement ps = conn.prepareStatement("SELECT id, owner, nick, x, y, z, dim FROM bluebox_main WHERE tardis = ?");
            ps.setString(1, tardisUUID);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                int tardis_id = rs.getInt(1);
                String owner = rs.getString(2);
                String nick = rs.getString(3);
                double x = rs.getDouble(4);
                double y = rs.getDouble(5);
                double z = rs.getDouble(6);
                String dim = rs.getString(7);
                return new TardisProfile(tardis_id, UUID.fromString(owner), nick, x, y, z, dim, UUID.fromString(tardisUUID));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the profile data for a given TARDIS.
     * @param owner UUID of the player who owns the TARDIS.
     * @param nick nickname of the TARDIS to search for.
     * @return the full profile of the TARDIS as a class, or Null if not found.
     */
    @Nullable
    public static TardisProfile getProfileData(String owner, String nick) {
        try {
            // Both sides are lowercased, so "old_girl" finds "Old_Girl". If one owner has two
            // TARDISes with the same nick in different case, the first row wins.
            PreparedStatement ps = conn.prepareStatement("SELECT id, owner, nick, x, y, z, dim, tardis FROM bluebox_main WHERE owner = ? AND LOWER(nick) = ?");
            ps.setString(1, owner);
            ps.setString(2, nick.toLowerCase());
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                int tardis_id = rs.getInt(1);
                String storedOwner = rs.getString(2);
                String storedNick = rs.getString(3);
                double x = rs.getDouble(4);
                double y = rs.getDouble(5);
                double z = rs.getDouble(6);
                String dim = rs.getString(7);
                String tardisUUID = rs.getString(8);
                return new TardisProfile(tardis_id, UUID.fromString(storedOwner), storedNick, x, y, z, dim, UUID.fromString(tardisUUID));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Finds the first TARDIS UUID in the database linked by its player owners UUID.
     * @param owner UUID of the player who owns the TARDIS.
     * @return the linked TARDIS UUID.
     */
    @Nullable
    public static UUID getTardisUUID(String owner) {
        try {
            // For owners with several TARDISes, this returns whichever row SQLite yields first.
            // There is no ORDER BY.
            PreparedStatement ps = conn.prepareStatement("SELECT tardis FROM bluebox_main WHERE owner = ?");
            ps.setString(1, owner);
            ResultSet rs = ps.executeQuery();
            if (!rs.next()) {
                return null;
            }
            return UUID.fromString(rs.getString(1));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Finds the TARDIS UUID in the database linked by its player owners UUID and the nick.
     * @param owner UUID of the player who owns the TARDIS.
     * @param nick nickname of the TARDIS to search for.
     * @return the linked TARDIS UUID.
     */
    @Nullable
    public static UUID getTardisUUID(String owner, String nick) {
        try {
            // Case-insensitive in the same way as getProfileData(owner, nick).
            PreparedStatement ps = conn.prepareStatement("SELECT tardis FROM bluebox_main WHERE owner = ? AND LOWER (nick) = ?");
            ps.setString(1, owner);
            ps.setString(2, nick.toLowerCase());
            ResultSet rs = ps.executeQuery();
            if (!rs.next()) {
                return null;
            }
            return UUID.fromString(rs.getString(1));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Gets the UUID of the TARDIS which is associated with the given position in the TARDIS interior.
     * This is done by checking the min/max z range of the TARDIS.
     * @param z z coord in the TARDIS interior.
     * @return the UUID of the TARDIS.
     */
    public static String getUUIDFromInterior(int z) {
        try {
            // Uses the same inclusive zMin/zMax test as getInteriorZ. It returns null when no
            // TARDIS slice contains z.
            PreparedStatement ps = conn.prepareStatement("SELECT tardis FROM bluebox_main WHERE zMin <= ? AND zMax >= ?");
            ps.setInt(1, z);
            ps.setInt(2, z);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                return rs.getString(1);
            }

            rs.close();
            ps.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as above but gets the player UUID of the owner of the associated TARDIS instead.
     * @param z z coord in the TARDIS interior.
     * @return the UUID of the players who own the TARDIS.
     */
    @Nullable
    public static String getOwnerFromInterior(int z) {
        try {
            // Uses the same inclusive range test. The owner is returned as stored, as a string.
            PreparedStatement ps = conn.prepareStatement("SELECT owner FROM bluebox_main WHERE zMin <= ? AND zMax >= ?");
            ps.setInt(1, z);
            ps.setInt(2, z);
            ResultSet rs = ps.executeQuery();
            if (rs.next()) {
                return rs.getString(1);
            }

            rs.close();
            ps.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Updates the exterior world spawn position for a selected TARDIS in the database.
     * @param tardisUUID UUID of the TARDIS to update the exterior location for.
     * @param x world spawn X coord of the TARDIS.
     * @param y world spawn Y coord of the TARDIS.
     * @param z world spawn Z coord of the TARDIS.
     * @param dim dimension the TARDIS is saved to.
     */
    public static void updateExterior(String tardisUUID, double x, double y, double z, String dim) {
        try {
            // If no row matches tardisUUID, nothing changes and no error is reported.
            PreparedStatement ps = conn.prepareStatement("UPDATE bluebox_main SET x = ?, y = ?, z = ?, dim = ? " +
                    "WHERE tardis = ?");
            ps.setDouble(1, x);
            ps.setDouble(2, y);
            ps.setDouble(3, z);
            ps.setString(4, dim);
            ps.setString(5, tardisUUID);
            ps.executeUpdate();

            ps.close();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }

    /**
     * Updates the current associated TARDIS UUID stored in the TARDIS database to the UUID of a new TARDIS,
     * and updates its spawn location to the location of the oldUUID TARDIS.
     * @param oldUUID UUID of the TARDIS which will have its internal data forwarded to the new TARDIS.
     * @param newUUID UUID of the TARDIS which will take on internal data of the old TARDIS.
     * @param x world spawn X pos of the old TARDIS.
     * @param y world spawn Y pos of the old TARDIS.
     * @param z world spawn Z pos of the old TARDIS.
     * @param dim dimension of the old TARDIS.
     */
    public static void setTardisExterior(String oldUUID, String newUUID, double x, double y, double z, String dim) {
        try {
            // The row is re-keyed from oldUUID to newUUID and keeps its id, owner, nick and z
            // range. Its bluebox_friends rows are re-keyed with it.
            PreparedStatement ps = conn.prepareStatement("UPDATE bluebox_main SET tardis = ?, x = ?, y = ?, z = ?, dim = ? " +
                    "WHERE tardis = ?");
            ps.setString(1, newUUID);
            ps.setDouble(2, x);
            ps.setDouble(3, y);
            ps.setDouble(4, z);
            ps.setString(5, dim);
            ps.setString(6, oldUUID);
            ps.executeUpdate();

            ps.close();

            PreparedStatement friends = conn.prepareStatement("UPDATE bluebox_friends SET tardis = ? WHERE tardis = ?");
            friends.setString(1, newUUID);
            friends.setString(2, oldUUID);
            friends.executeUpdate();
            friends.close();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }

    /**
     * Gets the next ID in a sequence of IDs for a new entry in the database for a select table.
     * @param table the name of the database table to get the next ID from.
     * @return the next integer ID.
     * @throws SQLException if the SQL query fails.
     */
    public static int getNextID(String table) throws SQLException {
        // The table name is concatenated into the SQL, so only the fixed table names used in this
        // class should be passed.
        String query = "SELECT MAX(id) FROM " + table;
        // The next id is the current maximum plus one: a maximum of 7 gives 8. A NULL maximum on
        // an empty table reads as 0 through getInt, giving 1. The read and the following insert
        // are separate steps.
        try (PreparedStatement statement = conn.prepareStatement(query)) {
            return statement.executeQuery().getInt(1) + 1;
        }
    }

    /**
     * Gets the save directory in which the world data resides in.
     * @param world the world to get an absolute path for.
     * @return the absolute path string of the save folder to the world.
     * @throws IllegalAccessException if the data directory cannot be accessed from the world.
     */
    public static String getWorldFolder(class_3218 world) throws IllegalAccessException {
        // The parent of the world's data directory is the world save folder itself.
        class_26 storage = world.method_14178().method_17981();
        return ((DataStorageMixin) storage).getDirectory().getParentFile().getAbsolutePath();
    }

    /**
     * Gets the overworld data for the server given the world as reference.
     * @param world the world to access data from.
     * @return the absolute path string to the data location of the overworld.
     */
    public static String getOverworldData(class_3218 world) {
        // Tells players to rejoin and returns null, so every caller must handle a null path.
        if (world == null) {
            BlueBoxAPI.server.method_3760().method_43514(class_2561.method_43470(class_124.field_1061 + "TARDIS dimension not yet generated, please exit this world and re-enter to continue!"), class_2556.field_11737);
            return null;
        }

        class_26 storage = world.method_14178().method_17981();
        File loc = ((DataStorageMixin) storage).getDirectory();

        // locParent is the folder holding the dimension's data directory, and it decides how far
        // up the world root is.
        String locParent = loc.getParent();

        // For "world/DIM-1/data", going up twice gives "world", so the result is "world/data".
        if (locParent.endsWith("DIM-1") || locParent.endsWith("DIM1")) {
            return loc.getParentFile().getParentFile().getAbsolutePath() + "/data";
        } else if (locParent.endsWith("tardis")) { // Data stored under the tardis:tardis dimension folder
            // For a data folder like "world/dimensions/tardis/tardis/data", going up four times
            // reaches "world".
            return loc.getParentFile().getParentFile().getParentFile().getParentFile().getAbsolutePath() + "/data";
        }

        // In the overworld the data folder sits directly under the world folder, so its parent is
        // the world.
        return loc.getParentFile().getAbsolutePath() + "/data";
    }

    /**
     * Gets the data location of the TARDIS dimension.
     * @return the absolute path string to the data location of the TARDIS world.
     */
    public static String getTardisWorldData() {
        // Returns null, after the rejoin message, while the TARDIS world has not been set yet.
        return getOverworldData(BlueBoxAPI.tardisWorld);
    }

    /**
     * Gets a list of a player's waypoints from the database.
     * @return the list of the player's waypoints in the database, null if the query fails.
     */
    @Nullable
    public static List<WaypointData> getPlayerWaypoints(String playerUUID) {
        // Returns an empty list when the player has no waypoints, and null only when the query
        // fails.
        try {
            String selection = "SELECT * FROM bluebox_waypoints WHERE player = ?;";

            PreparedStatement statement = conn.prepareStatement(selection);
            statement.setString(1, playerUUID);
            return getWaypoints(statement);
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }

        return null;
    }

    /**
     * Gets a single waypoint entry from the database using the waypoint ID.
     * @param id ID of the waypoint entry to get.
     * @return the waypoint entry.
     */
    public static WaypointData getWaypoint(int id) {
        // Uses the same positional mapping as getWaypoints. It returns null when the id is not
        // found.
        try {
            String selection = "SELECT * FROM bluebox_waypoints WHERE id = ?;";

            PreparedStatement statement = conn.prepareStatement(selection);
            statement.setInt(1, id);

            ResultSet result = statement.executeQuery();
            if (result.next()) {
                return new WaypointData(result.getInt(1), result.getString(2),
                        result.getString(3), result.getString(4),
                        result.getDouble(5), result.getDouble(6), result.getDouble(7),
                        result.getFloat(8), result.getFloat(9), result.getString(10),
                        result.getBoolean(11));
            }
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }

        return null;
    }

    /**
     * Gets a list of server waypoints from the database.
     * @return the list of server waypoints in the database, null if the query fails.
     */
    public static List<WaypointData> getServerWaypoints() {
        try {
            // Server waypoints are exactly the rows stored with a NULL player.
            String selection = "SELECT * FROM bluebox_waypoints WHERE player IS NULL;";

            PreparedStatement statement = conn.prepareStatement(selection);
            return getWaypoints(statement);
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }

        return null;
    }

    /**
     * Gets a lists of waypoint entries from a generic prepared SQL statement line,
     * easier way for post-statement reuse across different selection parameters.
     * @param statement a prepared statement line, can be any parameters of choice.
     * @return the list of waypoints depending on the statement selection input.
     * @throws SQLException if the SQL query fails.
     */
    private static List<WaypointData> getWaypoints(PreparedStatement statement) throws SQLException {
        // Column positions follow the bluebox_waypoints CREATE TABLE order. Yaw and pitch are
        // written with setDouble but read back as floats.
        List<WaypointData> waypoints = new ArrayList<>();

        ResultSet result = statement.executeQuery();
        while (result.next()) {
            waypoints.add(new WaypointData(result.getInt(1), result.getString(2),
                    result.getString(3), result.getString(4),
                    result.getDouble(5), result.getDouble(6), result.getDouble(7),
                    result.getFloat(8), result.getFloat(9), result.getString(10),
                    result.getBoolean(11)));
        }

        statement.close();
        return waypoints;
    }

    /**
     * Returns the total number of rows in the database which contain the given owner UUID.
     * This represents the total number of Waypoints which a player created.
     * @param playerUUID UUID of a player used to query their associated waypoints from the database.
     * @return the total number of waypoints the player has, 0 if none.
     */
    public static int getNumWaypoints(String playerUUID) {
        PreparedStatement statement = null;
        try {
            // COUNT(*) always yields a row, so a player without waypoints gives 0. A failed query
            // also gives 0.
            String selection = "SELECT COUNT(*) FROM bluebox_waypoints WHERE player = ?;";

            statement = conn.prepareStatement(selection);
            statement.setString(1, playerUUID);

            ResultSet result = statement.executeQuery();
            if (result.next()) {
                int count = result.getInt(1);
                statement.close();
                return count;
            }

            statement.close();
            result.close();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }

        return 0;
    }

    /**
     * Adds a new waypoint entry to the database.
     * @param waypoint the waypoint to store in the database.
     */
    public static void addWaypoint(WaypointData waypoint) {
        try {
            String insert = "INSERT INTO bluebox_waypoints(id, player, nick, item, x, y, z, yaw, pitch, dim, share) VALUES(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

            PreparedStatement ps = conn.prepareStatement(insert);
            // The id comes from getNextID and is later used by getWaypoint, editWaypoint,
            // removeWaypoint and isOwner.
            ps.setInt(1, getNextID("bluebox_waypoints"));
            ps.setString(2, waypoint.getPlayerUUID());
            ps.setString(3, waypoint.getNick());
            ps.setString(4, waypoint.getItem());
            ps.setDouble(5, waypoint.getX());
            ps.setDouble(6, waypoint.getY());
            ps.setDouble(7, waypoint.getZ());
            ps.setDouble(8, waypoint.getYaw());
            ps.setDouble(9, waypoint.getPitch());
            ps.setString(10, waypoint.getDim());
            ps.setBoolean(11, waypoint.isShare());
            ps.executeUpdate();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }

    /**
     * Updates an existing waypoint entry in the database with a new nickname/item.
     * @param warp_id ID of the waypoint to update.
     * @param nick new waypoint nickname.
     * @param item new warp item.
     */
    public static void editWaypoint(int warp_id, String nick, String item) {
        try {
            // Only nick and item change. If the id does not exist, nothing happens.
            PreparedStatement ps = conn.prepareStatement("UPDATE bluebox_waypoints SET nick = ?, item = ? WHERE id = ?");
            ps.setString(1, nick);
            ps.setString(2, item);
            ps.setInt(3, warp_id);
            ps.executeUpdate();
            ps.close();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes a waypoint entry from the database.
     * @param id ID of the waypoint entry to remove.
     */
    public static void removeWaypoint(int id) {
        try {
            String selection = "DELETE FROM bluebox_waypoints WHERE id = ?;";

            PreparedStatement statement = conn.prepareStatement(selection);
            statement.setInt(1, id);
            statement.executeUpdate();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }

    /**
     * Checks if a given player UUID is the owner of a waypoint ID.
     * @param id ID of the waypoint.
     * @param playerUUID UUID of the player to check ownership.
     * @return true if the player is the owner, false otherwise.
     */
    public static boolean isOwner(int id, String playerUUID) {
        try {
            String selection = "SELECT player FROM bluebox_waypoints WHERE id = ?;";

            PreparedStatement statement = conn.prepareStatement(selection);
            statement.setInt(1, id);

            ResultSet result = statement.executeQuery();
            if (result.next()) {
                // The check is exact and case-sensitive against the stored player string. A
                // missing id, or a server waypoint's NULL player, returns false.
                if (playerUUID.equals(result.getString(1))) {
                    return true;
                }
            }
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }

        return false;
    }

    /**
     * Removes the TARDIS stored with the given UUID from the database.
     * @param tardisUUID UUID of the TARDIS to remove.
     */
    public static void removeTardis(String tardisUUID) {
        try {
            // Only the bluebox_main row is deleted. Friend rows for this tardis are left in
            // bluebox_friends.
            String selection = "DELETE FROM bluebox_main WHERE tardis = ?";

            PreparedStatement statement = conn.prepareStatement(selection);
            statement.setString(1, tardisUUID);

            statement.executeUpdate();
        } catch (SQLException throwables) {
            throwables.printStackTrace();
        }
    }
}
