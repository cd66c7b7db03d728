package stubs;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the data server's generated files, built by StubServer when it starts from the
 * readable sources in stubs/data (its JSON files are served as they are from stubs/www/zen/data):
 * - /zen/data/NAME.bin from stubs/data/NAME.txt, the four pack lists in the format the app's list
 *   parsers read (a record count, then each record's fields: ints as 4 bytes big-endian, strings
 *   as an int byte length then UTF-8). In a source, '#' lines are comments, the first other line
 *   names the fields in order ("name:int" for an int) and every further line is one record, its
 *   cells split on '|'.
 * - /zen/packs/PACK from stubs/data/packs.txt (lines "pack | entry | text"): zip packs of text
 *   entries.
 * - /zen/video/intro.mp4, and /zen/video/INTRO.mp4 for each intro pack INTRO.zip (the intro's
 *   preview): the smallest MP4 file (an ftyp box and a movie header without tracks).
 */
public final class StubData {
    private static final String[] LISTS = {"battle_effect", "skin", "upgrade", "upgrade_data"};

    private StubData() {
    }

    public static void build(Map<String, byte[]> files) throws IOException {
        for (String name : LISTS) {
            files.put("/zen/data/" + name + ".bin", list(rows(Path.of("stubs", "data", name + ".txt"))));
        }
        Map<String, List<String[]>> packs = new LinkedHashMap<>();
        for (String[] row : rows(Path.of("stubs", "data", "packs.txt"))) {
            packs.computeIfAbsent(row[0], pack -> new ArrayList<>()).add(row);
        }
        for (Map.Entry<String, List<String[]>> pack : packs.entrySet()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (String[] row : pack.getValue()) {
                    zip.putNextEntry(new ZipEntry(row[1]));
                    zip.write(row[2].getBytes(StandardCharsets.UTF_8));
                }
            }
            files.put("/zen/packs/" + pack.getKey(), bytes.toByteArray());
        }
        byte[] video = video();
        files.put("/zen/video/intro.mp4", video);
        for (String pack : packs.keySet()) {
            if (pack.startsWith("intro_")) {
                files.put("/zen/video/" + pack.replace(".zip", ".mp4"), video);
            }
        }
    }

    private static List<String[]> rows(Path source) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(source)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                rows.add(line.trim().split("\\s*\\|\\s*", -1));
            }
        }
        return rows;
    }

    /** The first row names the fields, the others are the records. */
    private static byte[] list(List<String[]> rows) throws IOException {
        String[] fields = rows.get(0);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(rows.size() - 1);
        for (String[] row : rows.subList(1, rows.size())) {
            for (int i = 0; i < fields.length; i++) {
                if (fields[i].endsWith(":int")) {
                    out.writeInt(Integer.parseInt(row[i]));
                } else {
                    byte[] text = row[i].getBytes(StandardCharsets.UTF_8);
                    out.writeInt(text.length);
                    out.write(text);
                }
            }
        }
        return bytes.toByteArray();
    }

    private static byte[] video() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(24);
        out.writeBytes("ftypisom");
        out.writeInt(0x200);
        out.writeBytes("isommp41");
        out.writeInt(116);
        out.writeBytes("moov");
        out.writeInt(108);
        out.writeBytes("mvhd");
        out.write(new byte[12]); // version, flags, creation and modification times
        out.writeInt(1000); // timescale
        out.writeInt(0); // duration
        out.writeInt(0x00010000); // rate 1.0
        out.writeShort(0x0100); // volume 1.0
        out.write(new byte[10]);
        int[] matrix = {0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000};
        for (int value : matrix) {
            out.writeInt(value);
        }
        out.write(new byte[24]);
        out.writeInt(1); // next track id
        return bytes.toByteArray();
    }
}
