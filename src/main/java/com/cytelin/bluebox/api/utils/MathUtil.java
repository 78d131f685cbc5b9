/*
 * Static helpers for random values, integer-string checks and rounding to two decimals.
 */
package com.cytelin.bluebox.api.utils;

import java.util.concurrent.ThreadLocalRandom;

public class MathUtil {
    public static int getRand(int min, int max){
        return ThreadLocalRandom.current().nextInt(min, max);
    }

    public static boolean randBool(){
        return ThreadLocalRandom.current().nextBoolean();
    }

    public static boolean isNum(String str){
        // Strips one leading minus, so "-12" passes but "-" and "--1" fail.
        if(str.startsWith("-")) str = str.substring(1);
        return str.matches("[0-9]+");
    }

    public static double round(double val){
        // Example: 3.14159 becomes 314.159, rounds to 314, then 3.14.
        return (double) Math.round(val * 100) /100;
    }

    public static float round(float val){
        return (float) Math.round(val * 100) /100;
    }
}
