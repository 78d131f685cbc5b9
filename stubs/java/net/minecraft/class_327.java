// Stand-in for Minecraft's text renderer: 6 px per character, and drawing records the text (without formatting codes) for the console.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    /** The text drawn in the current frame. */
    public final List<String> drawn = new ArrayList<>();

    public int method_27525(class_2561 text) {
        return class_124.method_539(text.getString()).length() * 6;
    }

    /** Wraps the text into lines no wider than width. */
    public List<class_5481> method_1728(class_2561 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (String word : class_124.method_539(text.getString()).split(" ")) {
            if (line.length() > 0 && (line.length() + 1 + word.length()) * 6 > width) {
                lines.add(new class_5481(line.toString()));
                line.setLength(0);
            }
            line.append(line.length() > 0 ? " " : "").append(word);
        }
        lines.add(new class_5481(line.toString()));
        return lines;
    }

    public int method_30883(class_4587 matrices, class_2561 text, float x, float y, int color) {
        String s = class_124.method_539(text.getString());
        drawn.add(s);
        return (int) x + s.length() * 6;
    }
}
