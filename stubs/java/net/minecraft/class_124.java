// Stand-in for Minecraft's chat formatting codes.
package net.minecraft;

public enum class_124 {
    field_1077('2'),
    field_1079('4'),
    field_1065('6'),
    field_1080('7'),
    field_1063('8'),
    field_1078('9'),
    field_1060('a'),
    field_1075('b'),
    field_1061('c'),
    field_1076('d'),
    field_1068('f'),
    field_1067('l'),
    field_1056('o');

    private final char code;

    class_124(char code) {
        this.code = code;
    }

    /** Strips the formatting codes from a text. */
    public static String method_539(String text) {
        // Strips lowercase codes only; Minecraft's version also strips uppercase ones.
        return text == null ? null : text.replaceAll("\u00a7[0-9a-fk-or]", "");
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
