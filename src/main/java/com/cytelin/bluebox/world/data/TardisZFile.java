package com.cytelin.bluebox.world.data;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Stores one integer as text: the next free interior z position.
 */
public class TardisZFile {


    /**
     * FileWriter without append replaces any previous content.
     */
    public static void writeZ(String filename, String number) throws IOException {
        // Writes the z parameter to file so that it can be managed dynamically in order that tardises don't overlap
        BufferedWriter out = new BufferedWriter(
                new FileWriter(filename));
        out.write(number);
        out.close();
    }

    public static int readZ(String filename) throws IOException {
        // Reads the z parameter from file so that it can be managed dynamically in order that tardises don't overlap
        File dataFile = new File(filename);
        if (!dataFile.canRead()) {
            // If file couldn't be read (doesn't exist probably), then create it
            writeZ(filename, "0");
            // An unreadable file is reset to 0, so the first interior goes at z 0.
            return 0;
        }
        FileReader fileReader = new FileReader(filename);
        BufferedReader bufferedReader = new BufferedReader(fileReader);
        String line = bufferedReader.readLine();
        // The first line must hold a decimal integer, or parseInt throws NumberFormatException.
        int z = Integer.parseInt(line);
        bufferedReader.close();
        return z;
    }

}
