/*
 * Shows one page of up to twelve waypoints in a selector console and lets the player teleport to,
 * edit, remove or create a waypoint. The constructor parses the whole waypoint string into a list,
 * checks the page start index held in screenData, and fills the twelve selector buttons from the
 * slice that begins at that index. Paging does not change this screen: it opens a new instance
 * shifted by twelve, which rebuilds everything from the same string. Confirm and remove send the
 * selected waypoint's id to the server, and edit and create open the warp-creation screen.
 */
package com.cytelin.bluebox.client.gui.screens.console;

import com.cytelin.bluebox.client.gui.screens.components.PageButton;
import com.cytelin.bluebox.client.gui.screens.components.PageType;
import com.cytelin.bluebox.init.MyNetworkingConstants;
import com.cytelin.bluebox.world.data.database.waypoints.WaypointData;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1802;
import net.minecraft.class_1935;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class WaypointScreen extends CustomSelectorScreen {
    /**
     * Total supplied by the caller and used only for the page bounds, so it is not checked against
     * the size of the parsed list.
     */
    private int numWaypoints = 0;
    private String waypointNames;
    /**
     * Offset of this page's first entry in the full list; button n shows the entry at startIndex +
     * n - 1.
     */
    private int startIndex = 0;

    /**
     * Holds every parsed waypoint, not just this page, so every lookup adds startIndex.
     */
    private final List<WaypointData> waypoints;

    private boolean havePrevPage;
    private boolean haveNextPage;

    private PageType leftType;
    private PageType rightType;

    public WaypointScreen(int numWaypoints, String waypointNames, int startIndex) {
        super(class_2561.method_30163("waypointscreen"), false, 16, 16);

        this.numWaypoints = numWaypoints;
        this.waypointNames = waypointNames;
        screenData.setWaypointsStartIndex(startIndex);

        // A stored start index at or past the end, for example after waypoints were removed,
        // would show an empty page, so it falls back to the first page.
        if (screenData.getWaypointsStartIndex() >= numWaypoints) {
            screenData.setWaypointsStartIndex(0);
        }

        this.startIndex = screenData.getWaypointsStartIndex();

        this.waypoints = this.parseStringWaypoints(this.waypointNames);

        // Example with numWaypoints 30 and startIndex 24: there is a previous page because 24 >=
        // 12, and no next page because 24 + 12 = 36 is not below 30.
        this.havePrevPage = this.startIndex >= 12;
        this.haveNextPage = (this.startIndex + 12) < this.numWaypoints;

        // The page types only choose the arrow's look; the click handlers in the init method still
        // check the flags.
        this.leftType = this.havePrevPage ? PageType.LEFT_NEXT : PageType.LEFT;
        this.rightType = this.haveNextPage ? PageType.RIGHT_NEXT : PageType.RIGHT;

        // With startIndex 12, button 3 shows list index 14; a slot past the end of the list gets
        // the label "none" and the fallback item.
        this.setButton1(getNickOrNone(1), getItemOrAir(1));
        this.setButton2(getNickOrNone(2), getItemOrAir(2));
        this.setButton3(getNickOrNone(3), getItemOrAir(3));
        this.setButton4(getNickOrNone(4), getItemOrAir(4));
        this.setButton5(getNickOrNone(5), getItemOrAir(5));
        this.setButton6(getNickOrNone(6), getItemOrAir(6));
        this.setButton7(getNickOrNone(7), getItemOrAir(7));
        this.setButton8(getNickOrNone(8), getItemOrAir(8));
        this.setButton9(getNickOrNone(9), getItemOrAir(9));
        this.setButton10(getNickOrNone(10), getItemOrAir(10));
        this.setButton11(getNickOrNone(11), getItemOrAir(11));
        this.setButton12(getNickOrNone(12), getItemOrAir(12));
    }

    @Override
    protected void runEdit() {
        // Nothing happens when no button is selected or the selected slot is empty; otherwise the
        // edit screen gets the entry at absolute position buttonSelected + startIndex.
        if (this.buttonSelected == 0 || this.selectedID() == -1)
            return;

        class_310.method_1551().method_1507(new CreateWarpScreen(this.data, this.waypoints.get(this.waypointSelected() - 1)));
    }

    private String getNickOrNone(int buttNum) {
        // The slot exists only if the list reaches 1-based position buttNum + startIndex; the nick
        // is prefixed with a formatting code.
        if (this.waypoints.size() >= buttNum + this.startIndex) {
            return class_124.field_1078 + this.waypoints.get(buttNum + this.startIndex - 1).getNick();
        }
        return "none";
    }

    private class_1935 getItemOrAir(int buttNum) {
        if (this.waypoints.size() >= buttNum + this.startIndex) {
            return this.itemSelector(this.waypoints.get(buttNum + this.startIndex - 1).getItem());
        }
        return class_1802.field_8162;
    }

    /**
     * Builds an identifier from the stored item string and looks it up in the item registry; a
     * string that is not a valid identifier throws here.
     */
    private class_1935 itemSelector(String item) {
        class_2960 itemIdent = new class_2960(item);
        return class_2378.field_11142.method_10223(itemIdent);
    }

    /**
     * Expects records separated by ';', each holding three ',' separated fields: a numeric id
     * followed by the two strings passed to WaypointData.
     */
    private List<WaypointData> parseStringWaypoints(String waypointNames) {
        List<WaypointData> waypoints = new ArrayList<>();

        // Splitting an empty string gives one empty record whose id would fail to parse, so an
        // empty string yields an empty list. A record with fewer than three fields, or with an id
        // that is not a number, throws.
        if (!waypointNames.isEmpty()) {
            String[] waypointSplitter = waypointNames.split(";");

            for (String waypointString : waypointSplitter) {
                String[] waypoint = waypointString.split(",");

                waypoints.add(new WaypointData(Integer.parseInt(waypoint[0]), waypoint[1], waypoint[2]));
            }
        }

        return waypoints;
    }

    @Override
    public void method_25426() {
        super.method_25426();

        // Both page buttons are always added, centred under the selector, and a click does nothing
        // when there is no page in that direction.
        this.method_37063(this.left = new PageButton(this.field_22789 / 2 - 18, this.field_22790 / 2 + 32, this.leftType, (button) -> {
            if (this.havePrevPage) {
                // Opens a new screen with the same data and the start index twelve lower; its
                // constructor works out the page flags again.
                class_310.method_1551().method_1507(new WaypointScreen(this.numWaypoints, this.waypointNames, this.startIndex - 12));
            }
        }));

        this.method_37063(this.right = new PageButton(this.field_22789 / 2 + 12, this.field_22790 / 2 + 32, this.rightType, (button) -> {
            if (this.haveNextPage) {
                class_310.method_1551().method_1507(new WaypointScreen(this.numWaypoints, this.waypointNames, this.startIndex + 12));
            }
        }));

    }

    @Override
    protected void runButtonConfirm() {
        super.runButtonConfirm();

        // No packet is sent when the selection is empty.
        int selectedID = selectedID();
        if (selectedID == -1)
            return;

        class_2540 buf = new class_2540(Unpooled.buffer());
        // Writes the waypoint's own id, not its slot number, so the server can find it by id.
        buf.method_10804(this.selectedID());

        ClientPlayNetworking.send(MyNetworkingConstants.TELEPORT_WAYPOINT, buf);
        // Closes the screen once the teleport request has been sent.
        class_310.method_1551().method_1507(null);
    }

    private int selectedID() {
        // A result of -1 means there is nothing to act on, either because no button is selected or
        // because the slot lies past the end of the list.
        if (this.buttonSelected == 0 || waypoints.size() < this.waypointSelected()) {
            return -1;
        }
        return waypoints.get(this.waypointSelected() - 1).getId();
    }

    @Override
    protected void runRemove() {
        int warp_id = this.selectedID();

        if (this.buttonSelected == 0 || warp_id == -1)
            return;

        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10804(warp_id);

        ClientPlayNetworking.send(MyNetworkingConstants.REMOVE_WAYPOINT, buf);
        this.changeMenu("waypoints");
    }

    @Override
    protected void runCreate() {
        // With no existing waypoint passed, the warp screen is opened for a new entry.
        class_310.method_1551().method_1507(new CreateWarpScreen(this.data));
    }

    /**
     * Turns the page-relative button number into a 1-based position in the full list.
     */
    private int waypointSelected() {
        return this.buttonSelected + this.startIndex;
    }
}
