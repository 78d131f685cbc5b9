// Stand-in for Minecraft's fluid tags.
package net.minecraft;

import java.util.Set;

public class class_3486 {
    public static final class_6862<class_3611> field_15517 = new class_6862<>(new class_2960("water"), Set.of(class_3612.field_15910));
}
