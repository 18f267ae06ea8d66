/*
 * An opened archive whose entries are listed as ArchiveItem objects.
 */
package archiving;

import net.sf.sevenzipjbinding.SevenZipException;

/**
 * An opened archive that lists its entries.
 */
public interface Archive {

    ArchiveItem[] getItems() throws SevenZipException;
}
