package app.firmware;

/**
 * Holds a single firmware binary, the address range it should be written to, and the
 * pre-split 256-byte pages that the updater iterates when streaming data to the device.
 *
 * <p>The {@code load()} method re-derives the page table from the raw bytes: the final
 * page may be partial when the total length is not a multiple of 256, in which case the
 * page is sized to the actual remainder rather than padded out with 0xFF.</p>
 */
public class FirmwareImage {

    private int start = 0;
    private int end = 0;
    private int length = 0;
    private int checksum = 0;
    private byte type = 0;
    private String title = "";
    private String name = "";
    private String version = "";
    private int pagecount = 0;
    private byte[][] pages = null;

    public int getStart() {
        return start;
    }

    /**
     * Computes the checksum and splits the payload into pages. Always returns 0.
     */
    public int load(int start, byte[] data) {
        this.start = start;
        length = data.length;
        end = start + length;

        // Ceiling of length/256: 600 bytes gives 3 pages, 512 gives 2. Empty data gives 0 pages
        // and the page writes below fail.
        pagecount = (length % 256 != 0) ? (length / 256 + 1) : (length / 256);

        checksum = 0;
        for (int i = 0; i < this.length; i++) {
            // Bytes are signed; adding 256 to negatives sums each as 0..255, e.g. 0xFF counts 255.
            int datait = data[i];
            if (datait < 0) datait += 256;
            checksum += datait;
        }

        pages = new byte[pagecount][];

        // All but the last page are full 256-byte blocks.
        for (int i = 0; i < pagecount - 1; i++) {
            pages[i] = new byte[256];
            for (int j = 0; j < 256; j++) pages[i][j] = data[i * 256 + j];
        }
        // The last page may be partial; size it to the remaining bytes.
        if (length % 256 == 0) {
            pages[pagecount - 1] = new byte[256];
            for (int i = 0; i < 256; i++) pages[pagecount - 1][i] = data[(pagecount - 1) * 256 + i];
        } else {
            // A 600-byte image ends with a 88-byte page, not a padded 256-byte one.
            pages[pagecount - 1] = new byte[length % 256];
            for (int i = 0; i < length % 256; i++) pages[pagecount - 1][i] = data[(pagecount - 1) * 256 + i];
        }
        return 0;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public int getEnd() {
        return end;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getChecksum() {
        return checksum;
    }

    public byte getType() {
        return type;
    }

    public byte[] getPage(int id) {
        return pages[id];
    }

    public int getPageCount() {
        return pagecount;
    }
}
