// Stand-in for Minecraft's chat text.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String literal) {
        return new class_5250(literal);
    }

    /**
     * The key itself becomes the text; nothing is translated.
     */
    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }

    static class_2561 method_30163(String literal) {
        return method_43470(literal);
    }

    String getString();
}
