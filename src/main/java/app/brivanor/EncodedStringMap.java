/*
 * Holds a fixed set of string pairs that are built when the map is created rather than stored as
 * literals. decodeString derives a start position, a first byte and a length from its three
 * arguments, then walks the shared signed-byte table and turns each step into one output byte. The
 * constructor picks those arguments from table entries and static fields and makes eight put
 * calls, so a later key equal to an earlier one replaces that entry.
 */
package app.brivanor;

import java.util.HashMap;

final class EncodedStringMap extends HashMap<String, String> {

    private static int keyOffset = 15;
    private static int unusedCounter = 1;

    /**
     * The three arguments become a table start of 48 - xor, a first byte of 86 - key and a length
     * of 15 - index, so index 12 gives a three-byte string that reads two table entries. Each next
     * byte is the previous one minus the table entry plus 6. The length must be at least 1, or
     * strMap[0] fails, and position must stay inside the table.
     */
    private static String decodeString(short index, int xor, int key) {
        int position = 48 - xor;
        int value = 86 - key;
        int length = 15 - index;
        byte[] table = encodedTable;

        byte[] strMap = new byte[length];
        int counter = length - 1;
        for (int i = 0; ; i++) {
            strMap[i] = (byte) value;
            if (i == counter) {
                // The high-byte constructor sets each char's upper byte to 0, so a negative byte
                // becomes a char from 0x80 to 0xFF; intern returns the shared canonical instance.
                return new String(strMap, 0).intern();
            }
            byte n = table[position];
            if (((unusedCounter + 17) % 2) != 0) {
            }
            position++;
            value = value - n + 6;
        }
    }

    /**
     * It is declared below decodeString, but as a static initializer it is filled in before any
     * constructor call can reach decodeString.
     */
    private static final byte[] encodedTable = {
          (byte) 1, (byte) -6, (byte) -65, (byte) -11,
          (byte) -13, (byte) 11, (byte) 5, (byte) -4,
          (byte) -43, (byte) 4, (byte) 17, (byte) 12,
          (byte) -3, (byte) 13, (byte) -18, (byte) -2,
          (byte) 17, (byte) 3, (byte) -7, (byte) 43,
          (byte) -28, (byte) 17, (byte) -11, (byte) 15,
          (byte) 13, (byte) -37, (byte) 16, (byte) -13,
          (byte) 14, (byte) 16, (byte) -11, (byte) -21,
          (byte) 4, (byte) 4, (byte) 9, (byte) -7,
          (byte) 6, (byte) 10, (byte) 33, (byte) -11,
          (byte) 0, (byte) 8, (byte) 8, (byte) -38,
          (byte) 0, (byte) 11, (byte) 7, (byte) 7,
          (byte) -17, (byte) 6, (byte) 3, (byte) 12,
          (byte) 0, (byte) 14, (byte) -5, (byte) 31,
          (byte) -15, (byte) -1, (byte) 5, (byte) 33,
          (byte) -23, (byte) 12
    };

    EncodedStringMap() {
        byte first = (byte) encodedTable[41];
        put(decodeString(first, (byte) (first | 0x20), (byte) -encodedTable[31]), "專屬系列");

        put(decodeString((byte) encodedTable[37], (byte) (encodedTable[19] + 1), (byte) encodedTable[40]), "影音內容");
        put(decodeString((byte) encodedTable[37], (byte) -encodedTable[60], (byte) -encodedTable[31]), "桌布下載");
        put(decodeString((byte) encodedTable[17], (byte) encodedTable[10], (byte) encodedTable[26]), "SampleBrand");
        put(decodeString((byte) encodedTable[41], (byte) encodedTable[36], (byte) encodedTable[10]), "X");
        put(decodeString((byte) encodedTable[17], (byte) (encodedTable[38] + 1), (byte) encodedTable[34]), "X");
        byte test = (byte) encodedTable[40];
        put(decodeString(test, test, (byte) encodedTable[46]), "store.samplebrand.example");
        // keyOffset + 4 is 19 while keyOffset keeps its initial 15, so decoding starts at table
        // position 48 - 19 = 29.
        put(decodeString((byte) encodedTable[11], (byte) (keyOffset + 4), (byte) encodedTable[37]), "");
    }
}
