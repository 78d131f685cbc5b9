/*
 * Maps a tardis type string to the ChameleonCircuit constant for its body, its left door or its
 * right door. All three methods share the same six keys, so a new type must be added to each of
 * them.
 */
package com.cytelin.bluebox.utils;

import com.cytelin.bluebox.world.level.block.state.ChameleonCircuit;

public class EnumGrabber {
    /**
     * Matching is exact and case-sensitive, so an unknown key such as "Tennant" keeps the JODIE
     * default. A null string makes the switch throw NullPointerException.
     */
    public static ChameleonCircuit getEnumBase(String tardisType) {
        ChameleonCircuit enumBase = ChameleonCircuit.JODIE;
        switch (tardisType) {
            case "hartnell" -> enumBase = ChameleonCircuit.HARTNELL_63;
            case "tennant" -> enumBase = ChameleonCircuit.TENNANT;
            case "capaldi" -> enumBase = ChameleonCircuit.CAPALDI;
            case "jodie" -> enumBase = ChameleonCircuit.JODIE;
            case "jodie_phase1" -> enumBase = ChameleonCircuit.JODIE_PHASE1;
            case "jodie_phase2" -> enumBase = ChameleonCircuit.JODIE_PHASE2;
        }
        return enumBase;
    }

    /**
     * Uses the same keys as getEnumBase. For example, "tennant" gives TENNANT_DOOR_LEFT, and
     * anything unmatched gives JODIE_DOOR_LEFT.
     */
    public static ChameleonCircuit getEnumDoorLeft(String tardisType) {
        ChameleonCircuit enumDoorLeft = ChameleonCircuit.JODIE_DOOR_LEFT;
        switch (tardisType) {
            case "hartnell" -> enumDoorLeft = ChameleonCircuit.HARTNELL_63_DOOR_LEFT;
            case "tennant" -> enumDoorLeft = ChameleonCircuit.TENNANT_DOOR_LEFT;
            case "capaldi" -> enumDoorLeft = ChameleonCircuit.CAPALDI_DOOR_LEFT;
            case "jodie" -> enumDoorLeft = ChameleonCircuit.JODIE_DOOR_LEFT;
            case "jodie_phase1" -> enumDoorLeft = ChameleonCircuit.JODIE_DOOR_LEFT_PHASE1;
            case "jodie_phase2" -> enumDoorLeft = ChameleonCircuit.JODIE_DOOR_LEFT_PHASE2;
        }
        return enumDoorLeft;
    }

    /**
     * Mirrors getEnumDoorLeft for the right door: "jodie_phase2" gives JODIE_DOOR_RIGHT_PHASE2,
     * and an unknown key gives JODIE_DOOR_RIGHT.
     */
    public static ChameleonCircuit getEnumDoorRight(String tardisType) {
        ChameleonCircuit enumDoorRight = ChameleonCircuit.JODIE_DOOR_RIGHT;
        switch (tardisType) {
            case "hartnell" -> enumDoorRight = ChameleonCircuit.HARTNELL_63_DOOR_RIGHT;
            case "tennant" -> enumDoorRight = ChameleonCircuit.TENNANT_DOOR_RIGHT;
            case "capaldi" -> enumDoorRight = ChameleonCircuit.CAPALDI_DOOR_RIGHT;
            case "jodie" -> enumDoorRight = ChameleonCircuit.JODIE_DOOR_RIGHT;
            case "jodie_phase1" -> enumDoorRight = ChameleonCircuit.JODIE_DOOR_RIGHT_PHASE1;
            case "jodie_phase2" -> enumDoorRight = ChameleonCircuit.JODIE_DOOR_RIGHT_PHASE2;
        }
        return enumDoorRight;
    }
}
