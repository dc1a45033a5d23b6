// Stand-in for com.google.android.gms.wearable.DataMap (Google Play services wearable, not served).
package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Values stored by key, nested maps and lists of maps included. toByteArray/fromByteArray
 * write each entry as key, type tag and value, so a map read back equals the one written.
 */
public class DataMap {
    private static final byte NULL = 0, LONG = 1, INT = 2, FLOAT = 3, STRING = 4, BOOLEAN = 5, MAP = 6, LIST = 7;

    private final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public DataMap() {
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public long getLong(String key) {
        Object value = values.get(key);
        // A value of another type under the key throws ClassCastException here; the Play services
        // DataMap logs a type warning and returns the default instead.
        return value == null ? 0L : (Long) value;
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        Object value = values.get(key);
        return value == null ? 0 : (Integer) value;
    }

    public void putFloat(String key, float value) {
        values.put(key, value);
    }

    public float getFloat(String key) {
        Object value = values.get(key);
        return value == null ? 0f : (Float) value;
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return (String) values.get(key);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = values.get(key);
        return value == null ? defaultValue : (Boolean) value;
    }

    public void putDataMap(String key, DataMap value) {
        values.put(key, value);
    }

    public DataMap getDataMap(String key) {
        return (DataMap) values.get(key);
    }

    public void putDataMapArrayList(String key, ArrayList<DataMap> value) {
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<DataMap> getDataMapArrayList(String key) {
        return (ArrayList<DataMap>) values.get(key);
    }

    /**
     * The bytes use this stub's own layout (entry count, then key, type tag and value per entry),
     * not the Play services encoding, so neither can read the other's output.
     */
    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            DataOutputStream out = new DataOutputStream(bytes);
            write(out);
            out.flush();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static DataMap fromByteArray(byte[] bytes) {
        try {
            return read(new DataInputStream(new ByteArrayInputStream(bytes)));
        } catch (IOException e) {
            throw new IllegalArgumentException("Not a DataMap", e);
        }
    }

    @SuppressWarnings("unchecked")
    private void write(DataOutputStream out) throws IOException {
        out.writeInt(values.size());
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            out.writeUTF(entry.getKey());
            Object value = entry.getValue();
            if (value == null) {
                out.writeByte(NULL);
            } else if (value instanceof Long) {
                out.writeByte(LONG);
                out.writeLong((Long) value);
            } else if (value instanceof Integer) {
                out.writeByte(INT);
                out.writeInt((Integer) value);
            } else if (value instanceof Float) {
                out.writeByte(FLOAT);
                out.writeFloat((Float) value);
            } else if (value instanceof String) {
                out.writeByte(STRING);
                out.writeUTF((String) value);
            } else if (value instanceof Boolean) {
                out.writeByte(BOOLEAN);
                out.writeBoolean((Boolean) value);
            } else if (value instanceof DataMap) {
                out.writeByte(MAP);
                ((DataMap) value).write(out);
            } else {
                ArrayList<DataMap> list = (ArrayList<DataMap>) value;
                out.writeByte(LIST);
                out.writeInt(list.size());
                for (DataMap item : list) {
                    item.write(out);
                }
            }
        }
    }

    private static DataMap read(DataInputStream in) throws IOException {
        DataMap map = new DataMap();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            String key = in.readUTF();
            byte type = in.readByte();
            Object value;
            switch (type) {
                case NULL: value = null; break;
                case LONG: value = in.readLong(); break;
                case INT: value = in.readInt(); break;
                case FLOAT: value = in.readFloat(); break;
                case STRING: value = in.readUTF(); break;
                case BOOLEAN: value = in.readBoolean(); break;
                case MAP: value = read(in); break;
                case LIST:
                    int count = in.readInt();
                    ArrayList<DataMap> list = new ArrayList<DataMap>(count);
                    for (int j = 0; j < count; j++) {
                        list.add(read(in));
                    }
                    value = list;
                    break;
                default: throw new IOException("Unknown type " + type);
            }
            map.values.put(key, value);
        }
        return map;
    }
}
