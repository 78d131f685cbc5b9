// Stand-in for Minecraft's structure template: the blocks and entities of a structure file (gzipped NBT), placed without rotation or mirroring.
package net.minecraft;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class class_3499 {
    private final List<class_2338> positions = new ArrayList<>();
    private final List<class_2680> states = new ArrayList<>();
    private final List<class_243> entityPositions = new ArrayList<>();
    private final List<class_2487> entities = new ArrayList<>();

    /** Reads the palette and the blocks of a structure file. */
    @SuppressWarnings("unchecked")
    static class_3499 read(InputStream in) throws IOException {
        DataInputStream data = new DataInputStream(new GZIPInputStream(in));
        data.readByte();
        data.readUTF();
        class_2487 root = (class_2487) readTag(data, 10);
        List<class_2680> palette = new ArrayList<>();
        // Only a single palette list is read in this stub, unlike Minecraft, which also reads
        // files that store several palettes.
        for (Object entry : (List<Object>) root.get("palette")) palette.add(stateOf((class_2487) entry));
        class_3499 template = new class_3499();
        for (Object entry : (List<Object>) root.get("blocks")) {
            class_2487 block = (class_2487) entry;
            List<Object> pos = (List<Object>) block.get("pos");
            template.positions.add(new class_2338((Integer) pos.get(0), (Integer) pos.get(1), (Integer) pos.get(2)));
            template.states.add(palette.get(block.method_10550("state")));
        }
        for (Object entry : root.get("entities") instanceof List<?> list ? list : List.of()) {
            class_2487 entity = (class_2487) entry;
            List<Object> pos = (List<Object>) entity.get("pos");
            template.entityPositions.add(new class_243((Double) pos.get(0), (Double) pos.get(1), (Double) pos.get(2)));
            template.entities.add(entity.method_10562("nbt"));
        }
        return template;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class_2680 stateOf(class_2487 entry) {
        class_2248 block = class_2378.field_11146.method_10223(new class_2960(entry.method_10558("Name")));
        class_2680 state = block.method_9564();
        class_2487 properties = entry.method_10562("Properties");
        for (String name : properties.method_10541()) {
            for (class_2769 property : block.method_9595().method_11659()) {
                if (property.method_11899().equals(name)) state = state.method_11657(property, (Comparable) property.method_11900(properties.method_10558(name)).orElseThrow());
            }
        }
        return state;
    }

    private static Object readTag(DataInputStream data, int type) throws IOException {
        switch (type) {
            case 1: return (int) data.readByte();
            case 2: return (int) data.readShort();
            case 3: return data.readInt();
            case 4: return data.readLong();
            case 5: return data.readFloat();
            case 6: return data.readDouble();
            case 8: return data.readUTF();
            case 7: case 11: case 12: {
                int length = data.readInt();
                List<Object> values = new ArrayList<>();
                for (int i = 0; i < length; i++) values.add(readTag(data, type == 7 ? 1 : type == 11 ? 3 : 4));
                return values;
            }
            case 9: {
                int elementType = data.readByte();
                int length = data.readInt();
                List<Object> values = new ArrayList<>();
                for (int i = 0; i < length; i++) values.add(readTag(data, elementType));
                return values;
            }
            case 10: {
                class_2487 compound = new class_2487();
                for (int tag = data.readByte(); tag != 0; tag = data.readByte()) compound.put(data.readUTF(), readTag(data, tag));
                return compound;
            }
            default: throw new IOException("Unknown NBT tag type " + type);
        }
    }

    public boolean method_15172(class_5425 world, class_2338 pos, class_2338 pivot, class_3492 placementData, class_5819 random, int flags) {
        for (int i = 0; i < positions.size(); i++) {
            class_2338 at = positions.get(i);
            // Each block goes at pos plus its offset, and the pivot, mirror, rotation and random
            // are ignored in this stub, unlike Minecraft, which turns and mirrors each position
            // and block about the pivot.
            world.method_8652(pos.method_10069(at.method_10263(), at.method_10264(), at.method_10260()), states.get(i), flags);
        }
        for (int i = 0; i < entities.size() && !placementData.method_15135(); i++) {
            class_2487 nbt = entities.get(i);
            class_1937 level = (class_1937) world;
            class_2960 id = new class_2960(nbt.method_10558("id"));
            class_1297 entity = class_2378.field_11145.method_10250(id) ? class_2378.field_11145.method_10223(id).method_5883(level) : null;
            if (entity == null) continue;
            entity.method_5749(nbt);
            class_243 at = entityPositions.get(i).method_1031(pos.method_10263(), pos.method_10264(), pos.method_10260());
            List<?> rotation = nbt.get("Rotation") instanceof List<?> list ? list : List.of(0f, 0f);
            entity.method_5808(at.field_1352, at.field_1351, at.field_1350, (Float) rotation.get(0), (Float) rotation.get(1));
            level.method_8649(entity);
        }
        return !positions.isEmpty();
    }
}
