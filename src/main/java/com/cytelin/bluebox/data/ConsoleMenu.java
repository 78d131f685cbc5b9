/*
 * Three constants, MAIN, WARPS and FLY, name console menu states.
 */
package com.cytelin.bluebox.data;

public enum ConsoleMenu {
  MAIN,
  WARPS,
  FLY;
}
