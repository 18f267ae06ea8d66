/*
 * Wraps an open 7-Zip-JBinding archive and exposes its entries as index-based items. Each item
 * reaches the archive again through getOpenArchive on every call, so once the closed flag is set
 * any item access fails with SevenZipException.
 */
package archive;

import net.sf.sevenzipjbinding.IInArchive;
import net.sf.sevenzipjbinding.SevenZipException;

public class SevenZipArchive implements archiving.Archive {
    private boolean closed = false;
    private final IInArchive archive;

    public SevenZipArchive(IInArchive archive) {
        this.archive = archive;
    }

    @Override
    public archiving.ArchiveItem[] getItems() throws SevenZipException {
        // Builds a new array on each call, one item per index from 0 to count-1; the items hold
        // only that index.
        int n = getItemCount();
        archiving.ArchiveItem[] items = new archiving.ArchiveItem[n];
        for (int i = 0; i < n; i++)
            items[i] = new SevenZipItem(this, i);
        return items;
    }

    public int getItemCount() throws SevenZipException {
        return getOpenArchive().getNumberOfItems();
    }

    public IInArchive getOpenArchive() throws SevenZipException {
        if (closed) {
            throw new SevenZipException("Archive was closed");
        }
        return archive;
    }
}
