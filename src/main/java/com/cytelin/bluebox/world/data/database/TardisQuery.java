/*
 * Holds the result of a TARDIS database lookup: the exterior position, the interior position, the
 * dimension, the id and a status. Each constructor fills a different subset, and the setters let
 * the database fill in the rest. foundTardis stays false unless setFoundTardis is called, and
 * TardisManager.dismount acts only when it is true. Fields no constructor sets keep their
 * defaults: null for the dimension and uuid, 0 for the positions.
 */
package com.cytelin.bluebox.world.data.database;

import java.util.UUID;

public class TardisQuery {

	/**
	 * False means no matching TARDIS, and the coordinates should not be used.
	 */
	private boolean foundTardis = false;
	private double tardisPosX;
	private double tardisPosY;
	private double tardisPosZ;
	private double interiorPosX;
	private double interiorPosY;
	private double interiorPosZ;
	/**
	 * LOCKED unless a constructor or setTardisStatus replaces it; a null argument replaces it with
	 * null.
	 */
	private TardisStatus tardisStatus = TardisStatus.LOCKED;
	private String dimension;
	private UUID uuid;

	/**
	 * Fills both positions and the status; the dimension and uuid stay null.
	 */
	public TardisQuery(double tardisPosX, double tardisPosY, double tardisPosZ, double interiorPosX, double interiorPosY, double interiorPosZ, TardisStatus tardisStatus) {
		this.tardisPosX = tardisPosX;
		this.tardisPosY = tardisPosY;
		this.tardisPosZ = tardisPosZ;
		this.interiorPosX = interiorPosX;
		this.interiorPosY = interiorPosY;
		this.interiorPosZ = interiorPosZ;
		this.tardisStatus = tardisStatus;
	}

	/**
	 * Fills the exterior position and dimension; the status stays LOCKED.
	 */
	public TardisQuery(double tardisPosX, double tardisPosY, double tardisPosZ, String dimension) {
		this.tardisPosX = tardisPosX;
		this.tardisPosY = tardisPosY;
		this.tardisPosZ = tardisPosZ;
		this.dimension = dimension;
	}

	public TardisQuery(String tardisUuid, double tardisPosX, double tardisPosY, double tardisPosZ, String dimension) {
		// UUID.fromString throws IllegalArgumentException for a malformed id string, so the object
		// is never built.
		this.uuid = UUID.fromString(tardisUuid);
		this.tardisPosX = tardisPosX;
		this.tardisPosY = tardisPosY;
		this.tardisPosZ = tardisPosZ;
		this.dimension = dimension;
	}

	/**
	 * Only the status is set; every position reads 0.
	 */
	public TardisQuery(TardisStatus tardisStatus) {
		this.tardisStatus = tardisStatus;
	}

	public double getInteriorPosX() {
		return interiorPosX;
	}

	public double getInteriorPosY() {
		return interiorPosY;
	}

	public double getInteriorPosZ() {
		return interiorPosZ;
	}

	public TardisStatus getTardisStatus() {
		return tardisStatus;
	}

	public void setInteriorPosX(double interiorPosX) {
		this.interiorPosX = interiorPosX;
	}

	public void setInteriorPosY(double interiorPosY) {
		this.interiorPosY = interiorPosY;
	}

	public void setInteriorPosZ(double interiorPosZ) {
		this.interiorPosZ = interiorPosZ;
	}

	public void setTardisStatus(TardisStatus tardisStatus) {
		this.tardisStatus = tardisStatus;
	}

	public boolean foundTardis() {
		return foundTardis;
	}

	public void setFoundTardis(boolean foundTardis) {
		this.foundTardis = foundTardis;
	}

	public double getTardisPosX() {
		return tardisPosX;
	}

	public double getTardisPosY() {
		return tardisPosY;
	}

	public double getTardisPosZ() {
		return tardisPosZ;
	}

	public void setTardisPosX(double tardisPosX) {
		this.tardisPosX = tardisPosX;
	}

	public void setTardisPosY(double tardisPosY) {
		this.tardisPosY = tardisPosY;
	}

	public void setTardisPosZ(double tardisPosZ) {
		this.tardisPosZ = tardisPosZ;
	}

	public String getDimension() {
		return dimension;
	}

	public void setDimension(String dimension) {
		this.dimension = dimension;
	}

	public UUID getUuid() {
		return uuid;
	}

	public void setUuid(UUID uuid) {
		this.uuid = uuid;
	}



}
