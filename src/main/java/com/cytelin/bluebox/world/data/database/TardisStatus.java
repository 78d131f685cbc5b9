/*
 * The three states a TARDIS record can have; TardisQuery defaults to LOCKED.
 */
package com.cytelin.bluebox.world.data.database;

public enum TardisStatus {
	
	CREATED,
	LOCKED,
	UNLOCKED
	
}
