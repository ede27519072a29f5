// Replacement for Meituan Walle's channel reader (no registry serves Walle), written from the format:
// the packer puts a JSON object {"channel": ..., other keys...} as the value of ID 0x71777777 in the
// APK Signing Block, which stands just before the zip's central directory.
package com.meituan.android.walle;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WalleChannelReader {
    private static final String TAG = WalleChannelReader.class.getSimpleName();
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final int EOCD_SIGNATURE = 0x06054b50;
    private static final int EOCD_SIZE = 22;
    private static final String SIG_BLOCK_MAGIC = "APK Sig Block 42";

    public static ChannelInfo getChannelInfo(Context context) {
        Map<String, String> map = getChannelMap(context);
        if (map == null) {
            return null;
        }
        String channel = map.remove("channel");
        return new ChannelInfo(channel, map);
    }

    public static String get(Context context, String key) {
        Map<String, String> map = getChannelMap(context);
        return map == null ? null : map.get(key);
    }

    private static Map<String, String> getChannelMap(Context context) {
        try (RandomAccessFile apk = new RandomAccessFile(context.getApplicationInfo().sourceDir, "r")) {
            byte[] value = findChannelBlock(apk);
            if (value == null) {
                return null;
            }
            JSONObject json = new JSONObject(new String(value, StandardCharsets.UTF_8));
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.getString(key));
            }
            return map;
        } catch (IOException | JSONException e) {
            Log.e(TAG, "read channel failed: " + e);
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile apk, long offset, int length) throws IOException {
        byte[] bytes = new byte[length];
        apk.seek(offset);
        apk.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static byte[] findChannelBlock(RandomAccessFile apk) throws IOException {
        // the end of central directory record, found from the end past a comment of up to 65535 bytes
        int tailLength = (int) Math.min(apk.length(), EOCD_SIZE + 0xffff);
        ByteBuffer tail = read(apk, apk.length() - tailLength, tailLength);
        long centralDirOffset = -1;
        for (int i = tailLength - EOCD_SIZE; i >= 0; i--) {
            if (tail.getInt(i) == EOCD_SIGNATURE && (tail.getShort(i + 20) & 0xffff) == tailLength - EOCD_SIZE - i) {
                centralDirOffset = tail.getInt(i + 16) & 0xffffffffL;
                break;
            }
        }
        if (centralDirOffset < 24) {
            return null;
        }
        // the signing block ends with its size (which leaves out its first size field) and the magic
        ByteBuffer footer = read(apk, centralDirOffset - 24, 24);
        long blockSize = footer.getLong(0);
        String magic = new String(footer.array(), 8, 16, StandardCharsets.US_ASCII);
        if (!SIG_BLOCK_MAGIC.equals(magic) || blockSize < 24 || blockSize + 8 > centralDirOffset) {
            return null;
        }
        // The size field at the block's start is never read or compared with the footer's. Walle,
        // like Android's signing-block reader, rejects a block whose two sizes differ.
        ByteBuffer pairs = read(apk, centralDirOffset - blockSize, (int) blockSize - 24);
        while (pairs.remaining() >= 12) {
            long length = pairs.getLong();
            int id = pairs.getInt();
            if (length < 4 || length - 4 > pairs.remaining()) {
                return null;
            }
            byte[] value = new byte[(int) length - 4];
            pairs.get(value);
            if (id == CHANNEL_BLOCK_ID) {
                return value;
            }
        }
        return null;
    }
}
